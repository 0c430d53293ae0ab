/*
 * Finds the about row's text view by id and writes it into the holder, and clears it again on
 * unbind.
 */
package com.valderix.network.profile.view_holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.network.R;

public class ProfileMoreDetailAboutHolder_ViewBinding implements Unbinder {
  private ProfileMoreDetailAboutHolder target;

  public ProfileMoreDetailAboutHolder_ViewBinding(ProfileMoreDetailAboutHolder target, View source) {
    this.target = target;

    // This lookup throws if the layout has no txtVw_about or the view is not a
    // BaselineGridTextView.
    target.txtVwAbout = Utils.findRequiredViewAsType(source, R.id.txtVw_about, "field 'txtVwAbout'", BaselineGridTextView.class);
  }

  @Override
  public void unbind() {
    ProfileMoreDetailAboutHolder target = this.target;
    // Because target is nulled on the first unbind, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwAbout = null;
  }
}
