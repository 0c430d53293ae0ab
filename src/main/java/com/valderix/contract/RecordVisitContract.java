/*
 * The record visit presenter fills in dates, clinic, patient, payment and treatment text through
 * the View and opens pickers and other screens. The View forwards taps, the chosen clinic and
 * date, activity results and the final complaint and consultation text. Screens opened through
 * moveToNextScreenForResult report back through the Presenter's onActivityResult.
 */
package com.valderix.contract;

import android.content.Intent;
import android.text.SpannableString;

import com.valderix.im4a.object.OperatingClinicLocationSROs;
import com.valderix.presenter.BasePresenter;
import com.valderix.presenter.BaseView;

import java.util.Calendar;
import java.util.List;

/**
 * The record visit screen and its presenter.
 */
public interface RecordVisitContract {

    interface View extends BaseView {
        boolean isActive();

        void setAppointmentDate(String appointmentDate);

        void setVisitDate(String visitDate);

        void setClinicName(String clinicName);

        void setPatientProblem(String patientProblem);

        void setDoctorConsultation(String doctorConsultation);

        /**
         * The patient name arrives already styled as a SpannableString.
         */
        void setPatientName(SpannableString formattedName);

        void showClinicChooser(List<OperatingClinicLocationSROs> operatingClinicLocationSROList);

        void showDateChooser(Calendar calendar);

        void moveToNextScreenForResult(Intent intent, int requestCode);

        void setPaymentDetails(String paymentDetails);

        void setTreatmentText(String desc);

        void setSuccessful();

        void setPrescriptionAdded();

        void hideProgressBar();
    }

    interface Presenter extends BasePresenter<View> {
        void onChooseDateClicked();

        void onAddClinicClicked();

        void onAddAppointmentClicked();

        void onAddPrescriptionClicked();

        void onAddPaymentClicked();

        void setSelectedClinic(int which);

        void onAddPatientClicked();

        void onAddTreatmentTapped();

        /**
         * The date arrives split into year, month and day of month.
         */
        void onVisitDateSelected(int year, int month, int dayOfMonth);

        void onActivityResult(int requestCode, int resultCode, Intent intent);

        /**
         * Only the two free-text fields are passed at save, so everything else must already be
         * held by the presenter from the earlier steps.
         */
        void saveOnServer(String complaint, String consultation);
    }
}
