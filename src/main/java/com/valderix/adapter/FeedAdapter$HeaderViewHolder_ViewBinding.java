/*
 * Binds a HeaderViewHolder's single avatar view by id on construction and clears it on unbind. A
 * second unbind throws, because the stored target is nulled the first time.
 */
package com.valderix.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.network.R;

public class FeedAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private FeedAdapter.HeaderViewHolder target;

  public FeedAdapter$HeaderViewHolder_ViewBinding(FeedAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Fails at once if the header layout has no AvatarView with this id.
    target.imgVwAvatar = Utils.findRequiredViewAsType(source, R.id.imgVw_avatar, "field 'imgVwAvatar'", AvatarView.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwAvatar = null;
  }
}
