/*
 * Full-screen advertising splash that shows the Advertising passed in by goInto and then moves on.
 * When MyRoundProgressView reports its countdown finished, or the user taps it, the app opens the
 * guide if the FIRST_LOGIN preference is missing or true, and otherwise the home screen, then
 * closes this screen. Tapping the image instead opens the ad's redirection in a web view, when one
 * is set. Every finish plays the up_in/up_out animation.
 */
package com.tortedex.jzdc.model.advert;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.application.Constant;
import com.tortedex.jzdc.base.BaseActivity;
import com.tortedex.jzdc.bean.Advertising;
import com.tortedex.jzdc.model.guide.GuideActivity;
import com.tortedex.jzdc.model.home.HomeActivity;
import com.tortedex.jzdc.model.webview.WebViewActivity;
import com.tortedex.jzdc.utils.GlideUtils;
import com.tortedex.jzdc.widget.MyRoundProgressView;
import com.lanlato.common.utils.PreferencesUtils;
import com.lanlato.common.utils.StringUtils;

public class AdvertAcitivity extends BaseActivity {

    @BindView(R.id.iv_advert) ImageView iv_advert;

    @BindView(R.id.roundview) MyRoundProgressView roundview;

    private Advertising mAdvertising;

    @Override
    protected Integer getContentId() {
        return R.layout.activity_advert;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window feature and fullscreen flags come before super.onCreate, since
        // requestWindowFeature must be called before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Read under the same key goInto writes; the image is loaded without a placeholder.
        mAdvertising = (Advertising)getIntent().getSerializableExtra("advertising");
        GlideUtils.loadImgNoPlaceholder(this, mAdvertising.getImgUrl(),iv_advert);
    }

    @Override
    protected void initListener() {
        //广告时间自动跳转
        roundview.addOnProgressFinishListener(new MyRoundProgressView.OnProgressFinishListener() {
            @Override
            public void onPrgressFinish() {
                /*跳到引导界面或首页*/
                boolean isFirst = PreferencesUtils.getBoolean(AdvertAcitivity.this, Constant.FIRST_LOGIN, true);
                if(isFirst) {
                    GuideActivity.goInto(AdvertAcitivity.this);
                }else{
                    HomeActivity.goInto(AdvertAcitivity.this);
                }
                finish();
            }
        });
    }

    @OnClick({R.id.iv_advert,R.id.roundview})
    public void viewOnclick(View v) {
        switch (v.getId()) {
            case R.id.iv_advert:
                // A blank redirection makes the tap do nothing, and the countdown keeps running.
                if(StringUtils.isBlank(mAdvertising.getRedirection())){return;}
                WebViewActivity.goInto(getMyActivity(),true,mAdvertising.getTitle(),mAdvertising.getRedirection());
                finish();
                break;
            case R.id.roundview :
                /*跳到引导界面或首页*/
                boolean isFirst = PreferencesUtils.getBoolean(this, Constant.FIRST_LOGIN, true);
                if(isFirst) {
                    GuideActivity.goInto(this);
                }else{
                    HomeActivity.goInto(this);
                }
                finish();
                break;
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish, so the closing transition uses these animations on every
        // exit path.
        overridePendingTransition(R.anim.up_in, R.anim.up_out);
    }

    public static void goInto(Activity packageContext, Advertising mAdvertising) {
        Intent intent = new Intent(packageContext, AdvertAcitivity.class);
        intent.putExtra("advertising",mAdvertising);
        packageContext.startActivity(intent);
        // Called right after startActivity, so the ad slides in with up_in while the caller leaves
        // with no_up_out.
        packageContext.overridePendingTransition(R.anim.up_in, R.anim.no_up_out);
    }
}
