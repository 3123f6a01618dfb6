/*
 * Defines the view, model and presenter roles for the material edit screen. The presenter reaches
 * the screen only through View.
 */
package com.tortedex.jzdc.model.materials;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;
import com.tortedex.jzdc.bean.NewPurchase;

import java.util.List;

public interface MaterialsContract {

  interface View extends BaseView {

    void loadShopPic(String pic);

    /**
     * Both getters return the current text of the two editable fields, which the presenter uses to
     * validate and then write back.
     */
    String getNo();

    String getStandar();

    void setNo(String no);

    void setStandar(String standard);

    void setResultToData(List<NewPurchase.ListBean> list);

    void setTitle(String title);

    void setCount(String count);

    void setPrice(String price);

  }

  interface Model extends BaseModel {

  }

  abstract class Presenter extends BasePresenter<View, Model> {

      /**
       * handlerIntent must run before handlerCommit, because commit writes into the item that
       * handlerIntent selected.
       */
      public abstract void handlerIntent(Intent intent);
      public abstract void handlerCommit();

  }
}
