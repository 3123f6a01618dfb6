/*
 * Runs the launch screen. On first run it shows the service agreement dialog, and once the user
 * agrees it stores that choice so later launches go straight to the startup checks in inintApp.
 * Those checks need the overlay permission first (otherwise the permission panel is shown), then a
 * network connection, then the two storage permissions. When both storage permissions are granted,
 * handlerUpdate asks the server about a new version. The reply either moves on after a delay or
 * shows a forced or optional update dialog that can download, verify and install a new package.
 * Moving on fetches an advert, opens the advert screen, the guide or home, then finishes the
 * splash.
 */
package com.tortedex.jzdc.model.splash;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.application.ApiConstant;
import com.tortedex.jzdc.application.Constant;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.bean.Advertising;
import com.tortedex.jzdc.listener.FileDownLoadListenter;
import com.tortedex.jzdc.model.advert.AdvertAcitivity;
import com.tortedex.jzdc.model.guide.GuideActivity;
import com.tortedex.jzdc.model.home.HomeActivity;
import com.tortedex.jzdc.model.webview.WebViewActivity;
import com.tortedex.jzdc.net.HttpResponse;
import com.tortedex.jzdc.net.NetCallBack;
import com.tortedex.jzdc.net.NetWorkHelper;
import com.tortedex.jzdc.rxUtils.BaseSubscriber;
import com.tortedex.jzdc.rxUtils.HttpManager;
import com.tortedex.jzdc.rxUtils.ResponseFunc;
import com.tortedex.jzdc.utils.VersionUpdateUtil;
import com.tortedex.jzdc.widget.DialogUserAgreement;
import com.tortedex.jzdc.widget.UpdateDialog;
import com.lypeer.fcpermission.FcPermissions;
import com.lanlato.common.utils.NetworkUtils;
import com.lanlato.common.utils.PreferencesUtils;
import com.lanlato.common.utils.StringUtils;
import com.lanlato.common.utils.TToast;

import ezy.assist.compat.SettingsCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {



    /**
     * Panel that asks for the overlay permission; it is shown whenever that permission is missing,
     * and its open and cancel buttons are routed to viewOnclick.
     */
    @BindView(R.id.lly_permission)
    LinearLayout lly_permission;

    /**
     * Set from the server reply: code 1 stores true and code 2 stores false before the matching
     * dialog is shown.
     */
    private boolean forceUpdate = true;


    @Override
    protected Integer getContentId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature throws once content has been added, so the title bar, fullscreen
        // flag and splash theme are all set before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setTheme(R.style.ThemeSplashNormal);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

        SharedPreferences preferences = getSharedPreferences("com.tortedex", MODE_PRIVATE);
        // The flag defaults to true and only the agree button writes false, so declining or
        // closing the app brings the agreement dialog back on the next launch.
        Boolean firstLaunch = preferences.getBoolean("FIRST", true);

        if (firstLaunch){

            DialogUserAgreement.Builder builder = new DialogUserAgreement.Builder(SplashActivity.this);
            builder.setTitle("服务协议和隐私政策");

            // Each span covers the whole bracketed title, so tapping anywhere on it opens the
            // matching bundled asset page in WebViewActivity.
            SpannableString spannableString = new SpannableString("《用户协议》");
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebViewActivity.goInto(activity,true,"用户注册协议",
                            "file:///android_asset/agreement.html");
                }
            }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString spannableString2 = new SpannableString("《保密协议》");
            spannableString2.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebViewActivity.goInto(activity,true,"用户保密协议",
                            "file:///android_asset/secrecy.html");
                }
            }, 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString spannableString3 = new SpannableString("《隐私政策》");
            spannableString3.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebViewActivity.goInto(activity,true,"隐私政策",
                            "file:///android_asset/privacy.html");
                }
            }, 0, spannableString3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The message is built by appending plain text and the three spans in order, giving
            // one paragraph with the three links separated by commas.
            TextView textView = new TextView(activity);
            textView.append("1.您可以查看完整版");
            textView.append(spannableString);
            textView.append("、");
            textView.append(spannableString2);
            textView.append("、");
            textView.append(spannableString3);
            textView.append("以便了解我们收集、使用、共享、存储信息的情况，" +
                    "以及对信息的保护措施。\n" +
                    "2.我们的产品集成友盟+SDK，友盟+SDK需要收集您的设备Mac地址、唯一设备识别码（IMEI/android ID/IDFA/OPENUDID/GUID、SIM 卡 IMSI 信息）以提供统计分析服务，并通过地理位置校准报表数据准确性，提供基础反作弊能力。\n" +
                    "3.当您提交认证信息需要拍摄证件时，我们会请求您授权摄像头权限，您如果拒绝授权，将无法使用此功能，但不影响其他功能\n" +
                    "4.我们申请存储空间权限用于软件缓存、日志的存储，并不会获取隐私信息\n" +
                    "5.我们获取悬浮窗权限用于软件的更新");
            builder.setMessage(textView);

            builder.setPositiveButton("同意",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // commit writes the flag synchronously, so it is stored before any
                            // permission prompt or settings screen takes the user away.
                            preferences.edit().putBoolean("FIRST",false).commit();

                            // Without the overlay permission nothing else is requested here; the
                            // flow resumes from the panel buttons or from onRestart after the user
                            // returns from settings.
                            if(!SettingsCompat.canDrawOverlays(activity)){
                                lly_permission.setVisibility(View.VISIBLE);

                            }else{
                                if (!NetworkUtils.isNetworkConnected(getApplicationContext())){

                                    Toast.makeText(getApplicationContext(), "当前网络不可用，请检查网络情况", Toast.LENGTH_LONG).show();
                                    // This request also uses code 1 but holds only one permission,
                                    // so the check for two in onPermissionsGranted does not start
                                    // the update check from it.
                                    FcPermissions.requestPermissions(activity,"系统需要访问网络",1,
                                            Manifest.permission.INTERNET);
                                    return;
                                }
                                // Request code 1 is the one onPermissionsGranted waits for;
                                // granting both storage permissions leads to handlerUpdate.
                                FcPermissions.requestPermissions(activity,"系统需要储存权限",1,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE);
                            }
                        }
                    });

            builder.setNegativeButton("退出",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            activity.finish();
                        }
                    });

            builder.create().show();
        }else {
            inintApp();
        }
    }


    /**
     * Startup checks for launches after the agreement was accepted, also run from onRestart.
     * Unlike the agree-button path, a missing network here only shows a toast and stops, so the
     * flow waits for the next restart.
     */
    public void inintApp(){
        if(SettingsCompat.canDrawOverlays(this)){
            lly_permission.setVisibility(View.GONE);
            if (!NetworkUtils.isNetworkConnected(getApplicationContext())){

                Toast.makeText(getApplicationContext(), "当前网络不可用，请检查网络情况", Toast.LENGTH_LONG).show();
                return;
            }

            FcPermissions.requestPermissions(this,"系统需要储存权限",1,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE);

        }else {
            // Showing the panel again after a return from settings lets the user retry or skip.
            lly_permission.setVisibility(View.VISIBLE);
            TToast.showLong(getApplicationContext(), "悬浮窗权限开启失败");
        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Cancel hides the panel and goes straight to the version check, skipping the network and
     * storage permission steps; open sends the user to the overlay settings.
     */
    @OnClick({R.id.tv_cancel,R.id.tv_open})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel: {
                lly_permission.setVisibility(View.GONE);
                handlerUpdate();
                break;
            }
            case R.id.tv_open:{
                skipOpenPermission();
                break;
            }
        }
    }

    /**
     * onRestart fires when the user comes back from the settings screen, so the overlay check is
     * repeated; while the agreement is still unaccepted it does nothing and leaves the dialog in
     * charge.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferences preferences = getSharedPreferences("com.tortedex", MODE_PRIVATE);
        Boolean firstLaunch = preferences.getBoolean("FIRST", true);
        if (!firstLaunch){
            inintApp();
        }
    }

    /**
     * Any exception from the compat helper falls back to applyPermission, which tries other ways
     * to reach the overlay setting.
     */
    private  void skipOpenPermission(){
        try {
            TToast.showLong(getApplicationContext(), "选择集中电采开启悬浮窗权限");
            SettingsCompat.manageDrawOverlays(this);
        }catch (Exception e){
            e.printStackTrace();
            applyPermission(SplashActivity.this);
        }
    }

    /**
     * First tries a vendor security screen by explicit package and class name, passing this app's
     * package name. If starting it throws, for example because that screen isn't installed, it
     * falls back to the platform overlay settings. If that also fails, it asks the user to enable
     * the permission by hand.
     */
    public void applyPermission(Context mContext) {
        try {
            Intent localIntent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            localIntent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
            localIntent.putExtra("packageName", mContext.getPackageName());
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(localIntent);
        } catch (Exception e) {
            // 抛出异常则直接打开设置页面
            try {
                Log.e("Splash","获取悬浮窗权限, 打开AppSecActivity失败, "+Log.getStackTraceString(e));
                commonROMPermissionApplyInternal(mContext);
            } catch (Exception e1) {
                TToast.showLong(mContext, "跳转授权窗口失败，请尝试手动开启悬浮窗权限");
                Log.e("Splash","获取悬浮窗权限失败, 通用获取方法失败, "+Log.getStackTraceString(e1));
            }
        }
    }

    /**
     * The action name is read by reflection from Settings; where the field doesn't exist,
     * getDeclaredField throws NoSuchFieldException, which the caller's catch turns into the
     * manual-enable toast. field.get(null) works because the constant is static, and the package:
     * URI points the settings screen at this app's entry.
     */
    public static void commonROMPermissionApplyInternal(Context context) throws Exception {
        Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");

        Intent i = new Intent(field.get(null).toString());
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(i);
    }

    private void handlerUpdate() {
        Map<String, String> params = new HashMap<>();
        // The installed version is sent so the server can decide whether and how to update.
        params.put("version", ApiConstant.VERSION);
        NetWorkHelper.getNetApi().request("api/index/versionUpdate", params).enqueue(new NetCallBack() {
            @Override
            public void onSuccess(HttpResponse response) {
                Log.e("版本更新", response.getData());

                try {
                    JSONObject jsonObject = new JSONObject(response.getData());
                    int forced = jsonObject.getInt("forced");
                    String url = jsonObject.getString("url");
                    String tips = jsonObject.getString("tips");
                    // 0 continues after 1200 ms, 1 shows a dialog that cannot be skipped, and 2
                    // shows an optional one. Any other code leaves the splash showing; a reply
                    // that can't be read moves on as a failed check does.
                    switch (forced) {
                        case 0: {
                            //无更新状态
                            skipPage(1200);
                            break;
                        }
                        case 1: {
                            //强制更新
                            forceUpdate = true;
                            showUpdateDialog(tips, url, true);
                            break;
                        }
                        case 2: {
                            //非强制更新
                            forceUpdate = false;
                            showUpdateDialog(tips, url, false);
                            break;
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    skipPage(0);
                }
            }

            @Override
            public void onError(String msg, Throwable e) {
                super.onError(msg, e);
                // A failed request moves on at once, so an unreachable update server never blocks
                // startup.
                skipPage(0);
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List perms) {
        super.onPermissionsGranted(requestCode, perms);

        switch (requestCode){
            case 1:{
                // Only a grant covering both storage permissions together starts the update check;
                // a partial grant, or the single network permission request, leaves the splash
                // waiting.
                if(perms.size()==2){
                    handlerUpdate();
                }
                break;
            }
        }
    }

    /**
     * Cancel moves on at once and confirm downloads the package from url; whether cancel is
     * offered is left to UpdateDialog through isForce.
     */
    private void showUpdateDialog(final String tips, final String url, boolean isForce) {


        final UpdateDialog dialog = new UpdateDialog(SplashActivity.this, tips, isForce);
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipPage(0);
            }
        }).setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VersionUpdateUtil.downApk(url, new FileDownLoadListenter() {
                    @Override
                    public void onDownLoad(final long part, final long total) {

                        Log.e("下载回调", part + "  " + total);

                        // Progress is posted with runOnUiThread so the dialog is updated on the
                        // main thread whichever thread reports it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Percent of bytes done: part 512 of total 2048 gives 512 * 100 /
                                // 2048 = 25.
                                int result = (int) Math.ceil(part * 100 / total);

                                dialog.setProgress(result);
                            }
                        });
                    }

                    @Override
                    public void onDownError() {

                        dialog.dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TToast.showLong(SplashActivity.this, "更新失败");
                            }
                        });

                    }

                    @Override
                    public void onDownComplete(String filePath) {
                        dialog.dismiss();
                        // The downloaded file is installed only if hasSameSignature accepts it;
                        // otherwise the user just sees an update failure toast.
                        if (hasSameSignature(filePath)) {
                            startInstallApk(filePath);
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TToast.showLong(SplashActivity.this, "更新失败");
                                }
                            });
                        }

                    }
                });
            }
        });

        dialog.show();


    }

    /**
     * @param delayMillis 延时跳转
     */
    private void skipPage(int delayMillis) {
        // A fresh Handler posts the jump as a delayed message, so even a delay of 0 runs
        // skipAdvert after the current callback returns rather than inside it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                skipAdvert();
            }
        }, delayMillis);

    }


    /**
     * 跳转到广告页面
     */
    public void skipAdvert() {

        //广告逻辑
        HttpManager.getApiService()
                .getAdvertising("android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseFunc<Advertising>())
                .subscribe(new BaseSubscriber<Advertising>(activity, false) {
                    // The advert request runs on the io scheduler and its result arrives on the
                    // main thread, where navigation happens.
                    @Override
                    public void handlerNext(Advertising advertising) {
                        //没有广告图片时直接进入首页
                        if (StringUtils.isBlank(advertising.getImgUrl())) {
                            enterHome();
                        } else {
                            AdvertAcitivity.goInto(activity, advertising);
                        }
                        // Finishing after either navigation removes the splash, so pressing back
                        // does not return to it.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On advert failure it still navigates to home, so startup never stalls on
                        // the advert call; the splash finishes as on success.
                        super.onError(e);
                        enterHome();
                        finish();
                    }
                });


    }

    private void enterHome() {
        // The first-login flag defaults to true, so the guide is shown until something else clears that
        // flag.
        boolean firstLogin = PreferencesUtils.getBoolean(this, Constant.FIRST_LOGIN, true);
        if (firstLogin) {
            GuideActivity.goInto(this);
        } else {
            HomeActivity.goInto(this);
        }
    }

    /**
     * Returns false when the archive can't be parsed, carries no signatures, or the installed
     * package reports none. Otherwise it requires the same package name and element-by-element
     * equal signature arrays in the same order.
     */
    private boolean hasSameSignature(String filePath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            return getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to look up this app's own package is treated as a mismatch.
            return false;
        }
    }

    /**
     * @param filePath 安装apk
     */
    public void startInstallApk(String filePath) {
        // Opens the package installer through a file: URI with the APK MIME type in a new task,
        // then finishes the splash.
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse("file:" + filePath), "application/vnd.android.package-archive");
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();

    }

}
