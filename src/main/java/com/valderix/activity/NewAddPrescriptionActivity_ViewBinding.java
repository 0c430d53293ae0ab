/*
 * Connects the prescription screen's layout to the activity's fields and routes taps on six of its
 * views to the activity. The constructor looks up every required view in source, casts it to the
 * field's type and stores it on target. Each clickable view also gets a debouncing listener that
 * calls target.onClick with the tapped view, so that one handler has to tell the six apart by the
 * view it receives. unbind undoes all of this once: it clears the activity's fields and detaches
 * the six listeners, and a second call throws.
 */
package com.valderix.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.lib.composer4a.R;

/**
 * Holds the activity and the clickable views between binding and unbinding; an instance serves one
 * bind/unbind cycle.
 */
public class NewAddPrescriptionActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks for that null to detect a repeated call.
   */
  private NewAddPrescriptionActivity target;

  /**
   * Each of these six view fields keeps a clickable view only so that unbind can remove the
   * listener installed on it.
   */
  private View view2131298573;

  private View view2131296409;

  private View view2131296455;

  private View view2131298624;

  private View view2131298328;

  private View view2131296458;

  /**
   * Every lookup is required: a view absent from source makes construction fail, and the
   * description string, which names the field and, for clickable views, the method, is what that
   * failure reports. Fields assigned before a failing lookup stay set on target.
   */
  public NewAddPrescriptionActivity_ViewBinding(final NewAddPrescriptionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtVwHintName = Utils.findRequiredViewAsType(source, R.id.txtVw_hint_name, "field 'txtVwHintName'", CustomFontTextView.class);
    // Clickable views are first fetched untyped because the same View object is both cast into the
    // typed field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.txtVw_patientName, "field 'txtVwPatientName' and method 'onClick'");
    target.txtVwPatientName = Utils.castView(view, R.id.txtVw_patientName, "field 'txtVwPatientName'", CustomFontTextView.class);
    view2131298573 = view;
    // The listener captures the final target, so the view keeps a reference to the activity until
    // unbind removes it. Butter Knife's debouncing drops a second tap that arrives before the
    // first tap's re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_addPatient, "field 'btnAddPatient' and method 'onClick'");
    target.btnAddPatient = Utils.castView(view, R.id.button_addPatient, "field 'btnAddPatient'", CustomFontTextView.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addMedicine, "field 'buttonAddMedicine' and method 'onClick'");
    target.buttonAddMedicine = Utils.castView(view, R.id.btn_addMedicine, "field 'buttonAddMedicine'", Button.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_SearchMedicine, "field 'txtVwSearchMedicine' and method 'onClick'");
    target.txtVwSearchMedicine = Utils.castView(view, R.id.txtVw_SearchMedicine, "field 'txtVwSearchMedicine'", CustomFontTextView.class);
    view2131298624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lnrLytAddedMedicines = Utils.findRequiredViewAsType(source, R.id.lnrlyt_addedmedicines, "field 'lnrLytAddedMedicines'", LinearLayout.class);
    target.txtVwHintNotes = Utils.findRequiredViewAsType(source, R.id.txtVw_hint_notes, "field 'txtVwHintNotes'", CustomFontTextView.class);
    target.edtTxtNotes = Utils.findRequiredViewAsType(source, R.id.edtTxt_notes, "field 'edtTxtNotes'", EditText.class);
    target.imageVwSignature = Utils.findRequiredViewAsType(source, R.id.imageVw_Signature, "field 'imageVwSignature'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_ChangeSign, "field 'txtVwChangeSign' and method 'onClick'");
    target.txtVwChangeSign = Utils.castView(view, R.id.txtVw_ChangeSign, "field 'txtVwChangeSign'", CustomFontTextView.class);
    view2131298328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtVwSendSms = Utils.findRequiredViewAsType(source, R.id.txtVw_sendSms, "field 'txtVwSendSms'", CustomFontTextView.class);
    target.checkboxMsg = Utils.findRequiredViewAsType(source, R.id.checkbox_message, "field 'checkboxMsg'", CheckBox.class);
    // This id comes from com.valderix.network.R, not from the composer R imported above. Changing
    // that import does not affect this lookup.
    view = Utils.findRequiredView(source, com.valderix.network.R.id.button_cancel, "field 'buttonCancel' and method 'onClick'");
    target.buttonCancel = Utils.castView(view, com.valderix.network.R.id.button_cancel, "field 'buttonCancel'", Button.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.main_content = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'main_content'", NestedScrollView.class);
    target.editText_patient = Utils.findRequiredViewAsType(source, R.id.edtTxt_patient, "field 'editText_patient'", EditText.class);
    target.layout_packages = Utils.findRequiredViewAsType(source, R.id.layout_tag, "field 'layout_packages'", LinearLayout.class);
    target.editTxtComplains = Utils.findRequiredViewAsType(source, R.id.edtTxt_complains, "field 'editTxtComplains'", EditText.class);
    target.editTxtReleventHistory = Utils.findRequiredViewAsType(source, R.id.edtTxt_relevantHistory, "field 'editTxtReleventHistory'", EditText.class);
    target.editTxtExaminationFinding = Utils.findRequiredViewAsType(source, R.id.edtTxt_examfindings, "field 'editTxtExaminationFinding'", EditText.class);
    target.editTxtSuggestedInvestigation = Utils.findRequiredViewAsType(source, R.id.edtTxt_suggestedInvestigation, "field 'editTxtSuggestedInvestigation'", EditText.class);
  }

  /**
   * Must run only after the constructor has completed; a second call throws IllegalStateException
   * instead of doing nothing.
   */
  @Override
  public void unbind() {
    NewAddPrescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so any later call to unbind fails at the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views; any of these
    // fields read after unbind is null.
    target.toolbar = null;
    target.txtVwHintName = null;
    target.txtVwPatientName = null;
    target.btnAddPatient = null;
    target.buttonAddMedicine = null;
    target.txtVwSearchMedicine = null;
    target.lnrLytAddedMedicines = null;
    target.txtVwHintNotes = null;
    target.edtTxtNotes = null;
    target.imageVwSignature = null;
    target.txtVwChangeSign = null;
    target.txtVwSendSms = null;
    target.checkboxMsg = null;
    target.buttonCancel = null;
    target.main_content = null;
    target.editText_patient = null;
    target.layout_packages = null;
    target.editTxtComplains = null;
    target.editTxtReleventHistory = null;
    target.editTxtExaminationFinding = null;
    target.editTxtSuggestedInvestigation = null;

    // Detaching each listener removes the view's reference to a listener that captures the
    // activity; the view fields are then nulled as well.
    view2131298573.setOnClickListener(null);
    view2131298573 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131298624.setOnClickListener(null);
    view2131298624 = null;
    view2131298328.setOnClickListener(null);
    view2131298328 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
  }
}
