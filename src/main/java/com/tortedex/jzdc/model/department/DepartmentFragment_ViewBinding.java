/*
 * Binds DepartmentFragment's list and add button from a source view and connects the add button's
 * debounced click to viewOnclick. A missing id fails at bind time, with the field description in
 * the exception. unbind clears both fields and the listener, and it throws if called a second
 * time.
 */
package com.tortedex.jzdc.model.department;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class DepartmentFragment_ViewBinding implements Unbinder {
  private DepartmentFragment target;

  private View tvAddView;

  public DepartmentFragment_ViewBinding(final DepartmentFragment target, View source) {
    this.target = target;

    target.rly_department = Utils.findRequiredViewAsType(source, R.id.rly_department, "field 'rly_department'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'viewOnclick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    // Kept so unbind can remove the click listener later.
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DepartmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rly_department = null;
    target.tv_add = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
