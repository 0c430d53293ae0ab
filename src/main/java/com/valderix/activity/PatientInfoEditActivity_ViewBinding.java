/*
 * Looks up the views of a patient-editing screen inside a root view, stores them in the activity's
 * fields, and attaches listeners that forward editor actions, focus changes, clicks, touches,
 * spinner selections and check changes to the activity's methods. The constructor does every
 * lookup and every listener assignment in one pass. Each view that receives a listener is also
 * kept in a field of this object so that unbind can detach it later. unbind may run only once: it
 * nulls the activity's view fields, removes the listeners and throws on a second call.
 */
package com.valderix.activity;

import android.annotation.SuppressLint;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class PatientInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and handles their events; set to null by unbind, which is how
   * a repeated unbind is detected.
   */
  private PatientInfoEditActivity target;

  /**
   * Each view* field holds a view that had a listener attached here, so unbind can remove that
   * listener without looking the view up again.
   */
  private View view2131296759;

  private View view2131296763;

  private View view2131296748;

  private View view2131297136;

  private View view2131298634;

  private View view2131298633;

  private View view2131297912;

  private View view2131296733;

  private View view2131297738;

  private View view2131297736;

  private View view2131297572;

  /**
   * The lint suppression covers the touch listeners on editText_dob and mainlayout, which return
   * the activity's result without calling performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public PatientInfoEditActivity_ViewBinding(final PatientInfoEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it in one step, throwing if the view
    // is missing or of another type; the quoted text only names the field in that error message.
    target.spinner_language = Utils.findRequiredViewAsType(source, R.id.spinner_language, "field 'spinner_language'", Spinner.class);
    target.spinner_clinic = Utils.findRequiredViewAsType(source, R.id.spinner_clinic, "field 'spinner_clinic'", Spinner.class);
    target.editText_firstName = Utils.findRequiredViewAsType(source, R.id.editText_firstName, "field 'editText_firstName'", EditText.class);
    // Views that also get a listener are looked up first and cast second, so the uncast reference
    // can be stored in a view* field and given its listener.
    view = Utils.findRequiredView(source, R.id.editText_lastName, "field 'editText_lastName' and method 'onLastNameEntered'");
    target.editText_lastName = Utils.castView(view, R.id.editText_lastName, "field 'editText_lastName'", EditText.class);
    view2131296759 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onLastNameEntered();
      }
    });
    target.editText_email = Utils.findRequiredViewAsType(source, R.id.editText_email, "field 'editText_email'", EditText.class);
    target.editText_landline = Utils.findRequiredViewAsType(source, R.id.editText_landline, "field 'editText_landline'", EditText.class);
    view = Utils.findRequiredView(source, R.id.editText_mobile, "field 'editText_mobile' and method 'onFocusChanged'");
    target.editText_mobile = Utils.castView(view, R.id.editText_mobile, "field 'editText_mobile'", EditText.class);
    view2131296763 = view;
    // Only the new focus state is forwarded, so onFocusChanged(true) runs on gaining focus and
    // onFocusChanged(false) on losing it.
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(
        View p0,
        boolean p1) {
        target.onFocusChanged(p1);
      }
    });
    target.editText_referred = Utils.findRequiredViewAsType(source, R.id.editText_referred, "field 'editText_referred'", EditText.class);
    target.editText_customId = Utils.findRequiredViewAsType(source, R.id.editText_customId, "field 'editText_customId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.editText_dob, "field 'editText_dob', method 'setDateOfBirth', and method 'selectDateOfBirth'");
    target.editText_dob = Utils.castView(view, R.id.editText_dob, "field 'editText_dob'", EditText.class);
    view2131296748 = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables clicking, so
    // a fast double tap calls setDateOfBirth only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDateOfBirth();
      }
    });
    // Touch events reach this listener before any click handling; when selectDateOfBirth returns
    // true the touch is consumed, and the click listener above then gets no click from that
    // gesture.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.selectDateOfBirth();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVw_profilePic, "field 'imgVw_profilePic' and method 'setProfilePic'");
    target.imgVw_profilePic = Utils.castView(view, R.id.imgVw_profilePic, "field 'imgVw_profilePic'", RoundedImage.class);
    view2131297136 = view;
    // The clicked view is passed on, so setProfilePic receives imgVw_profilePic itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setProfilePic(p0);
      }
    });
    target.textInput_firstName = Utils.findRequiredViewAsType(source, R.id.textInput_firstName, "field 'textInput_firstName'", TextInputLayout.class);
    target.textInput_email = Utils.findRequiredViewAsType(source, R.id.textInput_email, "field 'textInput_email'", TextInputLayout.class);
    target.textInput_mobile = Utils.findRequiredViewAsType(source, R.id.textInput_mobile, "field 'textInput_mobile'", TextInputLayout.class);
    target.switch_welcomeMessage = Utils.findRequiredViewAsType(source, R.id.switch_welcomeMessage, "field 'switch_welcomeMessage'", SwitchCompat.class);
    target.switch_clinicAddress = Utils.findRequiredViewAsType(source, R.id.switch_clinicAddress, "field 'switch_clinicAddress'", SwitchCompat.class);
    target.switch_share = Utils.findRequiredViewAsType(source, R.id.switch_share, "field 'switch_share'", SwitchCompat.class);
    target.scrollView_patient = Utils.findRequiredViewAsType(source, R.id.scrollView_patient, "field 'scrollView_patient'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_selectsSpeciality, "field 'txtVw_selectsSpeciality' and method 'selectClinic'");
    target.txtVw_selectsSpeciality = Utils.castView(view, R.id.txtVw_selectsSpeciality, "field 'txtVw_selectsSpeciality'", CustomFontTextView.class);
    view2131298634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectClinic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_selectsLanguage, "field 'txtVw_selectsLanguage' and method 'selectLanguage'");
    target.txtVw_selectsLanguage = Utils.castView(view, R.id.txtVw_selectsLanguage, "field 'txtVw_selectsLanguage'", CustomFontTextView.class);
    view2131298633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLanguage(p0);
      }
    });
    // Only the selected position p2 is forwarded; the row view and row id are dropped.
    view = Utils.findRequiredView(source, R.id.spinnerAgeType, "field 'spinnerAgeType' and method 'onItemSelected'");
    target.spinnerAgeType = Utils.castView(view, R.id.spinnerAgeType, "field 'spinnerAgeType'", Spinner.class);
    view2131297912 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3) {
        target.onItemSelected(p2);
      }

      // Left empty, so a selection that becomes empty does not reach the activity.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.txtVwHintAge = Utils.findRequiredViewAsType(source, R.id.txtVwHintAge, "field 'txtVwHintAge'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.editTextAge, "field 'editTextAge' and method 'onAgeClicked'");
    target.editTextAge = Utils.castView(view, R.id.editTextAge, "field 'editTextAge'", CustomFontTextView.class);
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgeClicked();
      }
    });
    // The male and female buttons are bound to methods only, with no field; p1 is the new checked
    // state, so each method is called when its button becomes checked and again when it becomes
    // unchecked.
    view = Utils.findRequiredView(source, R.id.radioButtonMale, "method 'onMaleSelected'");
    view2131297738 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(
        CompoundButton p0,
        boolean p1) {
        target.onMaleSelected(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButtonFemale, "method 'onFemaleSelected'");
    view2131297736 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(
        CompoundButton p0,
        boolean p1) {
        target.onFemaleSelected(p1);
      }
    });
    // This id is taken from a different R class than the other lookups, and the lookup still
    // throws if no view with it is found under source.
    view = Utils.findRequiredView(source, com.valderix.im4a.R.id.mainlayout, "method 'hideKeyBoard'");
    view2131297572 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.hideKeyBoard();
      }
    });
  }

  /**
   * Releases the activity: clears its view fields, then removes each listener this object
   * attached.
   */
  @Override
  public void unbind() {
    PatientInfoEditActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after the binding is released.
    target.spinner_language = null;
    target.spinner_clinic = null;
    target.editText_firstName = null;
    target.editText_lastName = null;
    target.editText_email = null;
    target.editText_landline = null;
    target.editText_mobile = null;
    target.editText_referred = null;
    target.editText_customId = null;
    target.editText_dob = null;
    target.imgVw_profilePic = null;
    target.textInput_firstName = null;
    target.textInput_email = null;
    target.textInput_mobile = null;
    target.switch_welcomeMessage = null;
    target.switch_clinicAddress = null;
    target.switch_share = null;
    target.scrollView_patient = null;
    target.txtVw_selectsSpeciality = null;
    target.txtVw_selectsLanguage = null;
    target.spinnerAgeType = null;
    target.txtVwHintAge = null;
    target.editTextAge = null;

    ((TextView) view2131296759).setOnEditorActionListener(null);
    view2131296759 = null;
    view2131296763.setOnFocusChangeListener(null);
    view2131296763 = null;
    view2131296748.setOnClickListener(null);
    view2131296748.setOnTouchListener(null);
    view2131296748 = null;
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131298634.setOnClickListener(null);
    view2131298634 = null;
    view2131298633.setOnClickListener(null);
    view2131298633 = null;
    ((AdapterView<?>) view2131297912).setOnItemSelectedListener(null);
    view2131297912 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    ((CompoundButton) view2131297738).setOnCheckedChangeListener(null);
    view2131297738 = null;
    ((CompoundButton) view2131297736).setOnCheckedChangeListener(null);
    view2131297736 = null;
    view2131297572.setOnTouchListener(null);
    view2131297572 = null;
  }
}
