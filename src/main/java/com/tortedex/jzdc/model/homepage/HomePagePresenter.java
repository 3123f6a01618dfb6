/*
 * Drives the home screen by chaining three requests and paging the goods list locally. A
 * successful banner response shows the banner, then requests the menu and, when an account exists,
 * the unread-message count. A successful menu response splits the items into pages of eight and
 * only then fetches the pushed goods. The goods arrive as sections that are flattened into
 * mAllList, a header entry per section followed by its goods; that list is handed to the view in
 * slices of ten and is also used to resolve item clicks. onStart must run first, since it creates
 * the lists and reads the application object.
 */
package com.tortedex.jzdc.model.homepage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.DateType;
import com.tortedex.jzdc.bean.HomeList;
import com.tortedex.jzdc.bean.HomeMenu;
import com.tortedex.jzdc.bean.RecyclerEntity;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.model.messagemain.MessageMainActivity;
import com.tortedex.jzdc.model.shopdetail.ShopDetailActivity;
import com.tortedex.jzdc.model.webview.WebViewActivity;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;
import com.tortedex.jzdc.widget.LoginDialogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomePagePresenter extends HomePageContract.Presenter implements RequestListener {

    private List<HomeList.HomeShop> mShopList;
    /**
     * One inflated RecyclerView per menu page, kept in the same order as menuPages.
     */
    private List<RecyclerView> recyclerViewList;
    private List<RecyclerEntity> mData;
    /**
     * Flat list of section headers and goods. Page slices are copied out of it, and
     * onShopItemClick indexes into it by adapter position.
     */
    private List<RecyclerEntity> mAllList;
    //分页加载
    private int pageNumber = 0;
    /**
     * Slice length. pageNumber is the zero-based index of the last slice handed to the view;
     * onRefresh resets it and addData advances it.
     */
    private int pageSize = 10;
    /**
     * Set by onRefresh so the next successful getListData clears mAllList before appending;
     * cleared again once that happens.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * Menu items split into groups of at most eight, one group per menu page; null until
     * handlerMenu runs.
     */
    private List<List<HomeMenu>> menuPages;

    private AppApplication application;

    @Override
    protected void onStart() {

        mShopList = new ArrayList<>();
        // The activity's application object must be an AppApplication, or this cast throws.
        application = (AppApplication) mView.getMyActivity().getApplication();
        recyclerViewList = new ArrayList<>();
        mData = new ArrayList<>();
        mAllList = new ArrayList<>();

    }

    @Override
    public void onRefresh() {
        // Restarting at slice 0 with isRefresh set makes getListData rebuild mAllList from scratch
        // and hand the view the first ten entries.
        pageNumber = 0;
        isRefresh = true;
        getListData();
    }

    @Override
    public void initMenu() {
        mModel.getMenuList(this);
    }

    @Override
    public void getListData() {
        HttpManager.getApiService()
                .getPushTypeAndGoods()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc<DateType>())
                .subscribe(new BaseSubscriber<DateType>(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(DateType data) {
                        // Only a refresh clears mAllList; otherwise the fetched sections are
                        // appended after whatever it already holds.
                        if (isRefresh) {
                            mAllList.clear();
                            isRefresh = false;
                            mView.setRefreshing();
                        }

                        List<DateType.DataTypeBean> list = data.getDataType();
                        for (int i = 0; i < list.size(); i++) {
                            DateType.DataTypeBean bean = list.get(i);
                            // A header entity carries the section name. The goods that follow are
                            // wrapped so that onShopItemClick can cast their t back to
                            // PushGoodsListBean.
                            mAllList.add(new RecyclerEntity(true, bean.getName()));
                            List<DateType.DataTypeBean.PushGoodsListBean> goodsList = bean.getPushGoodsList();
                            for (int j = 0; j < goodsList.size(); j++) {
                                mAllList.add(new RecyclerEntity(goodsList.get(j)));
                            }
                        }

                        List<RecyclerEntity> pageList = new ArrayList<>();
                        // The end index is the smaller of the list size and start plus ten; with
                        // 23 entries and pageNumber 0 this copies entries 0 to 9.
                        int maxid = mAllList.size() > pageSize * pageNumber + 10 ? pageSize * pageNumber + 10 : mAllList.size();
                        for (int i1 = pageNumber * pageSize; i1 < maxid; i1++) {
                            pageList.add(mAllList.get(i1));
                        }

                        // The view receives the full entry count together with the current slice.
                        mView.initShopListAdapter(mAllList.size(), pageList);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request is also reported through setRefreshing, as the success
                        // path does when refreshing.
                        mView.setRefreshing();
                    }
                });

    }

    @Override
    public void addData() {
        isLoadMore = true;
        // Advancing first selects the next slice. With 23 entries, pageNumber 1 copies 10 to 19
        // and pageNumber 2 copies 20 to 22. pageNumber 3 starts at 30, past the end at 23, so an
        // empty list is sent.
        pageNumber++;
        List<RecyclerEntity> list = new ArrayList<>();

        int maxid = mAllList.size() > pageSize * pageNumber + 10 ? pageSize * pageNumber + 10 : mAllList.size();

        for (int i = pageNumber * pageSize; i < maxid; i++) {
            list.add(mAllList.get(i));
        }

        mView.addData(list);

    }

    @Override
    public void getBanner() {
        mModel.getBanner(this);
    }

    @Override
    public void getMessageNumber() {
        // No request is made without a logged-in account, so the unread count is left as it was.
        if (AppApplication.getInstance().getAccount() == null) {
            return;
        }
        mModel.getMessageNumber(this);
    }

    @Override
    public void menuClick(int pageIndex, int menuIndex) {
        // Depends on handlerMenu having run; menuPages is null until the menu response arrives. The
        // indices must be within the 8-per-page split.
        HomeMenu homeMenu = menuPages.get(pageIndex).get(menuIndex);

        int type = homeMenu.getType();
        //如果是集众保理或者集众服务需进行登陆判断
        if (homeMenu.getName().equals("集众保理") || homeMenu.getName().equals("集众服务")) {
            // Proceeds only when LoginDialogUtils.isLogin returns true; otherwise nothing further
            // happens here.
            if (LoginDialogUtils.isLogin(mView.getMyActivity())) {
                String group = AppApplication.getInstance().getAccount().getGroup();
                //如果是未认证的直接弹窗
                if (homeMenu.getName().equals("集众保理") && "6".equals(group)) {
                    mView.showApproveDialog();
                } else {
                    WebViewActivity.goInto(mView.getMyActivity(), false, homeMenu.getName(), homeMenu.getUrl());
                }
            }
        } else {
            mView.changByMenu(type);
        }
    }

    //点击消息管理器
    @Override
    public void messageClick() {
        if (LoginDialogUtils.isLogin(mView.getMyActivity())) {
            MessageMainActivity.goInto(mView.getMyActivity());
        }
    }

    @Override
    public void onShopItemClick(View view, int position) {
        // position indexes mAllList, so it must follow the adapter's ordering; header rows are
        // ignored.
        if (mAllList.get(position).isHeader) return;
        DateType.DataTypeBean.PushGoodsListBean bean = (DateType.DataTypeBean.PushGoodsListBean) mAllList.get(position).t;
        ShopDetailActivity.goInto(mView.getMyActivity(), bean.getId());
    }

    @Override
    public void onRequestCallBack(Integer requestCode, boolean isSuccess, String msg, Object data) {
        switch (requestCode) {
            // banner
            case HomePageModel.IMG_BANNER:
                if (isSuccess) {
                    handlerBanner(data);
                    // The menu is requested only after a successful banner response, so a banner
                    // failure also stops the menu and goods loading.
                    initMenu();
                    //判断用户登录获取消息数量
                    if (application.getAccount() == null) return;
                    getMessageNumber();
                }
                break;
            // 菜单
            case HomePageModel.IMG_MENU:
                if (isSuccess) {
                    handlerMenu(data);
                    // Goods are fetched only after the menu pages are built, the last link of the
                    // chain.
                    getListData();
                }
                break;
            // 未读消息数量
            case HomePageModel.USER_MESSAGENUMBER:
                if (isSuccess) {
                    // The model must deliver an Integer here; the cast unboxes it, and the count
                    // is cached on the current account as well as shown.
                    int unReadMsg = (int) data;
                    AppApplication.getInstance().getAccount().setUnReadMsg(unReadMsg);
                    mView.setMsgNum(unReadMsg);
                }

                break;
        }
    }

    private void handlerMenu(Object data) {
        List<HomeMenu> menuList = (List<HomeMenu>) data;
        int page = 1;
        // An empty menu returns before the old page views are cleared, so the previous pages stay
        // in place.
        if (menuList.size() == 0) return;
        //计算页数,一页最多显示8个
        if (menuList.size() < 8) {
            page = 1;
        } else {
            //需要页数=总数/一页显示数目
            if (menuList.size() % 8 == 0) {
                // The page count is the ceiling of size over eight: 8 items give 1 page, 9 give 2
                // and 17 give 3.
                page = menuList.size() / 8;
            } else {
                page = 1 + (menuList.size() / 8);
            }
        }

        // Old page views are dropped so that the list holds exactly one freshly inflated view per
        // page.
        recyclerViewList.clear();

        //创建对应数目的view
        for (int i = 0; i < page; i++) {
            initMenuView();
        }

        menuPages = new ArrayList<>();
        menuPages.clear();

        List<HomeMenu> subList = null;
        //把数据对应放到各个小的list中
        for (int i = 0; i < menuList.size(); i++) {
            // A new sublist starts at every multiple of 8, so menuPages.size() equals page and
            // recyclerViewList.size().
            if (i % 8 == 0) {
                subList = new ArrayList<>();
                menuPages.add(subList);
            }
            subList.add(menuList.get(i));
        }

        mView.initMenuAdapter(recyclerViewList, menuPages);
    }

    private void initMenuView() {
        // The root of layout_menu_page must be a RecyclerView for this cast; it is inflated with
        // no parent.
        RecyclerView recyclerView = (RecyclerView) View.inflate(mView.getMyActivity(), R.layout.layout_menu_page, null);
        recyclerViewList.add(recyclerView);
    }

    //处理banner数据
    private void handlerBanner(Object data) {
        List bannerList = (List) data;
        // A null banner list is ignored and the view is not updated.
        if (bannerList == null) return;
        mView.initBanner(bannerList);
    }

}
