/*
 * Keeps the favorites state for the screen: the rows shown, the page counters and the server
 * total. getList and addData ask the model for page 1 or for the next page, and every reply comes
 * back through onRequestCallBack, which closes the loading dialog and either merges a list page or
 * applies a removal. onItemClick remembers the tapped position so the removal reply can drop that
 * same row.
 */
package com.tortedex.jzdc.model.favorites;

import android.view.View;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.SerachBean;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.model.shopdetail.ShopDetailActivity;
import com.tortedex.jzdc.utils.LoadDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class FavoritesPresenter extends FavoritesContract.Presenter implements RequestListener {
    private List<SerachBean.SerachData> mList;
    private SerachBean serachBean;
    int pageSize = 10;
    int pageNumber = 1;
    /**
     * Set by addData so the next list reply is appended instead of replacing the list; reset once
     * a reply is handled.
     */
    private boolean isLoadMore;
    private int total;

    public FavoritesPresenter() {
    }

    @Override
    protected void onStart() {
        mList = new ArrayList<>();
    }

    @Override
    public void getList() {
        // Always asks for page 1, so later load-more pages count on from there.
        pageNumber = 1;
        mModel.getList(1, pageSize, this);
    }

    @Override
    public void addData() {
        isLoadMore = true;
        // Moves to the next page before the request, so after page 1 the first load-more asks for
        // page 2.
        pageNumber += 1;
        mModel.getList(pageNumber, pageSize, this);
    }

    /**
     * Row tapped last; the removal reply uses it, so it must still point at the deleted row when
     * that reply arrives.
     */
    private int position;

    @Override
    public void onItemClick(android.view.View view, int position) {
        this.position = position;
        SerachBean.SerachData data = mList.get(position);
        switch (view.getId()) {
            case R.id.iv_delete:
                LoadDialogUtils.showDialog(mView.getMyActivity());
                mModel.removeFavorite(data.getId(), this);
                break;
            case R.id.detail:
            case R.id.root:
                ShopDetailActivity.goInto(mView.getMyActivity(), data.getId() + "");
                break;
        }
    }

    private void handlerList(Object data) {
        serachBean = (SerachBean) data;
        total = serachBean.getTotal();
        List<SerachBean.SerachData> sData = serachBean.getList();
        // An empty page means either no favorites at all, shown as the empty view, or that paging
        // has run out, shown by ending load-more.
        if (sData == null || sData.size() == 0) {
            isLoadMore = false;
            if (mList.size() == 0) {
                mView.setEmptyViewVisiable(true);
            } else {
                mView.loadMoreEnd();
            }
            return;
        }
        mView.setEmptyViewVisiable(false);

        if (!isLoadMore) {
            mList.clear();
            mList.addAll(sData);
            mView.initAdapter(total, mList);
        } else {
            mView.addData(sData);
            isLoadMore = false;
        }
    }

    @Override
    public void onRequestCallBack(Integer requestCode, boolean isSuccess, String msg, Object data) {
        LoadDialogUtils.dismissDialog(mView.getMyActivity());
        switch (requestCode) {
            case FavoritesModel.GOODS_GETFAVORITELIST:
                if (isSuccess) handlerList(data);
                break;
            case FavoritesModel.GOODS_REMOVEFAVORITE:
                if (isSuccess) {
                    // Drops the row locally and lowers the total by one, then redraws without
                    // refetching; removing the last one shows the empty view.
                    mList.remove(position);
                    total--;
                    mView.initAdapter(total, mList);
                    mView.setEmptyViewVisiable(mList.size() == 0);
                }

                break;
        }
    }
}
