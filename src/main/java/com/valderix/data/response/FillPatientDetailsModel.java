/*
 * Carries a clinic list for the patient-details form and reports a fixed type code.
 */
package com.valderix.data.response;

import com.valderix.im4a.object.ClinicLocation;

import java.util.List;

public class FillPatientDetailsModel extends NewBasePrescriptionModel{
    public List<ClinicLocation> clinicList;

    @Override
    public int getType() {
        return 532;
    }
}
