/*
 * Base for dialogs built in code. onCreate puts a transparent background on the window and wraps
 * the view returned by the subclass's onCreateView in a vertical LinearLayout set as content, and
 * onAttachedToWindow then calls setUiBeforShow, so subclasses create their views once and apply
 * their settings to them when the window attaches.
 */
package com.lanlato.common.widget.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.lanlato.common.utils.DensityUtils;

/**
 * 对话框基类：子类在 onCreateView 中创建内容，在 setUiBeforShow 中按设置的属性更新界面
 */
public abstract class BaseDialog extends Dialog {
    /**
     * Kept for subclasses to build views with and for dp2px.
     */
    protected Context context;
    /**
     * 内容的父布局
     */
    protected LinearLayout ll_control_height;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        // The no-title feature has to be requested before any content is set, so it is done here,
        // ahead of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract View onCreateView();

    /**
     * 显示前（附加到窗口时）调用，show() 之后的设置也会生效
     */
    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background lets subclass drawables such as rounded corners show
        // with no default frame behind them.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ll_control_height = new LinearLayout(context);
        ll_control_height.setOrientation(LinearLayout.VERTICAL);
        ll_control_height.addView(onCreateView());
        setContentView(ll_control_height, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUiBeforShow();
    }

    /**
     * Converts with the density of the Context this dialog was built with.
     */
    protected int dp2px(float dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
