/*
 * Binds the three row views of an AgreedUsersListAdapter.ViewHolder from an inflated row when
 * constructed, and nulls them again on unbind. A binding can be unbound only once.
 */
package com.valderix.im4a.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;

public class AgreedUsersListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AgreedUsersListAdapter.ViewHolder target;

  public AgreedUsersListAdapter$ViewHolder_ViewBinding(AgreedUsersListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from source or the view is not of the
    // given class. The quoted field name appears in that error.
    target.imageVwProfilePic = Utils.findRequiredViewAsType(source, R.id.imageVw_profilePic, "field 'imageVwProfilePic'", AvatarView.class);
    target.tvDoctorNameListItem = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name_list_item, "field 'tvDoctorNameListItem'", CustomFontTextView.class);
    target.tvDoctorSpecialityListItem = Utils.findRequiredViewAsType(source, R.id.tv_doctor_speciality_list_item, "field 'tvDoctorSpecialityListItem'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    AgreedUsersListAdapter.ViewHolder target = this.target;
    // Clearing this.target before the fields makes a second unbind throw instead of quietly
    // clearing them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVwProfilePic = null;
    target.tvDoctorNameListItem = null;
    target.tvDoctorSpecialityListItem = null;
  }
}
