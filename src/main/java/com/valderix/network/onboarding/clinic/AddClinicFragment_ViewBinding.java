/*
 * Connects an AddClinicFragment to its inflated layout for ButterKnife. The constructor looks up
 * each widget by id, casts it into the matching fragment field, and attaches click listeners and
 * text watchers that call the fragment's handler methods. It keeps its own references to every
 * view and watcher it attached, so unbind can detach them after the fragment's fields are cleared.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.valderix.network.onboarding.clinic;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.button.CircularProgressButton;
import com.valderix.network.R;

public class AddClinicFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null doubles as the "already cleared" marker.
   */
  private AddClinicFragment target;

  /**
   * Separate references to views that received listeners, because unbind nulls the fragment's
   * fields before detaching anything.
   */
  private View imageView3View;
  private View txtVwCountryCodeView;
  private View txtVwAddressView;
  /**
   * Kept so the exact watcher instance that was added can be removed later.
   */
  private TextWatcher txtVwAddressTextWatcher;
  private View txtVwAvailabilityView;
  private TextWatcher txtVwAvailabilityTextWatcher;
  private View buttonContinueView;
  private View txtVwLaterView;

  public AddClinicFragment_ViewBinding(final AddClinicFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has the wrong type; the description
    // string names the field or method in that error.
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", BaselineGridTextView.class);
    view = Utils.findRequiredView(source, R.id.imageView3, "field 'imageView3' and method 'onCloseClicked'");
    target.imageView3 = Utils.castView(view, R.id.imageView3, "field 'imageView3'", ImageView.class);
    imageView3View = view;
    // The debouncing listener suppresses a click that arrives before the previous one has been
    // handled. It forwards only to onCloseClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    target.editTextClinictName = Utils.findRequiredViewAsType(source, R.id.editText_clinictName, "field 'editTextClinictName'", EditText.class);
    target.textInputClinicName = Utils.findRequiredViewAsType(source, R.id.textInput_clinic_name, "field 'textInputClinicName'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.txtVw_country_code, "field 'txtVwCountryCode' and method 'onTxtVwCountryCodeClicked'");
    target.txtVwCountryCode = Utils.castView(view, R.id.txtVw_country_code, "field 'txtVwCountryCode'", CustomFontTextView.class);
    txtVwCountryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only handler that receives the clicked view, which the fragment uses as the
        // popup anchor.
        target.onTxtVwCountryCodeClicked(p0);
      }
    });
    target.editTextClinicPhone = Utils.findRequiredViewAsType(source, R.id.editText_clinic_phone, "field 'editTextClinicPhone'", EditText.class);
    target.textInputClinicPhone = Utils.findRequiredViewAsType(source, R.id.textInput_clinic_phone, "field 'textInputClinicPhone'", TextInputLayout.class);
    target.txtVwHintAddress = Utils.findRequiredViewAsType(source, R.id.txtVw_hintAddress, "field 'txtVwHintAddress'", CustomFontTextView.class);
    // One view here carries a field, a click handler and a text watcher, which is why the same
    // view variable is reused for all three.
    view = Utils.findRequiredView(source, R.id.txtVw_address, "field 'txtVwAddress', method 'onTxtVwAddressClicked', and method 'onAddressTextChanged'");
    target.txtVwAddress = Utils.castView(view, R.id.txtVw_address, "field 'txtVwAddress'", CustomFontTextView.class);
    txtVwAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwAddressClicked();
      }
    });
    // Only onTextChanged forwards, matching the TEXT_CHANGED callback the fragment asked for; the
    // other two callbacks are empty.
    txtVwAddressTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAddressTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(txtVwAddressTextWatcher);
    target.txtVwHintAvailability = Utils.findRequiredViewAsType(source, R.id.txtVw_hintAvailability, "field 'txtVwHintAvailability'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_availability, "field 'txtVwAvailability', method 'onTxtVwAvailabilityClicked', and method 'onAvailabilityTextChanged'");
    target.txtVwAvailability = Utils.castView(view, R.id.txtVw_availability, "field 'txtVwAvailability'", CustomFontTextView.class);
    txtVwAvailabilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwAvailabilityClicked();
      }
    });
    // Same single-callback watcher pattern, forwarding availability text changes.
    txtVwAvailabilityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAvailabilityTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(txtVwAvailabilityTextWatcher);
    target.editTextClinicFee = Utils.findRequiredViewAsType(source, R.id.editText_clinic_fee, "field 'editTextClinicFee'", EditText.class);
    target.textInputClinicFee = Utils.findRequiredViewAsType(source, R.id.textInput_clinic_fee, "field 'textInputClinicFee'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.button_continue, "field 'buttonContinue' and method 'onButtonContinueClicked'");
    target.buttonContinue = Utils.castView(view, R.id.button_continue, "field 'buttonContinue'", CircularProgressButton.class);
    buttonContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonContinueClicked();
      }
    });
    // The later button is always bound, even though onViewCreated may hide and disable it
    // afterwards; a disabled button delivers no clicks.
    view = Utils.findRequiredView(source, R.id.txtVw_later, "field 'txtVwLater' and method 'onTxtVwLaterClicked'");
    target.txtVwLater = Utils.castView(view, R.id.txtVw_later, "field 'txtVwLater'", Button.class);
    txtVwLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwLaterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddClinicFragment target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the guard above.
    this.target = null;

    // Dropping every widget reference lets the fragment outlive its view hierarchy without holding
    // on to the views.
    target.txtVwTitle = null;
    target.imageView3 = null;
    target.editTextClinictName = null;
    target.textInputClinicName = null;
    target.txtVwCountryCode = null;
    target.editTextClinicPhone = null;
    target.textInputClinicPhone = null;
    target.txtVwHintAddress = null;
    target.txtVwAddress = null;
    target.txtVwHintAvailability = null;
    target.txtVwAvailability = null;
    target.editTextClinicFee = null;
    target.textInputClinicFee = null;
    target.buttonContinue = null;
    target.txtVwLater = null;

    // Listeners are removed through this object's own view references, because the fragment fields
    // are already null.
    imageView3View.setOnClickListener(null);
    imageView3View = null;
    txtVwCountryCodeView.setOnClickListener(null);
    txtVwCountryCodeView = null;
    ((TextView) txtVwAddressView).removeTextChangedListener(txtVwAddressTextWatcher);
    // Removal needed the same watcher instance that was added; only after that is the reference
    // dropped.
    txtVwAddressTextWatcher = null;
    // The address view had both a watcher and a click listener, so both are detached.
    txtVwAddressView.setOnClickListener(null);
    txtVwAddressView = null;
    ((TextView) txtVwAvailabilityView).removeTextChangedListener(txtVwAvailabilityTextWatcher);
    txtVwAvailabilityTextWatcher = null;
    txtVwAvailabilityView.setOnClickListener(null);
    txtVwAvailabilityView = null;
    buttonContinueView.setOnClickListener(null);
    buttonContinueView = null;
    txtVwLaterView.setOnClickListener(null);
    txtVwLaterView = null;
  }
}
