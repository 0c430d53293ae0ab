/*
 * Wires a GoodMdMembershipActivity to its layout. The back image, the list and the toolbar are
 * looked up as required views and stored in the activity, and debounced taps on the back image
 * call onViewClicked. unbind clears those three fields and the tap listener, and a second call
 * throws because target is then null.
 */
package com.valderix.network.goodMdMembership;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import com.valderix.network.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GoodMdMembershipActivity_ViewBinding implements Unbinder {
  private GoodMdMembershipActivity target;
  private View view0;

  public GoodMdMembershipActivity_ViewBinding(final GoodMdMembershipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgVwBack, "field 'imgVwBack' and method 'onViewClicked'");
    target.imgVwBack = Utils.castView(view, R.id.imgVwBack, "field 'imgVwBack'", ImageView.class);
    view0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // A missing id or a view of another class makes this lookup throw at bind time instead of
    // leaving a null field for later code to trip on.
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    GoodMdMembershipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwBack = null;
    target.recyclerVw = null;
    target.toolbar = null;
    // The listener is detached before view0 is dropped, so the back image keeps no path to the
    // released activity.
    view0.setOnClickListener(null);
    view0 = null;
  }
}
