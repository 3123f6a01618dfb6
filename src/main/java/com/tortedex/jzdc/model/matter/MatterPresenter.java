/*
 * Drives a pageable, searchable list of materials. getMatterList asks the API service for one page
 * using pageSize, pageNumber and the search text, then either replaces mData and resets the
 * selection count, or passes a further page to the view when isLoadMore is set. Item clicks change
 * a row's sold quantity, toggle its check flag, open the edit screen, or ask the view for a delete
 * dialog. handlerItemDelete and the quantity buttons use the row and position stored by the latest
 * onItemClick. handlerComplete sends the checked rows as JSON and then opens the purchase screen.
 * onStart must run before any result or click, because it creates mData.
 */
package com.tortedex.jzdc.model.matter;

import android.util.Log;
import android.view.View;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.AllMetterBean;
import com.tortedex.jzdc.bean.MatterBean;
import com.tortedex.jzdc.model.modifymatter.ModifyMatterAcitivity;
import com.tortedex.jzdc.model.purchase.PurchaseActivity;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;
import com.tortedex.jzdc.utils.GsonUtils;
import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MatterPresenter extends MatterContract.Presenter {

    /**
     * 每页数量
     */
    private int pageSize = 10;
    /**
     * 当前页数
     */
    private int pageNumber = 1;
    /**
     * 列表数据
     */
    private List<MatterBean> mData;
    /**
     * 选中个数
     */
    private int mCheckcount = 0;
    /**
     * 点击的bean
     */
    private MatterBean mMatterBean;

    /**
     * 点击的position
     */
    private int position ;

    /**
     * 是否上拉加载更多
     */
    private boolean isLoadMore;

    /**
     * 搜索内容
     */
    private String serachText;

    @Override
    protected void onStart() {
        // mData is created here and never replaced, so the list callbacks and click handlers all
        // work on this one instance.
        mData = new ArrayList<>();
    }

    @Override
    public void handlerSerach() {
        String text = mView.getSerachInputText();
        if (StringUtils.isBlank(text)){
            TToast.showLong(mView.getMyActivity(), "搜索内容不能为空");
            return ;
        }
        // The text is kept so that addData and onRefresh repeat the same search for later pages.
        serachText = text;
        // A new search replaces the list rather than appending to it, from page 1.
        isLoadMore = false;
        pageNumber = 1;
        getMatterList(text);
    }

    @Override
    public void addData() {
        isLoadMore = true;
        // The page number goes up before the request; if the request fails, onError lowers it
        // again.
        pageNumber++;
        getMatterList(serachText);
    }

    @Override
    public void getList() {
        // An empty search text asks for the unfiltered list; unlike onRefresh, this leaves
        // pageNumber and isLoadMore as they are.
        serachText = "";
        getMatterList(serachText);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, replacing the list, but keeps the current search text.
        pageNumber = 1;
        isLoadMore = false;
        getMatterList(serachText);
    }

    @Override
    public void onItemClick(View view, int position) {
        this.position = position;
        // The position indexes mData and is kept for handlerItemDelete, which removes that same
        // index after the server confirms.
        mMatterBean = mData.get(position);
        switch (view.getId()){
            case R.id.iv_modify:
                ModifyMatterAcitivity.goInto(mView.getMyActivity(),mMatterBean);
                break;
            case R.id.iv_delete:
                mView.showDeleteDialog();
                break;
            case R.id.iv_jia:
                // The quantity is a numeric string parsed through Double and cut to an int, so
                // "3.0" becomes 3 and is stored back as "4".
                int sold = Double.valueOf(mMatterBean.getSoldQty()).intValue();
                mMatterBean.setSoldQty(""+(sold+1));
                mView.notifyDataSet();
                break;
            case R.id.iv_jian:
                int minCount = Double.valueOf(mMatterBean.getMinOrderQty()).intValue();
                int soldCount = Double.valueOf(mMatterBean.getSoldQty()).intValue();
                // A decrease is refused if it would go below the minimum order quantity: with a
                // minimum of 2, a sold quantity of 2 stays at 2, while 3 becomes 2.
                if(soldCount-1 < minCount){
                    TToast.showLong(mView.getMyActivity(), "该物料数量不能低于起售数量");
                    return ;
                }
                mMatterBean.setSoldQty( ""+(soldCount-1));
                mView.notifyDataSet();
                break;

            case R.id.cb_goods:
                // The count is rebuilt from every row's flag instead of being moved up or down by
                // one, so it always matches the flags in mData.
                mCheckcount = 0;
                mMatterBean.setCheck(!mMatterBean.isCheck());
                mView.notifyDataSet();
                for (MatterBean goodsBean : mData){
                    if (goodsBean.isCheck()){
                        mCheckcount++;
                    }
                }
                mView.setBottomCount(mCheckcount);
                break;
        }
    }

    @Override
    public void handlerComplete() {

        // mCheckcount is updated by checkbox clicks and reset when the list is replaced.
        if (mCheckcount == 0){
            TToast.showLong(mView.getMyActivity(), "您还没有选择商品");
            return;
        }
        HttpManager.getApiService()
                .addMore(buildDetailJson())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Object o) {
                        PurchaseActivity.goInto(mView.getMyActivity());
                    }
                });
    }

    /**
     * 生成提交的json格式字符串
     */
    private String buildDetailJson() {
        // Only checked rows are collected, in list order, and each whole bean is serialized by
        // Gson.
        List<MatterBean> mSubmitData = new ArrayList<>();
        for (MatterBean goodsBean : mData){
            if (goodsBean.isCheck()){
                mSubmitData.add(goodsBean);
            }
        }
        String json = GsonUtils.getInstance().toJson(mSubmitData);
        Log.e("json",json);
        return json;
    }

    @Override
    public void handlerItemDelete() {
        HttpManager.getApiService()
                .deleteMaterial(""+mMatterBean.getMaterialId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc(true))
                .subscribe(new BaseSubscriber(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(Object o) {
                        // The row is dropped locally and from the screen, then the list is
                        // reloaded from page 1.
                        mData.remove(position);
                        mView.notifyDataSet();
                        onRefresh();
                    }
                });

    }

    /**
     * 获取物料列表
     */
    private void getMatterList(String matterName) {
        HttpManager.getApiService()
                .getList(pageSize, pageNumber,matterName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc<AllMetterBean>())
                .subscribe(new BaseSubscriber<AllMetterBean>(mView.getMyActivity()) {
                    @Override
                    public void handlerNext(AllMetterBean allMetterBean) {
                        List<MatterBean> list = allMetterBean.getList();
                        int total = allMetterBean.getTotal();

                        // An empty further page only stops the refresh indicator; an empty
                        // first page is shown as it is.
                        if (isLoadMore && (list == null || list.size() == 0)){
                            mView.setRefreshFinish();
                            return ;
                        }
                        if (isLoadMore){
                            // A further page goes to the view's addData; isLoadMore is cleared so
                            // the next plain request replaces the list instead of appending.
                            mView.addData(list);
                            isLoadMore = false;
                        } else{
                            mData.clear();
                            mData.addAll(list);
                            // A new list comes with its own check flags, so the count is zeroed
                            // and the bottom bar is updated to match.
                            mCheckcount = 0;
                            mView.setBottomCount(mCheckcount);
                            // The total count is passed along with the data so the view can set up
                            // its adapter for the whole result.
                            mView.initAdapter(total,mData);
                            mView.setRefreshFinish();
                        }


                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // General error handling is done by the base subscriber. Only a failed
                        // load-more is also reported to the view, and its page is asked for again
                        // next time.
                        if (isLoadMore){
                            isLoadMore = false;
                            pageNumber--;
                            mView.loadMoreFail();
                        }
                    }
                });
    }
}
