/*
 * Declares the roles of the material list screen. The View exposes list, paging, dialog and
 * refresh callbacks, and the Presenter provides the actions the screen triggers.
 */
package com.tortedex.jzdc.model.matter;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.bean.MatterBean;

import java.util.List;

public interface MatterContract {

  interface View extends BaseView {
    /**
     * initAdapter takes a raw List page while addData takes MatterBean items; total is the overall
     * row count that stops paging.
     */
    void initAdapter(int total, List lists);
    void notifyDataSet();
    void loadMoreFail();
    void addData(List<MatterBean> beans);
    /**
     * Sets the number shown in the bottom bar.
     */
    void setBottomCount(int i);
    void showDeleteDialog();
    String getSerachInputText();
    void setRefreshFinish();
  }

  interface Model extends BaseModel {

  }

  abstract class Presenter extends BasePresenter<View, Model> {

    public abstract void getList();

    /**
     * Uses the full name android.view.View because View alone here means this contract's inner
     * interface.
     */
    public abstract void onItemClick(android.view.View child, int position);

    public abstract void handlerItemDelete();

    public abstract void handlerSerach();

    public abstract void handlerComplete();

    public abstract void onRefresh();

    /**
     * Called for each further page while fewer rows than the total are shown.
     */
    public abstract void addData();

  }
}
