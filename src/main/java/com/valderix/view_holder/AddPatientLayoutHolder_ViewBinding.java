/*
 * Binds an AddPatientLayoutHolder to its form layout. The constructor looks up every required view
 * by id and assigns it to the holder, attaches debounced click listeners that call the holder's
 * customize-id, cancel and save handlers, and loads the gender and language string arrays from
 * resources into the holder. Because those arrays are filled here, the constructor must run before
 * the holder's loadData builds its spinner adapters. unbind clears the holder's view fields and
 * detaches the three listeners, and a second call throws.
 */
package com.valderix.view_holder;

import android.content.res.Resources;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class AddPatientLayoutHolder_ViewBinding implements Unbinder {
    private AddPatientLayoutHolder target;

    /**
     * The three click source views are kept so unbind can still remove their listeners after the
     * holder's fields are cleared.
     */
    private View txtCustomizePatIdView;
    private View txtCancelView;
    private View txtSaveView;

    public AddPatientLayoutHolder_ViewBinding(final AddPatientLayoutHolder target, View source) {
        this.target = target;

        // Reused for each clickable view: fetched untyped, cast into the holder field, saved here
        // and given its listener.
        View view;
        target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", CustomFontTextView.class);
        target.edtxtFirstName = Utils.findRequiredViewAsType(source, R.id.edtxt_firstName, "field 'edtxtFirstName'", EditText.class);
        target.tilFirstName = Utils.findRequiredViewAsType(source, R.id.til_firstName, "field 'tilFirstName'", TextInputLayout.class);
        target.edtxtLastName = Utils.findRequiredViewAsType(source, R.id.edtxt_lastName, "field 'edtxtLastName'", EditText.class);
        target.tilLastName = Utils.findRequiredViewAsType(source, R.id.til_lastName, "field 'tilLastName'", TextInputLayout.class);
        target.edtxtMobile = Utils.findRequiredViewAsType(source, R.id.edtxt_mobile, "field 'edtxtMobile'", EditText.class);
        target.tilMobile = Utils.findRequiredViewAsType(source, R.id.til_mobile, "field 'tilMobile'", TextInputLayout.class);
        target.edtxtEmail = Utils.findRequiredViewAsType(source, R.id.edtxt_email, "field 'edtxtEmail'", EditText.class);
        target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
        target.spGender = Utils.findRequiredViewAsType(source, R.id.sp_gender, "field 'spGender'", Spinner.class);
        target.spLanguage = Utils.findRequiredViewAsType(source, R.id.sp_language, "field 'spLanguage'", Spinner.class);
        // findRequiredView fails when source has no view with this id; the description, naming
        // both field and handler, appears in that error.
        view = Utils.findRequiredView(source, R.id.txt_customizePatId, "field 'txtCustomizePatId' and method 'onTxtCustomizePatIdClicked'");
        target.txtCustomizePatId = Utils.castView(view, R.id.txt_customizePatId, "field 'txtCustomizePatId'", CustomFontTextView.class);
        this.txtCustomizePatIdView = view;
        // Each debounced listener drops a tap that comes right after another, so rapid taps reach
        // the holder's handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTxtCustomizePatIdClicked();
            }
        });
        target.edtxtPatientId = Utils.findRequiredViewAsType(source, R.id.edtxt_patientId, "field 'edtxtPatientId'", EditText.class);
        target.tilPatientId = Utils.findRequiredViewAsType(source, R.id.til_patientId, "field 'tilPatientId'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'onTxtCancelClicked'");
        target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", CustomFontTextView.class);
        this.txtCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTxtCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_save, "field 'txtSave' and method 'onTxtSaveClicked'");
        target.txtSave = Utils.castView(view, R.id.txt_save, "field 'txtSave'", CustomFontTextView.class);
        this.txtSaveView = view;
        // A quick second tap on save is dropped here, and after a successful validation the holder
        // also hides the save button until loadData runs again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTxtSaveClicked();
            }
        });
        target.spSelectClinic = Utils.findRequiredViewAsType(source, R.id.sp_selectClinic, "field 'spSelectClinic'", Spinner.class);
        target.progBar = Utils.findRequiredViewAsType(source, R.id.prog_bar, "field 'progBar'", ProgressBar.class);
        // Resources come from the source view's context; the arrays are not views, so unbind
        // leaves genderArray and languageArray set.
        Resources res = source.getContext().getResources();
        target.genderArray = res.getStringArray(R.array.Gender_Array);
        target.languageArray = res.getStringArray(R.array.Language_Array);
    }

    @Override
    public void unbind() {
        AddPatientLayoutHolder target = this.target;
        // target is nulled on the first call, so a repeated call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.txtHeading = null;
        target.edtxtFirstName = null;
        target.tilFirstName = null;
        target.edtxtLastName = null;
        target.tilLastName = null;
        target.edtxtMobile = null;
        target.tilMobile = null;
        target.edtxtEmail = null;
        target.tilEmail = null;
        target.spGender = null;
        target.spLanguage = null;
        target.txtCustomizePatId = null;
        target.edtxtPatientId = null;
        target.tilPatientId = null;
        target.txtCancel = null;
        target.txtSave = null;
        target.spSelectClinic = null;
        target.progBar = null;
        // Listeners are detached through the kept views, because the holder's own fields were
        // already nulled above.
        this.txtCustomizePatIdView.setOnClickListener(null);
        this.txtCustomizePatIdView = null;
        this.txtCancelView.setOnClickListener(null);
        this.txtCancelView = null;
        this.txtSaveView.setOnClickListener(null);
        this.txtSaveView = null;
    }
}
