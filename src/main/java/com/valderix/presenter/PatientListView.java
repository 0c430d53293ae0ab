package com.valderix.presenter;

import com.valderix.bo.PatientSRO;

import java.util.List;

/**
 * What the patient list presenter drives on its screen.
 */
public interface PatientListView extends BaseView {
    void refreshPatientList(List<PatientSRO> patientList);

    void showRecommendationAlertDialog(String patientId);
}
