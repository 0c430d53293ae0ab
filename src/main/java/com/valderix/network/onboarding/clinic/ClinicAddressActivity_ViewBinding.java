/*
 * Connects the views of the clinic address screen to fields of a ClinicAddressActivity and
 * forwards user input to its handler methods. The constructor looks up each view by id in the
 * given source view, casts it to the field's type and stores it on the target. The cross icon,
 * city view and continue button get click listeners, the locality and state fields get
 * editor-action listeners, and locality, city and state each get a text watcher. Views that carry
 * listeners, and the watcher objects, are also kept here so unbind can detach exactly those
 * instances. unbind undoes all of this and may run only once.
 */
package com.valderix.network.onboarding.clinic;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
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

public class ClinicAddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ClinicAddressActivity target;

  private View crossView;

  /**
   * Kept so unbind can pass this same instance to removeTextChangedListener; a newly built watcher
   * would not match, and this one would stay attached.
   */
  private TextWatcher localityTextWatcher;

  private View localityView;

  private TextWatcher cityTextWatcher;

  private View cityView;

  private TextWatcher stateTextWatcher;

  private View stateView;

  private View continueView;

  public ClinicAddressActivity_ViewBinding(final ClinicAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in the message, when the layout has no view
    // with this id, so a missing id shows up at bind time rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.imageView_cross, "field 'imageView3' and method 'onCloseClicked'");
    target.imageView3 = Utils.castView(view, R.id.imageView_cross, "field 'imageView3'", ImageView.class);
    crossView = view;
    // The debouncing listener ignores further clicks that arrive before it re-enables itself on
    // the main thread, so a burst of taps reaches onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", BaselineGridTextView.class);
    target.editTextClinicAddress = Utils.findRequiredViewAsType(source, R.id.editText_clinic_address, "field 'editTextClinicAddress'", EditText.class);
    target.editTextClinicPincode = Utils.findRequiredViewAsType(source, R.id.editText_clinic_pincode, "field 'editTextClinicPincode'", EditText.class);
    target.textInputClinicAddress = Utils.findRequiredViewAsType(source, R.id.textInput_clinic_address, "field 'textInputClinicAddress'", TextInputLayout.class);
    target.txtVwHintLocality = Utils.findRequiredViewAsType(source, R.id.txtVw_hint_locality, "field 'txtVwHintLocality'", CustomFontTextView.class);
    // One view serves three bindings here (the field, an editor-action handler and a text-change
    // handler), so it is found once as a plain View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.txtVw_locality, "field 'txtVwLocality', method 'onEditorActionDegree', and method 'onLocalityTextChanged'");
    target.txtVwLocality = Utils.castView(view, R.id.txtVw_locality, "field 'txtVwLocality'", AutoCompleteTextView.class);
    localityView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // p1 is the editor action id; the handler's boolean is returned to TextView, where true
        // marks the action as consumed.
        return target.onEditorActionDegree(p1);
      }
    });
    localityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards, handing over the field's full current text; the other two
        // callbacks do nothing.
        target.onLocalityTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(localityTextWatcher);
    target.txtVwHintCity = Utils.findRequiredViewAsType(source, R.id.txtVw_hint_city, "field 'txtVwHintCity'", CustomFontTextView.class);
    // City is a display view rather than an input field, yet it is still watched, so text set on
    // it from code also reaches onCityTextChanged.
    view = Utils.findRequiredView(source, R.id.txtVw_city, "field 'txtVwCity', method 'onTxtVwCityClicked', and method 'onCityTextChanged'");
    target.txtVwCity = Utils.castView(view, R.id.txtVw_city, "field 'txtVwCity'", CustomFontTextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwCityClicked();
      }
    });
    cityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCityTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(cityTextWatcher);
    target.txtVwHintState = Utils.findRequiredViewAsType(source, R.id.txtVw_hint_state, "field 'txtVwHintState'", CustomFontTextView.class);
    // Bound the same way as the locality field, but routed to the state handlers.
    view = Utils.findRequiredView(source, R.id.edtTxt_state, "field 'edtTxtState', method 'onEditorActionState', and method 'onStateTextChanged'");
    target.edtTxtState = Utils.castView(view, R.id.edtTxt_state, "field 'edtTxtState'", AutoCompleteTextView.class);
    stateView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorActionState(p1);
      }
    });
    stateTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onStateTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(stateTextWatcher);
    view = Utils.findRequiredView(source, R.id.button_continue, "field 'buttonContinue' and method 'onButtonContinueClicked'");
    target.buttonContinue = Utils.castView(view, R.id.button_continue, "field 'buttonContinue'", CircularProgressButton.class);
    continueView = view;
    // Clicks on the continue button reach onButtonContinueClicked through the same debouncing as
    // the cross icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonContinueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClinicAddressActivity target = this.target;
    // Because the field is read into a local and then cleared, a repeated call finds null and
    // throws instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference the constructor set, so the activity no longer holds these views
    // after unbind.
    target.imageView3 = null;
    target.txtVwTitle = null;
    target.editTextClinicAddress = null;
    target.editTextClinicPincode = null;
    target.textInputClinicAddress = null;
    target.txtVwHintLocality = null;
    target.txtVwLocality = null;
    target.txtVwHintCity = null;
    target.txtVwCity = null;
    target.txtVwHintState = null;
    target.edtTxtState = null;
    target.buttonContinue = null;

    // Listeners are removed from the views themselves; if the views outlived the binding they
    // would otherwise keep calling into the activity.
    crossView.setOnClickListener(null);
    crossView = null;
    ((TextView) localityView).setOnEditorActionListener(null);
    ((TextView) localityView).removeTextChangedListener(localityTextWatcher);
    localityTextWatcher = null;
    localityView = null;
    cityView.setOnClickListener(null);
    ((TextView) cityView).removeTextChangedListener(cityTextWatcher);
    cityTextWatcher = null;
    cityView = null;
    ((TextView) stateView).setOnEditorActionListener(null);
    ((TextView) stateView).removeTextChangedListener(stateTextWatcher);
    stateTextWatcher = null;
    stateView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
