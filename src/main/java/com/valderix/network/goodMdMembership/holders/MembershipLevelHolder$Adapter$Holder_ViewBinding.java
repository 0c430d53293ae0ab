/*
 * Binds the three views of a membership level list item to MembershipLevelHolder.Adapter.Holder:
 * the level icon, the level name and the points, the last as a CheckedTextView. unbind clears all
 * three and rejects a repeated call.
 */
package com.valderix.network.goodMdMembership.holders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class MembershipLevelHolder$Adapter$Holder_ViewBinding implements Unbinder {
  private MembershipLevelHolder.Adapter.Holder target;

  @UiThread
  public MembershipLevelHolder$Adapter$Holder_ViewBinding(MembershipLevelHolder.Adapter.Holder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when its id is missing from the item layout
    // or the view has a different class.
    target.imageMembership = Utils.findRequiredViewAsType(source, R.id.image_membership, "field 'imageMembership'", ImageView.class);
    target.txtVwMembershipLevel = Utils.findRequiredViewAsType(source, R.id.txtVw_membership_level, "field 'txtVwMembershipLevel'", CustomFontTextView.class);
    target.txtVwPoints = Utils.findRequiredViewAsType(source, R.id.txtVw_points, "field 'txtVwPoints'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    MembershipLevelHolder.Adapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageMembership = null;
    target.txtVwMembershipLevel = null;
    target.txtVwPoints = null;
  }
}
