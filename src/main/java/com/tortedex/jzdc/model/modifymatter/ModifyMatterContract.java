/*
 * Declares what the material-edit screen and its presenter need from each other. The View lets the
 * presenter set the name, the supplier label, the image, the spec and the code, and read back the
 * edited code and spec. The Presenter must accept the launching Intent and handle a commit.
 */
package com.tortedex.jzdc.model.modifymatter;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;

public interface ModifyMatterContract {
    interface View extends BaseView {
        void setShopname(String name);
        void setStander(String standar);
        void loadUrl(String url);
        void setMaterialSpec(String materialSpec);
        void setMaterialCode(String code);
        String getMatterCode();
        String getMatterContent();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void handlerIntent(Intent intent);
        public abstract void handlerCommit();
    }

    interface Model extends BaseModel {

    }


}
