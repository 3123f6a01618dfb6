/*
 * Connects a WebViewActivity to its layout. The constructor finds the web view, progress bar,
 * title bar and title text by id and stores them in the activity's fields, then routes clicks on
 * the share text and the back icon to viewOnclick. unbind sets those fields to null, detaches both
 * listeners, and throws if called a second time.
 */
package com.tortedex.jzdc.model.webview;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;
import com.tencent.smtt.sdk.WebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View shareTvView;

  private View titleBackView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Without an explicit source view, the ids are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    target.x5webview = Utils.findRequiredViewAsType(source, R.id.x5webview, "field 'x5webview'", WebView.class);
    target.progress_web = Utils.findRequiredViewAsType(source, R.id.progress_web, "field 'progress_web'", ProgressBar.class);
    target.ry_title_root = Utils.findRequiredView(source, R.id.ry_title_root, "field 'ry_title_root'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // Each listener drops rapid repeat taps before calling viewOnclick, which tells the two views
    // apart by id.
    view = Utils.findRequiredView(source, R.id.share_tv, "method 'viewOnclick'");
    shareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.x5webview = null;
    target.progress_web = null;
    target.ry_title_root = null;
    target.tv_title = null;

    shareTvView.setOnClickListener(null);
    shareTvView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
