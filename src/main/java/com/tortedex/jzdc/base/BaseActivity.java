/*
 * Common base for screens. onCreate registers the activity with AppManager, reads the account from
 * the application and sets the content view. It then binds ButterKnife views, resolves the
 * presenter and model from the generic type arguments, and calls initPresenter, initView, initData
 * and initListener in that order. onDestroy unregisters the activity and releases the presenter.
 * The class also routes permission results to FcPermissions, reports resume and pause to
 * MobclickAgent, and offers status bar helpers and a launch helper.
 */
package com.tortedex.jzdc.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.manager.AppManager;
import com.tortedex.jzdc.utils.SoftKeyboardUtil;
import com.tortedex.jzdc.utils.TUtils;
import com.lypeer.fcpermission.FcPermissions;
import com.lypeer.fcpermission.impl.FcPermissionsCallbacks;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.Serializable;
import java.util.List;

public abstract class BaseActivity<T extends BasePresenter,E extends BaseModel> extends AutoLayoutActivity implements
        FcPermissionsCallbacks ,BaseView {
    /**
     * Read from AppApplication once in onCreate and never reassigned in this class.
     */
    public  Account  mAccount;
    /**
     * Set to this in onCreate after the content view is in place, so subclasses can use it where
     * an Activity reference is needed, such as inside listeners.
     */
    protected Activity activity;
    protected T mPresenter;
    protected E mModel;

    /**
     * 当前activity是否全屏
     */
    public boolean getFullFlag() {
        // The default true makes onCreate set fitsSystemWindows on the root content view; a
        // subclass returns false to let content draw under the status bar.
        return true;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.addActivity(this);
        mAccount= ((AppApplication) getApplication()).getAccount();
        Log.e("当前页面",this.getClass().getSimpleName());
        // A subclass must override getContentView or getContentId, and a custom View wins. If both
        // return null, the null Integer from getContentId is unboxed and throws
        // NullPointerException.
        if (getContentView() != null) {
            setContentView(getContentView());
        } else {
            setContentView(getContentId());
        }
        if (getFullFlag()) {
            //获取到主页面View，这种方式获取到的View，其实就是你在setContentView()中设置进去的View
            View rootView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
            // The root is the first child of android.R.id.content, the view just set.
            // fitsSystemWindows pads it by the system bar insets, so content starts below the
            // status bar.
            if (rootView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                rootView.setFitsSystemWindows(true);
            }
        }
        activity = this;
        //绑定到butterknife
        ButterKnife.bind(this);
        // Index 0 gives T and index 1 gives E. TUtils casts unchecked, so a mismatch only shows
        // where the field is used.
        mPresenter = TUtils.getT(this, 0);
        mModel = TUtils.getT(this, 1);
        // Runs after mPresenter and mModel are filled, so a subclass can wire them (for example
        // with setVM) before initView. ButterKnife binding comes before all four hooks, so bound
        // views are ready in initView.
        initPresenter();
        initView();
        initData();
        initListener();
    }
    /**
     * Makes the status bar transparent or translucent depending on API level. On API 23 and above
     * the later block replaces the visibility flags set here.
     */
    public void setImgTransparent(Activity activity){
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 23) {
            //让应用的主体内容占用系统状态栏的空间
            int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            flag = flag | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(flag);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 21) {
            //让应用的主体内容占用系统状态栏的空间
            int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            flag = flag | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(flag);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#55000000"));
        } else if (Build.VERSION.SDK_INT >= 19) {
            //4.4
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // On API 23 and above this overwrites the earlier flags, leaving LAYOUT_FULLSCREEN |
        // LIGHT_STATUS_BAR. LAYOUT_STABLE and LAYOUT_HIDE_NAVIGATION are dropped, icons turn dark,
        // and color 0 keeps the bar transparent. On 21–22 the semi-transparent color set above
        // stays and LIGHT_STATUS_BAR is not set.
        if (Build.VERSION.SDK_INT >= 23) {
            //状态栏字体为深色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(0);
        }
    }


    /**
     * Empty hook that onCreate calls after the presenter and model are resolved and before
     * initView.
     */
    protected void initPresenter() {
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard call is wrapped so that an exception there cannot stop
        // MobclickAgent.onPause, which pairs with the onResume report.
        try {
            SoftKeyboardUtil.hideSoftKeyboard(this);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        MobclickAgent.onPause(this);
    }
    /**
     * Override to supply a ready-made View; it is checked before getContentId.
     */
    protected View getContentView() {
        return null;
    }

    /**
     * Override to supply a layout resource id; it is used only when getContentView returns null.
     */
    protected Integer getContentId() {
        return null;
    }
    @Override
    protected void onDestroy() {
        // The activity leaves AppManager before the superclass teardown. The presenter then drops
        // its view and model references, so it no longer holds this activity.
        AppManager.removeActivity(this);
        super.onDestroy();
        if (mPresenter != null) {
            this.mPresenter.onDestroy();
            this.mPresenter = null;
        }
        if(mModel!=null)
        {
            this.mModel=null;
        }
    }

    @Override
    public BaseActivity getMyActivity() {
        return this;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the raw result to FcPermissions with this activity as the receiver of
        // onPermissionsGranted and onPermissionsDenied.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Hands the denied permissions to FcPermissions with the prompt text and the setting and
        // cancel labels. The listener passes its click straight to onCancel, so subclasses can
        // react without building their own dialog.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this,
                "请在设置中打开权限", R.string.setting, R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        onCancel(dialogInterface, i);
                    }
                }, perms);
    }

    /**
     * Empty by default; it receives the dialog and button index forwarded from the
     * permission-denied listener.
     */
    protected void onCancel(DialogInterface dialogInterface, int i) {
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * On API 21 and above, content extends under a transparent status bar. On 19–20 the
     * translucent status flag is used instead, and older versions are untouched.
     */
    public void immersiveBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }
    /**
     * Starts myact with each string as extra "str"+index, plus obj under "object" when it is
     * non-null. For example, goInto(a, C.class, null, "x", "y") puts str0="x" and str1="y" and no
     * object, so the target must read the same keys.
     */
    public static void goInto(Activity activity,Class myact,Serializable obj,String ...strings)
    {
        Intent intent=new Intent(activity,myact);
        for(int i=0;i<strings.length;i++)
        {
            intent.putExtra("str"+i,strings[i]);
        }
        if(obj!=null)
             intent.putExtra("object",obj);
        activity.startActivity(intent);
    }
}
