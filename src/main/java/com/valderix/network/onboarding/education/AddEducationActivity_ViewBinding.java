/*
 * Binds the add-education layout to the activity: the constructor looks up each view by id, stores
 * it in the activity's fields and attaches editor-action, text-change and click listeners that
 * forward to the activity's handlers. Each view that gets a listener, and each text watcher, is
 * also kept here so unbind can detach exactly those listeners and clear the activity's view
 * fields. A binding can be unbound only once.
 */
package com.valderix.network.onboarding.education;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class AddEducationActivity_ViewBinding implements Unbinder {
  private AddEducationActivity target;

  /**
   * Kept only for unbind; each watcher must be the same instance that was added, since
   * removeTextChangedListener matches by reference.
   */
  private View yearView;
  private TextWatcher yearTextWatcher;

  private View degreeView;
  private TextWatcher degreeTextWatcher;

  private View instituteView;
  private TextWatcher instituteTextWatcher;

  private View continueView;
  private View crossView;

  public AddEducationActivity_ViewBinding(final AddEducationActivity target, View source) {
    this.target = target;

    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", BaselineGridTextView.class);
    target.txtVwDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_description, "field 'txtVwDescription'", BaselineGridTextView.class);
    target.txtVwHintDegree = Utils.findRequiredViewAsType(source, R.id.txtVw_hintDegree, "field 'txtVwHintDegree'", CustomFontTextView.class);
    // findRequiredView throws when the id is absent, using this description in its message;
    // castView throws if the view has another type.
    View view = Utils.findRequiredView(source, R.id.edtTxt_degree, "field 'edtTxtDegree', method 'onEditorActionDegree', and method 'onStateTextChanged'");
    target.edtTxtDegree = Utils.castView(view, R.id.edtTxt_degree, "field 'edtTxtDegree'", AutoCompleteTextView.class);
    degreeView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is forwarded; the handler's boolean return decides whether the action
        // is consumed.
        return target.onEditorActionDegree(p1);
      }
    });
    degreeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards; the before and after callbacks are left empty.
        target.onStateTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(degreeTextWatcher);
    target.txtVwHintInstitute = Utils.findRequiredViewAsType(source, R.id.txtVw_hintInstitute, "field 'txtVwHintInstitute'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.edtTxt_institute, "field 'edtTxtInstitute', method 'onEditorActionInstitute', and method 'onCityTextChanged'");
    target.edtTxtInstitute = Utils.castView(view, R.id.edtTxt_institute, "field 'edtTxtInstitute'", AutoCompleteTextView.class);
    instituteView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorActionInstitute(p1);
      }
    });
    instituteTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(instituteTextWatcher);
    target.txtVwHintYear = Utils.findRequiredViewAsType(source, R.id.txtVw_hintYear, "field 'txtVwHintYear'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_year, "field 'txtVwYear', method 'onViewClicked', and method 'onYearTextChanged'");
    target.txtVwYear = Utils.castView(view, R.id.txtVw_year, "field 'txtVwYear'", CustomFontTextView.class);
    yearView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted by an
    // earlier bound click has run, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the View overload of onViewClicked, which opens the year picker; the continue
        // button below calls the no-argument overload.
        target.onViewClicked(p0);
      }
    });
    yearTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onYearTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(yearTextWatcher);
    view = Utils.findRequiredView(source, R.id.button_continue, "field 'buttonContinue' and method 'onViewClicked'");
    target.buttonContinue = Utils.castView(view, R.id.button_continue, "field 'buttonContinue'", Button.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The close icon has no field on the activity; its view is kept only so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.imageView_cross, "method 'onCrossClicked'");
    crossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCrossClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddEducationActivity target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any detaching, so a repeat call hits the check above even if a later step
    // throws.
    this.target = null;

    target.txtVwTitle = null;
    target.txtVwDescription = null;
    target.txtVwHintDegree = null;
    target.edtTxtDegree = null;
    target.txtVwHintInstitute = null;
    target.edtTxtInstitute = null;
    target.txtVwHintYear = null;
    target.txtVwYear = null;
    target.buttonContinue = null;

    ((TextView) degreeView).setOnEditorActionListener(null);
    ((TextView) degreeView).removeTextChangedListener(degreeTextWatcher);
    degreeTextWatcher = null;
    degreeView = null;
    ((TextView) instituteView).setOnEditorActionListener(null);
    ((TextView) instituteView).removeTextChangedListener(instituteTextWatcher);
    instituteTextWatcher = null;
    instituteView = null;
    yearView.setOnClickListener(null);
    ((TextView) yearView).removeTextChangedListener(yearTextWatcher);
    yearTextWatcher = null;
    yearView = null;
    continueView.setOnClickListener(null);
    continueView = null;
    crossView.setOnClickListener(null);
    crossView = null;
  }
}
