/*
 * ButterKnife binding for AnsweredQuestionViewHolder. The constructor looks up each view by id in
 * the row, casts it and assigns it to the holder's package-private field. It also wires the edit
 * view's click to onReplyTapped and reads the header string from resources. Each required lookup
 * throws, naming the field, if the layout lacks the id or the view has the wrong type. unbind
 * reverses all of this by nulling every field and detaching the click listener, and it may run
 * only once.
 */
package com.valderix.im4a.view_holders;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;

public class AnsweredQuestionViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the holder's fields. It is set to null by unbind, which marks the
   * binding as spent.
   */
  private AnsweredQuestionViewHolder target;

  /**
   * Remembered only so unbind can remove the click listener set on it.
   */
  private View txtVwEditView;

  public AnsweredQuestionViewHolder_ViewBinding(final AnsweredQuestionViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgVwReportIssue = Utils.findRequiredViewAsType(source, R.id.imgVw_reportIssue, "field 'imgVwReportIssue'", ImageView.class);
    target.imgVwShare = Utils.findRequiredViewAsType(source, R.id.imgVw_share, "field 'imgVwShare'", ImageView.class);
    target.txtVwPatientInfo = Utils.findRequiredViewAsType(source, R.id.txtVw_patientInfo, "field 'txtVwPatientInfo'", CustomFontTextView.class);
    target.txtVwPatientHeightWeight = Utils.findRequiredViewAsType(source, R.id.txtVw_patient_height_weight, "field 'txtVwPatientHeightWeight'", CustomFontTextView.class);
    target.txtVwMedicalConditions = Utils.findRequiredViewAsType(source, R.id.txtVw_medicalConditions, "field 'txtVwMedicalConditions'", CustomFontTextView.class);
    target.txtVwMedication = Utils.findRequiredViewAsType(source, R.id.txtVw_medication, "field 'txtVwMedication'", CustomFontTextView.class);
    target.txtVwAllergies = Utils.findRequiredViewAsType(source, R.id.txtVw_allergies, "field 'txtVwAllergies'", CustomFontTextView.class);
    target.txtVwQuestion = Utils.findRequiredViewAsType(source, R.id.txtVw_question, "field 'txtVwQuestion'", BaselineGridTextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.imageVwProfilePic = Utils.findRequiredViewAsType(source, R.id.imageVw_profilePic, "field 'imageVwProfilePic'", RoundedImage.class);
    target.txtVwDocInitialsAlias = Utils.findRequiredViewAsType(source, R.id.txtVw_docInitialsAlias, "field 'txtVwDocInitialsAlias'", CustomFontTextView.class);
    target.frmLytAvatar = Utils.findRequiredViewAsType(source, R.id.frmLyt_avatar, "field 'frmLytAvatar'", FrameLayout.class);
    target.txtVwDocName = Utils.findRequiredViewAsType(source, R.id.txtVw_docName, "field 'txtVwDocName'", CustomFontTextView.class);
    target.txtVwDocSpeciality = Utils.findRequiredViewAsType(source, R.id.txtVw_docSpeciality, "field 'txtVwDocSpeciality'", CustomFontTextView.class);
    target.txtVwPostedTime = Utils.findRequiredViewAsType(source, R.id.txtVw_postedTime, "field 'txtVwPostedTime'", CustomFontTextView.class);
    target.txtVwDocAnswer = Utils.findRequiredViewAsType(source, R.id.txtVw_docAnswer, "field 'txtVwDocAnswer'", CustomFontTextView.class);
    target.txtVwAgree = Utils.findRequiredViewAsType(source, R.id.txtVw_agree, "field 'txtVwAgree'", CustomFontTextView.class);
    target.txtVwAgreeCount = Utils.findRequiredViewAsType(source, R.id.txtVw_agreeCount, "field 'txtVwAgreeCount'", CustomFontTextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // This id serves both a field and a click method. The view is found first and cast separately,
    // and the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.txtVw_edit, "field 'txtVwEdit' and method 'onReplyTapped'");
    target.txtVwEdit = Utils.castView(view, R.id.txtVw_edit, "field 'txtVwEdit'", CustomFontTextView.class);
    txtVwEditView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first one. A quick double tap therefore calls onReplyTapped once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplyTapped(p0);
      }
    });

    // The string is resolved through the row's own context, so it follows that context's locale
    // and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    
    target.youReplied = res.getString(R.string.str_answer_by_user);
  }

  @Override
  public void unbind() {
    AnsweredQuestionViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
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
    target.view3 = null;
    target.imageVwProfilePic = null;
    target.txtVwDocInitialsAlias = null;
    target.frmLytAvatar = null;
    target.txtVwDocName = null;
    target.txtVwDocSpeciality = null;
    target.txtVwPostedTime = null;
    target.txtVwDocAnswer = null;
    target.txtVwAgree = null;
    target.txtVwAgreeCount = null;
    target.view2 = null;
    target.txtVwEdit = null;

    // Removing the listener drops the anonymous class's captured reference to the holder, along
    // with the stored view.
    txtVwEditView.setOnClickListener(null);
    txtVwEditView = null;
  }
}
