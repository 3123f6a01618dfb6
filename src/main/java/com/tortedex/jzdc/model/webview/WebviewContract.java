/*
 * Groups the view, model and presenter types of the web screen. The presenter base class is typed
 * on View and Model, and WebViewActivity implements View.
 */
package com.tortedex.jzdc.model.webview;

import android.content.Intent;

import com.tortedex.jzdc.base.BaseModel;
import com.tortedex.jzdc.base.BasePresenter;
import com.tortedex.jzdc.base.BaseView;

import java.util.List;

public interface WebviewContract {

    interface View extends BaseView {

        void setTitle(String title);

        void loadUrl(String url);

        void callJS(String token);

        void setTitleVisiable(boolean showTitle);
    }

    interface Model extends BaseModel {

    }

    /**
     * Implemented by WebViewPresenter, which the activity calls from initView, onRestart and
     * onPermissionsGranted.
     */
    abstract class Presenter extends BasePresenter<WebviewContract.View, WebviewContract.Model> {
        public abstract void handlerShare();

        public abstract void handlerIntent(Intent intent);

        public abstract void handlerPermissionGranted(int requestCode, List<String> perms);

        public abstract void handlerRestart();
    }
}
