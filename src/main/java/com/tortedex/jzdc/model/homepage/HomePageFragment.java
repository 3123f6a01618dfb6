/*
 * Shows the home tab and feeds it from the presenter. BaseFragment supplies mPresenter and mModel,
 * which initPresenter joins to this view. The presenter then calls back into the View methods here
 * (initBanner, initMenuAdapter, initShopListAdapter, addData, setMsgNum, setRefreshing) as data
 * arrives. Goods paging depends on mTotal and isLoadMore. The scroll listener sets isLoadMore
 * before it asks for another page, and both list-filling callbacks clear it. Pull-to-refresh goes
 * to the presenter and ends only when setRefreshing is called.
 */
package com.tortedex.jzdc.model.homepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortedex.jzdc.R;
import com.tortedex.jzdc.adapter.BannerPagerAdapter;
import com.tortedex.jzdc.adapter.HomeMenuAdapter;
import com.tortedex.jzdc.adapter.MenuPageAdapter;
import com.tortedex.jzdc.adapter.RecomdShopAdapter;
import com.tortedex.jzdc.base.BaseFragment;
import com.tortedex.jzdc.bean.HomeMenu;
import com.tortedex.jzdc.bean.RecyclerEntity;
import com.tortedex.jzdc.model.approve.ApproveActivity;
import com.tortedex.jzdc.model.home.HomeActivity;
import com.tortedex.jzdc.model.serach.SerachActivity;
import com.tortedex.jzdc.utils.StatusUtils;
import com.tortedex.jzdc.widget.ApproveDialog;
import com.tortedex.jzdc.widget.BottomScrollView;
import com.tortedex.jzdc.widget.ScrollGridLayoutManager;

import java.util.List;

/**
 * Home tab: search entry and message count on top, then banner, menu pages and the pushed goods,
 * which page on by scrolling the outer BottomScrollView to the bottom.
 */
public class HomePageFragment extends BaseFragment<HomePagePresenter, HomePageModel> implements HomePageContract.View {
    @BindView(R.id.ly_top)
    LinearLayout ly_top;
    @BindView(R.id.tv_msgnum)
    TextView tv_msgnum;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.scrollview)
    BottomScrollView scrollview;
    @BindView(R.id.vp_banner)
    ViewPager vp_banner;
    @BindView(R.id.vp_menu)
    ViewPager vp_menu;
    @BindView(R.id.rly_shop)
    RecyclerView rly_shop;

    /**
     * Stays null until the first initShopListAdapter call. The scroll listener checks for null, so
     * reaching the bottom before the first page arrives requests nothing.
     */
    private RecomdShopAdapter shopAdapter;
    /**
     * Total number of goods as reported with the first page. Example: with mTotal 25, 20 items
     * shown causes one more request; 25 shown causes none.
     */
    private int mTotal;
    /**
     * True while a page request is in flight, so repeated bottom events during one request trigger
     * only one addData call.
     */
    private boolean isLoadMore;

    @Override
    protected void initPresenter() {
        // Gives the presenter both ends: this view for callbacks and the model for requests.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected Integer getContentId() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected void initView() {
        // The host lays content under the status bar, so the top bar is pushed below it.
        ly_top.setPadding(0, StatusUtils.getStatusHeight(getContext()), 0, 0);
    }

    @Override
    protected void initData() {
        // Two spans, so the goods show two to a row.
        ScrollGridLayoutManager layout = new ScrollGridLayoutManager(getContext(), 2);
        // The outer scroll view scrolls; the list only grows.
        layout.setScrollEnable(false);
        rly_shop.setLayoutManager(layout);
        // With nested scrolling off, only the outer BottomScrollView moves, and it can report when
        // the bottom is reached.
        rly_shop.setNestedScrollingEnabled(false);
        // Keeps the list from taking focus when data loads, which could otherwise pull the outer
        // scroll position to it.
        rly_shop.setFocusable(false);
        // Starts the chain banner → menu → goods (→ message count when logged in).
        mPresenter.getBanner();
    }

    @Override
    protected void initListener() {
        // The refresh spinner keeps running until the presenter calls setRefreshing.
        refresh.setOnRefreshListener(refreshLayout -> mPresenter.onRefresh());
        scrollview.setOnScrollToBottomLintener(new BottomScrollView.OnScrollToBottomListener() {
            @Override
            public void onScrollBottomListener(boolean isBottom) {
                // One page at a time, and none once every entry is shown.
                if (!isBottom || isLoadMore || shopAdapter == null || shopAdapter.getData().size() >= mTotal) return;
                isLoadMore = true;
                mPresenter.addData();
            }
        });
        // The position is the adapter position. It goes to the presenter together with the tapped
        // view.
        rly_shop.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onShopItemClick(view, position);
            }
        });
    }

    @OnClick({R.id.tv_serach, R.id.tv_message})
    public void viewOnclick(View view) {
        // Both ids are bound to this one method by ButterKnife. Search opens directly, while the
        // message tap is left to the presenter.
        switch (view.getId()) {
            case R.id.tv_serach:
                SerachActivity.goInto(getContext());
                break;
            case R.id.tv_message:
                mPresenter.messageClick();
                break;
        }
    }

    @Override
    public void setRefreshing() {
        // Ends the spinner and reports the refresh as successful.
        refresh.finishRefresh(true);
    }

    @Override
    public void initShopListAdapter(int total, List<RecyclerEntity> data) {
        // The first page creates and attaches the adapter. Later pages, such as after a refresh,
        // replace its data on the same instance.
        if (shopAdapter == null) {
            shopAdapter = new RecomdShopAdapter(data);
            rly_shop.setAdapter(shopAdapter);
        } else {
            shopAdapter.setNewData(data);
        }
        mTotal = total;
        // Cleared here as well as in addData, so a refresh that lands during a load-more does not
        // block later pages.
        isLoadMore = false;
    }

    @Override
    public void addData(List<RecyclerEntity> data) {
        // Appends to the existing list. This is reached only after the scroll listener has seen a
        // non-null adapter.
        shopAdapter.addData(data);
        isLoadMore = false;
    }

    @Override
    public void showApproveDialog() {
        // Confirming opens ApproveActivity. Nothing else is attached to the dialog here.
        new ApproveDialog(getContext()).setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApproveActivity.goInto(getActivity());
            }
        }).show();
    }

    @Override
    public void changByMenu(int type) {
        ((HomeActivity) getActivity()).changeByMenu(type);
    }

    @Override
    public void initBanner(List list) {
        vp_banner.setAdapter(new BannerPagerAdapter(list));
        // Starts in the middle of the endless pager so it can be swiped both ways.
        vp_banner.setCurrentItem(list.size() * 500000, false);
    }

    @Override
    public void initMenuAdapter(List<RecyclerView> views, List<List<HomeMenu>> menus) {
        // Pages and menu lists are paired by index, so menus needs at least views.size() entries.
        // Each page is a 4-column grid.
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setLayoutManager(new GridLayoutManager(getContext(), 4));
            views.get(i).setAdapter(new HomeMenuAdapter(menus.get(i)));
        }
        MenuPageAdapter adapter = new MenuPageAdapter(views);
        // Reports the current page together with the position inside that page. For example, the
        // third item on the second page gives menuClick(1, 2).
        adapter.setMenuClickListener(position -> mPresenter.menuClick(vp_menu.getCurrentItem(), position));
        vp_menu.setAdapter(adapter);
    }

    @Override
    public void setMsgNum(int count) {
        // Concatenation turns the int into text. A count of 0 or less hides the badge.
        tv_msgnum.setText(count + "");
        tv_msgnum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
