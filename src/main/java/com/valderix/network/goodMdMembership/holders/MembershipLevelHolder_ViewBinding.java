/*
 * Assigns the row's recyclerVw view to MembershipLevelHolder.recyclerVw and nulls it again on
 * unbind.
 */
package com.valderix.network.goodMdMembership.holders;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class MembershipLevelHolder_ViewBinding implements Unbinder {
  private MembershipLevelHolder target;

  @UiThread
  public MembershipLevelHolder_ViewBinding(MembershipLevelHolder target, View source) {
    this.target = target;

    // Throws, quoting the field in the message, if the id is missing or the view is not a
    // RecyclerView.
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MembershipLevelHolder target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVw = null;
  }
}
