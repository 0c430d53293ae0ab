/*
 * Defines the calls between the clinic form and its presenter. The presenter fills the form and
 * its time slots through the View setters. The View reports slot changes, the save with every form
 * value, and logout. start gets the screen's Bundle and whether consultation fees are shown. The
 * View is answered with successfullySaved or successfullyLoggedOut.
 */
package com.valderix.contract;

import android.os.Bundle;

import com.valderix.bo.Availability;
import com.valderix.presenter.BasePresenter;
import com.valderix.presenter.BaseView;

import java.util.List;

/**
 * The add or edit clinic screen and its presenter.
 */
public interface AddClinicContract {

    interface View extends BaseView {
        /**
         * Cities arrive as a list and states as an array.
         */
        void setCityAndStateData(List<String> cities, String[] states);

        void setClinicName(String name);

        void setFriendlyName(String friendlyName);

        void setMobileNumber(String mobile);

        void setConsultationCharges(String charges);

        void setFormattedAddress(String address);

        void setClinicAddress(String address);

        void setClinicCity(String city);

        void setClinicState(String state);

        void setClinicPinCode(String pinCode);

        void setWebViewEnabled(boolean webViewEnabled);

        void showDeleteButton();

        void setInstantAppointmentAllowed(boolean instantAppointmentAllowed);

        void setTimeSlotDuration(String duration);

        void showAddMoreSlotView();

        void addAllTimeSlots(List<Availability> availabilities, List<String> displayTimings);

        void hideBottomLayout();

        void hideConsultationCharge();

        /**
         * Lets the presenter ask whether the screen is still shown.
         */
        boolean isActive();

        void successfullySaved();

        void successfullyLoggedOut();
    }

    interface Presenter extends BasePresenter<View> {
        void start(Bundle bundle, boolean consultationFeesVisible);

        /**
         * Every form value is passed as the raw string the user entered, fees and slot time
         * included; turning them into numbers is left to the presenter.
         */
        void saveDataOnServer(String clinicName, String friendlyName, String clinicMobile, String addressLine1,
                              String city, String state, String pinCode, String fees, String slotTime,
                              boolean webViewEnabled, boolean instantAppointmentAllowed);

        /**
         * removeSlot and timeSlotAdded report single slot changes, one Availability at a time.
         */
        void removeSlot(Availability availability);

        void timeSlotAdded(Availability availability);

        void attemptLogout();
    }
}
