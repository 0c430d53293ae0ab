/*
 * Wires the avatar row's four views into the holder by id and clears them on unbind. unbind works
 * only once, because it nulls its target reference and a second call then throws
 * IllegalStateException.
 */
package com.valderix.network.profile.view_holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class ProfileMoreDetailAvatarHolder_ViewBinding implements Unbinder {
  private ProfileMoreDetailAvatarHolder target;

  public ProfileMoreDetailAvatarHolder_ViewBinding(ProfileMoreDetailAvatarHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has the wrong type. The
    // layout must therefore provide all four ids with matching widget classes.
    target.imageVwAvatar = Utils.findRequiredViewAsType(source, R.id.imageVw_avatar, "field 'imageVwAvatar'", AvatarView.class);
    target.txtVwName = Utils.findRequiredViewAsType(source, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
    target.txtVwDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_description, "field 'txtVwDescription'", CustomFontTextView.class);
    target.txtVwSubDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_sub_description, "field 'txtVwSubDescription'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    ProfileMoreDetailAvatarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views; it does not detach or change
    // the views themselves.
    target.imageVwAvatar = null;
    target.txtVwName = null;
    target.txtVwDescription = null;
    target.txtVwSubDescription = null;
  }
}
