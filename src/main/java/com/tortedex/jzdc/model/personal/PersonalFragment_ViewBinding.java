/*
 * Binds PersonalFragment to its layout. The constructor fills fifteen of the fragment's view
 * fields from the inflated root and puts a debounced listener on twelve views, and unbind undoes
 * both. Each clickable view is also kept in a field of this class, because unbind needs it to
 * remove the listener after the fragment's own fields are cleared. unbind must come after
 * construction and can succeed only once.
 */
package com.tortedex.jzdc.model.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortedex.jzdc.R;
import com.tortedex.jzdc.widget.BottomScrollView;

/**
 * Butter Knife binding for PersonalFragment. It looks up the fragment's views in the inflated
 * layout and sends every listed click to viewOnclick, which has to tell the views apart by id.
 */
public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private PersonalFragment target;

  /**
   * The twelve View fields from here down hold the click targets only so that unbind can detach
   * their listeners. For views that are also fragment fields, each holds the same object as that
   * fragment field.
   */
  private View sellerClick;

  private View matterLayoutClick;

  private View memberLayoutClick;

  private View settingClick;

  private View favouritesLayoutClick;

  private View allOrderClick;

  private View noPayClick;

  private View receiverClick;

  private View sendClick;

  private View afterSaleClick;

  private View feedbackLayoutClick;

  private View afterSaleLayoutClick;

  /**
   * source is the root of the fragment's inflated layout. Each Utils.findRequired call throws an
   * IllegalStateException naming the quoted field or method when the id is absent, and castView
   * does the same on a wrong type. A layout missing any of these ids therefore fails here, rather
   * than later through a null field.
   */
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_favourites = Utils.findRequiredViewAsType(source, R.id.tv_favourites, "field 'tv_favourites'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_pending = Utils.findRequiredViewAsType(source, R.id.tv_pending, "field 'tv_pending'", TextView.class);
    target.tv_paycount = Utils.findRequiredViewAsType(source, R.id.tv_paycount, "field 'tv_paycount'", TextView.class);
    target.tv_recieve = Utils.findRequiredViewAsType(source, R.id.tv_recieve, "field 'tv_recieve'", TextView.class);
    target.iv_usericon = Utils.findRequiredViewAsType(source, R.id.iv_usericon, "field 'iv_usericon'", ImageView.class);
    target.tv_matter = Utils.findRequiredViewAsType(source, R.id.tv_matter, "field 'tv_matter'", TextView.class);
    target.tv_member = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tv_member'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View. It is then
    // cast for the field and reused for the listener, so both refer to one object.
    view = Utils.findRequiredView(source, R.id.tv_seller, "field 'tv_seller' and method 'viewOnclick'");
    target.tv_seller = Utils.castView(view, R.id.tv_seller, "field 'tv_seller'", TextView.class);
    sellerClick = view;
    // The debouncing listener drops a second click that comes before the first has been handled,
    // so a quick double tap runs viewOnclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener uses the final target parameter, not this.target. Nulling this.target in
        // unbind therefore does not stop it; only removing the listener does.
        target.viewOnclick(p0);
      }
    });
    target.ry_top = Utils.findRequiredViewAsType(source, R.id.ry_top, "field 'ry_top'", RelativeLayout.class);
    target.rly_buyer = Utils.findRequiredViewAsType(source, R.id.rly_buyer, "field 'rly_buyer'", RecyclerView.class);
    target.nestscrollview = Utils.findRequiredViewAsType(source, R.id.nestscrollview, "field 'nestscrollview'", BottomScrollView.class);
    view = Utils.findRequiredView(source, R.id.lly_matter, "field 'lly_matter' and method 'viewOnclick'");
    target.lly_matter = Utils.castView(view, R.id.lly_matter, "field 'lly_matter'", LinearLayout.class);
    matterLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_member, "field 'lly_member' and method 'viewOnclick'");
    target.lly_member = Utils.castView(view, R.id.lly_member, "field 'lly_member'", LinearLayout.class);
    memberLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // From here on the click targets have no matching fragment field, so only the listener and
    // this class's own reference are set.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'viewOnclick'");
    settingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_favourites, "method 'viewOnclick'");
    favouritesLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allorder, "method 'viewOnclick'");
    allOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nopay, "method 'viewOnclick'");
    noPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receiver, "method 'viewOnclick'");
    receiverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'viewOnclick'");
    sendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aftersele, "method 'viewOnclick'");
    afterSaleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_feedback, "method 'viewOnclick'");
    feedbackLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_aftersele, "method 'viewOnclick'");
    afterSaleLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared. The rest of the method can
    // still reach the fragment while this binding already counts as unbound, and a second call
    // finds null and throws.
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding views of a layout that is being
    // discarded. Fragment code that touches them after this sees null.
    target.tv_username = null;
    target.tv_favourites = null;
    target.tv_service = null;
    target.tv_pending = null;
    target.tv_paycount = null;
    target.tv_recieve = null;
    target.iv_usericon = null;
    target.tv_matter = null;
    target.tv_member = null;
    target.tv_seller = null;
    target.ry_top = null;
    target.rly_buyer = null;
    target.nestscrollview = null;
    target.lly_matter = null;
    target.lly_member = null;

    // Each listener is removed before its reference is dropped. The anonymous listener holds the
    // fragment, so leaving it on the view would keep the fragment reachable from that view.
    sellerClick.setOnClickListener(null);
    sellerClick = null;
    matterLayoutClick.setOnClickListener(null);
    matterLayoutClick = null;
    memberLayoutClick.setOnClickListener(null);
    memberLayoutClick = null;
    settingClick.setOnClickListener(null);
    settingClick = null;
    favouritesLayoutClick.setOnClickListener(null);
    favouritesLayoutClick = null;
    allOrderClick.setOnClickListener(null);
    allOrderClick = null;
    noPayClick.setOnClickListener(null);
    noPayClick = null;
    receiverClick.setOnClickListener(null);
    receiverClick = null;
    sendClick.setOnClickListener(null);
    sendClick = null;
    afterSaleClick.setOnClickListener(null);
    afterSaleClick = null;
    feedbackLayoutClick.setOnClickListener(null);
    feedbackLayoutClick = null;
    afterSaleLayoutClick.setOnClickListener(null);
    afterSaleLayoutClick = null;
  }
}
