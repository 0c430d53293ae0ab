/*
 * Defines the contract between the add-clinic view and its presenter. The view reports taps and
 * the entered clinic details to the presenter. The presenter answers by supplying country data,
 * address and availability text, progress state, errors or a success signal. Other screens are
 * opened through moveToNextScreenForResult, and their results come back through onActivityResult.
 */
package com.valderix.network.onboarding.clinic;

import android.content.Intent;
import android.os.Bundle;

import com.valderix.im4a.object.CountryCode;
import com.valderix.network.BasePresenter;
import com.valderix.network.BaseView;

import java.util.List;

public interface AddClinic {
    interface View extends BaseView<Presenter> {

        void setCountryData(List<CountryCode.Data.CountrySROs> countryList);

        void moveToNextScreenForResult(Intent intent, int requestCode);

        void setClinicAddress(String formattedAddress);

        void showOrHideProgressBar(boolean isProgressBarVisible, boolean isSuccessfull);

        void showErrorMessage(String errorMessage);

        void clinicSuccessfullyAdded();

        void setClinicAvailability(String formattedMap);
    }

    interface Presenter extends BasePresenter<View> {
        void addressTapped();

        /**
         * The country argument is the chosen country's name, not its calling code.
         */
        void saveTapped(String name, String phone, String countryCode, String phoneFee);

        void onActivityResult(int requestCode, Intent data);

        void availabilityTapped();

        void start(Bundle arguments);
    }
}
