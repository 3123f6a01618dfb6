/*
 * Wires FavoritesActivity's five fields to required views found under a root view, and gives
 * tv_buy and the back arrow click listeners that call viewOnclick. view2131231419 keeps the tv_buy
 * view and view2131231031 the back arrow, so unbind can take their listeners off. A missing or
 * wrongly typed view makes the constructor throw through the Utils lookups.
 */
package com.tortedex.jzdc.model.favorites;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

/**
 * Links FavoritesActivity's fields and its viewOnclick handler to views in the layout.
 */
public class FavoritesActivity_ViewBinding implements Unbinder {
  private FavoritesActivity target;

  private View view2131231419;

  private View view2131231031;

  public FavoritesActivity_ViewBinding(FavoritesActivity target) {
    // Roots the lookups at the window's decor view, which holds the layout only after it has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public FavoritesActivity_ViewBinding(final FavoritesActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rly_favorites = Utils.findRequiredViewAsType(source, R.id.rly_favorites, "field 'rly_favorites'", RecyclerView.class);
    target.rlty_nodata = Utils.findRequiredView(source, R.id.rlty_nodata, "field 'rlty_nodata'");
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'viewOnclick'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    view2131231419 = view;
    // The debouncing listener ignores a click that follows another too closely, so one tap opens
    // or closes one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'viewOnclick'");
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FavoritesActivity target = this.target;
    // unbind may run only once; the target is cleared first, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rly_favorites = null;
    target.rlty_nodata = null;
    target.tv_nodata = null;
    target.tv_buy = null;

    view2131231419.setOnClickListener(null);
    view2131231419 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
  }
}
