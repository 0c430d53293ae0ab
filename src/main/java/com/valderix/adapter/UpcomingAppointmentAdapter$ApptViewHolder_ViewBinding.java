/*
 * Connects an ApptViewHolder to the views of its row layout and releases them again. The
 * constructor looks up each view by id into the holder's fields and sets a debounced click
 * listener on the extra-action image that calls onMoreTapped. unbind clears those fields and the
 * listener. The constructor runs first, and unbind may then be called once.
 */
package com.valderix.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class UpcomingAppointmentAdapter$ApptViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private UpcomingAppointmentAdapter.ApptViewHolder target;

  private View imageVwAdditionActionView;

  @UiThread
  public UpcomingAppointmentAdapter$ApptViewHolder_ViewBinding(final UpcomingAppointmentAdapter.ApptViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // string only names the field in that error.
    target.txtVwMonth = Utils.findRequiredViewAsType(source, R.id.txt_vw_month, "field 'txtVwMonth'", CustomFontTextView.class);
    target.txtVw_end = Utils.findRequiredViewAsType(source, R.id.txt_vw_end, "field 'txtVw_end'", CustomFontTextView.class);
    target.txtVw_start = Utils.findRequiredViewAsType(source, R.id.txt_vw_start, "field 'txtVw_start'", CustomFontTextView.class);
    target.txtVwPatientName = Utils.findRequiredViewAsType(source, R.id.txtVw_PatientName, "field 'txtVwPatientName'", CustomFontTextView.class);
    target.txtVwType = Utils.findRequiredViewAsType(source, R.id.txt_vw_type, "field 'txtVwType'", CustomFontTextView.class);
    target.txtVwApptInfo = Utils.findRequiredViewAsType(source, R.id.txt_vw_location_info, "field 'txtVwApptInfo'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.image_vw_addition_action, "field 'imageVwAdditionAction' and method 'onMoreTapped'");
    target.imageVwAdditionAction = Utils.castView(view, R.id.image_vw_addition_action, "field 'imageVwAdditionAction'", ImageView.class);
    // Kept so that unbind can remove the click listener after the target's fields are cleared.
    imageVwAdditionActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreTapped(p0);
      }
    });
    target.viewMarginBottom = Utils.findRequiredView(source, R.id.view_margin_bottom, "field 'viewMarginBottom'");
  }

  @Override
  public void unbind() {
    UpcomingAppointmentAdapter.ApptViewHolder target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwMonth = null;
    target.txtVw_end = null;
    target.txtVw_start = null;
    target.txtVwPatientName = null;
    target.txtVwType = null;
    target.txtVwApptInfo = null;
    target.imageVwAdditionAction = null;
    target.viewMarginBottom = null;

    imageVwAdditionActionView.setOnClickListener(null);
    imageVwAdditionActionView = null;
  }
}
