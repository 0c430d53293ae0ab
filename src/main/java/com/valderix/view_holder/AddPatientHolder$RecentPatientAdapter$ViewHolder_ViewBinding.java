/*
 * Fills the radio button, name label and gender/age label of one recent-patient row holder by
 * looking them up in the row's view, and clears those three fields again on unbind. Like the other
 * bindings, each lookup throws if the view is missing or has the wrong type, and unbind may be
 * called only once.
 */
package com.valderix.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class AddPatientHolder$RecentPatientAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to reject a repeated call.
   */
  private AddPatientHolder.RecentPatientAdapter.ViewHolder target;

  @UiThread
  public AddPatientHolder$RecentPatientAdapter$ViewHolder_ViewBinding(AddPatientHolder.RecentPatientAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Radio button whose checked state the adapter sets from the outer holder's last selected row.
    target.rdBtn = Utils.findRequiredViewAsType(source, R.id.rdBtn, "field 'rdBtn'", RadioButton.class);
    target.txtPatientName = Utils.findRequiredViewAsType(source, R.id.txtPatientName, "field 'txtPatientName'", CustomFontTextView.class);
    target.txtGenderAge = Utils.findRequiredViewAsType(source, R.id.txtGenderAge, "field 'txtGenderAge'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPatientHolder.RecentPatientAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdBtn = null;
    target.txtPatientName = null;
    target.txtGenderAge = null;
  }
}
