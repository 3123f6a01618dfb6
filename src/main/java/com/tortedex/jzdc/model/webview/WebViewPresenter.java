/*
 * Drives the web screen from the launch intent and from restarts. It turns the intent extras into
 * view calls and, after a restart, pushes the logged-in token to the page.
 */
package com.tortedex.jzdc.model.webview;

import android.content.Intent;

import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.Account;

import java.util.List;

public class WebViewPresenter extends WebviewContract.Presenter {
    private AppApplication application;

    @Override
    protected void onStart() {
        // Keeps the application so handlerRestart can read the account, which means handlerRestart
        // relies on this having run first. The X5 web view is also initialized here.
        application = (AppApplication) mView.getMyActivity().getApplication();
        application.initX5WebView();
    }

    @Override
    public void handlerShare() {
    }

    @Override
    public void handlerIntent(Intent intent) {
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        // showTitle defaults to true when absent. setTitle always shows the bar, so
        // setTitleVisiable must come after it for false to hide the bar again.
        boolean showTitle = intent.getBooleanExtra("showTitle", true);
        mView.setTitle(title);
        mView.setTitleVisiable(showTitle);
        mView.loadUrl(url);
    }

    @Override
    public void handlerPermissionGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1:
                if (perms.size() == 1) {
                }
                break;
        }
    }

    @Override
    public void handlerRestart() {
        //处理JS回调
        Account account = application.getAccount();
        if (account != null) {
            mView.callJS(account.getToken());
        }
    }
}
