/*
 * Shows the buyer's orders as a refreshable, paged list, with a drop-down grid of order states
 * opened from the title's right button. The presenter drives it: pull-to-refresh and the initial
 * auto refresh call onRefresh, whole lists arrive through initAdapter and further pages through
 * addData, and the load-more listener decides between another page and the end by comparing the
 * orders held with a total. The state grid slides in and out with a 350 ms translation, and isAnim
 * blocks the right button while either slide runs. In both confirm dialogs the first listener only
 * dismisses, while the second forwards the action to the presenter.
 */
package com.tortedex.jzdc.model.orderlist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.OrderListAdapter;
import com.tortedex.jzdc.adapter.StateAdapter;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.bean.OrderState;
import com.tortedex.jzdc.bean.OrderSuccessHead;
import com.tortedex.jzdc.bean.RecyclerEntity;
import com.tortedex.jzdc.utils.DrawUtils;
import com.tortedex.jzdc.widget.EcarDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class OrderListActivity extends BaseActivity<OrderListPresenter, OrderListModel> implements OrderListContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_btn)
    TextView tv_right_btn;
    @BindView(R.id.rly_order)
    RecyclerView rly_order;
    @BindView(R.id.rly_state)
    RecyclerView rly_state;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * Created on the first initAdapter call; addData uses it directly, so it needs initAdapter to
     * have run first.
     */
    private OrderListAdapter adapter;
    /**
     * True from the start to the end of either slide animation of the state grid.
     */
    private boolean isAnim;
    /**
     * Total orders last reported through initAdapter or addData.
     */
    private int total;
    /**
     * Number of orders now held by the adapter (one title head row each). Paging stops once it
     * reaches total.
     */
    private int mCurrentCounter;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_ordlerlist;
    }

    @Override
    protected void initView() {
        tv_title.setText("我的订单");
        tv_right_btn.setText("全部");
        tv_right_btn.setVisibility(View.VISIBLE);
        DrawUtils.setTextViewDrawable(tv_right_btn, R.mipmap.title_pack_up, 2, 15);
    }

    @Override
    protected void initData() {
        mPresenter.handlerIntent(getIntent());
    }

    @Override
    protected void initListener() {
        // Starts the first load through the refresh listener path, so no separate initial fetch is
        // needed.
        refreshlayout.autoRefresh();
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.onRefresh();
            }
        });
        rly_state.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The choice goes to the presenter first, then the grid slides away.
                mPresenter.onStateItemClick(view, position);
                closeAnimor();
            }
        });
        rly_order.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(view, position);
            }
        });
    }

    @OnClick({R.id.tv_right_btn, R.id.iv_title_back})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_right_btn:
                // Presses during a slide are dropped so no second open or close starts
                // mid-animation.
                if(isAnim){
                    return;
                }
                // The presenter fetches the states and calls initStateAdapter, which opens or
                // closes the grid.
                mPresenter.getState();
                break;
        }
    }

    @Override
    public void setRefreshFinish() {
        refreshlayout.finishRefresh(true);
    }

    @Override
    public void showCancelShopDialog() {
        new EcarDialog(getMyActivity()).setTextFirst("确认后无法恢复订单，是否继续?").setTextModel(4369).setBtnModel(17476)
                .setBtnListener(new EcarDialog.OnClickBtnListener() {
                    @Override
                    public void onClick(EcarDialog dialog, View view) {
                        dialog.dismiss();
                    }
                }).setBtnListener(new EcarDialog.OnClickBtnListener() {
            @Override
            public void onClick(EcarDialog dialog, View view) {
                mPresenter.cancelOrder();
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void showConfirmDialog() {
        new EcarDialog(getMyActivity()).setTextFirst("请确认是否收到货物?").setTextModel(4369).setBtnModel(17476)
                .setBtnListener(new EcarDialog.OnClickBtnListener() {
                    @Override
                    public void onClick(EcarDialog dialog, View view) {
                        dialog.dismiss();
                    }
                }).setBtnListener(new EcarDialog.OnClickBtnListener() {
            @Override
            public void onClick(EcarDialog dialog, View view) {
                mPresenter.confirmShop();
                dialog.dismiss();
            }
        }).show();
    }


    @Override
    public void initAdapter(final int total, List<RecyclerEntity> list) {
        this.total = total;
        // An empty list hides the order list entirely.
        rly_order.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        // Only the first call creates the adapter and layout manager; later calls just swap its
        // data.
        if (adapter == null) {
            adapter = new OrderListAdapter(list);
            rly_order.setLayoutManager(new LinearLayoutManager(this));
            rly_order.setAdapter(adapter);
        } else {
            adapter.setNewData(list);
        }
        // Counted from the adapter's rows rather than list size, because one order spans several
        // rows.
        mCurrentCounter = orderCount();
        // 开启上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 500 ms before deciding between another page and the end of paging.
                rly_order.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With total 25: after 20 orders it asks for another page, and at 25 it
                        // ends paging.
                        if (mCurrentCounter >= total) {
                            adapter.loadMoreEnd();
                        } else {
                            mPresenter.addData();
                        }
                    }
                }, 500);
            }
        }, rly_order);
    }


    @Override
    public void addData(int total, List<RecyclerEntity> list) {
        this.total = total;
        adapter.addData(list);
        // Ends the loading state so the next scroll to the bottom can request again.
        adapter.loadMoreComplete();
        mCurrentCounter = orderCount();
    }

    /**
     * Counts header rows whose head reports isTitle; rows [title, goods, goods, closing, title,
     * goods, closing] give 2.
     */
    private int orderCount() {
        int count = 0;
        for (RecyclerEntity entity : adapter.getData()) {
            count += entity.isHeader && ((OrderSuccessHead) entity.header).isTitle() ? 1 : 0;
        }
        return count;
    }

    @Override
    public void initStateAdapter(List<OrderState> list) {
        // A second press while the grid is open closes it instead of rebuilding it.
        if(rly_state.getVisibility()==View.VISIBLE){
            closeAnimor();
            return;
        }
        // Two columns, with a new adapter on every open.
        rly_state.setLayoutManager(new GridLayoutManager(this,2));
        StateAdapter adapter = new StateAdapter(list);
        rly_state.setAdapter(adapter);
        openAnimor();
    }

    public void openAnimor(){
        rly_state.setVisibility(View.VISIBLE);
        DrawUtils.setTextViewDrawable(tv_right_btn, R.mipmap.title_pack_down, 2, 15);
        // Slides from one full grid height above its place down to rest.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rly_state, "translationY", new float[]{-rly_state.getHeight(), 0}).setDuration(350);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                rly_state.setVisibility(View.VISIBLE);
                isAnim = true;
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnim = false;
            }
        });
        objectAnimator.start();
    }

    public void closeAnimor() {
        DrawUtils.setTextViewDrawable(tv_right_btn, R.mipmap.title_pack_up, 2, 15);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rly_state, "translationY", new float[]{0, -rly_state.getHeight()}).setDuration(350);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnim = true;
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // INVISIBLE rather than GONE keeps the grid laid out, so the next open still reads
                // its real height for the slide.
                rly_state.setVisibility(View.INVISIBLE);
                isAnim = false;
            }
        });
        objectAnimator.start();
    }

    @Override
    public void setRightText(String text) {
        tv_right_btn.setText(text);
    }

    /**
     * Opens the list with only a page type in the extras.
     */
    public static void goInto(Activity activity,int pageType) {
        Intent intent = new Intent(activity, OrderListActivity.class);
        intent.putExtra("pageType",pageType);
        activity.startActivity(intent);
    }

    /**
     * Also passes a state and its description under the keys "state" and "desc".
     */
    public static void goInto(Activity activity, int state, String desc,int pageType) {
        Intent intent = new Intent(activity, OrderListActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("desc", desc);
        intent.putExtra("pageType", pageType);
        activity.startActivity(intent);
    }
}
