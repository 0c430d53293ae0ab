/*
 * Connects AddMrnActivity's views and handlers by looking up each view by id inside the source
 * view and casting it into the activity's field. It then attaches editor-action listeners, text
 * watchers and debounced click listeners that forward to the activity's methods. The views that
 * carry listeners, and the two watchers, are kept in this object so unbind can detach exactly
 * those instances. unbind clears the activity fields and listeners and nulls the target, so it can
 * run only once after construction.
 */
package com.valderix.network.onboarding;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.button.CircularProgressButton;
import com.valderix.network.R;

public class AddMrnActivity_ViewBinding implements Unbinder {
    private AddMrnActivity target;

    /**
     * These views are held only so unbind can remove their listeners. The title, hint and input
     * layout views have activity fields but no listeners, so they are not kept here.
     */
    private View editTextMrnView;
    private TextWatcher edtTxtCouncilTextWatcher;
    private View edtTxtCouncilView;
    private View buttonContinueView;
    private TextWatcher txtVwYearTextWatcher;
    private View txtVwYearView;
    private View imageViewCrossView;

    public AddMrnActivity_ViewBinding(AddMrnActivity target, View source) {
        this.target = target;

        target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", BaselineGridTextView.class);
        // One lookup serves both the field and the listener, and the description string names
        // both, so a missing view reports every binding that needed it.
        View view = Utils.findRequiredView(source, R.id.editText_mrn, "field 'editTextMrn' and method 'onEditorActionMrn'");
        target.editTextMrn = Utils.castView(view, R.id.editText_mrn, "field 'editTextMrn'", EditText.class);
        editTextMrnView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // Only the action id reaches the activity, and its boolean result tells the text
                // view whether the action was consumed.
                return target.onEditorActionMrn(p1);
            }
        });
        target.textInputMrnNumber = Utils.findRequiredViewAsType(source, R.id.textInput_mrn_number, "field 'textInputMrnNumber'", TextInputLayout.class);
        target.txtVwHintCouncil = Utils.findRequiredViewAsType(source, R.id.txtVw_hintCouncil, "field 'txtVwHintCouncil'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.edtTxt_council, "field 'edtTxtCouncil', method 'onEditorActionCouncil', and method 'onCityTextChanged'");
        target.edtTxtCouncil = Utils.castView(view, R.id.edtTxt_council, "field 'edtTxtCouncil'", AutoCompleteTextView.class);
        edtTxtCouncilView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                return target.onEditorActionCouncil(p1);
            }
        });
        // The watcher is stored in a field because removeTextChangedListener needs the same
        // instance that was added.
        edtTxtCouncilTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Only onTextChanged is forwarded, with the full current text, so the hint reacts
                // on each keystroke; the before and after callbacks are left empty.
                target.onCityTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(edtTxtCouncilTextWatcher);
        target.txtVwHintYear = Utils.findRequiredViewAsType(source, R.id.txtVw_hintYear, "field 'txtVwHintYear'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.button_continue, "field 'buttonContinue' and method 'onContinueClicked'");
        target.buttonContinue = Utils.castView(view, R.id.button_continue, "field 'buttonContinue'", CircularProgressButton.class);
        buttonContinueView = view;
        // Butter Knife's DebouncingOnClickListener drops clicks that arrive in rapid succession,
        // so a quick double tap does not run continue twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_year, "field 'txtVwYear', method 'onViewClicked', and method 'onYearTextChanged'");
        target.txtVwYear = Utils.castView(view, R.id.txtVw_year, "field 'txtVwYear'", CustomFontTextView.class);
        txtVwYearView = view;
        // This view gets both a click listener, which opens the year picker, and a text watcher,
        // which fades its hint, so setting the year from the picker also updates the hint.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        txtVwYearTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onYearTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(txtVwYearTextWatcher);

        // The cross button has no activity field; only its click listener is bound and kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.imageView_cross, "method 'onCrossClicked'");
        imageViewCrossView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCrossClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddMrnActivity target = this.target;
        // Throws on any call after the first, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtVwTitle = null;
        target.editTextMrn = null;
        target.textInputMrnNumber = null;
        target.txtVwHintCouncil = null;
        target.edtTxtCouncil = null;
        target.txtVwHintYear = null;
        target.buttonContinue = null;
        target.txtVwYear = null;

        ((TextView) editTextMrnView).setOnEditorActionListener(null);
        editTextMrnView = null;
        ((TextView) edtTxtCouncilView).setOnEditorActionListener(null);
        ((TextView) edtTxtCouncilView).removeTextChangedListener(edtTxtCouncilTextWatcher);
        edtTxtCouncilTextWatcher = null;
        edtTxtCouncilView = null;
        // Each listener is cleared and each watcher removed so the views no longer hold references
        // back into the activity through these anonymous classes, which capture the target.
        buttonContinueView.setOnClickListener(null);
        buttonContinueView = null;
        txtVwYearView.setOnClickListener(null);
        ((TextView) txtVwYearView).removeTextChangedListener(txtVwYearTextWatcher);
        txtVwYearTextWatcher = null;
        txtVwYearView = null;
        imageViewCrossView.setOnClickListener(null);
        imageViewCrossView = null;
    }
}
