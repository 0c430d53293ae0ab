/*
 * Looks up the recommendation row's six views by id and assigns them to the holder, and nulls them
 * all on unbind.
 */
package com.valderix.network.profile.view_holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.ExpandableTextView;
import com.valderix.network.R;

public class ProfileMoreDetailRecoHolder_ViewBinding implements Unbinder {
  private ProfileMoreDetailRecoHolder target;

  public ProfileMoreDetailRecoHolder_ViewBinding(ProfileMoreDetailRecoHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the expected widget
    // class.
    target.txtVwRecommendation = Utils.findRequiredViewAsType(source, R.id.txtVw_recommendation, "field 'txtVwRecommendation'", ExpandableTextView.class);
    // The divider is a plain View, so only its presence is checked, not its type.
    target.vWDivider = Utils.findRequiredView(source, R.id.vW_divider, "field 'vWDivider'");
    target.imageVwAvatar = Utils.findRequiredViewAsType(source, R.id.imageVw_avatar, "field 'imageVwAvatar'", AvatarView.class);
    target.txtVwName = Utils.findRequiredViewAsType(source, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
    target.txtVwDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_description, "field 'txtVwDescription'", CustomFontTextView.class);
    target.txtVwSubDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_sub_description, "field 'txtVwSubDescription'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    ProfileMoreDetailRecoHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwRecommendation = null;
    target.vWDivider = null;
    target.imageVwAvatar = null;
    target.txtVwName = null;
    target.txtVwDescription = null;
    target.txtVwSubDescription = null;
  }
}
