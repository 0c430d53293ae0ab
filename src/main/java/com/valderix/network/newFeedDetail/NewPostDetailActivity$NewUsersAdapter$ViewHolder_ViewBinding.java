/*
 * Binds the two views of a mention-suggestion row holder. The constructor looks up the avatar and
 * name views by id under the given root view and stores them in the holder's fields; ButterKnife's
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind clears both
 * fields and may run only once per binding.
 */
package com.valderix.network.newFeedDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class NewPostDetailActivity$NewUsersAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set by the constructor and nulled by unbind, which is how a second unbind
   * is detected.
   */
  private NewPostDetailActivity.NewUsersAdapter.ViewHolder target;

  public NewPostDetailActivity$NewUsersAdapter$ViewHolder_ViewBinding(NewPostDetailActivity.NewUsersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgVwAvatar = Utils.findRequiredViewAsType(source, R.id.imgVw_avatar, "field 'imgVwAvatar'", AvatarView.class);
    target.txtVwName = Utils.findRequiredViewAsType(source, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    NewPostDetailActivity.NewUsersAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwAvatar = null;
    target.txtVwName = null;
  }
}
