/*
 * Wires a CreateAppointmentFragment to its layout. The constructor looks up each required view
 * under a source view and stores it in one of the fragment's fields. It attaches debounced click
 * listeners that forward taps to the fragment's handler methods. Every view that gets a listener
 * is also kept in a private field, so that unbind can later detach it. The binder holds the
 * fragment until unbind clears it, so unbind works once after construction and leaves the
 * fragment's view fields null.
 */
package com.valderix.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class CreateAppointmentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its "already cleared" marker.
   */
  private CreateAppointmentFragment target;

  /**
   * Each of these view fields holds one view that received a click listener in the constructor,
   * kept so unbind can remove that listener; views bound without a listener are not kept here.
   */
  private View view2131298573;

  private View view2131298338;

  private View view2131298364;

  private View view2131298349;

  private View view2131298273;

  private View view2131298652;

  private View view2131298405;

  private View view2131296409;

  /**
   * source must contain every id looked up below; a missing view, or one of the wrong class, makes
   * the ButterKnife lookup throw, and the quoted description names the field or method in that
   * error. Binding stops at the first failure, leaving the fields already set in place.
   */
  public CreateAppointmentFragment_ViewBinding(final CreateAppointmentFragment target,
      View source) {
    this.target = target;

    // Hint labels are only assigned to fields; they get no listener and no saved reference.
    target.txtVwHintPatientName = Utils.findRequiredViewAsType(source, R.id.txtVwHintPatientName, "field 'txtVwHintPatientName'", CustomFontTextView.class);
    // Reused for each clickable view: findRequiredView fetches it once, castView types it for the
    // fragment's field, and the same reference is saved for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.txtVwPatientName, "field 'txtVwPatientName' and method 'onTxtVwPatientNameClicked'");
    target.txtVwPatientName = Utils.castView(view, R.id.txtVwPatientName, "field 'txtVwPatientName'", CustomFontTextView.class);
    view2131298573 = view;
    // DebouncingOnClickListener drops a tap that follows too closely on the previous one, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwPatientNameClicked();
      }
    });
    target.txtVwHintPatientDetails = Utils.findRequiredViewAsType(source, R.id.txtVwHintPatientDetails, "field 'txtVwHintPatientDetails'", CustomFontTextView.class);
    target.txtVwPatientDetails = Utils.findRequiredViewAsType(source, R.id.txtVwPatientDetails, "field 'txtVwPatientDetails'", CustomFontTextView.class);
    target.txtVwHintClinic = Utils.findRequiredViewAsType(source, R.id.txtVwHintClinic, "field 'txtVwHintClinic'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVwClinic, "field 'txtVwClinic' and method 'onTxtVwClinicClicked'");
    target.txtVwClinic = Utils.castView(view, R.id.txtVwClinic, "field 'txtVwClinic'", CustomFontTextView.class);
    view2131298338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwClinicClicked();
      }
    });
    target.txtVwHintDate = Utils.findRequiredViewAsType(source, R.id.txtVwHintDate, "field 'txtVwHintDate'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVwDate, "field 'txtVwDate' and method 'onTxtVwDateClicked'");
    target.txtVwDate = Utils.castView(view, R.id.txtVwDate, "field 'txtVwDate'", CustomFontTextView.class);
    view2131298364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwDateClicked();
      }
    });
    target.txtVwHintConsultant = Utils.findRequiredViewAsType(source, R.id.txtVwHintConsultant, "field 'txtVwHintConsultant'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVwConsultants, "field 'txtVwConsultants' and method 'onTxtVwConsultantsClicked'");
    target.txtVwConsultants = Utils.castView(view, R.id.txtVwConsultants, "field 'txtVwConsultants'", CustomFontTextView.class);
    view2131298349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwConsultantsClicked();
      }
    });
    target.edtTxtOptionalNotes = Utils.findRequiredViewAsType(source, R.id.edtTxtOptionalNotes, "field 'edtTxtOptionalNotes'", EditText.class);
    target.txtVwWelcomeMessage = Utils.findRequiredViewAsType(source, R.id.txtVwWelcomeMessage, "field 'txtVwWelcomeMessage'", CustomFontTextView.class);
    target.switchWelcomeMessage = Utils.findRequiredViewAsType(source, R.id.switchWelcomeMessage, "field 'switchWelcomeMessage'", SwitchCompat.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.mainContent, "field 'mainContent'", NestedScrollView.class);
    target.lnrLytConsultants = Utils.findRequiredViewAsType(source, R.id.lnrLytConsultants, "field 'lnrLytConsultants'", LinearLayout.class);
    // The add-consultant view and the consultants text view share onTxtVwConsultantsClicked, so a
    // tap on either leads to the same handler.
    view = Utils.findRequiredView(source, R.id.txtVwAddConsultant, "field 'txtVwAddConsultant' and method 'onTxtVwConsultantsClicked'");
    target.txtVwAddConsultant = Utils.castView(view, R.id.txtVwAddConsultant, "field 'txtVwAddConsultant'", CustomFontTextView.class);
    view2131298273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwConsultantsClicked();
      }
    });
    target.txtVwHintStartTime = Utils.findRequiredViewAsType(source, R.id.txtVwHintStartTime, "field 'txtVwHintStartTime'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVwStartTime, "field 'txtVwStartTime' and method 'onTxtVwStartTimeClicked'");
    target.txtVwStartTime = Utils.castView(view, R.id.txtVwStartTime, "field 'txtVwStartTime'", CustomFontTextView.class);
    view2131298652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwStartTimeClicked();
      }
    });
    target.txtVwHintEndime = Utils.findRequiredViewAsType(source, R.id.txtVwHintEndime, "field 'txtVwHintEndime'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVwEndTime, "field 'txtVwEndTime' and method 'onTxtVwEndTimeClicked'");
    target.txtVwEndTime = Utils.castView(view, R.id.txtVwEndTime, "field 'txtVwEndTime'", CustomFontTextView.class);
    view2131298405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwEndTimeClicked();
      }
    });
    // The add-patient layout is bound only for its click; the fragment gets no field for it, so
    // the field-clearing part of unbind leaves it out.
    view = Utils.findRequiredView(source, R.id.addPatientLayout, "method 'onAddPatientTapped'");
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPatientTapped();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the rest of the method can still null
    // the fragment's view fields.
    CreateAppointmentFragment target = this.target;
    // A second call finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the bound views.
    target.txtVwHintPatientName = null;
    target.txtVwPatientName = null;
    target.txtVwHintPatientDetails = null;
    target.txtVwPatientDetails = null;
    target.txtVwHintClinic = null;
    target.txtVwClinic = null;
    target.txtVwHintDate = null;
    target.txtVwDate = null;
    target.txtVwHintConsultant = null;
    target.txtVwConsultants = null;
    target.edtTxtOptionalNotes = null;
    target.txtVwWelcomeMessage = null;
    target.switchWelcomeMessage = null;
    target.mainContent = null;
    target.lnrLytConsultants = null;
    target.txtVwAddConsultant = null;
    target.txtVwHintStartTime = null;
    target.txtVwStartTime = null;
    target.txtVwHintEndime = null;
    target.txtVwEndTime = null;

    // Each listener is removed because the anonymous listeners hold the final target, so a view
    // that kept its listener would still reach the fragment; the saved view reference is nulled
    // afterwards.
    view2131298573.setOnClickListener(null);
    view2131298573 = null;
    view2131298338.setOnClickListener(null);
    view2131298338 = null;
    view2131298364.setOnClickListener(null);
    view2131298364 = null;
    view2131298349.setOnClickListener(null);
    view2131298349 = null;
    view2131298273.setOnClickListener(null);
    view2131298273 = null;
    view2131298652.setOnClickListener(null);
    view2131298652 = null;
    view2131298405.setOnClickListener(null);
    view2131298405 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
