/*
 * Shows the user's favorite goods as a paged list, with an empty-state panel and a button that
 * jumps back to the home screen. initData fills the fixed texts and asks the presenter for the
 * first page; the presenter then drives the list through initAdapter, addData, loadMoreEnd and
 * setEmptyViewVisiable. mCurrentCounter and mTotal are shared between those callbacks and the
 * load-more listener, which uses them to decide whether another page is requested. Taps on views
 * inside a row go to the presenter with the row position.
 */
package com.tortedex.jzdc.model.favorites;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.FavoritesAdapter;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.bean.SerachBean;
import com.tortedex.jzdc.manager.AppManager;
import com.tortedex.jzdc.model.home.HomeActivity;
import com.tortedex.jzdc.utils.DrawUtils;

import java.util.List;

public class FavoritesActivity extends BaseActivity<FavoritesPresenter, FavoritesModel> implements FavoritesContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rly_favorites)
    RecyclerView rly_favorites;
    private FavoritesAdapter favoritesAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Rows the adapter currently holds; refreshed after every initAdapter and addData and compared
     * with mTotal.
     */
    private int mCurrentCounter;
    /**
     * Total count reported by the server, as passed in by the presenter.
     */
    private int mTotal;
    @BindView(R.id.rlty_nodata)
    View rlty_nodata;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.tv_buy)
    TextView tv_buy;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_favorites;
    }

    @Override
    protected void initView() {
        tv_title.setText("收藏夹");
    }

    @Override
    protected void initData() {
        tv_buy.setText("快速收藏");
        tv_nodata.setText("您还没有收藏的商品");
        DrawUtils.setTextViewDrawable(tv_nodata, R.mipmap.favourite_empty, 1, 20);
        mPresenter.getList();
    }

    @Override
    protected void initListener() {
        // Only clicks on child views of a row land here; the presenter picks the action from the
        // clicked view's id.
        rly_favorites.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(view, position);
            }
        });
    }

    @Override
    public void setEmptyViewVisiable(boolean isVisiable) {
        rlty_nodata.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initAdapter(int total, List<SerachBean.SerachData> data) {
        // The first call builds the adapter and layout manager; later calls, such as after a
        // removal, only swap in the new list.
        if (favoritesAdapter == null) {
            favoritesAdapter = new FavoritesAdapter(data);
            layoutManager = new LinearLayoutManager(this);
            rly_favorites.setLayoutManager(layoutManager);
            rly_favorites.setAdapter(favoritesAdapter);
            favoritesAdapter.openLoadAnimation();
            favoritesAdapter.isFirstOnly(false);
        } else {
            favoritesAdapter.setNewData(data);
        }
        mCurrentCounter = favoritesAdapter.getData().size();
        mTotal = total;
        favoritesAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 500 ms, then compares counts: with pages of 10 and a total of 23,
                // load-more at 10 and at 20 rows asks for more, and at 23 the footer is closed
                // with loadMoreEnd.
                rly_favorites.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mCurrentCounter >= mTotal) {
                            favoritesAdapter.loadMoreEnd();
                        } else {
                            mPresenter.addData();
                        }
                    }
                }, 500);
            }
        }, rly_favorites);
    }

    @Override
    public void addData(List<SerachBean.SerachData> data) {
        favoritesAdapter.addData(data);
        mCurrentCounter = favoritesAdapter.getData().size();
        // Ends this load-more round so the footer can trigger the next request.
        favoritesAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        favoritesAdapter.loadMoreEnd();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_buy})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_buy:
                // Finds the running home screen through AppManager, switches it to its first item
                // and closes this screen so the user lands there.
                HomeActivity activity = (HomeActivity) AppManager.getBaseActivity(HomeActivity.class);
                activity.setCurrentItem(0);
                finish();
                break;
        }
    }

    public static void goInto(Activity activity) {
        Intent intent = new Intent(activity, FavoritesActivity.class);
        activity.startActivity(intent);
    }
}
