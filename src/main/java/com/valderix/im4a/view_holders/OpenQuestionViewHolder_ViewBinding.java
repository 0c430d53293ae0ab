/*
 * Binds an OpenQuestionViewHolder to the child views of one row view using the ButterKnife Utils
 * lookups, and undoes that binding later. The constructor finds each required view by id, casts it
 * to the field's type and stores it on the target. It also gives the share image a debounced click
 * listener that calls target.onShareClicked. unbind may run at most once after construction; it
 * clears the target's view fields and detaches the share listener, so the holder no longer
 * references the row's views.
 */
package com.valderix.im4a.view_holders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;

public class OpenQuestionViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private OpenQuestionViewHolder target;

  /**
   * Keeps the share view so unbind can remove its click listener.
   */
  private View view2131427547;

  public OpenQuestionViewHolder_ViewBinding(final OpenQuestionViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not an
    // ImageView; the quoted string names the field in that error.
    target.imgVwReportIssue = Utils.findRequiredViewAsType(source, R.id.imgVw_reportIssue, "field 'imgVwReportIssue'", ImageView.class);
    View view;
    // The view is fetched once and kept in view, so the same instance is cast into the field,
    // stored for unbind and given the listener.
    target.imgVwShare = Utils.castView(view = Utils.findRequiredView(source, R.id.imgVw_share, "field 'imgVwShare' and method 'onShareClicked'"), R.id.imgVw_share, "field 'imgVwShare'", ImageView.class);
    view2131427547 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so onShareClicked fires once per burst;
    // the clicked view is passed through as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
    target.txtVwPatientInfo = Utils.findRequiredViewAsType(source, R.id.txtVw_patientInfo, "field 'txtVwPatientInfo'", CustomFontTextView.class);
    target.txtVwPatientHeightWeight = Utils.findRequiredViewAsType(source, R.id.txtVw_patient_height_weight, "field 'txtVwPatientHeightWeight'", CustomFontTextView.class);
    target.txtVwMedicalConditions = Utils.findRequiredViewAsType(source, R.id.txtVw_medicalConditions, "field 'txtVwMedicalConditions'", CustomFontTextView.class);
    target.txtVwMedication = Utils.findRequiredViewAsType(source, R.id.txtVw_medication, "field 'txtVwMedication'", CustomFontTextView.class);
    target.txtVwAllergies = Utils.findRequiredViewAsType(source, R.id.txtVw_allergies, "field 'txtVwAllergies'", CustomFontTextView.class);
    target.txtVwQuestion = Utils.findRequiredViewAsType(source, R.id.txtVw_question, "field 'txtVwQuestion'", BaselineGridTextView.class);
    // view2 is kept as a plain View, so no cast is applied.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.imageVwProfile = Utils.findRequiredViewAsType(source, R.id.imageVw_profile, "field 'imageVwProfile'", AvatarView.class);
    target.txtVwReply = Utils.findRequiredViewAsType(source, R.id.txtVw_reply, "field 'txtVwReply'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    OpenQuestionViewHolder target = this.target;
    // A second call fails here instead of nulling the fields of a holder that may already be bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwReportIssue = null;
    target.imgVwShare = null;
    target.txtVwPatientInfo = null;
    target.txtVwPatientHeightWeight = null;
    target.txtVwMedicalConditions = null;
    target.txtVwMedication = null;
    target.txtVwAllergies = null;
    target.txtVwQuestion = null;
    target.view2 = null;
    target.imageVwProfile = null;
    target.txtVwReply = null;

    // Removing the listener drops the anonymous listener's captured reference to target; the field
    // is then cleared.
    view2131427547.setOnClickListener(null);
    view2131427547 = null;
  }
}
