package com.valderix.presenter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.bo.AddressSRO;
import com.valderix.bo.MedicalDTO;
import com.valderix.bo.PatientSRO;

/**
 * Fills the patient profile's personal, address and medical sections with one "label: value"
 * line per known value, and expands or collapses a section when its heading is tapped.
 */
public class PatientProfilePresenter extends BasePresenterImpl<Object> {

    public PatientProfilePresenter(Context baseContext) {
        super(baseContext);
    }

    public void setPersonalData(PatientSRO patientSRO, LinearLayout container) {
        if (patientSRO == null) {
            return;
        }
        addRow(container, "Name", patientSRO.getName());
        addRow(container, "Gender", patientSRO.getGender());
        addRow(container, "Age", patientSRO.getFormattedAge());
        addRow(container, "Mobile", patientSRO.getMobile());
        addRow(container, "Landline", patientSRO.getLandline());
        addRow(container, "Email", patientSRO.getEmail());
        addRow(container, "Patient ID", patientSRO.getCId());
        addRow(container, "Referred by", patientSRO.getReferredBy());
    }

    public void setAddressData(AddressSRO addressSRO, LinearLayout container) {
        if (addressSRO == null) {
            return;
        }
        addRow(container, "Address", addressSRO.getAddress());
        addRow(container, "Locality", addressSRO.getLocality());
        addRow(container, "City", addressSRO.getCity());
        addRow(container, "State", addressSRO.getState());
        addRow(container, "Pincode", addressSRO.getPincode());
    }

    public void setMedicalData(MedicalDTO medicalDTO, LinearLayout container) {
        if (medicalDTO == null) {
            return;
        }
        addRow(container, "Ailments", medicalDTO.getAilments());
        // null when the patient has no allergies recorded
        if (medicalDTO.getAllAllergyTypes() != null) {
            for (String allergyType : medicalDTO.getAllAllergyTypes()) {
                addRow(container, allergyType + " allergies", medicalDTO.getAllergiesByType(allergyType));
            }
        }
        addRow(container, "Medication history", medicalDTO.getMedicationHistory());
        addRow(container, "Hospitalization history", medicalDTO.getPreHospitalizationHistory());
    }

    /**
     * Shows the section's details when expanded and turns its arrow to point up.
     */
    public void onHeadingClicked(boolean expanded, ImageView arrow, ConstraintLayout heading,
                                 LinearLayout details) {
        details.setVisibility(expanded ? View.VISIBLE : View.GONE);
        arrow.setRotation(expanded ? 180 : 0);
    }

    /**
     * The page of the clinic's website where the patient's details are edited.
     */
    public String getPatientEditURL(String patientId) {
        return "https://" + baseContext.getString(R.string.host_url) + "/patient/edit/" + patientId;
    }

    private void addRow(LinearLayout container, String label, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        TextView row = new TextView(container.getContext());
        row.setText(label + ": " + value);
        container.addView(row);
    }
}
