/*
 * Contract the presenter uses to read the screen's extras and to push patient, time, consultant,
 * clinic, progress and result state to the screen; getExtras is the only call that hands data back
 * to the presenter.
 */
package com.valderix.presenter;

import android.os.Bundle;

import com.valderix.bo.AppointmentSRO;
import com.valderix.bo.ConsultantSRO;
import com.valderix.im4a.object.OperatingClinicLocationSROs;

import java.util.List;

public interface CreateAppointmentView extends BaseView {
    Bundle getExtras();

    void showCancelButton();

    void setStartTime(long timeInMillis);

    void setAppointmentTime(long start, long end);

    void setPatientName(String name);

    void setPatientDetails(String patientDetails);

    void addConsultantToView(ConsultantSRO consultantSRO);

    void setAppointmentNotes(String appointmentNotes);

    /**
     * Receives either the appointment returned by the server after a create or update, or the one
     * built locally in the record-visit flow.
     */
    void setSuccessfulResult(AppointmentSRO appointmentSRO);

    void appointmentCancelledSuccessfully();

    void showOrHideProgressDialog(boolean visible);

    /**
     * Receives unsaved appointments, one per occurrence, for the user to review.
     */
    void showReviewDialogForMultipleAppointmentS(List<AppointmentSRO> appointmentSROList);

    /**
     * slotDuration is the clinic's parsed slot duration, or 15 when it is not a number.
     */
    void setClinicName(String clinicLocation, int slotDuration);

    void showClinicChooser(List<OperatingClinicLocationSROs> locationSROses);
}
