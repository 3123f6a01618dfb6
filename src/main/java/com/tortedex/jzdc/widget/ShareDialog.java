/*
 * Shows a full-width dialog at the bottom of the screen with share targets. onCreate inflates the
 * layout, binds the five click views, sizes the window, and turns the given file path into a file
 * Uri. Only the QQ target shares, sending fixed web content from Defaultcontent through
 * ShareUtils; cancel closes the dialog, and the other targets show a toast. toShareApp and the two
 * installed-package checks form a separate path that sends the image Uri to a named app once it is
 * found to be installed.
 */
package com.tortedex.jzdc.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.bean.Defaultcontent;
import com.tortedex.jzdc.utils.ShareUtils;
import com.lanlato.common.utils.TToast;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.List;

/**
 * 分享弹出框
 */
public class ShareDialog extends Dialog {

    /**
     * Must be an Activity: initView casts it to get the window manager, and the QQ branch passes
     * it to ShareUtils.
     */
    private Context context;
    /**
     * Must be non-null, because initData builds a File from it.
     */
    private String filepath;
    /**
     * file Uri of filepath, set in initData and read only by toShareApp.
     */
    private Uri imageUri  ;
    /**
     * Package that toShareApp checks for and sends to.
     */
    private String pakName;

    public ShareDialog(Context context, String filepath) {
        super(context, R.style.UrgentDialog);
        this.context = context;
        this.filepath = filepath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        WindowManager m = ((Activity) context).getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        int w = d.getWidth();


        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
        p.gravity = Gravity.BOTTOM;
        // Full width: a screen 1080 px wide gives a dialog 1080 px wide.
        p.width = w;//宽度设置为屏幕宽度

        dialogWindow.setAttributes(p);
    }

    private void initData() {
        File file = new File(filepath);
        imageUri = Uri.fromFile(file);
    }

    @OnClick({R.id.wechat_tv, R.id.quan_tv, R.id.qq_tv, R.id.weibo_tv, R.id.cancel_tv})
    public void viewOnclick(View v) {
        switch (v.getId()) {
            case R.id.weibo_tv:
                TToast.showLong(context, "功能开发中");
                break;
            case R.id.quan_tv:
                TToast.showLong(context, "功能开发中");
                break;
            case R.id.qq_tv:
                // Ignores the image file and shares Defaultcontent's url, title, text and image
                // url, along with R.mipmap.jiahao; the dialog stays open afterwards.
                ShareUtils.shareWeb((Activity) context, Defaultcontent.url, Defaultcontent.title, Defaultcontent.text, Defaultcontent.imageurl, R.mipmap.jiahao, SHARE_MEDIA.QQ);
                break;
            case R.id.wechat_tv:
                TToast.showLong(context, "功能开发中");
                break;
            case R.id.cancel_tv:
                this.dismiss();
                break;
        }

    }

    /**
     * 调用三方应用
     */
    private void toShareApp() {
        // If the app is missing, only a toast is shown.
        if (isAppInstalled(pakName)) {
            Intent share_intent = new Intent();
            share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
            share_intent.setPackage(pakName);
            share_intent.setType("image/*");  //设置分享内容的类型
            share_intent.putExtra(Intent.EXTRA_STREAM, imageUri);//添加分享内容
            // createChooser returns a new intent, so the reassigned share_intent is the chooser
            // that gets started.
            share_intent = Intent.createChooser(share_intent, "分享到");
            context.startActivity(share_intent);
        } else {
            TToast.showLong(context, "请下载安装需要分享的软件");
        }
    }

    /**
     * 判断应用是否存在
     */
    public boolean isInInstalledPackages(String packagename) {
        List<PackageInfo>packageInfos = context.getPackageManager().getInstalledPackages(0);
        // Scans every installed package and matches without regard to case, unlike the direct
        // lookup in isAppInstalled.
        for(int i = 0; i < packageInfos.size(); i++) {
            String packageName = packageInfos.get(i).packageName;
            if(packageName.equalsIgnoreCase(packagename)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks for the package directly first. If that yields nothing, it falls back to the full scan
     * in isInInstalledPackages.
     */
    public boolean isAppInstalled(String packagename) {
        PackageManager packageManager = context.getPackageManager();

        PackageInfo packageInfo = null;

        try {
            // GET_UNINSTALLED_PACKAGES also accepts packages that were removed but kept their
            // data. A missing package throws NameNotFoundException, which is logged and leaves
            // packageInfo null.
            packageInfo = packageManager.getPackageInfo(packagename, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return isInInstalledPackages(packagename);
        } else {
            return true;
        }

    }

    private void initEvent() {

    }

}
