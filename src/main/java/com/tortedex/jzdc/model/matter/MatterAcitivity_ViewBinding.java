/*
 * Binds MatterAcitivity to its layout. The constructor assigns the list, search box, refresh
 * layout and count view into the activity's fields. It hooks the back, search, clear and
 * settlement views to viewOnclick, whose switch on the view id tells them apart. unbind undoes
 * every assignment and listener and may be called only once.
 */
package com.tortedex.jzdc.model.matter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MatterAcitivity_ViewBinding implements Unbinder {
  private MatterAcitivity target;

  private View ivBackView;
  private View serachTvView;
  private View clearIvView;
  private View tvSettlementView;

  public MatterAcitivity_ViewBinding(MatterAcitivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MatterAcitivity_ViewBinding(final MatterAcitivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view has a different
    // class, and the message names the field; the layout must therefore contain all four views.
    target.rly_matter = Utils.findRequiredViewAsType(source, R.id.rly_matter, "field 'rly_matter'", RecyclerView.class);
    target.et_matter = Utils.findRequiredViewAsType(source, R.id.et_matter, "field 'et_matter'", EditText.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewOnclick'");
    ivBackView = view;
    // Debounced: a second click that comes before the first has been dispatched is ignored. This
    // keeps a double tap from finishing twice or starting two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serach_tv, "method 'viewOnclick'");
    serachTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_iv, "method 'viewOnclick'");
    clearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // tv_settlement goes to the same method, and viewOnclick routes it to handlerComplete.
    view = Utils.findRequiredView(source, R.id.tv_settlement, "method 'viewOnclick'");
    tvSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MatterAcitivity target = this.target;
    // target is set to null just below, so this check fails on any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rly_matter = null;
    target.et_matter = null;
    target.refresh = null;
    target.tv_count = null;

    // Detaching the listeners releases the anonymous listener objects, each of which holds the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    serachTvView.setOnClickListener(null);
    serachTvView = null;
    clearIvView.setOnClickListener(null);
    clearIvView = null;
    tvSettlementView.setOnClickListener(null);
    tvSettlementView = null;
  }
}
