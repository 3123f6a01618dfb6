/*
 * Drives a product search screen. It keeps the query text, sort direction, page number, category
 * id and the rows already shown. Each search goes through mModel.serach with this presenter as the
 * RequestListener, and every reply comes back through onRequestCallBack, which switches on the
 * request type. Keyword, history and sort searches reset pageNumber to 1 and replace the list,
 * while addData moves to the next page and sets isLoadMore so the reply is appended instead.
 * Search history is loaded and cleared through the same callback.
 */
package com.tortedex.jzdc.model.serach;

import android.content.Intent;
import android.view.View;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.SerachBean;
import com.tortedex.jzdc.bean.SerachHistory;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.model.shopdetail.ShopDetailActivity;
import com.tortedex.jzdc.utils.LoadDialogUtils;
import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;

import java.util.ArrayList;
import java.util.List;

public class SerachPresenter extends SerachContract.Presenter implements RequestListener {

    /**
     * Null until a history request succeeds; onFlowSelceted indexes it by the tapped tag's
     * position.
     */
    private List<SerachHistory> historyList;
    private int id;
    private boolean isCategory;

    /**
     * Both are sent to the model as strings; pageNumber counts from 1.
     */
    int pageSize = 10;
    int pageNumber = 1;
    private String serachText = "";
    private String sort = "desc";
    /**
     * Stays true until the search box first gains focus after history has loaded; until then,
     * loaded history is kept hidden.
     */
    private boolean isFirst = true;
    /**
     * Created in onStart, so every other method needs onStart to have run; onItemClick indexes it
     * by adapter position.
     */
    private List<SerachBean.SerachData> mList;
    /**
     * -1 means no category filter; it is set from the launch intent and reset by a keyword search.
     */
    private int cateId=-1;

    @Override
    protected void onStart() {
        mList = new ArrayList<>();
    }

    @Override
    public void handlerIntent(Intent data) {
        id = data.getIntExtra("id", -1);
        isCategory = data.getBooleanExtra("isCategory", false);
        // A missing "id" extra gives -1, so no category search starts at launch.
        if (id == -1) return;
        cateId=id;
        // The category search uses the empty initial keyword, page 1 and the current sort, and
        // shows no loading dialog.
        mModel.serach(mView.getSelectedItemPosition(), serachText, "" + pageSize, "" + pageNumber, sort, cateId, this);
    }

    @Override
    public void getHistoryData() {
        mModel.getHistoryData(this);
    }

    @Override
    public void handlerSerach() {
        serachText = mView.getSerachText();
        if (StringUtils.isBlank(serachText)) {
            TToast.showLong(mView.getMyActivity(), "搜索关键词不能为空");
            return;
        }
        // A typed keyword drops any category filter from the launch intent.
        isCategory=false; cateId=-1;
        pageNumber = 1;
        LoadDialogUtils.showDialog(mView.getMyActivity());
        mModel.serach(mView.getSelectedItemPosition(), serachText, "" + pageSize, "" + pageNumber, sort,cateId, this);
        // Emptying mList lets handlerList show the empty view if this search returns no rows.
        mList.clear();
    }

    @Override
    public void onFlowSelceted(Integer position) {
        SerachHistory serachHistory = historyList.get(position);
        LoadDialogUtils.showDialog(mView.getMyActivity());
        // The stored type drives both the spinner and the request, in place of the current spinner
        // position; cateId is kept as it is.
        mView.setSpinnerSelecter(serachHistory.getType());
        serachText = serachHistory.getKeyword();
        mView.setSerachText(serachText);
        pageNumber = 1;
        mModel.serach(serachHistory.getType(), serachText, "" + pageSize, "" + pageNumber, sort,cateId, this);
    }

    @Override
    public void changeLayout(boolean isLinear) {
        // 0 is the linear layout and 1 the grid; every shown row is rewritten so the adapter
        // redraws it in the new form.
        int type=1;
        if (isLinear) type=0;
        for (SerachBean.SerachData serachData : mList) {
            serachData.setType(type);
        }
        mView.changeLayout();
    }

    /**
     * Set by addData and read when the reply arrives, to choose between appending and replacing.
     */
    boolean isLoadMore;

    @Override
    public void changePriceDesc() {
        isLoadMore = false;
        // Flips "desc" to "asc" and back, then restarts at page 1 so the list is rebuilt in the
        // new order.
        if (sort.equals("desc")) sort = "asc";
        else sort = "desc";
        pageNumber = 1;
        mModel.serach(mView.getSelectedItemPosition(), serachText, "" + pageSize, "" + pageNumber, sort,cateId, this);
    }

    @Override
    public void deleteHistory() {
        LoadDialogUtils.showDialog(mView.getMyActivity());
        mModel.deleteHistory(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (view.getId() == R.id.root) {
            ShopDetailActivity.goInto(mView.getMyActivity(), mList.get(position).getId()+"");
        }
    }

    @Override
    public void serachFocusChange() {
        mView.setEmptyViewVisiable(false);
        if (mView == null || historyList == null) return;
        isFirst = false;
        // The history panel shows only when at least one entry exists.
        mView.setHistoryViewVisiable(historyList.size() != 0);
    }

    @Override
    public void addData() {
        isLoadMore = true;
        // For example, page 2 is followed by page 3; if that request fails, the callback steps
        // back to 2.
        pageNumber++;
        mModel.serach(mView.getSelectedItemPosition(), serachText, "" + pageSize, "" + pageNumber, sort,cateId,this);

    }

    @Override
    public void onRequestCallBack(Integer requestType, boolean isSuccess, String message, Object object) {
        if (mView == null) return;
        // Dismissed for every reply, even for requests that never showed the dialog.
        LoadDialogUtils.dismissDialog(mView.getMyActivity());
        switch (requestType) {
            // search history
            case SerachModel.RECORD_GETSEARCH:
                if (isSuccess) {
                    handlerHistory(object);
                }
                break;
            // search result list
            case SerachModel.GOODS_SEARCH:
                if (isSuccess) {
                    handlerList(object);
                } else if (isLoadMore) {
                    // A failed load-more asks for the same page again next time.
                    pageNumber--;
                }
                // Whatever came back, the next response replaces the list unless addData asks
                // for more.
                isLoadMore = false;
                break;
            // history cleared
            case SerachModel.RECORD_REMOVESEARCH:
                if (isSuccess) {
                    TToast.showLong(mView.getMyActivity(), message);
                    // The history may never have loaded, e.g. when its request failed.
                    if (historyList == null) historyList = new ArrayList<>();
                    historyList.clear();
                    mView.initFlowLayout(historyList);
                }
                break;
        }
    }


    private void handlerHistory(Object object) {
        historyList = (List<SerachHistory>) object;
        mView.initFlowLayout(historyList);
        // On the first load the history is filled in but stays hidden until the search box gains
        // focus.
        if (isFirst) mView.setHistoryViewVisiable(false);
    }

    private void handlerList(Object object) {
        SerachBean bean = (SerachBean) object;
        int total = bean.getTotal();
        List<SerachBean.SerachData> list = bean.getList();
        if (list == null || list.size() == 0) {
            // An empty page shows the empty view only when nothing is listed yet, so an empty
            // load-more page leaves the current rows in place.
            if (mList.size() == 0)
                mView.setEmptyViewVisiable(true);
        } else {
            mView.setEmptyViewVisiable(false);
            mView.setPricelayoutVisiable(true);
            // New rows take the grid type here, to match what changeLayout sets on the existing
            // rows.
            if (!mView.getIsLinear()) {
                for (SerachBean.SerachData data : list) {
                    data.setType(1);
                }
            }
            if (!isLoadMore) {
                // A fresh result replaces the rows, passes the server total to the adapter and
                // hides the history panel.
                mList.clear();
                mList.addAll(list);
                mView.initAdapter(total, mList);
                mView.setHistoryViewVisiable(false);
            } else {
                mView.addData(list);
                isLoadMore = false;
            }
        }
    }

    @Override
    public void handlerClear() {
        // Nothing happens without a logged-in account; otherwise the history panel is shown and
        // reloaded.
        if (AppApplication.getInstance().getAccount()==null)return;
        mView.setHistoryViewVisiable(true);
        getHistoryData();
    }

}
