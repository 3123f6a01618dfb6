/*
 * Search screen where the user picks a search type from a spinner, taps past keywords shown as
 * tags, and browses results in a recycler that switches between a one-column list and a two-column
 * grid. Nearly every user action is passed to the presenter, which calls back through the
 * SerachContract.View methods here to fill the tags, set or append result pages and show or hide
 * the history, result and empty panels. initData requests the history and hands the launching
 * intent to the presenter. initAdapter must run before addData or changeLayout, since those use
 * the adapter and layout managers it creates. Paging state lives in mCurrentCounter and mTotal,
 * which the load-more callback compares before asking for another page.
 */
package com.tortedex.jzdc.model.serach;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.SerachAdapter;
import com.tortedex.jzdc.adapter.SerachSpinnerAdapter;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.bean.SerachBean;
import com.tortedex.jzdc.bean.SerachHistory;
import com.tortedex.jzdc.utils.DrawUtils;
import com.tortedex.jzdc.widget.EcarDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 搜索
 */
public class SerachActivity extends BaseActivity<SerachPresenter, SerachModel> implements SerachContract.View {

    @BindView(R.id.spinner)
    AppCompatSpinner spinner;
    @BindView(R.id.delete_icon)
    ImageView delete_icon;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.serach_et)
    EditText serach_et;
    @BindView(R.id.serach_rly)
    RecyclerView serach_rly;
    @BindView(R.id.history_lly)
    LinearLayout history_lly;
    @BindView(R.id.price_lly)
    LinearLayout price_lly;
    @BindView(R.id.change_layout)
    ImageView change_layout;
    @BindView(R.id.tv_serach_title)
    TextView tv_serach_title;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.rlty_nodata)
    View rlty_nodata;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_nodata_title)
    TextView tv_nodata_title;

    /**
     * Created by the first initAdapter call and reused after that; null until a result set has
     * arrived.
     */
    private SerachAdapter serachAdapter;

    /**
     * The change_layout click flips this before telling the presenter, so changeLayout reads it as
     * the mode being switched to.
     */
    private boolean mIsLinear = true;//是否为线性布局
    /**
     * Both managers are created once in initAdapter and kept, so a layout switch swaps instances
     * instead of rebuilding them.
     */
    private LinearLayoutManager layoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * Number of rows the adapter holds now, recounted after each full set and after each appended
     * page.
     */
    private int mCurrentCounter;
    /**
     * Total result count the server reported for the current search; load-more stops once
     * mCurrentCounter reaches it.
     */
    private int mTotal;

    @Override
    protected void initPresenter() {
        // Gives the presenter this view and the model so its callbacks can drive the screen.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_serach;
    }

    @Override
    protected void initView() {
        tv_buy.setVisibility(View.GONE);
        tv_nodata.setText("暂时还没有相关的商品");
        tv_nodata_title.setText("去换个商品试试");
        DrawUtils.setTextViewDrawable(tv_nodata, R.mipmap.serach_empty, 1, 20);
        // The price bar and result list both start hidden and only appear once a search turns them
        // on.
        setPricelayoutVisiable(false);

    }

    @Override
    protected void initData() {

        //设置spinner
        String[] itmes = {"商品", "供应商"};
        // The order of these entries fixes the positions that getSelectedItemPosition reports to
        // the presenter: 0 for the first and 1 for the second.
        SerachSpinnerAdapter serachSpinnerAdapter = new SerachSpinnerAdapter(itmes);
        spinner.setAdapter(serachSpinnerAdapter);

        //请求历史记录
        mPresenter.getHistoryData();
        // The intent may carry the id and isCategory extras that the second goInto adds.
        mPresenter.handlerIntent(getIntent());
    }

    @Override
    protected void initListener() {
        //tag 的点击
        flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Only the first position in the set is forwarded, because break exits after one
                // pass; an empty set forwards nothing.
                for (Integer selectPos : selectPosSet) {
                    mPresenter.onFlowSelceted(selectPos);
                    break;
                }
            }
        });

        // Clicks on child views inside result rows reach the presenter together with the clicked
        // view, so it can tell which child was tapped.
        serach_rly.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(view, position);
            }
        });


    }


    @Override
    public void setEmptyViewVisiable(boolean visiable) {
        rlty_nodata.setVisibility(visiable ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getSelectedItemPosition() {
        return spinner.getSelectedItemPosition();
    }

    @Override
    public void setSpinnerSelecter(int position) {
        spinner.setSelection(position);
    }

    @Override
    public void initFlowLayout(List list) {
        // A null or empty history hides the delete icon and the section title. Null also returns
        // before a new adapter is set, so the old tags stay; an empty list installs an adapter
        // with no tags.
        delete_icon.setVisibility(list == null || list.size() == 0 ? View.GONE : View.VISIBLE);
        tv_serach_title.setVisibility(list == null || list.size() == 0 ? View.GONE : View.VISIBLE);
        if (list == null)
            return;
        final LayoutInflater mInflater = LayoutInflater.from(this);
        // Each SerachHistory becomes one inflated TextView showing its keyword; inflating with
        // attachToRoot false lets TagFlowLayout add the view itself.
        flowlayout.setAdapter(new TagAdapter<SerachHistory>(list) {
            @Override
            public View getView(FlowLayout parent, int position, SerachHistory textBean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_flowlayout_textview,
                        flowlayout, false);
                tv.setText(textBean.getKeyword());
                return tv;
            }
        });
    }

    @Override
    public String getSerachText() {
        // Trimmed, so input made only of spaces comes back as an empty string.
        return serach_et.getText().toString().trim();
    }

    @Override
    public void setSerachText(String text) {
        serach_et.setText(text);
    }

    @Override
    public void initAdapter(int totalCount, List<SerachBean.SerachData> datas) {
        // The first call builds the adapter and both managers and starts in list mode. Later calls
        // replace the data, so a new search resets the row count to the size of its first page.
        if (serachAdapter == null) {
            serachAdapter = new SerachAdapter(datas);
            layoutManager = new LinearLayoutManager(this);
            gridLayoutManager = new GridLayoutManager(this, 2);
            serach_rly.setLayoutManager(layoutManager);//默认线性布局
            serach_rly.setAdapter(serachAdapter);

            serachAdapter.openLoadAnimation();
            //每次显示条目都播放动画
            serachAdapter.isFirstOnly(false);
        } else {
            serachAdapter.setNewData(datas);
        }
        // Example: a first page of 10 rows with totalCount 25 gives mCurrentCounter 10 and mTotal
        // 25, so load-more will request more.
        mCurrentCounter = serachAdapter.getData().size();
        mTotal = totalCount;


        // Registered again on every initAdapter call, with serach_rly as the list it watches for
        // reaching the end.
        serachAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The check runs 500 ms later. When the rows held reach the total, for example 25
                // of 25, the footer shows the end state. Otherwise the presenter fetches the next
                // page, which later arrives through addData.
                serach_rly.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mCurrentCounter >= mTotal) {
                            serachAdapter.loadMoreEnd();//完成 无更多数据时显示
                        } else {
                            mPresenter.addData();
                        }
                    }
                }, 500);
            }
        }, serach_rly);

    }

    @Override
    public boolean getIsLinear() {
        return mIsLinear;
    }

    @Override
    public void addData(List<SerachBean.SerachData> datas) {
        // Appends a page and recounts, so the next load-more check sees the new size (10 plus 10
        // gives 20 of 25). It then marks the load complete so the footer can fire again.
        serachAdapter.addData(datas);
        mCurrentCounter = serachAdapter.getData().size();
        serachAdapter.loadMoreComplete();
    }

    @Override
    public void setHistoryViewVisiable(boolean isVisiable) {
        history_lly.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        flowlayout.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPricelayoutVisiable(boolean isVisiable) {
        // The price bar and result list always appear and disappear together.
        price_lly.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        serach_rly.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
    }


    @OnClick({R.id.delete_icon, R.id.clear_iv, R.id.serach_et, R.id.serach_tv, R.id.price_tv, R.id.change_layout})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.delete_icon://删除
                showDeleteDialog();
                break;

            case R.id.clear_iv://清除输入
                // The field is cleared before the presenter reacts, so getSerachText returns an
                // empty string inside handlerClear.
                serach_et.setText("");
                mPresenter.handlerClear();
                break;

            case R.id.serach_tv://搜索
                mPresenter.handlerSerach();
                break;

            case R.id.price_tv://价格升降序
                mPresenter.changePriceDesc();
                break;

            case R.id.change_layout://切换布局

                // The flag is flipped first. The icon then shows grid while in list mode and
                // linear while in grid mode, and the presenter receives the new value.
                mIsLinear = !mIsLinear;
                change_layout.setImageResource(mIsLinear ? R.mipmap.grid : R.mipmap.linear);
                mPresenter.changeLayout(mIsLinear);

                break;
            case R.id.serach_et://搜索栏
                mPresenter.serachFocusChange();
                break;

        }
    }

    private void showDeleteDialog() {
        // Two button listeners are registered in order: the first only dismisses, the second
        // deletes all history through the presenter and then dismisses. EcarDialog decides which
        // button each one belongs to.
        new EcarDialog(getMyActivity())
                .setTextFirst("是否删除所有历史记录?")
                .setTextModel(4369)
                .setBtnModel(17476)
                .setBtnListener(new EcarDialog.OnClickBtnListener() {
                    @Override
                    public void onClick(EcarDialog dialog, View v) {
                        dialog.dismiss();
                    }
                })
                .setBtnListener(new EcarDialog.OnClickBtnListener() {
                    @Override
                    public void onClick(EcarDialog dialog, View v) {
                        mPresenter.deleteHistory();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void changeLayout() {
        // mIsLinear already holds the new mode, so the first visible row is read from the manager
        // being left. That row is restored after the swap; for example, row 7 at the top of the
        // grid is still the scroll target in the list.
        int position = mIsLinear ? gridLayoutManager.findFirstVisibleItemPosition() : layoutManager.findFirstVisibleItemPosition();
        serach_rly.setLayoutManager(mIsLinear ? layoutManager : gridLayoutManager);
        serachAdapter.notifyDataSetChanged();
        Log.e("滚动的位置", position + "");
        serach_rly.scrollToPosition(position);
    }


    /***********************接口***************************/

    public static void goInto(Context context) {
        // Starts the screen with no extras.
        context.startActivity(new Intent(context, SerachActivity.class));
    }

    /**
     * Adds id and isCategory extras, which reach the presenter through handlerIntent.
     */
    public static void goInto(Context context, int id, boolean isCate) {
        Intent intent = new Intent(context, SerachActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isCategory", isCate);
        context.startActivity(intent);
    }

}
