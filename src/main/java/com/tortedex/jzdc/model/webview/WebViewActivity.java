/*
 * Hosts an X5 web page inside the app and bridges it to native features. The presenter reads the
 * launch extras and calls back setTitle, setTitleVisiable and loadUrl. The page reaches the app
 * through the object exposed as "jsb", which can close the screen, start login, fetch the token or
 * open the share dialog. A login started from the page sets currentUrl and opens the register
 * screen; when this activity restarts, the presenter hands the token to callJS, which passes it
 * and currentUrl to the page's getToken function. File inputs in the page open a camera-or-gallery
 * chooser, and onActivityResult routes its reply back.
 */
package com.tortedex.jzdc.model.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.application.ApiConstant;
import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.bean.Defaultcontent;
import com.tortedex.jzdc.model.register.RegisterActivity;
import com.tortedex.jzdc.utils.FileUtils;
import com.tortedex.jzdc.utils.LoadDialogUtils;
import com.tortedex.jzdc.widget.ShareDialog;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.List;

public class WebViewActivity extends BaseActivity<WebViewPresenter, WebViewModel> implements WebviewContract.View {

    @BindView(R.id.x5webview)
    WebView x5webview;
    @BindView(R.id.progress_web)
    ProgressBar progress_web;
    @BindView(R.id.ry_title_root)
    View ry_title_root;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private ShareDialog dialog;
    /**
     * URL the page passed to jsb.login; callJS sends it back with the token after login. It is
     * written from the bridge and read on the UI thread.
     */
    private String currentUrl;
    /** The page the app opened here; only the marketplace's own pages are given the user's token. */
    private volatile String pageUrl;


    /**
     * Shared click handler for the title bar. The share dialog is created on the first tap and
     * reused on later taps, as in detail().
     */
    @OnClick({R.id.share_tv, R.id.iv_title_back})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.share_tv:
                if (dialog == null) {
                    dialog = new ShareDialog(this, "null");
                }
                dialog.show();
                break;
        }
    }


    @Override
    public void loadUrl(String url) {
        x5webview.loadUrl("http://192.168.3.135:8081");
        x5webview.loadUrl(url);
        // isOwnPage judges the page by this launch URL, not by wherever the web view has navigated
        // since.
        pageUrl = url;
    }

    /**
     * True only when the host of pageUrl equals the host of ApiConstant.BASE_URL or the second
     * fixed host. A null pageUrl gives a null host, which matches neither, so the result is false.
     * For example, a page URL on the base URL's host gives true, and one on any other host gives
     * false.
     */
    private boolean isOwnPage() {
        String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
        return Uri.parse(ApiConstant.BASE_URL).getHost().equals(host) || "h5.mall.example".equals(host);
    }

    /**
     * Request code shared by both file-chooser routes, so onActivityResult can tell their replies
     * apart from other results such as the share SDK's.
     */
    private static final int FILECHOOSER_RESULTCODE = 1000;
    /**
     * Pending single-Uri callback from openFileChooser; it is set to null once answered.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending Uri-array callback from onShowFileChooser; it is checked before mUploadMessage.
     */
    ValueCallback mUploadCallbackAboveL;
    /**
     * File the camera intent was told to write to; it is set again each time the chooser is built.
     */
    private String mCameraFilePath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result goes to the share SDK first, whatever its request code, and then any open
        // share dialog is closed.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // With no pending callback there is nothing to answer.
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }

            // A cancelled chooser or a missing reply intent gives null here.
            Uri result = intent != null && resultCode == RESULT_OK ? intent.getData() : null;

            if (mUploadCallbackAboveL != null) {
                // RESULT_OK with no intent at all is how the camera reports a photo written to
                // EXTRA_OUTPUT, so the reply is built from mCameraFilePath. The media-scan
                // broadcast makes the new photo visible to other apps.
                if (result == null && intent == null && resultCode == RESULT_OK) {
                    File cameraFile = new File(mCameraFilePath);
                    result = Uri.fromFile(cameraFile);
                    if (cameraFile.exists()) {
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result);
                        activity.sendBroadcast(mediaScanIntent);
                    }
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                    mUploadCallbackAboveL = null;
                } else {
                    String path = null;
                    // A picked item's Uri is turned into a file path by FileUtils.getPath and then
                    // back into a file Uri for the page.
                    if (result != null) path = FileUtils.getPath(this, result);
                    if (result == null) {
                        // Null is still delivered on cancel so the page gets an answer. Each
                        // branch sets the callback to null so the next chooser starts fresh.
                        mUploadCallbackAboveL.onReceiveValue(null);
                        mUploadCallbackAboveL = null;
                    } else {
                        Uri uri = Uri.fromFile(new File(path));
                        Uri[] arrayUri = new Uri[1];
                        arrayUri[0] = uri;
                        mUploadCallbackAboveL.onReceiveValue(arrayUri);
                        mUploadCallbackAboveL = null;
                    }
                }
                return;
            } else if (mUploadMessage != null) {
                // Same camera check as above, except the Uri is built only when the file exists;
                // otherwise result stays null.
                if (result == null && intent == null && resultCode == RESULT_OK) {
                    File cameraFile = new File(mCameraFilePath);
                    if (cameraFile.exists()) {
                        result = Uri.fromFile(cameraFile);
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result);
                        activity.sendBroadcast(mediaScanIntent);
                    }
                }

                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }

    }

    @Override
    protected Integer getContentId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void setTitle(String title) {
        // This always makes the title bar visible; handlerIntent calls setTitleVisiable afterwards
        // to hide it when asked.
        ry_title_root.setVisibility(View.VISIBLE);
        tv_title.setText(title);
    }

    @Override
    protected void initView() {
        // The presenter reads title, url and showTitle from the launch intent and calls back into
        // this view.
        mPresenter.handlerIntent(getIntent());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from the register screen restarts this activity; the presenter then passes
        // the token to callJS if an account exists.
        mPresenter.handlerRestart();
    }


    @Override
    protected void initListener() {

        x5webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Progress runs from 0 to 100. Below 100 the bar shows the current value; at 100
                // the bar hides and the loading dialog is dismissed.
                Log.e("网页加载进度", "" + i);
                if (progress_web != null) {
                    progress_web.setProgress(i);
                    progress_web.setVisibility(i == 100 ? View.GONE : View.VISIBLE);
                    if (i == 100) {
                        LoadDialogUtils.dismissDialog(WebViewActivity.this);
                    }
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                Log.e("openFileChooser", "---------------???");
                if (uploadMsg == null) {
                    return;
                }
                mUploadMessage = uploadMsg;
                Intent i = createDefaultOpenableIntent();
                activity.startActivityForResult(i, FILECHOOSER_RESULTCODE);
            }


            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                Log.e("onShowFileChooser", "---------------???");

                // Uri-array route; returning true tells the web view that this activity will
                // answer filePathCallback.
                mUploadCallbackAboveL = filePathCallback;
                Intent i = createDefaultOpenableIntent();
                activity.startActivityForResult(i, FILECHOOSER_RESULTCODE);
                return true;
            }

            private Intent createDefaultOpenableIntent() {
                // Create and return a chooser offering the image picker
                // and the camera.
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");

                // The gallery intent becomes the chooser's main option, with the camera intent
                // offered beside it.
                Intent chooser = createChooserIntent(createCameraIntent());
                chooser.putExtra(Intent.EXTRA_INTENT, i);
                return chooser;
            }

            private Intent createChooserIntent(Intent... intents) {
                Intent chooser = new Intent(Intent.ACTION_CHOOSER);
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
                chooser.putExtra(Intent.EXTRA_TITLE, "图片选择");
                return chooser;
            }

            private Intent createCameraIntent() {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Photos go to DCIM/browser-photo, which is created if absent, under the name
                // System.currentTimeMillis() plus ".jpg". The path is kept so onActivityResult can
                // find the file.
                File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                System.out.println("externalDataDir:" + externalDataDir);
                File cameraDataDir = new File(externalDataDir.getAbsolutePath() + File.separator +
                        "browser-photo");
                cameraDataDir.mkdirs();
                mCameraFilePath = cameraDataDir.getAbsolutePath() + File.separator +
                        System.currentTimeMillis() + ".jpg";
                System.out.println("mcamerafilepath:" + mCameraFilePath);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraFilePath)));
                return cameraIntent;
            }

        });
        //前台JS通过操作Java暴露的别名jsb对象，来操作它的方法
        x5webview.addJavascriptInterface(new MyJavaScriptInterface(), "jsb");
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Permission results are passed to the presenter together with their request code.
        mPresenter.handlerPermissionGranted(requestCode, perms);
    }

    @Override
    public void callJS(String token) {
        Log.e("callJS", "-------->>" + token);
        if (isOwnPage())
            x5webview.loadUrl("javascript:getToken('" + jsString(token) + "','" + jsString(currentUrl) + "')");
    }

    private static String jsString(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '%'
                    || c == '&' || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public class MyJavaScriptInterface {
        //app返回
        @JavascriptInterface
        public void jsbBack() {
            Log.e("jsbBack", "---------->>");
            finish();
        }

        @JavascriptInterface
        public String login(String me) {
            Log.e("登录处理", "----------->>" + me);
            currentUrl = me;
            RegisterActivity.goInto(WebViewActivity.this, true);
            return me;
        }

        @JavascriptInterface
        public String getToken() {
            Log.e("js回调", "----------->>");
            Account account = AppApplication.getInstance().getAccount();
            return account != null && isOwnPage() ? account.getToken() : null;
        }

        @JavascriptInterface
        public void detail(String title, String text, String imageurl, String url) {
            Log.e("url--->", url);
            //分享
            Defaultcontent.url = url;
            Defaultcontent.text = text;
            Defaultcontent.title = title;
            Defaultcontent.imageurl = imageurl;
            // the bridge calls on its own thread; a dialog is made and shown on the UI thread
            runOnUiThread(() -> {
                if (dialog == null) {
                    dialog = new ShareDialog(WebViewActivity.this, "null");
                }
                dialog.show();
            });
        }
    }

    @Override
    public void setTitleVisiable(boolean showTitle) {
        ry_title_root.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The X5 web view is destroyed along with the activity.
        x5webview.destroy();
    }

    /**
     * 拦截back键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page's history; only when there is no history does the
        // normal back handling close the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (x5webview.canGoBack()) {
                if (x5webview != null) {
                    x5webview.goBack();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Opens with no extras, so handlerIntent sees a null title and url, and showTitle defaults to
     * true.
     */
    public static void goInto(Activity activity) {
        activity.startActivity(new Intent(activity, WebViewActivity.class));
    }

    /**
     * These keys must match the ones read in WebViewPresenter.handlerIntent.
     */
    public static void goInto(Activity activity, boolean showtitle, String title, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("showTitle", showtitle);
        activity.startActivity(intent);
    }
}
