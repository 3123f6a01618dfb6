/*
 * Binds AdvertAcitivity's image and countdown views by id into its fields. Clicks on both are sent
 * to viewOnclick through debouncing listeners, and each clicked view is kept in a field so unbind
 * can clear it. unbind nulls the fields and listeners, and throws if it is called a second time.
 */
package com.tortedex.jzdc.model.advert;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.widget.MyRoundProgressView;

public class AdvertAcitivity_ViewBinding implements Unbinder {
  private AdvertAcitivity target;

  private View view2131231004;

  private View view2131231260;

  @UiThread
  public AdvertAcitivity_ViewBinding(AdvertAcitivity target) {
    // With no source given, lookups start from the activity window's decor view, which contains
    // the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertAcitivity_ViewBinding(final AdvertAcitivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_advert, "field 'iv_advert' and method 'viewOnclick'");
    target.iv_advert = Utils.castView(view, R.id.iv_advert, "field 'iv_advert'", ImageView.class);
    view2131231004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.roundview, "field 'roundview' and method 'viewOnclick'");
    target.roundview = Utils.castView(view, R.id.roundview, "field 'roundview'", MyRoundProgressView.class);
    view2131231260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_advert = null;
    target.roundview = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous listener classes.
    view2131231004.setOnClickListener(null);
    view2131231004 = null;
    view2131231260.setOnClickListener(null);
    view2131231260 = null;
  }
}
