package com.valderix.contract;

/**
 * Contract between NewAddHolidayActivity and AddHolidayPresenter: a holiday from one date to
 * another, for the doctor or for chosen clinics.
 */
public interface AddHoliday {
    interface View {
        /**
         * Shows the clinics with their current picks; each pick or unpick goes back to the
         * presenter.
         */
        void showClinicChooser(String[] clinicArray, boolean[] selectedClinics);

        void setClinicName(String clinicNames);

        void holidayAddedSuccessfully();
    }

    interface Presenter {
        void takeView(View view);

        void start();

        void selectClinicClicked();

        void clinicSelected(int which);

        void clinicRemoved(int which);

        void clinicSelectionDone();

        void addHoliday(long startDateInMilliSeconds, long endDateInMilliSeconds, boolean isDoctor);
    }
}
