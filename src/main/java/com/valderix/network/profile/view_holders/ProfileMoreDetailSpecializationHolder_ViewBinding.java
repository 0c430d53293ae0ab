/*
 * Binds the speciality row's text view by id and clears it on unbind. Once unbound, a further
 * unbind throws.
 */
package com.valderix.network.profile.view_holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.network.R;

public class ProfileMoreDetailSpecializationHolder_ViewBinding implements Unbinder {
  private ProfileMoreDetailSpecializationHolder target;

  public ProfileMoreDetailSpecializationHolder_ViewBinding(
      ProfileMoreDetailSpecializationHolder target, View source) {
    this.target = target;

    // Throws if txtVw_specialization is missing from the layout or is not a BaselineGridTextView.
    target.txtVwSpecialization = Utils.findRequiredViewAsType(source, R.id.txtVw_specialization, "field 'txtVwSpecialization'", BaselineGridTextView.class);
  }

  @Override
  public void unbind() {
    ProfileMoreDetailSpecializationHolder target = this.target;
    // The target is nulled before the field is cleared, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwSpecialization = null;
  }
}
