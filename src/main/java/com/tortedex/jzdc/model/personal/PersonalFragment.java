/*
 * Shows the personal center: user name and icon, order counts by state, favorites and material
 * counters, and a two-column product grid loaded page by page. initData sets up the grid and
 * requests the first page, and onResume calls lazyLoad each time the page becomes visible. The
 * presenter answers through the view methods here. Scrolling the outer BottomScrollView to the
 * bottom requests the next page. The flags isLoadMore and isFinish allow one request at a time and
 * none after the last page. Glide requests are paused while the scroll view moves and resumed once
 * its offset stops changing after the finger lifts.
 */
package com.tortedex.jzdc.model.personal;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.HomeShopAdapter;
import com.tortedex.jzdc.base.BaseFragment;
import com.tortedex.jzdc.bean.BuyerCount;
import com.tortedex.jzdc.bean.HomeList;
import com.tortedex.jzdc.model.advice.AdviceActivty;
import com.tortedex.jzdc.model.approve.ApproveActivity;
import com.tortedex.jzdc.model.company.CompanyActivity;
import com.tortedex.jzdc.model.favorites.FavoritesActivity;
import com.tortedex.jzdc.model.home.HomeActivity;
import com.tortedex.jzdc.model.matter.MatterAcitivity;
import com.tortedex.jzdc.model.orderlist.OrderListActivity;
import com.tortedex.jzdc.model.setting.SettingActivity;
import com.tortedex.jzdc.utils.GlideUtils;
import com.tortedex.jzdc.utils.StatusUtils;
import com.tortedex.jzdc.widget.BottomScrollView;
import com.tortedex.jzdc.widget.EcarDialog;
import com.tortedex.jzdc.widget.ScrollGridLayoutManager;

import java.util.List;

public class PersonalFragment extends BaseFragment<PersonalPresenter, PersonalModel>
        implements PersonalContract.View {
    private ScrollGridLayoutManager layout;
    private HomeShopAdapter shopAdapter;
    @BindView(R.id.nestscrollview)
    BottomScrollView nestscrollview;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.fragment_personal;
    }

    @BindView(R.id.ry_top)
    RelativeLayout ry_top;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.iv_usericon)
    ImageView iv_usericon;
    @BindView(R.id.lly_member)
    LinearLayout lly_member;
    @BindView(R.id.lly_matter)
    LinearLayout lly_matter;
    @BindView(R.id.tv_favourites)
    TextView tv_favourites;
    @BindView(R.id.tv_paycount)
    TextView tv_paycount;
    @BindView(R.id.tv_recieve)
    TextView tv_recieve;
    @BindView(R.id.tv_pending)
    TextView tv_pending;
    @BindView(R.id.tv_service)
    TextView tv_service;

    @BindView(R.id.rly_buyer)
    RecyclerView rly_buyer;

    @BindView(R.id.tv_member)
    TextView tv_member;
    @BindView(R.id.tv_matter)
    TextView tv_matter;
    @BindView(R.id.tv_seller)
    TextView tv_seller;

    @Override
    protected void initView() {
        // Pads the header by the status bar height, so its content starts below the status bar.
        int top = StatusUtils.getStatusHeight(getContext());
        ry_top.setPadding(0, top, 0, 0);
    }

    @Override
    protected void initData() {
        isCreate = true;
        // The grid sits inside the scroll view, so its own scrolling, nested scrolling and focus
        // are turned off. The outer view does all the scrolling, and the grid cannot take focus
        // and jump the page to itself.
        layout = new ScrollGridLayoutManager(getContext(), 2);
        layout.setScrollEnable(false);
        rly_buyer.setLayoutManager(layout);
        rly_buyer.setNestedScrollingEnabled(false);
        rly_buyer.setFocusable(false);
        // When the first page arrives, initShopListAdapter replaces this layout manager with a
        // plain two-column GridLayoutManager.
        mPresenter.getShopList();
    }

    @Override
    protected void initListener() {
        nestscrollview.setOnScrollToBottomLintener(new BottomScrollView.OnScrollToBottomListener() {
            @Override
            public void onScrollBottomListener(boolean isBottom) {
                if (isBottom) {
                    // isLoadMore blocks a second request while one is pending, and isFinish blocks
                    // every request after loadMoreEnd.
                    if (isLoadMore || isFinish) return;
                    isLoadMore = true;
                    // The request is delayed by 500 ms. Because isLoadMore is already true,
                    // further bottom events during that time are ignored.
                    rly_buyer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.addData();
                        }
                    }, 500);
                }
            }
        });

        rly_buyer.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(position);
            }
        });
        nestscrollview.setOnScrollListener(new BottomScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                Log.e("屏幕滚动且用户使用", "--------->>");
                try {
                    if (getContext() != null) {
                        // Glide is paused on every scroll step so no new images load while the
                        // page moves. getContext returns null once the fragment is detached, hence
                        // the check.
                        Glide.with(getContext()).pauseRequests();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //屏幕停止滚动监听
        nestscrollview.setOnTouchListener(new View.OnTouchListener() {
            // Scroll offset seen at the previous poll; scrolling counts as stopped when two polls
            // 20 ms apart read the same offset.
            private int lastY = 0;
            // Message id that tags the poll messages, so handleMessage ignores any other message.
            private int touchEventId = -9983761;
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    View scrollView = (View) msg.obj;

                    if (msg.what == touchEventId) {
                        // Example: a fling is still running when the finger lifts. The first poll
                        // reads 340 while lastY is 0, so it stores 340 and polls again. The next
                        // poll reads 360, stores it and repeats. When a poll reads 360 again,
                        // scrolling has stopped and image loading resumes.
                        if (lastY == scrollView.getScrollY()) {
                            handleStop(scrollView);
                        } else {
                            handler.sendMessageDelayed(handler.obtainMessage(touchEventId, scrollView), 20);
                            lastY = scrollView.getScrollY();
                        }
                    }

                }

            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Polling starts only when the finger lifts, because a fling keeps moving after
                // that. Returning false leaves the event to the scroll view's own handling.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 20);

                }
                return false;
            }

            private void handleStop(Object o) {
                Log.e("屏幕停止滚动", "--------->>");
                try {
                    if (getContext() != null) {
                        Glide.with(getContext()).resumeRequests();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so lazyLoad runs again whenever the page comes
        // back into view.
        mPresenter.lazyLoad();
    }

    @Override
    public void loadMoreEnd() {
        // Called after the last page. Setting isFinish stops the bottom-scroll listener from
        // requesting more, and isLoadMore is cleared because no request is pending any more.
        shopAdapter.loadMoreEnd();
        isLoadMore = false;
        isFinish = true;
    }

    @Override
    public void setFavoritesCounts(int count) {
        // A count of zero or less shows the bare label; a count of 3 shows the label followed by a
        // colored (3).
        tv_favourites.setText(count > 0 ? setTextCountColor("收藏夹", count) : "收藏夹");
    }

    @Override
    public void setBuyerCount(BuyerCount bean) {
        // Concatenating with an empty string makes each count a String, so setText uses the text
        // overload instead of treating the int as a resource id.
        tv_paycount.setText(bean.getPay() + "");
        tv_recieve.setText(bean.getRecieve() + "");
        tv_pending.setText(bean.getDeliver() + "");
        tv_service.setText(bean.getService() + "");
        // INVISIBLE rather than GONE keeps each badge's space, so the row does not shift when a
        // count is zero.
        tv_paycount.setVisibility(bean.getPay() == 0 ? View.INVISIBLE : View.VISIBLE);
        tv_recieve.setVisibility(bean.getRecieve() == 0 ? View.INVISIBLE : View.VISIBLE);
        tv_pending.setVisibility(bean.getDeliver() == 0 ? View.INVISIBLE : View.VISIBLE);
        tv_service.setVisibility(bean.getService() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void setMatterLayoutVisiable(boolean visiable) {
        lly_matter.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadUserIcon(String url) {
        GlideUtils.loadHead(getContext(), url, iv_usericon);
    }

    @Override
    public void loadUserIcon(int defIcon) {
        GlideUtils.loadImgRound(getContext(), defIcon, iv_usericon);
    }

    @Override
    public void setUserName(String userName) {
        tv_username.setText(userName);
    }

    @Override
    public void setCompanyLayoutVisiable(boolean visiable) {
        lly_member.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMatterCount(String matterCount) {
        // Expects a decimal string, because anything other than "0" goes through parseInt, which
        // throws NumberFormatException on non-numeric text. For example, "12" gives the label
        // followed by a colored (12).
        tv_matter.setText(!matterCount.equals("0") ? setTextCountColor("物料管理", Integer.parseInt(matterCount)) : "物料管理");
    }

    @Override
    public void setSkipBtnVisiable(boolean visiabel) {
        tv_seller.setVisibility(visiabel ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_setting, R.id.lly_favourites, R.id.lly_matter, R.id.lly_member, R.id.tv_allorder,
            R.id.tv_nopay, R.id.tv_receiver, R.id.tv_seller, R.id.lly_feedback, R.id.tv_aftersele, R.id.tv_send,
            R.id.ry_aftersele})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                SettingActivity.goInto(getActivity());
                break;
            case R.id.lly_favourites:
                FavoritesActivity.goInto(getActivity());
                break;
            case R.id.lly_matter:
                MatterAcitivity.goInto(getActivity());
                break;
            case R.id.lly_member:
                CompanyActivity.goInto(getActivity());
                break;
            case R.id.tv_allorder:
                // Each order entry and the seller switch require company verification; without it
                // a dialog offers verification instead of opening the screen.
                if (!mPresenter.getApprove()) {
                    showApproveDialog();
                    return;
                }
                OrderListActivity.goInto(getActivity(), 0);
                break;
            case R.id.tv_nopay:
                if (!mPresenter.getApprove()) {
                    showApproveDialog();
                    return;
                }
                OrderListActivity.goInto(getActivity(), 2, "待付款", 0);
                break;
            case R.id.tv_receiver:
                if (!mPresenter.getApprove()) {
                    showApproveDialog();
                    return;
                }
                OrderListActivity.goInto(getActivity(), 4, "待收货", 0);
                break;
            case R.id.tv_seller:
                if (!mPresenter.getApprove()) {
                    showApproveDialog();
                    return;
                }
                // The cast requires this fragment to be hosted by HomeActivity. The host is
                // switched to page 2 with type 1.
                HomeActivity homeActivity = (HomeActivity) getActivity();
                homeActivity.setCurrentItem(2);
                homeActivity.setCurentType(1);
                break;
            case R.id.lly_feedback:
                AdviceActivty.goInto(getActivity());
                break;
            case R.id.tv_aftersele:
                if (!mPresenter.getApprove()) {
                    showApproveDialog();
                    return;
                }
                OrderListActivity.goInto(getActivity(), 6, "售后处理", 0);
                break;
            case R.id.tv_send:
                if (!mPresenter.getApprove()) {
                    showApproveDialog();
                    return;
                }
                OrderListActivity.goInto(getActivity(), 3, "待发货", 0);
                break;
        }
    }

    public void showApproveDialog() {
        // Two button listeners are registered in order: the first only dismisses the dialog, and
        // the second opens the verification screen and then dismisses it.
        new EcarDialog(getMyActivity())
                .setTextFirst("请先进行企业验证?")
                .setTextModel(4369)
                .setBtnModel(17476)
                .setBtnListener(new EcarDialog.OnClickBtnListener() {
                    @Override
                    public void onClick(EcarDialog ecarDialog, View view) {
                        ecarDialog.dismiss();
                    }
                })
                .setBtnListener(new EcarDialog.OnClickBtnListener() {
                    @Override
                    public void onClick(EcarDialog ecarDialog, View view) {
                        ApproveActivity.goInto(getMyActivity());
                        ecarDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void initShopListAdapter(int total, List<HomeList.HomeShop> shopList) {
        // The first page creates the adapter and switches to a plain GridLayoutManager; later
        // calls, such as a refresh, replace the adapter's data in place.
        if (shopAdapter == null) {
            shopAdapter = new HomeShopAdapter(shopList);
            rly_buyer.setLayoutManager(new GridLayoutManager(getContext(), 2));
            rly_buyer.setAdapter(shopAdapter);
        } else {
            shopAdapter.setNewData(shopList);
        }
        // Loaded and total item counts; addData updates the loaded count after each appended page.
        mCurrentCounter = shopAdapter.getData().size();
        mTotal = total;

        // Paging is triggered by the scroll view's bottom listener, not by this callback.
        shopAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        }, rly_buyer);
    }

    @Override
    public void addData(List<HomeList.HomeShop> data) {
        // Appends the page, marks the adapter's load-more as complete and clears isLoadMore, so
        // the next bottom scroll may request another page.
        shopAdapter.addData(data);
        mCurrentCounter = shopAdapter.getData().size();
        shopAdapter.loadMoreComplete();
        isLoadMore = false;
    }

    private Spanned setTextCountColor(String label, int count) {
        // The label is part of the format pattern, so it must contain no percent sign. With count
        // 5 the result is the label followed by a font tag wrapping (5), which Html.fromHtml turns
        // into styled text.
        return Html.fromHtml(String.format(label + "<font color=\"#2475E2\">%s", "(" + count + ")"));
    }

    private int mCurrentCounter;
    private int mTotal;
    /**
     * isLoadMore is true from a bottom-scroll request until addData or loadMoreEnd runs. isFinish
     * becomes true in loadMoreEnd and is not reset anywhere in this class.
     */
    private boolean isLoadMore;
    private boolean isFinish;
}
