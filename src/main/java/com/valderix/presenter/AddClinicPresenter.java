/*
 * Backs the add/edit clinic screen. It fills the form from an existing clinic passed in a Bundle,
 * keeps the time slots the user adds or removes, validates the form, and submits it through
 * AddClinic as flat key-value pairs. start must run first: it reads the Bundle into
 * clinicLocation, userClinicLocationMapping and isMyClinic, then pushes them to the view.
 * saveDataOnServer later reads the same fields to decide which ids to send. The presenter also
 * sends a logout request and acts as the callback for its reply. Its dependencies are
 * field-injected, so they are set only after the constructor returns.
 */
package com.valderix.presenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.valderix.R;
import com.valderix.bo.Availability;
import com.valderix.bo.UserClinicLocationMapping;
import com.valderix.contract.AddClinicContract;
import com.valderix.database.DBAdapter;
import com.valderix.domain.AddClinic;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.object.ClinicLocation;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AddClinicPresenter extends BasePresenterImpl<AddClinicContract.View> implements AddClinicContract.Presenter, ApiDataReceiveCallback {

    @Inject
    DBAdapter dbAdapter;

    @Inject
    AddClinic addClinic;
    @Inject
    ApiController apiController;
    /**
     * Clinic being edited. It stays null when no clinic was passed; then no clinic id is sent and
     * no delete button is shown.
     */
    private ClinicLocation clinicLocation;
    /**
     * Working list of time slots. loadDataIntoView seeds it from the mapping, timeSlotAdded and
     * removeSlot change it, and saveDataOnServer sends it in order.
     */
    private List<Availability> availabilityList = new ArrayList<>();
    private UserClinicLocationMapping userClinicLocationMapping;
    /**
     * Read from the "my_clinic" extra. When true, the bottom layout and fee field are hidden and a
     * friendly name becomes required.
     */
    private boolean isMyClinic;

    AddClinicPresenter(Context baseContext) {
        super(baseContext);
    }

    @Override
    public void start(Bundle bundle, boolean consultationFeesVisible) {
        if (view != null) {
            // Only this call checks the view for null. loadDataIntoView below calls the view
            // without a check, so a view must be attached whenever clinic data or my_clinic was
            // passed.
            view.setCityAndStateData(dbAdapter.getCityList(), baseContext.getResources().getStringArray(R.array.states_arrays));
        }
        // Extras must be read before loadDataIntoView, which only shows what these fields already
        // hold.
        loadDataFromExtras(bundle);
        loadDataIntoView(consultationFeesVisible);
    }

    private void loadDataIntoView(boolean consultationFeesVisible) {
        if (clinicLocation != null) {
            view.setClinicName(clinicLocation.name);
            view.setFriendlyName(clinicLocation.friendlyName);
            view.setMobileNumber(clinicLocation.phone);
            // With fees visible, the address is shown as one formatted string and the fee is first
            // cleared; a mapping, if present, sets the real fee just below.
            if (consultationFeesVisible) {
                view.setConsultationCharges(null);
                view.setFormattedAddress(clinicLocation.getFormattedAddress());
            } else {
                view.setClinicAddress(clinicLocation.line1);
                view.setClinicCity(clinicLocation.city);
                view.setClinicState(clinicLocation.state);
                view.setClinicPinCode(clinicLocation.pincode);
            }
            view.setWebViewEnabled(clinicLocation.webViewEnabled);
            view.showDeleteButton();
        }
        if (userClinicLocationMapping != null) {
            view.setConsultationCharges(String.valueOf(userClinicLocationMapping.consultationCharges));
            view.setInstantAppointmentAllowed(userClinicLocationMapping.instantAppointmentAllowed);
            // saveDataOnServer strips the " minutes" suffix again by sending only the text before
            // the first space.
            view.setTimeSlotDuration(userClinicLocationMapping.timeSlotDuration + " minutes");
            if (userClinicLocationMapping.availablities != null && !userClinicLocationMapping.availablities.isEmpty()) {
                availabilityList.addAll(userClinicLocationMapping.availablities);
            }

            if (!availabilityList.isEmpty()) {
                view.showAddMoreSlotView();
                // The view receives the mapping's own list together with displayTimings;
                // availabilityList keeps its copy of the items for submission.
                view.addAllTimeSlots(userClinicLocationMapping.availablities, userClinicLocationMapping.displayTimings);
            }
        }

        if (isMyClinic) {
            view.hideBottomLayout();
            view.hideConsultationCharge();
        }
    }

    private void loadDataFromExtras(Bundle bundle) {
        if (bundle != null) {
            isMyClinic = bundle.getBoolean("my_clinic");

            // The mapping's clinic location is taken first, so a "clinicData" extra, checked after
            // it, replaces it when both are present.
            if (bundle.containsKey("clinicLocationMapping")) {
                userClinicLocationMapping = bundle.getParcelable("clinicLocationMapping");
                if (userClinicLocationMapping != null)
                    clinicLocation = userClinicLocationMapping.clinicLocation;
            }

            if (bundle.containsKey("clinicData")) {
                clinicLocation = bundle.getParcelable("clinicData");
            }
        }
    }

    @Override
    public void saveDataOnServer(String clinicName, String friendlyName, String clinicMobile, String addressLine1,
                                 String city, String state, String pinCode, String fees, String slotTime, boolean webViewEnabled, boolean insantAppointmentAllowed) {

        // Validation stops at the first blank field and shows its message; nothing is sent in that
        // case.
        if (!isDataValid(clinicName, friendlyName, clinicMobile, addressLine1, city, state, pinCode, webViewEnabled)) {
            return;
        }

        // Keys are flat dotted paths. For example, the second slot's start time goes under
        // userClinicLocationMappingSRO.availablities[1].startTime.
        Map<String, String> data = new ArrayMap<>();
        data.put("userClinicLocationMappingSRO.clinicLocation.name", clinicName);
        data.put("userClinicLocationMappingSRO.clinicLocation.phone", clinicMobile);
        data.put("userClinicLocationMappingSRO.clinicLocation.line1", addressLine1);
        data.put("userClinicLocationMappingSRO.clinicLocation.city", city);
        data.put("userClinicLocationMappingSRO.clinicLocation.state", state);
        data.put("userClinicLocationMappingSRO.clinicLocation.pincode", pinCode);
        data.put("clinicLocationSRO.friendlyName", friendlyName);
        data.put("clinicLocationSRO.webViewEnabled", String.valueOf(webViewEnabled));
        // Sent only when a clinic was loaded; the mapping block below may overwrite it with the
        // mapping's clinic id.
        if (clinicLocation != null) {
            data.put("userClinicLocationMappingSRO.clinicLocation.id", "" + clinicLocation.id);
        }
        if (!TextUtils.isEmpty(fees)) {
            data.put("userClinicLocationMappingSRO.consultationCharges", fees);
        }
        // The slot length is shown as, for example, "15 minutes"; its number is sent.
        if (!TextUtils.isEmpty(slotTime)) {
            data.put("userClinicLocationMappingSRO.timeSlotDuration", slotTime.split(" ")[0]);
        }
        data.put("userClinicLocationMappingSRO.instantAppointmentAllowed", String.valueOf(insantAppointmentAllowed));
        for (int i = 0; i < availabilityList.size(); i++) {
            String slot = "userClinicLocationMappingSRO.availablities[" + i + "].";
            data.put(slot + "dayOfWeeks", availabilityList.get(i).dayOfWeeks);
            data.put(slot + "startTime", availabilityList.get(i).startTime);
            data.put(slot + "endTime", availabilityList.get(i).endTime);
        }
        // A mapping id of 0 counts as unsaved. Both ids are sent only for a mapping with a nonzero
        // id and a clinic location.
        if (userClinicLocationMapping != null && userClinicLocationMapping.clinicLocation != null && userClinicLocationMapping.id != 0) {
            data.put("userClinicLocationMappingSRO.clinicLocation.id", "" + userClinicLocationMapping.clinicLocation.id);
            data.put("userClinicLocationMappingSRO.id", "" + userClinicLocationMapping.id);
        }

        addClinic.addClinic(data, new AddClinic.AddClinicCallback() {
            @Override
            public void onSuccessful(String message) {
                // The view may have closed while the request ran, so the success is reported only
                // to a view that is present and active.
                if (view != null && view.isActive()) {
                    view.successfullySaved();
                }
            }

            @Override
            public void onFailed() {

            }
        });

    }

    /**
     * Checks run in form order, so with several blank fields only the first field's message
     * appears. A friendly name is required only when isMyClinic is set.
     */
    private boolean isDataValid(String clinicName, String friendlyName, String clinicMobile, String addressLine1, String city, String state, String pinCode, boolean webViewEnabled) {
        if (TextUtils.isEmpty(clinicName)) {
            view.showErrorMessage("Name cannot be blank.");
            return false;
        }

        if (TextUtils.isEmpty(clinicMobile)) {
            view.showErrorMessage("Phone number cannot be blank.");
            return false;
        }

        if (TextUtils.isEmpty(addressLine1)) {
            view.showErrorMessage("Address cannot be blank");
            return false;
        }

        if (TextUtils.isEmpty(city)) {
            view.showErrorMessage("City cannot be blank");
            return false;
        }

        if (TextUtils.isEmpty(state)) {
            view.showErrorMessage("Please select a state");
            return false;
        }

        if (TextUtils.isEmpty(pinCode)) {
            view.showErrorMessage("Pin Code cannot be blank");
            return false;
        }

        if (TextUtils.isEmpty(friendlyName) && isMyClinic) {
            view.showErrorMessage("Friendly name cannot be blank");
            return false;
        }

        return true;
    }

    @Override
    public void removeSlot(Availability availability) {
        // List.remove(Object) drops the first element equal to the argument; if nothing matches,
        // the list is unchanged.
        availabilityList.remove(availability);
    }

    @Override
    public void timeSlotAdded(Availability availability) {
        // Called for each new slot, so the add-more view is shown again every time.
        view.showAddMoreSlotView();
        availabilityList.add(availability);
    }

    @Override
    public void attemptLogout() {
        // Request type 1048. The reply arrives in onDataReceived below because this presenter is
        // passed as the callback.
        RequestBuilder requestBuilder = new RequestBuilder(1048);
        apiController.hitApi(requestBuilder, this);
    }

    @Override
    public void onDataReceived(String data, int mRequestType) {

        // The request type is not checked; in this class only attemptLogout passes this presenter
        // as a callback. An HTTP 401 Unauthorized is handled like 200, so the view also logs out
        // when the server has rejected the session.
        new ParsingExecutor<SubmitApiResponse>().execute(SubmitApiResponse.class, data, new ParsingExecutor.ParsingCallback<SubmitApiResponse>() {
            @Override
            public void onParsingCompleted(SubmitApiResponse submitApiResponse) {
                if ((submitApiResponse.status.getCode() == 200 || submitApiResponse.status.getCode() == 401) && view != null && view.isActive()) {
                    view.successfullyLoggedOut();
                }
            }
        });
    }

    @Override
    public void onError(String error) {

    }
}
