/*
 * Binds the fragment's three RecyclerView fields to their ids in the given root view, failing if
 * the layout lacks any of them. unbind nulls the fields so the views can be released. It may run
 * once, and a second call throws because target is already cleared.
 */
package com.tortedex.jzdc.model.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.rly_first = Utils.findRequiredViewAsType(source, R.id.rly_first, "field 'rly_first'", RecyclerView.class);
    target.rly_seller = Utils.findRequiredViewAsType(source, R.id.rly_seller, "field 'rly_seller'", RecyclerView.class);
    target.rly_second = Utils.findRequiredViewAsType(source, R.id.rly_second, "field 'rly_second'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rly_first = null;
    target.rly_seller = null;
    target.rly_second = null;
  }
}
