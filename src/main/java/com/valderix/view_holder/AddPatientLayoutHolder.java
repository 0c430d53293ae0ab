/*
 * Shows an add-patient form inside a prescription list, fills its clinic, gender and language
 * pickers and turns the entered values into a PatientSRO for a listener. The binding class sets
 * the view fields and the gender and language string arrays; loadData, which needs those arrays,
 * then builds the three spinner adapters and keeps the model's clinic list. Tapping save validates
 * the form, hands the patient to AddNewPatientClickListener and swaps the buttons for a progress
 * bar, which the next loadData call undoes. Cancel goes straight to the listener.
 */
package com.valderix.view_holder;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.valderix.bo.PatientSRO;
import com.valderix.data.response.FillPatientDetailsModel;
import com.valderix.data.response.NewBasePrescriptionModel;
import com.valderix.im4a.object.ClinicLocation;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AddPatientLayoutHolder extends NewBasePrescriptionHolder {

    ArrayAdapter<String> clinicAdapter;
    AddNewPatientClickListener addNewPatientClickListener;

    Context context;

    CustomFontTextView txtHeading;
    EditText edtxtFirstName;
    TextInputLayout tilFirstName;
    EditText edtxtLastName;
    TextInputLayout tilLastName;
    EditText edtxtMobile;
    TextInputLayout tilMobile;
    EditText edtxtEmail;
    TextInputLayout tilEmail;
    Spinner spGender;
    Spinner spLanguage;
    CustomFontTextView txtCustomizePatId;
    EditText edtxtPatientId;
    TextInputLayout tilPatientId;
    CustomFontTextView txtCancel;
    CustomFontTextView txtSave;
    Spinner spSelectClinic;
    ProgressBar progBar;

    String[] genderArray;
    String[] languageArray;

    ArrayAdapter<String> genderAdapter;
    ArrayAdapter<String> languageAdapter;

    /**
     * clinicList holds the names the spinner shows and clinicLocList the matching ClinicLocation
     * objects; both follow the model's order, so one spinner position indexes either list.
     */
    List<String> clinicList = new ArrayList<>();
    List<ClinicLocation> clinicLocList = new ArrayList<>();

    /**
     * A fresh instance is filled on every successful save and passed to the listener. Optional fields
     * are set only when their input is non-empty.
     */
    PatientSRO patient = new PatientSRO();

    public AddPatientLayoutHolder(View itemView, AddNewPatientClickListener addNewPatientClickListener) {
        super(itemView);

        this.context = itemView.getContext();
        this.addNewPatientClickListener = addNewPatientClickListener;
    }

    @Override
    public void loadData(NewBasePrescriptionModel newBasePrescriptionModel) {

        // Undoes the state left by onTxtSaveClicked, where the buttons were hidden while a save
        // was pending.
        progBar.setVisibility(View.GONE);
        txtCancel.setVisibility(View.VISIBLE);
        txtSave.setVisibility(View.VISIBLE);

        // The cast throws ClassCastException for any other model type.
        FillPatientDetailsModel model = (FillPatientDetailsModel) newBasePrescriptionModel;

        clinicList.clear();
        for (ClinicLocation clinicLocation : model.clinicList) {
            clinicList.add(clinicLocation.name);
        }

        clinicAdapter = new ArrayAdapter<>(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                clinicList);

        genderAdapter = new ArrayAdapter<>(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                genderArray);

        languageAdapter = new ArrayAdapter<>(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                languageArray);

        spSelectClinic.setAdapter(clinicAdapter);
        // Preselects the clinic whose entry in the model's list equals a ClinicLocation built from
        // the stored default clinic id.
        spSelectClinic.setSelection(model.clinicList.indexOf(new ClinicLocation(AppPreferences.getDefaultClinicLocationId(context))));

        spGender.setAdapter(genderAdapter);
        spLanguage.setAdapter(languageAdapter);

        // Stored last; validateData reads the selected clinic's id from this list by spinner
        // position.
        clinicLocList = model.clinicList;
    }

    public void onTxtCustomizePatIdClicked() {
        // Reveals the optional patient id input and hides the link that revealed it; nothing in
        // this class hides the input again.
        tilPatientId.setVisibility(View.VISIBLE);
        txtCustomizePatId.setVisibility(View.GONE);
    }

    public void onTxtCancelClicked() {
        addNewPatientClickListener.onCancelClicked();
    }

    public void onTxtSaveClicked() {
        if (validateData()) {

            addNewPatientClickListener.onSavePatientClick(patient);

            progBar.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the buttons' layout space, so the row does not shift while the
            // progress bar shows.
            txtSave.setVisibility(View.INVISIBLE);
            txtCancel.setVisibility(View.INVISIBLE);
        }
    }

    private boolean validateData() {

        if(!TextUtils.isEmpty(edtxtFirstName.getText().toString())) {

            // A fresh object per attempt keeps optional values from an earlier save out of this
            // one, since empty fields are simply left unset.
            patient = new PatientSRO();
            patient.setFirstName(edtxtFirstName.getText().toString());

            if(!TextUtils.isEmpty(edtxtMobile.getText().toString()))
            patient.setMobile(edtxtMobile.getText().toString());

            if(!TextUtils.isEmpty(edtxtPatientId.getText().toString()))
            patient.setId(edtxtPatientId.getText().toString());

            if(!TextUtils.isEmpty(edtxtEmail.getText().toString()))
            patient.setEmail(edtxtEmail.getText().toString());

            if(!TextUtils.isEmpty(edtxtLastName.getText().toString()))
            patient.setLastName(edtxtLastName.getText().toString());

            // Gender is stored as the displayed text, while the language is converted to a code;
            // both spinners need a selection because getSelectedItem is dereferenced.
            patient.setGender(spGender.getSelectedItem().toString());
            patient.setPreferredLang(getLanguageCode(spLanguage.getSelectedItem().toString()));
            patient.setClinicLocationId(clinicLocList.get(spSelectClinic.getSelectedItemPosition()).id);

            return true;
        } else {
            // Only the first name is required; every other empty field passes.
            Utils.showToast(context, "Enter First Name");
            return false;
        }
    }

    public String getLanguageCode(String language) {

        // Maps a displayed language name to its two-letter code, e.g. "Tamil" gives "TA"; a name
        // not listed, such as "French", falls through to "EN".
        switch (language) {
            case "English":
                return "EN";
            case "Hindi":
                return "HI";
            case "Malayalam":
                return "ML";
            case "Gujarati":
                return "GU";
            case "Punjabi":
                return "PA";
            case "Telugu":
                return "TE";
            case "Marathi":
                return "MR";
            case "W-Bengali":
                return "WN";
            case "Kannada":
                return "KN";
            case "Tamil":
                return "TA";
        }

        return "EN";
    }

    /**
     * Implemented by the host: onCancelClicked for cancel, onSavePatientClick with the validated
     * patient on save.
     */
    public interface AddNewPatientClickListener {
        void onCancelClicked();
        void onSavePatientClick(PatientSRO patient);
    }
}
