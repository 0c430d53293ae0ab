/*
 * Contract for loading details by appointment id; success hands back visits, patient, appointment
 * and clinic location together in one call, and failure hands back a single string named visitId.
 */
package com.valderix.domain;

import com.valderix.bo.AppointmentSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.bo.VisitSROs;
import com.valderix.im4a.object.ClinicLocation;

public interface GetVisitDetail {

  void getVisitDetail(String apptId, GetVisitDetailCallback getVisitDetailCallback);

  interface GetVisitDetailCallback {
    void onVisitDetailLoaded(VisitSROs visits, PatientSRO patientSRO, AppointmentSRO appointmentSRO,
                             ClinicLocation clinicLocation);

    void onActionFailed(String visitId);
  }
}
