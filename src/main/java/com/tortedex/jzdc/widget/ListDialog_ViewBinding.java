/*
 * Binds ListDialog's RecyclerView field from the dialog's view tree and clears it again in unbind.
 * Unlike the invite binding, it registers no click handlers.
 */
package com.tortedex.jzdc.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class ListDialog_ViewBinding implements Unbinder {
  private ListDialog target;

  public ListDialog_ViewBinding(ListDialog target) {
    // Searches the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ListDialog_ViewBinding(ListDialog target, View source) {
    this.target = target;

    target.rly_list = Utils.findRequiredViewAsType(source, R.id.rly_list, "field 'rly_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ListDialog target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rly_list = null;
  }
}
