/*
 * Wraps one selected patient record and reports a fixed type code that differs from the other
 * models here.
 */
package com.valderix.data.response;

import com.valderix.bo.PatientSRO;

public class SelectedDataPatientModel extends NewBasePrescriptionModel {

    public PatientSRO patientSRO;

    public SelectedDataPatientModel(PatientSRO patientSRO) {
        this.patientSRO = patientSRO;
    }

    @Override
    public int getType() {
        return 876;
    }

}
