package com.valderix.presenter;

import com.valderix.bo.PatientSRO;

import java.util.List;

/**
 * What the payment due presenter drives on its screen.
 */
public interface PaymentListView extends BaseView {
    void refreshPatientList(List<PatientSRO> patientList);
}
