package com.valderix.presenter;

import android.os.Bundle;

import com.valderix.bo.PatientSRO;

/**
 * onSuccessAddOrEdit receives the new patient after an add and null after an edit.
 */
public interface PatientInfoView extends BaseView {
    void showProgressDialog(String message);

    void hideProgressDialog();

    void invalidName();

    void invalidEmailId();

    void invalidGender();

    void onSuccessAddOrEdit(PatientSRO data);

    void onSuccessDelete();

    /**
     * May return null. The presenter then treats the screen as adding a new patient.
     */
    Bundle getExtraData();

    void changeDeleteVisibility(boolean isVisible);

    void setPatientData(PatientSRO data);

    void setLanguageData(String[] languages);

    void setClinicData(String[] clinics);

    void removeErrorForMobile();

    /**
     * Tells the user that a patient with the entered mobile number already exists.
     * @param name given patient name.
     */
    void showDuplicatePatientMessage(String name);
}
