/*
 * Looks up the message fragment's list, empty-state panel and its two text views in the inflated
 * view and stores them in the fragment's fields. unbind clears them once; a second call throws.
 */
package com.tortedex.jzdc.model.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has the wrong type, so a layout
    // change fails at bind time.
    target.rly_message = Utils.findRequiredViewAsType(source, R.id.rly_message, "field 'rly_message'", RecyclerView.class);
    target.rlty_nodata = Utils.findRequiredView(source, R.id.rlty_nodata, "field 'rlty_nodata'");
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rly_message = null;
    target.rlty_nodata = null;
    target.tv_nodata = null;
    target.tv_buy = null;
  }
}
