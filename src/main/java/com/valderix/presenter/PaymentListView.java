package com.valderix.presenter;

import android.view.View;

import com.valderix.bo.PatientSRO;

import java.util.List;

/**
 * What the payment due presenter drives on its screen.
 */
public interface PaymentListView extends BaseView {
    void refreshPatientList(List<PatientSRO> patientList);

    /** The screen's view, whose posts wait until it is in the window. */
    View getView();
}
