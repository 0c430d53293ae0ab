/*
 * Wires an AddSymptomsHolder to its item layout. The constructor looks up each required child of
 * source, casts it to the field's declared type and stores it on the holder. It also gives the
 * three "add new" text views click listeners that call the holder's matching no-argument handler.
 * Those three views are kept in their own fields so unbind can detach the listeners later. unbind
 * nulls every holder field the constructor set, and it may run only once per binding.
 */
package com.valderix.view_holder;

import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.View.FlowLayout;
import com.valderix.im4a.widget.CustomFontTextView;

public class AddSymptomsHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. unbind sets this to null, and that null is how a repeated
     * unbind is detected.
     */
    private AddSymptomsHolder target;

    /**
     * View that received the add-new-symptom listener, kept only so unbind can remove it.
     */
    private View view2131298739;

    /**
     * View that received the add-new-finding listener, kept for unbind.
     */
    private View view2131298737;

    /**
     * View that received the add-new-diagnosis listener, kept for unbind.
     */
    private View view2131298736;

    /**
     * Throws if a required id is missing from source or a view is not of the expected class, and
     * the quoted descriptions go into that message. Fields are assigned in the order written, so a
     * failure part way leaves the earlier fields already set on the holder.
     */
    public AddSymptomsHolder_ViewBinding(final AddSymptomsHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView is used here instead of findRequiredViewAsType,
        // because the untyped view is also needed to attach the listener and to keep for unbind.
        view = Utils.findRequiredView(source, R.id.txtAddNewSymptom, "field 'txtAddNewSymptom' and method 'onTxtAddNewSymptomClicked'");
        target.txtAddNewSymptom = Utils.castView(view, R.id.txtAddNewSymptom, "field 'txtAddNewSymptom'", CustomFontTextView.class);
        view2131298739 = view;
        // The clicked view p0 is ignored and the no-argument handler is called. The debouncing
        // base class suppresses rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTxtAddNewSymptomClicked();
            }
        });
        // Bound as a plain View with no cast, so any view class in the layout is accepted for this
        // id.
        target.seperatorSymptoms = Utils.findRequiredView(source, R.id.seperatorSymptoms, "field 'seperatorSymptoms'");
        target.flwlytSymptoms = Utils.findRequiredViewAsType(source, R.id.flwlytSymptoms, "field 'flwlytSymptoms'", FlowLayout.class);
        target.seperatorDiagnosis = Utils.findRequiredView(source, R.id.seperatorDiagnosis, "field 'seperatorDiagnosis'");
        target.flwlytDiagnosis = Utils.findRequiredViewAsType(source, R.id.flwlytDiagnosis, "field 'flwlytDiagnosis'", FlowLayout.class);
        target.flwLytSelectedSymptoms = Utils.findRequiredViewAsType(source, R.id.flwLytSelectedSymptoms, "field 'flwLytSelectedSymptoms'", FlowLayout.class);
        target.flwLytSelectedDiagnosis = Utils.findRequiredViewAsType(source, R.id.flwLytSelectedDiagnosis, "field 'flwLytSelectedDiagnosis'", FlowLayout.class);
        target.edtxtSymptoms = Utils.findRequiredViewAsType(source, R.id.edtxtSymptoms, "field 'edtxtSymptoms'", AutoCompleteTextView.class);
        target.edtxtDiagnosis = Utils.findRequiredViewAsType(source, R.id.edtxtDiagnosis, "field 'edtxtDiagnosis'", AutoCompleteTextView.class);
        target.flwLytSelectedFindings = Utils.findRequiredViewAsType(source, R.id.flwLytSelectedFindings, "field 'flwLytSelectedFindings'", FlowLayout.class);
        target.seperatorFindings = Utils.findRequiredView(source, R.id.seperatorFindings, "field 'seperatorFindings'");
        target.edtxtFindings = Utils.findRequiredViewAsType(source, R.id.edtxtFindings, "field 'edtxtFindings'", AutoCompleteTextView.class);
        target.flwlytFindings = Utils.findRequiredViewAsType(source, R.id.flwlytFindings, "field 'flwlytFindings'", FlowLayout.class);
        // Same lookup, cast and listener pattern as the symptom button, this time calling
        // onTxtAddNewFindingClicked.
        view = Utils.findRequiredView(source, R.id.txtAddNewFinding, "field 'txtAddNewFinding' and method 'onTxtAddNewFindingClicked'");
        target.txtAddNewFinding = Utils.castView(view, R.id.txtAddNewFinding, "field 'txtAddNewFinding'", CustomFontTextView.class);
        view2131298737 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTxtAddNewFindingClicked();
            }
        });
        // Last listened view; its handler is onTxtAddNewDiagnosisClicked.
        view = Utils.findRequiredView(source, R.id.txtAddNewDiagnosis, "field 'txtAddNewDiagnosis' and method 'onTxtAddNewDiagnosisClicked'");
        target.txtAddNewDiagnosis = Utils.castView(view, R.id.txtAddNewDiagnosis, "field 'txtAddNewDiagnosis'", CustomFontTextView.class);
        view2131298736 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTxtAddNewDiagnosisClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddSymptomsHolder target = this.target;
        // Because target is cleared on the first call, a second unbind fails here instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtAddNewSymptom = null;
        target.seperatorSymptoms = null;
        target.flwlytSymptoms = null;
        target.seperatorDiagnosis = null;
        target.flwlytDiagnosis = null;
        target.flwLytSelectedSymptoms = null;
        target.flwLytSelectedDiagnosis = null;
        target.edtxtSymptoms = null;
        target.edtxtDiagnosis = null;
        target.flwLytSelectedFindings = null;
        target.seperatorFindings = null;
        target.edtxtFindings = null;
        target.flwlytFindings = null;
        target.txtAddNewFinding = null;
        target.txtAddNewDiagnosis = null;

        // Detaching each listener drops the anonymous class's captured reference to the holder, so
        // the views can no longer call into it.
        view2131298739.setOnClickListener(null);
        view2131298739 = null;
        view2131298737.setOnClickListener(null);
        view2131298737 = null;
        view2131298736.setOnClickListener(null);
        view2131298736 = null;
    }
}
