/*
 * Binds sixteen view fields of an UnconfirmedApptViewHolder by resource id, and attaches debounced
 * click listeners to the accept, reject and reschedule layouts. All three listeners call the
 * holder's single onClick with the tapped view. Ids come from two R classes, and each must name a
 * view of the expected type in the inflated row, or the constructor throws with the quoted field
 * description. unbind clears every field and listener and may be called only once.
 */
package com.valderix.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;

public class UnconfirmedApptViewHolder_ViewBinding implements Unbinder {
  private UnconfirmedApptViewHolder target;

  /**
   * Kept alongside target.lnrLytAccept and its siblings so unbind can still reach the views after
   * nulling the target's fields.
   */
  private View lnrLytAcceptView;
  private View lnrLytRejectView;
  private View lnrLytRescheduleView;

  public UnconfirmedApptViewHolder_ViewBinding(final UnconfirmedApptViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgVwAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.imgVw_additionalInfo, "field 'imgVwAdditionalInfo'", ImageView.class);
    target.txtVwName = Utils.findRequiredViewAsType(source, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
    target.txtVwRelative = Utils.findRequiredViewAsType(source, R.id.txtVw_relative, "field 'txtVwRelative'", CustomFontTextView.class);
    target.txtVwEnquiryTag = Utils.findRequiredViewAsType(source, R.id.txtVw_enquiry_tag, "field 'txtVwEnquiryTag'", CustomFontTextView.class);
    target.txtVwBasicInfo = Utils.findRequiredViewAsType(source, R.id.txtVw_basicInfo, "field 'txtVwBasicInfo'", CustomFontTextView.class);
    target.txtVwTime = Utils.findRequiredViewAsType(source, R.id.txtVw_time, "field 'txtVwTime'", CustomFontTextView.class);
    target.txtVwPlace = Utils.findRequiredViewAsType(source, R.id.txtVw_place, "field 'txtVwPlace'", CustomFontTextView.class);
    // These three ids come from com.valderix.network.R, unlike the rest, which use the imported R
    // class; the row layout must still define them.
    target.txtVwAllergies = Utils.findRequiredViewAsType(source, com.valderix.network.R.id.txtVw_allergies, "field 'txtVwAllergies'", CustomFontTextView.class);
    target.txtVwMedication = Utils.findRequiredViewAsType(source, com.valderix.network.R.id.txtVw_medication, "field 'txtVwMedication'", CustomFontTextView.class);
    target.txtVwMedicalConditions = Utils.findRequiredViewAsType(source, com.valderix.network.R.id.txtVw_medicalConditions, "field 'txtVwMedicalConditions'", CustomFontTextView.class);
    target.txtVwApptText = Utils.findRequiredViewAsType(source, R.id.txtVw_apptText, "field 'txtVwApptText'", BaselineGridTextView.class);
    // The message names both the field and onClick because one id serves both, so a missing view
    // reports each use.
    view = Utils.findRequiredView(source, R.id.lnrLyt_accept, "field 'lnrLytAccept' and method 'onClick'");
    target.lnrLytAccept = Utils.castView(view, R.id.lnrLyt_accept, "field 'lnrLytAccept'", LinearLayout.class);
    lnrLytAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view p0, whose id onClick switches on to choose accept, reject or
        // reschedule.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnrLyt_reject, "field 'lnrLytReject' and method 'onClick'");
    target.lnrLytReject = Utils.castView(view, R.id.lnrLyt_reject, "field 'lnrLytReject'", LinearLayout.class);
    lnrLytRejectView = view;
    // Each layout gets its own listener instance, but every one ends in the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnrLyt_reschedule, "field 'lnrLytReschedule' and method 'onClick'");
    target.lnrLytReschedule = Utils.castView(view, R.id.lnrLyt_reschedule, "field 'lnrLytReschedule'", LinearLayout.class);
    lnrLytRescheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound after the click layouts; the order does not matter, as each lookup is independent.
    target.txtVw_date = Utils.findRequiredViewAsType(source, R.id.txtVw_date, "field 'txtVw_date'", CustomFontTextView.class);
    target.txtVwClinicName = Utils.findRequiredViewAsType(source, R.id.tvClinicName, "field 'txtVwClinicName'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    UnconfirmedApptViewHolder target = this.target;
    // The target is read and nulled before anything else, so a second call throws here instead of
    // hitting the already-null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwAdditionalInfo = null;
    target.txtVwName = null;
    target.txtVwRelative = null;
    target.txtVwEnquiryTag = null;
    target.txtVwBasicInfo = null;
    target.txtVwTime = null;
    target.txtVwPlace = null;
    target.txtVwAllergies = null;
    target.txtVwMedication = null;
    target.txtVwMedicalConditions = null;
    target.txtVwApptText = null;
    target.lnrLytAccept = null;
    target.lnrLytReject = null;
    target.lnrLytReschedule = null;
    target.txtVw_date = null;
    target.txtVwClinicName = null;

    // Detaching the listeners releases the anonymous classes, each of which holds the final target
    // reference.
    lnrLytAcceptView.setOnClickListener(null);
    lnrLytAcceptView = null;
    lnrLytRejectView.setOnClickListener(null);
    lnrLytRejectView = null;
    lnrLytRescheduleView.setOnClickListener(null);
    lnrLytRescheduleView = null;
  }
}
