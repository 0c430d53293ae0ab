/*
 * Looks up the avatar and its parent layout in one suggestion row and stores them in the holder's
 * fields, throwing if either view is missing or of the wrong type. unbind clears both fields and
 * drops the holder, so a second unbind throws IllegalStateException.
 */
package com.valderix.network.chatList;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.network.R;

public class GoodMDChatListFragment$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodMDChatListFragment.Adapter.ViewHolder target;

  public GoodMDChatListFragment$Adapter$ViewHolder_ViewBinding(
      GoodMDChatListFragment.Adapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgVw_avatar, "field 'imageView'", AvatarView.class);
    target.clPArent = Utils.findRequiredViewAsType(source, R.id.clParent, "field 'clPArent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    GoodMDChatListFragment.Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.clPArent = null;
  }
}
