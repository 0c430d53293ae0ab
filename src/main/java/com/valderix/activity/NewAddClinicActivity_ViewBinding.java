/*
 * Binds the clinic form's views into a NewAddClinicActivity and later detaches them. The
 * constructor looks up each view by resource id in the given root and assigns it to the matching
 * activity field. It attaches listeners that forward city and state text edits, and clicks on
 * three labels, to activity methods, and it loads the time-slot string array. The same view
 * objects are kept in this binder so that unbind can clear every activity field and remove exactly
 * the listeners it added. unbind may run only once per binding.
 */
package com.valderix.activity;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

/**
 * Each instance binds one activity to one view tree and holds the listener-bearing views from
 * construction until unbind.
 */
public class NewAddClinicActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and nulled by unbind, which also uses the null value to reject a second
   * call.
   */
  private NewAddClinicActivity target;

  /**
   * Kept apart from the activity field because unbind nulls that field first but still needs this
   * view to remove the watcher.
   */
  private View edtTxtCityView;
  /**
   * Stored so the identical watcher object can be passed to removeTextChangedListener; a new
   * instance would not match the one attached.
   */
  private TextWatcher edtTxtCityTextWatcher;
  private View edtTxtStateView;
  private TextWatcher edtTxtStateTextWatcher;
  private View txtVwSlotsView;
  private View txtVwAddSlotView;
  private View txtVwAppointmentDurationView;

  /**
   * source is the root searched for every id. findRequiredView and castView throw if an id is
   * absent or its view has another type, so a layout missing any of these views fails here at bind
   * time rather than later with a null field.
   */
  public NewAddClinicActivity_ViewBinding(NewAddClinicActivity target, View source) {
    this.target = target;

    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
    target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.input_layout_name, "field 'inputLayoutName'", TextInputLayout.class);
    target.editTextFriendlyName = Utils.findRequiredViewAsType(source, R.id.editTextFriendlyName, "field 'editTextFriendlyName'", EditText.class);
    target.inputLayoutFriendlyName = Utils.findRequiredViewAsType(source, R.id.input_layout_friendlyName, "field 'inputLayoutFriendlyName'", TextInputLayout.class);
    target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.editTextMobile, "field 'editTextMobile'", EditText.class);
    target.inputLayoutMobile = Utils.findRequiredViewAsType(source, R.id.input_layout_mobile, "field 'inputLayoutMobile'", TextInputLayout.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.editTextAddress, "field 'editTextAddress'", EditText.class);
    target.inputLayoutAddress = Utils.findRequiredViewAsType(source, R.id.input_layout_address, "field 'inputLayoutAddress'", TextInputLayout.class);
    target.txtVwHintCity = Utils.findRequiredViewAsType(source, R.id.txtVwHintCity, "field 'txtVwHintCity'", CustomFontTextView.class);
    // The description names both the field and the handler, so a failed lookup says which binding
    // needed the view.
    View view = Utils.findRequiredView(source, R.id.edtTxtCity, "field 'edtTxtCity' and method 'onCityTextChanged'");
    target.edtTxtCity = Utils.castView(view, R.id.edtTxtCity, "field 'edtTxtCity'", AutoCompleteTextView.class);
    edtTxtCityView = view;
    // Only onTextChanged forwards, passing the new text; the before and after callbacks stay
    // empty, so onCityTextChanged sees every edit, including the one that empties the field.
    edtTxtCityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Calls the constructor parameter captured by the anonymous class, not the field, so
        // clearing this.target in unbind does not stop it; the watcher itself must be removed.
        target.onCityTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edtTxtCityTextWatcher);
    target.txtVwHintState = Utils.findRequiredViewAsType(source, R.id.txtVwHintState, "field 'txtVwHintState'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.edtTxtState, "field 'edtTxtState' and method 'onStateTextChanged'");
    target.edtTxtState = Utils.castView(view, R.id.edtTxtState, "field 'edtTxtState'", AutoCompleteTextView.class);
    edtTxtStateView = view;
    // Same pattern as the city watcher: only the new text reaches onStateTextChanged.
    edtTxtStateTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(edtTxtStateTextWatcher);
    target.editTextPincode = Utils.findRequiredViewAsType(source, R.id.editTextPincode, "field 'editTextPincode'", EditText.class);
    target.inputLayoutPincode = Utils.findRequiredViewAsType(source, R.id.input_layout_pincode, "field 'inputLayoutPincode'", TextInputLayout.class);
    target.editTextConsultationCharge = Utils.findRequiredViewAsType(source, R.id.editTextConsultationCharge, "field 'editTextConsultationCharge'", EditText.class);
    target.inputLayoutConsultationCharge = Utils.findRequiredViewAsType(source, R.id.input_layout_consultationCharge, "field 'inputLayoutConsultationCharge'", TextInputLayout.class);
    target.switchShowOnWebsite = Utils.findRequiredViewAsType(source, R.id.switchShowOnWebsite, "field 'switchShowOnWebsite'", SwitchCompat.class);
    target.txtVwHintSlots = Utils.findRequiredViewAsType(source, R.id.txtVwHintSlots, "field 'txtVwHintSlots'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVwSlots, "field 'txtVwSlots' and method 'onTxtVwSlotsClicked'");
    target.txtVwSlots = Utils.castView(view, R.id.txtVwSlots, "field 'txtVwSlots'", CustomFontTextView.class);
    txtVwSlotsView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwSlotsClicked();
      }
    });
    target.txtVwHintAppointmentMode = Utils.findRequiredViewAsType(source, R.id.txtVwHintAppointmentMode, "field 'txtVwHintAppointmentMode'", CustomFontTextView.class);
    target.rdBtnInstant = Utils.findRequiredViewAsType(source, R.id.rdBtnInstant, "field 'rdBtnInstant'", RadioButton.class);
    target.rdBtnNonInstant = Utils.findRequiredViewAsType(source, R.id.rdBtnNonInstant, "field 'rdBtnNonInstant'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.mainContent, "field 'mainContent'", NestedScrollView.class);
    target.lnrLytAppointmentDetail = Utils.findRequiredViewAsType(source, R.id.lnrLytAppointmentDetail, "field 'lnrLytAppointmentDetail'", LinearLayout.class);
    target.lnrLytSlots = Utils.findRequiredViewAsType(source, R.id.lnrLytSlots, "field 'lnrLytSlots'", LinearLayout.class);
    target.recyclerVwPhotos = Utils.findRequiredViewAsType(source, R.id.recyclerVwPhotos, "field 'recyclerVwPhotos'", RecyclerView.class);
    // Bound to the same handler as txtVwSlots, so tapping the add-slot label and tapping the slot
    // label behave identically.
    view = Utils.findRequiredView(source, R.id.txtVwAddSlot, "field 'txtVwAddSlot' and method 'onTxtVwSlotsClicked'");
    target.txtVwAddSlot = Utils.castView(view, R.id.txtVwAddSlot, "field 'txtVwAddSlot'", CustomFontTextView.class);
    txtVwAddSlotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwSlotsClicked();
      }
    });
    target.txtVwHintSlotDuration = Utils.findRequiredViewAsType(source, R.id.txtVwHintSlotDuration, "field 'txtVwHintSlotDuration'", CustomFontTextView.class);
    // This label goes to onTxtVwAppointmentSlotClicked, not to the slots handler used by the two
    // labels above.
    view = Utils.findRequiredView(source, R.id.txtVwAppointmentDuration, "field 'txtVwAppointmentDuration' and method 'onTxtVwAppointmentSlotClicked'");
    target.txtVwAppointmentDuration = Utils.castView(view, R.id.txtVwAppointmentDuration, "field 'txtVwAppointmentDuration'", CustomFontTextView.class);
    txtVwAppointmentDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwAppointmentSlotClicked();
      }
    });

    // Resources come from the root view's context, so the array follows that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    // timeSlots is a resource array rather than a view, so unbind leaves it in place.
    target.timeSlots = context.getResources().getStringArray(R.array.array_time_am_pm);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the rest of the method can still reach the
    // activity.
    NewAddClinicActivity target = this.target;
    // A second unbind finds the field already null and throws instead of trying to detach
    // listeners from views it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any access to the activity's view fields gives a
    // NullPointerException, so the activity must not touch them once unbound.
    target.editTextName = null;
    target.inputLayoutName = null;
    target.editTextFriendlyName = null;
    target.inputLayoutFriendlyName = null;
    target.editTextMobile = null;
    target.inputLayoutMobile = null;
    target.editTextAddress = null;
    target.inputLayoutAddress = null;
    target.txtVwHintCity = null;
    target.edtTxtCity = null;
    target.txtVwHintState = null;
    target.edtTxtState = null;
    target.editTextPincode = null;
    target.inputLayoutPincode = null;
    target.editTextConsultationCharge = null;
    target.inputLayoutConsultationCharge = null;
    target.switchShowOnWebsite = null;
    target.txtVwHintSlots = null;
    target.txtVwSlots = null;
    target.txtVwHintAppointmentMode = null;
    target.rdBtnInstant = null;
    target.rdBtnNonInstant = null;
    target.radioGroup = null;
    target.mainContent = null;
    target.lnrLytAppointmentDetail = null;
    target.lnrLytSlots = null;
    target.recyclerVwPhotos = null;
    target.txtVwAddSlot = null;
    target.txtVwHintSlotDuration = null;
    target.txtVwAppointmentDuration = null;

    ((TextView) edtTxtCityView).removeTextChangedListener(edtTxtCityTextWatcher);
    // The anonymous watcher holds the activity, so dropping it here and removing it above leaves
    // the view no path back to the activity.
    edtTxtCityTextWatcher = null;
    edtTxtCityView = null;
    ((TextView) edtTxtStateView).removeTextChangedListener(edtTxtStateTextWatcher);
    edtTxtStateTextWatcher = null;
    edtTxtStateView = null;
    // Removes the debounced click handler, which would otherwise keep the activity reachable from
    // the view.
    txtVwSlotsView.setOnClickListener(null);
    txtVwSlotsView = null;
    txtVwAddSlotView.setOnClickListener(null);
    txtVwAddSlotView = null;
    txtVwAppointmentDurationView.setOnClickListener(null);
    txtVwAppointmentDurationView = null;
  }
}
