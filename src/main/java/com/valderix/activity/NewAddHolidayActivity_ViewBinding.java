/*
 * Connects a NewAddHolidayActivity's views to its fields and handlers using ButterKnife helpers.
 * The constructor looks up each required view in the source view and stores it in the target's
 * field. For the clinic, start-time and end-time text views it also attaches a debounced click
 * listener and a text watcher, each forwarding to a method on the target. Those three views and
 * their watchers are kept in fields so that unbind can detach the same instances later. unbind
 * works once per binding; a second call throws IllegalStateException.
 */
package com.valderix.activity;

import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class NewAddHolidayActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private NewAddHolidayActivity target;

  /**
   * The clinic view and its watcher are both kept because removeTextChangedListener needs the very
   * watcher instance that was added.
   */
  private View view2131298338;

  private TextWatcher view2131298338TextWatcher;

  private View view2131298652;

  private TextWatcher view2131298652TextWatcher;

  private View view2131298405;

  private TextWatcher view2131298405TextWatcher;

  /**
   * Each lookup throws if the id is absent from source; the quoted string names the field and
   * methods in that error message.
   */
  public NewAddHolidayActivity_ViewBinding(NewAddHolidayActivity target, View source) {
    this.target = target;

    View view;
    target.rdBtnRefund = Utils.findRequiredViewAsType(source, R.id.rdBtn_refund, "field 'rdBtnRefund'", RadioButton.class);
    target.rdBtnDeposit = Utils.findRequiredViewAsType(source, R.id.rdBtn_deposit, "field 'rdBtnDeposit'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.txtVwHintClinic = Utils.findRequiredViewAsType(source, R.id.txtVw_hint_clinic, "field 'txtVwHintClinic'", CustomFontTextView.class);
    // One lookup serves the field, the click handler and the text watcher, so the view is fetched
    // as a plain View and cast separately for the field.
    view = Utils.findRequiredView(source, R.id.txtVw_clinic, "field 'txtVwClinic', method 'onTxtVwClinicClicked', and method 'onCityTextChanged'");
    target.txtVwClinic = Utils.castView(view, R.id.txtVw_clinic, "field 'txtVwClinic'", CustomFontTextView.class);
    view2131298338 = view;
    // Debouncing keeps a burst of taps from calling the handler repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwClinicClicked();
      }
    });
    // Only onTextChanged forwards, passing the whole new text p0 rather than the changed range in
    // p1 to p3.
    view2131298338TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131298338TextWatcher);
    // The start-time block follows the same sequence as the clinic one: look up, cast for the
    // field, remember the view, then add the click listener and watcher.
    target.txtVwHintStartTime = Utils.findRequiredViewAsType(source, R.id.txtVw_hint_startTime, "field 'txtVwHintStartTime'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_startTime, "field 'txtVwStartTime', method 'onTxtVwStartTimeClicked', and method 'onStartTextChanged'");
    target.txtVwStartTime = Utils.castView(view, R.id.txtVw_startTime, "field 'txtVwStartTime'", CustomFontTextView.class);
    view2131298652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwStartTimeClicked();
      }
    });
    view2131298652TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onStartTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131298652TextWatcher);
    // The end-time block repeats the same sequence for its own id and handler methods.
    target.txtVwHintEndime = Utils.findRequiredViewAsType(source, R.id.txtVw_hint_Endime, "field 'txtVwHintEndime'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_endTime, "field 'txtVwEndTime', method 'onTxtVwEndTimeClicked', and method 'onEndTextChanged'");
    target.txtVwEndTime = Utils.castView(view, R.id.txtVw_endTime, "field 'txtVwEndTime'", CustomFontTextView.class);
    view2131298405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwEndTimeClicked();
      }
    });
    view2131298405TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEndTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131298405TextWatcher);
    // The scroll view is only assigned to a field and gets no listeners, so unbind just nulls it.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    NewAddHolidayActivity target = this.target;
    // Reading and clearing target before any other work means a second call fails here without
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to views from the unbound layout.
    target.rdBtnRefund = null;
    target.rdBtnDeposit = null;
    target.radioGroup = null;
    target.txtVwHintClinic = null;
    target.txtVwClinic = null;
    target.txtVwHintStartTime = null;
    target.txtVwStartTime = null;
    target.txtVwHintEndime = null;
    target.txtVwEndTime = null;
    target.mainContent = null;

    // Each listener is detached from the remembered view rather than from the target's field,
    // which was already nulled above.
    view2131298338.setOnClickListener(null);
    ((TextView) view2131298338).removeTextChangedListener(view2131298338TextWatcher);
    view2131298338TextWatcher = null;
    view2131298338 = null;
    view2131298652.setOnClickListener(null);
    ((TextView) view2131298652).removeTextChangedListener(view2131298652TextWatcher);
    view2131298652TextWatcher = null;
    view2131298652 = null;
    view2131298405.setOnClickListener(null);
    ((TextView) view2131298405).removeTextChangedListener(view2131298405TextWatcher);
    view2131298405TextWatcher = null;
    view2131298405 = null;
  }
}
