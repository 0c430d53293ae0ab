/*
 * Binds the views of one availability row to the fields of a ClinicAvailabilityActivity.ViewHolder
 * and routes clicks on the from and to time views to fromClicked and toClicked, passing the tapped
 * view along. The constructor must find every id in the given row. Only the two clickable views
 * are kept here, so unbind can remove their listeners after clearing the holder's fields. unbind
 * may run once; a second call throws.
 */
package com.valderix.network.onboarding.clinic;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class ClinicAvailabilityActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; nulled by unbind so that a repeated unbind is detected.
   */
  private ClinicAvailabilityActivity.ViewHolder target;

  private View fromView;

  private View toView;

  /**
   * source is the root of one inflated row; the ViewHolder constructor passes it in through
   * ButterKnife.bind.
   */
  public ClinicAvailabilityActivity$ViewHolder_ViewBinding(final ClinicAvailabilityActivity.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.txtVwHintAvailability = Utils.findRequiredViewAsType(source, R.id.txtVw_hintAvailability, "field 'txtVwHintAvailability'", CustomFontTextView.class);
    target.txtVw_remove = Utils.findRequiredViewAsType(source, R.id.txtVw_remove, "field 'txtVw_remove'", CustomFontTextView.class);
    target.chkMonday = Utils.findRequiredViewAsType(source, R.id.chk_monday, "field 'chkMonday'", CheckBox.class);
    // Ids are matched exactly, so the row layout must use this mixed-case spelling for the Tuesday
    // box.
    target.chkTuesday = Utils.findRequiredViewAsType(source, R.id.chk_Tuesday, "field 'chkTuesday'", CheckBox.class);
    target.chkWednesday = Utils.findRequiredViewAsType(source, R.id.chk_wednesday, "field 'chkWednesday'", CheckBox.class);
    target.chkThursday = Utils.findRequiredViewAsType(source, R.id.chk_thursday, "field 'chkThursday'", CheckBox.class);
    target.chkFriday = Utils.findRequiredViewAsType(source, R.id.chk_friday, "field 'chkFriday'", CheckBox.class);
    target.chkSaturday = Utils.findRequiredViewAsType(source, R.id.chk_saturday, "field 'chkSaturday'", CheckBox.class);
    target.chkSunday = Utils.findRequiredViewAsType(source, R.id.chk_sunday, "field 'chkSunday'", CheckBox.class);
    target.txtVwHintFrom = Utils.findRequiredViewAsType(source, R.id.txtVw_hintFrom, "field 'txtVwHintFrom'", CustomFontTextView.class);
    target.txtVwHintTo = Utils.findRequiredViewAsType(source, R.id.txtVw_hintTo, "field 'txtVwHintTo'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_from, "field 'txtVwFrom' and method 'fromClicked'");
    target.txtVwFrom = Utils.castView(view, R.id.txtVw_from, "field 'txtVwFrom'", CustomFontTextView.class);
    fromView = view;
    // The tapped view is passed on because fromClicked anchors its popup to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fromClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_to, "field 'txtVwTo' and method 'toClicked'");
    target.txtVwTo = Utils.castView(view, R.id.txtVw_to, "field 'txtVwTo'", CustomFontTextView.class);
    toView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClicked(p0);
      }
    });
    // A missing id here, as for every required lookup above, fails the whole bind with an
    // exception.
    target.constraintMain = Utils.findRequiredViewAsType(source, R.id.constraint_main, "field 'constraintMain'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ClinicAvailabilityActivity.ViewHolder target = this.target;
    // Reading the holder into a local and then clearing the field makes any call after the first
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwHintAvailability = null;
    target.txtVw_remove = null;
    target.chkMonday = null;
    target.chkTuesday = null;
    target.chkWednesday = null;
    target.chkThursday = null;
    target.chkFriday = null;
    target.chkSaturday = null;
    target.chkSunday = null;
    target.txtVwHintFrom = null;
    target.txtVwHintTo = null;
    target.txtVwFrom = null;
    target.txtVwTo = null;
    target.constraintMain = null;

    // Detaches the click listeners so that the views no longer call into the holder once it is
    // released.
    fromView.setOnClickListener(null);
    fromView = null;
    toView.setOnClickListener(null);
    toView = null;
  }
}
