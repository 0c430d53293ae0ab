/*
 * Keeps an add-clinic form's state between its view and two child screens, an address screen and
 * an availability screen, which are opened for a result. Their results are stored in
 * clinicLocation and userAvailablityDTOs and turned into display text. saveTapped checks the
 * inputs, builds an AddClinicRequest around the stored location and starts a callback chain that
 * ends in reportClinicAdded or an error message. The view is null between dropView and takeView,
 * so every call to it is null-checked. The address screen must return a location before a save can
 * pass validation.
 */
package com.valderix.network.onboarding.clinic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.object.CountryCode;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.network.data.request.AddClinicRequest;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.response.PendingNuxStepsResponse;
import com.valderix.network.domain.AddClinicOnBoarding;
import com.valderix.network.domain.GetAccountStateInformation;
import com.valderix.network.domain.GetPendingSteps;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AddClinicPresenter implements AddClinic.Presenter {

    private AddClinic.View view;
    private Context context;
    /**
     * Replaced whole by the list the availability screen returns. It is sent back to that screen
     * when reopened, so edits start from the last result.
     */
    private List<AddClinicRequest.ClinicLocationRequest.UserAvailablityDTOs> userAvailablityDTOs = new ArrayList<>();
    /**
     * Null until the address screen returns a location. saveTapped writes name, phone and country
     * into this same object, so a later address screen receives those fields too.
     */
    private AddClinicRequest.ClinicLocationRequest.ClinicLocation clinicLocation;

    private AddClinicOnBoarding addClinicOnBoarding;
    private GetPendingSteps getPendingSteps;
    private GetAccountStateInformation getAccountStateInformation;

    public AddClinicPresenter(Context context, AddClinicOnBoarding addClinicOnBoarding,
                              GetPendingSteps getPendingSteps,
                              GetAccountStateInformation getAccountStateInformation) {
        this.context = context;
        this.addClinicOnBoarding = addClinicOnBoarding;
        this.getPendingSteps = getPendingSteps;
        this.getAccountStateInformation = getAccountStateInformation;
    }

    @Override
    public void takeView(AddClinic.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }

    @Override
    public void start(Bundle bundle) {
        // The bundle is not read; only the country list is loaded.
        loadCountryData();
    }

    /**
     * Reads countrylist.json from assets in the calling thread. On an IOException the stack trace
     * is printed and the view gets no country list.
     */
    private void loadCountryData() {
        CountryCode countryCode = null;
        try {
            countryCode = LoganSquare.parse(context.getAssets().open("countrylist.json"), CountryCode.class);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (countryCode != null) {
            List<CountryCode.Data.CountrySROs> countrySROs = countryCode.data.countrySROs;
            // If start runs before takeView, the parsed list is dropped and not delivered later.
            if (view != null) {
                view.setCountryData(countrySROs);
            }
        }
    }

    @Override
    public void addressTapped() {
        Intent intent = new Intent(context, ClinicAddressActivity.class);
        // Passing the earlier location lets the address screen prefill its fields.
        if (clinicLocation != null) {
            intent.putExtra("CLINIC_LOCATION", clinicLocation);
        }
        if (view != null) {
            // This request code must match the case in onActivityResult that reads
            // CLINIC_LOCATION.
            view.moveToNextScreenForResult(intent, 0x303);
        }
    }

    @Override
    public void availabilityTapped() {
        Intent intent = new Intent(context, ClinicAvailabilityActivity.class);
        if (userAvailablityDTOs != null && !userAvailablityDTOs.isEmpty()) {
            // The cast needs an ArrayList. The field starts as one, and
            // Bundle.getParcelableArrayList also returns an ArrayList.
            intent.putParcelableArrayListExtra("CLINIC_AVAILABILITY", (ArrayList<? extends Parcelable>) userAvailablityDTOs);
        }
        if (view != null) {
            view.moveToNextScreenForResult(intent, 0x3B0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // The key is chosen by request code. For any other code the key stays empty and neither
        // branch below runs.
        String SAVED_DATA_KEY = "";

        // No result code reaches this method, so a missing intent or missing extras is the only
        // case that is ignored.
        if (data == null) return;

        if (data.getExtras() == null) return;

        switch (requestCode) {
            case 0x303:
                SAVED_DATA_KEY = "CLINIC_LOCATION";
                break;
            case 0x3B0:
                SAVED_DATA_KEY = "CLINIC_AVAILABILITY";

                break;
        }

        // Replaces the stored location and reformats the address line shown in the view.
        if ((requestCode == 0x303)) {
            clinicLocation = data.getExtras().getParcelable(SAVED_DATA_KEY);
            if (view != null) {
                view.setClinicAddress(AddClinicRequest.ClinicLocationRequest.getFormattedAddress(clinicLocation));
            }
        }

        if (requestCode == 0x3B0) {
            // Replaces the stored list and rebuilds the multi-line availability summary.
            userAvailablityDTOs = data.getExtras().getParcelableArrayList(SAVED_DATA_KEY);
            if (view != null) {
                view.setClinicAvailability(setAvailabilityData());
            }
        }
    }

    @Override
    public void saveTapped(String clinicName, String clinicPhone, String countryCode, String clinicFee) {
        if (isDataValid(clinicName, clinicPhone, clinicFee)) {
            if (view != null) {
                // The bar is shown before the fee is parsed, so the parse failure below must hide
                // it again.
                view.showOrHideProgressBar(true, false);
            }
            AddClinicRequest addClinicRequest = new AddClinicRequest();
            addClinicRequest.clinicLocationRequest = new AddClinicRequest.ClinicLocationRequest();
            clinicLocation.name = clinicName;
            clinicLocation.phone = clinicPhone;
            clinicLocation.country = countryCode;
            clinicLocation.friendlyName = clinicName;

            // showOnWebSite is set true only when availability exists; otherwise it keeps its
            // default.
            if (userAvailablityDTOs != null && !userAvailablityDTOs.isEmpty()) {
                addClinicRequest.clinicLocationRequest.userAvailablityDTOs = userAvailablityDTOs;
                addClinicRequest.clinicLocationRequest.showOnWebSite = true;
            }

            // The fee is only checked for emptiness, so text that is not an integer, e.g. "5a",
            // makes parseInt throw NumberFormatException, which is shown as an error.
            try {
                addClinicRequest.clinicLocationRequest.consultationCharges = Integer.parseInt(clinicFee);
            } catch (NumberFormatException e) {
                if (view != null) {
                    view.showOrHideProgressBar(false, false);
                    view.showErrorMessage("Please enter a valid clinic consultation fee");
                }
                return;
            }

            addClinicRequest.clinicLocationRequest.clinicLocation = clinicLocation;

            // On success the chain runs add clinic, then pending steps, then account state, then
            // the success callback. The progress bar is hidden only at the end of that chain or on
            // an error in any step.
            addClinicOnBoarding.addClinic(addClinicRequest, new AddClinicOnBoarding.AddClinicOnBoardingCallback() {
                @Override
                public void onSuccess() {
                    getPendingSteps();
                }

                @Override
                public void onError(String error) {
                    if (view != null) {
                        view.showOrHideProgressBar(false, false);
                        view.showErrorMessage(error);
                    }
                }
            });
        }
    }

    /**
     * Copies the network, grow and verification flags from the response into the ImRegister
     * instance before the account state fetch.
     */
    private void getPendingSteps() {
        getPendingSteps.getPendingNexSteps(new BaseServiceRequest(), new GetPendingSteps.GetPendingNexStepsCallback() {

            @Override
            public void onDataFetched(PendingNuxStepsResponse mNUXPendingSteps) {
                ImRegister.getAppInstance().setIsNetworkAllowed(mNUXPendingSteps.networkAllowed);
                ImRegister.getAppInstance().setIsGrowAllowed(mNUXPendingSteps.growAllowed);
                ImRegister.getAppInstance().setVerificationStatus(null, mNUXPendingSteps.networkVerifiedStatus);
                getAccountInformation();
            }

            @Override
            public void onError(String error) {
                // The clinic is already added, so a failed follow-up fetch still reports success.
                reportClinicAdded();
            }
        });
    }

    private void getAccountInformation() {
        getAccountStateInformation.getPendingNexSteps(new GetAccountStateInformation.GetAccountStateInformationCallBack() {
            @Override
            public void onDataFetched(String responseData) {
                // The raw response string is stored as is, then the success path finishes.
                ImRegister.getAppInstance().saveAccountStateInformation(responseData);
                reportClinicAdded();
            }

            @Override
            public void onError(String error) {
                reportClinicAdded();
            }
        });
    }

    /**
     * Final step of every path after a clinic is added. Its second progress-bar flag is true,
     * unlike the false passed on the error paths.
     */
    private void reportClinicAdded() {
        if (view != null) {
            view.showOrHideProgressBar(false, true);
            view.clinicSuccessfullyAdded();
        }
    }

    /**
     * Checks name, phone, fee and address in that order. Only the first failing check shows its
     * message. The fee is checked only for emptiness.
     */
    private boolean isDataValid(String clinicName, String clinicPhone, String clinicFee) {
        if (TextUtils.isEmpty(clinicName)) {
            if (view != null) {
                view.showErrorMessage("Please enter clinic name");
            }
            return false;
        }

        if (TextUtils.isEmpty(clinicPhone)) {
            if (view != null) {
                view.showErrorMessage("Please enter clinic phone number");
            }
            return false;
        }

        if (TextUtils.isEmpty(clinicFee)) {
            if (view != null) {
                view.showErrorMessage("Please enter clinic consultation fee");
            }
            return false;
        }

        if (clinicLocation == null) {
            if (view != null) {
                view.showErrorMessage("Please enter clinic address");
            }
            return false;
        }

        return true;
    }

    /**
     * For each entry, appends the day text that RavenUtils.getDaysOfWeek builds from the
     * comma-split dayOfWeeks, then " start - end". A newline goes between entries but not after
     * the last. With 3 entries totalSize - 2 is 1, so counts 0 and 1 add a newline and count 2
     * does not. An empty list gives "".
     */
    private String setAvailabilityData() {
        StringBuilder stringBuilder = new StringBuilder();
        int count = 0;
        int totalSize = userAvailablityDTOs.size();
        for (AddClinicRequest.ClinicLocationRequest.UserAvailablityDTOs userAvailablityDTO : userAvailablityDTOs) {
            RavenUtils.getDaysOfWeek(stringBuilder, userAvailablityDTO.dayOfWeeks.split(","));
            stringBuilder.append(" ").append(userAvailablityDTO.startTime).append(" - ").append(userAvailablityDTO.endTime);
            if (count <= totalSize - 2) {
                stringBuilder.append("\n");
            }
            count++;
        }
        return stringBuilder.toString();
    }
}
