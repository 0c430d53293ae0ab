/*
 * Connects TopQuestionViewHolder to the views of its row layout and later undoes that connection.
 * The constructor looks up each view by id in the inflated row and assigns it to the holder's
 * package-private field. For the share, agree and reply views it also installs a click handler
 * that calls the matching holder method. unbind reverses all of this, may run only once, clears
 * every view field and detaches the three click handlers.
 */
package com.valderix.im4a.view_holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;

public class TopQuestionViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private TopQuestionViewHolder target;

  /**
   * These three view references are kept only so that unbind can remove their click listeners;
   * they point to the same views as imgVwShare, txtVwAgree and txtVwReply.
   */
  private View imgVwShareView;

  private View txtVwAgreeView;

  private View txtVwReplyView;

  public TopQuestionViewHolder_ViewBinding(final TopQuestionViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view has another type. The quoted text names the field in that message, so a renamed
    // layout id fails at bind time instead of later with a NullPointerException.
    target.txtVwDocNameTop = Utils.findRequiredViewAsType(source, R.id.txtVw_docNameTop, "field 'txtVwDocNameTop'", CustomFontTextView.class);
    target.vwDivider = Utils.findRequiredView(source, R.id.vw_divider, "field 'vwDivider'");
    target.imgVwReportIssue = Utils.findRequiredViewAsType(source, R.id.imgVw_reportIssue, "field 'imgVwReportIssue'", ImageView.class);
    // Views that carry a click method are looked up untyped first, so the same View can be cast
    // for the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.imgVw_share, "field 'imgVwShare' and method 'onShareClicked'");
    target.imgVwShare = Utils.castView(view, R.id.imgVw_share, "field 'imgVwShare'", ImageView.class);
    imgVwShareView = view;
    // DebouncingOnClickListener suppresses a rapid repeat tap, so a quick double tap on share
    // yields a single onShareClicked call.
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
    target.txtVwQuestion = Utils.findRequiredViewAsType(source, R.id.txtVw_question, "field 'txtVwQuestion'", CustomFontTextView.class);
    target.imageVwProfilePic = Utils.findRequiredViewAsType(source, R.id.imageVw_profilePic, "field 'imageVwProfilePic'", RoundedImage.class);
    target.txtVwDocInitialsAlias = Utils.findRequiredViewAsType(source, R.id.txtVw_docInitialsAlias, "field 'txtVwDocInitialsAlias'", CustomFontTextView.class);
    target.frmLytAvatar = Utils.findRequiredViewAsType(source, R.id.frmLyt_avatar, "field 'frmLytAvatar'", FrameLayout.class);
    target.txtVwDocName = Utils.findRequiredViewAsType(source, R.id.txtVw_docName, "field 'txtVwDocName'", CustomFontTextView.class);
    target.txtVwDocSpeciality = Utils.findRequiredViewAsType(source, R.id.txtVw_docSpeciality, "field 'txtVwDocSpeciality'", CustomFontTextView.class);
    target.txtVwPostedTime = Utils.findRequiredViewAsType(source, R.id.txtVw_postedTime, "field 'txtVwPostedTime'", CustomFontTextView.class);
    target.txtVwDocAnswer = Utils.findRequiredViewAsType(source, R.id.txtVw_docAnswer, "field 'txtVwDocAnswer'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_agree, "field 'txtVwAgree' and method 'txtVw_agree'");
    target.txtVwAgree = Utils.castView(view, R.id.txtVw_agree, "field 'txtVwAgree'", CustomFontTextView.class);
    txtVwAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtVw_agree();
      }
    });
    target.txtVwAgreeCount = Utils.findRequiredViewAsType(source, R.id.txtVw_agreeCount, "field 'txtVwAgreeCount'", CustomFontTextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.imageVwProfile = Utils.findRequiredViewAsType(source, R.id.imageVw_profile, "field 'imageVwProfile'", AvatarView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_reply, "field 'txtVwReply' and method 'onViewClicked'");
    target.txtVwReply = Utils.castView(view, R.id.txtVw_reply, "field 'txtVwReply'", CustomFontTextView.class);
    txtVwReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two plain View fields are shown or hidden together by loadDataIntoUi, depending on
    // whether the question has a last response.
    target.layout_lastResponse = Utils.findRequiredView(source, R.id.layout_lastResponse, "field 'layout_lastResponse'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
  }

  @Override
  public void unbind() {
    TopQuestionViewHolder target = this.target;
    // The target is read into a local and nulled first, so a second unbind fails fast instead of
    // clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer refers to its views and must not be bound to data again,
    // since every view field is null.
    target.txtVwDocNameTop = null;
    target.vwDivider = null;
    target.imgVwReportIssue = null;
    target.imgVwShare = null;
    target.txtVwPatientInfo = null;
    target.txtVwPatientHeightWeight = null;
    target.txtVwMedicalConditions = null;
    target.txtVwMedication = null;
    target.txtVwAllergies = null;
    target.txtVwQuestion = null;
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
    target.imageVwProfile = null;
    target.txtVwReply = null;
    target.layout_lastResponse = null;
    target.view3 = null;

    // Listeners are detached because each anonymous handler refers to target, and the views would
    // otherwise keep the holder reachable.
    imgVwShareView.setOnClickListener(null);
    imgVwShareView = null;
    txtVwAgreeView.setOnClickListener(null);
    txtVwAgreeView = null;
    txtVwReplyView.setOnClickListener(null);
    txtVwReplyView = null;
  }
}
