/*
 * Holds the state for choosing a patient: the current selection plus the patient, clinic and
 * recent-appointment lists. The constructor stores each list by reference without copying it, and
 * the class reports a fixed type code that differs from the other models here.
 */
package com.valderix.data.response;

import com.valderix.bo.ApptSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.im4a.object.ClinicLocation;

import java.util.List;

public class AddPatientModel extends NewBasePrescriptionModel{
    public PatientSRO selectedPatient;
    public List<PatientSRO> patientList;
    public List<ClinicLocation> clinicList;
    public List<ApptSRO> recentPatientsList;
    public AddPatientModel(PatientSRO selectedPatient, List<PatientSRO> patList, List<ClinicLocation> clinicList, List<ApptSRO> recentPatientsList) {
        this.clinicList = clinicList;
        this.patientList = patList;
        this.selectedPatient = selectedPatient;
        this.recentPatientsList = recentPatientsList;
    }


    @Override
    public int getType() {
        return 345;
    }
}
