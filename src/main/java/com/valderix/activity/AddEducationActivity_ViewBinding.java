/*
 * Connects AddEducationActivity to its layout: the constructor looks up six views by id and
 * assigns them to the activity's fields. It also attaches text watchers to the views with ids
 * edtTxt_institute and edtTxt_degree, which forward each text change to onCityTextChanged and
 * onStateTextChanged. unbind undoes all of this and may run only once.
 */
package com.valderix.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class AddEducationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AddEducationActivity target;

  /**
   * Kept together with its watcher so unbind can remove exactly that listener.
   */
  private View view2131296798;

  private TextWatcher view2131296798TextWatcher;

  private View view2131296796;

  private TextWatcher view2131296796TextWatcher;

  @UiThread
  public AddEducationActivity_ViewBinding(final AddEducationActivity target, View source) {
    this.target = target;

    View view;
    target.txtVwHintDegree = Utils.findRequiredViewAsType(source, R.id.txtVwHintDegree, "field 'txtVwHintDegree'", CustomFontTextView.class);
    target.edtTxtDegree = Utils.findRequiredViewAsType(source, R.id.edtTxtDegree, "field 'edtTxtDegree'", AutoCompleteTextView.class);
    target.txtVwHintInstitute = Utils.findRequiredViewAsType(source, R.id.txtVwHintInstitute, "field 'txtVwHintInstitute'", CustomFontTextView.class);
    target.edtTxtInstitute = Utils.findRequiredViewAsType(source, R.id.edtTxtInstitute, "field 'edtTxtInstitute'", AutoCompleteTextView.class);
    target.txtVwHintYear = Utils.findRequiredViewAsType(source, R.id.txtVwHintYear, "field 'txtVwHintYear'", CustomFontTextView.class);
    target.spinnerYear = Utils.findRequiredViewAsType(source, R.id.spinnerYear, "field 'spinnerYear'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.edtTxt_institute, "method 'onCityTextChanged'");
    view2131296798 = view;
    view2131296798TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCityTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296798TextWatcher);
    // This watcher drives onStateTextChanged, which fades txtVwHintDegree.
    view = Utils.findRequiredView(source, R.id.edtTxt_degree, "method 'onStateTextChanged'");
    view2131296796 = view;
    view2131296796TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onStateTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296796TextWatcher);
  }

  /**
   * A second call throws IllegalStateException because target is already null. Nulling the fields
   * and removing both watchers stops later text changes from calling back into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddEducationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwHintDegree = null;
    target.edtTxtDegree = null;
    target.txtVwHintInstitute = null;
    target.edtTxtInstitute = null;
    target.txtVwHintYear = null;
    target.spinnerYear = null;

    ((TextView) view2131296798).removeTextChangedListener(view2131296798TextWatcher);
    view2131296798TextWatcher = null;
    view2131296798 = null;
    ((TextView) view2131296796).removeTextChangedListener(view2131296796TextWatcher);
    view2131296796TextWatcher = null;
    view2131296796 = null;
  }
}
