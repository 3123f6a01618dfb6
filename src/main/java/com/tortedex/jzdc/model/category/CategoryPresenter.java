/*
 * Keeps the fetched lists and the chosen first-level position, and turns model answers into view
 * updates. The first-level answer fills its list and replays the stored position. Each selection
 * fetches that category's details: the children fill the grid and the recommendations fill the
 * row.
 */
package com.tortedex.jzdc.model.category;

import com.tortedex.jzdc.bean.CategoryBean;
import com.tortedex.jzdc.listener.RequestListener;
import com.tortedex.jzdc.model.serach.SerachActivity;

import java.util.List;

public class CategoryPresenter extends CategoryContract.Presenter implements RequestListener {

    private List<CategoryBean> firstList;
    private List<CategoryBean> secondList;
    /**
     * The chosen first-level position. A choice made before the list arrives (from a home menu)
     * is applied when it does.
     */
    private int currentPosition;

    @Override
    protected void onStart() {
    }

    @Override
    public void getCategory() {
        mModel.getCategory(this);
    }

    @Override
    public void selectedFirstItem(int position) {
        currentPosition = position;
        // Until the first-level list arrives only the position is kept, and the getCategory answer
        // replays it. position must lie within firstList.
        if (firstList == null) return;
        mView.setFirstSelected(position);
        mModel.getCategoryList(firstList.get(position).getId(), this);
    }

    @Override
    public void onSecondItemClick(int position) {
        // secondList holds the children of the last category fetched, so the position indexes the
        // grid as last filled.
        SerachActivity.goInto(mView.getMyActivity(), secondList.get(position).getId(), true);
    }

    @Override
    public void onRequestCallBack(Integer requestCode, boolean isSuccess, String msg, Object data) {
        switch (requestCode) {
            case CategoryModel.GOODS_GETCATEGORY:
                firstList = (List<CategoryBean>) data;
                mView.initFirstAdapter(firstList);
                // An empty list selects nothing, so no details request is made.
                if (firstList.size() > 0) selectedFirstItem(currentPosition);
                break;
            case CategoryModel.GOODS_GETCATEGORYLIST:
                CategoryBean bean = (CategoryBean) data;
                secondList = bean.getChildren();
                mView.initSecondAdapter(secondList);
                mView.initSellerAdapter(bean.getRecommendation());
                break;
        }
    }
}
