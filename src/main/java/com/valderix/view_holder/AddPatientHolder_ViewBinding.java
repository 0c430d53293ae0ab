/*
 * Connects an AddPatientHolder to the views under a given root view. The constructor looks up each
 * required view by id, stores it in the matching holder field and wires the add-patient text to
 * the holder's onViewClicked. unbind reverses this by clearing the holder's fields and that click
 * listener, so the holder no longer references the views. The constructor must run before the
 * holder reads its fields, and unbind works only once.
 */
package com.valderix.view_holder;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class AddPatientHolder_ViewBinding implements Unbinder {
    private AddPatientHolder target;

    /**
     * Kept so unbind can detach the click listener from this exact view, since the holder's typed
     * field is cleared separately.
     */
    private View txtAddPatientView;

    public AddPatientHolder_ViewBinding(final AddPatientHolder target, View source) {
        this.target = target;

        View view;
        target.edtxtSearchPatient = Utils.findRequiredViewAsType(source, R.id.edtxt_searchPatient, "field 'edtxtSearchPatient'", AutoCompleteTextView.class);
        target.txtOr = Utils.findRequiredViewAsType(source, R.id.txt_or, "field 'txtOr'", CustomFontTextView.class);
        // Fetched as a plain View because it is both the holder's field and the click source; the
        // description string appears in the error ButterKnife raises when source has no view with
        // this id.
        view = Utils.findRequiredView(source, R.id.txt_addPatient, "field 'txtAddPatient' and method 'onViewClicked'");
        target.txtAddPatient = Utils.castView(view, R.id.txt_addPatient, "field 'txtAddPatient'", CustomFontTextView.class);
        this.txtAddPatientView = view;
        // The debouncing listener drops a tap that arrives right after another, so a quick double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.spSelectClinic = Utils.findRequiredViewAsType(source, R.id.sp_selectClinic, "field 'spSelectClinic'", Spinner.class);
        target.txtSubHeading = Utils.findRequiredViewAsType(source, R.id.txt_subHeading, "field 'txtSubHeading'", CustomFontTextView.class);
        target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", CustomFontTextView.class);
        target.tilSearchPatient = Utils.findRequiredViewAsType(source, R.id.til_search_patient, "field 'tilSearchPatient'", TextInputLayout.class);
        target.recyclerVwRecentPatient = Utils.findRequiredViewAsType(source, R.id.recyler_vw_recentPatient, "field 'recyclerVwRecentPatient'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddPatientHolder target = this.target;
        // target is nulled on the first call, so a second call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.edtxtSearchPatient = null;
        target.txtOr = null;
        target.txtAddPatient = null;
        target.spSelectClinic = null;
        target.txtSubHeading = null;
        target.txtHeading = null;
        target.tilSearchPatient = null;
        target.recyclerVwRecentPatient = null;
        this.txtAddPatientView.setOnClickListener(null);
        this.txtAddPatientView = null;
    }
}
