/*
 * Builds the content of a loading dialog: a vertical, centered container with an indeterminate
 * progress bar above a message text. The chained setters msg and setIndeterminateDrawable only
 * store values, and onCreateView reads them while it builds the views. setUiBeforShow then gives
 * the container a rounded background in bgColor.
 */
package com.lanlato.common.widget.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlato.common.widget.dialog.utils.CornerUtils;
import com.lanlato.common.widget.dialog.widget.base.BaseDialog;

/**
 * 加载对话框，带进度条和提示文字
 * 
 */
public class LoaddingDialog<T extends LoaddingDialog<T>> extends BaseDialog {
	private TextView tv_title;
	private String msg;
	private int textColor = Color.parseColor("#44A2FF");
	/**
	 * Corner radius in dp units; it goes through dp2px before it is used as the background corner
	 * radius.
	 */
	private int cornerRadius_DP = 3;
	private int bgColor = Color.DKGRAY;
	private LinearLayout ll_container;
	private ProgressBar progressBar;
	private Drawable indeterminateDrawable;

	public LoaddingDialog(Context context) {
		super(context);
	}

	@Override
	public View onCreateView() {
		// Centers the new container inside the base dialog's ll_control_height layout.
		ll_control_height.setGravity(Gravity.CENTER);
		// 初始化 LinearLayout
		ll_container = new LinearLayout(context);
		ll_container.setOrientation(LinearLayout.VERTICAL);
		ll_container.setGravity(Gravity.CENTER);

		// 创建ProgressBar
		progressBar = new ProgressBar(context);

		progressBar.setIndeterminate(true);
		// The drawable is read only here, so set it before the view is built. Later calls leave
		// this bar unchanged. Without one the bar keeps its default spinner.
		if (this.indeterminateDrawable != null) {
			progressBar.setIndeterminateDrawable(this.indeterminateDrawable);
		}
		// These sizes are raw pixels, not dp, so the bar's size on screen changes with screen
		// density.
		progressBar.setLayoutParams(new LinearLayout.LayoutParams(250, 300));

		// AlphaAnimation用于定义时刻旋转的动画效果，即时刻转变透明度从而产生闪烁效果
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		// 动画时间
		alphaAnimation.setDuration(500);
		alphaAnimation.setRepeatCount(2);
		AnimationDrawable animationDrawable = new AnimationDrawable();
		animationDrawable.start();

		// Wrap-content params are shared by the text and the container itself; the bar keeps its
		// own fixed size.
		LinearLayout.LayoutParams ll_lp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		ll_container.addView(progressBar);

		// 初始化 TextView
		tv_title = new TextView(context);
		tv_title.setGravity(Gravity.CENTER);
		tv_title.setPadding(dp2px(10), dp2px(5), dp2px(10), dp2px(5));
		// msg is read only here. A null msg shows empty text, and calling msg() after the view is
		// built leaves this text unchanged.
		tv_title.setText(msg);
		ll_container.addView(tv_title, ll_lp);

		ll_container.setLayoutParams(ll_lp);

		ll_container.setPadding(dp2px(10), dp2px(10), dp2px(10), dp2px(10));

		return ll_container;
	}

	@Override
	public void setUiBeforShow() {
		// This needs ll_container, so onCreateView must have run before this method.
		float defaultRadius = dp2px(cornerRadius_DP);
		// 背景
		ll_container.setBackgroundDrawable(CornerUtils.cornerDrawable(bgColor, defaultRadius));
	}

	/**
	 * Returns this so calls can be chained; the value only matters if it is set before
	 * onCreateView.
	 */
	public LoaddingDialog msg(String msg) {
		this.msg = msg;
		return this;
	}

	public LoaddingDialog setIndeterminateDrawable(
			Drawable indeterminateDrawable) {
		this.indeterminateDrawable = indeterminateDrawable;
		return this;
	}

}
