/*
 * Backs the form for adding, editing and deleting a patient. onCreate fills the language list and
 * picks the form mode from the view's bundle. A parcelled patient, or a patient id loaded through
 * dbAdapter, means an existing patient; anything else means a new one. attemptAddOrEdit validates
 * the input, builds a parameter map and sends an add or edit request, and attemptDeletePatient
 * sends a delete. Each request shows a progress dialog that onDataReceived or onError hides, after
 * which the parsers update the local database and the view. deletingPatientId carries the id from
 * the delete request to its response.
 */
package com.valderix.presenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.valderix.R;
import com.valderix.bo.AddPatientResponse;
import com.valderix.bo.PatientSRO;
import com.valderix.database.DBAdapter;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.MultiClinicUtils;
import com.valderix.utils.Utils;

import java.util.Map;

import javax.inject.Inject;

public class PatientInfoEditPresenter extends BasePresenterImpl<PatientInfoView> implements ApiDataReceiveCallback {

    /**
     * These injected fields are set by the members injector after construction, so they cannot be
     * used in the constructor.
     */
    @Inject
    ApiController apiController;

    @Inject
    ParsingExecutor parsingExecutor;

    @Inject
    DBAdapter dbAdapter;

    /**
     * Written just before the delete request and read when its response is parsed. A second delete
     * sent before the first one answers replaces the stored id.
     */
    private String deletingPatientId;

    PatientInfoEditPresenter(Context baseContext) {
        super(baseContext);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // view is used here without a null check, so it must be attached before onCreate runs.
        view.setLanguageData(baseContext.getResources().getStringArray(R.array.Language_Array));
        getDataFromBundle();
    }

    private void getDataFromBundle() {
        Bundle bundle = view.getExtraData();
        // A parcelled patientSRO takes precedence over patientId when both keys are present. Both
        // existing-patient paths show the delete option and offer the full clinic list. A new
        // patient gets no delete option and only the manage-allowed clinic list.
        if (bundle != null && bundle.containsKey("patientSRO")) {
            PatientSRO data = bundle.getParcelable("patientSRO");
            view.setPatientData(data);
            view.changeDeleteVisibility(true);
            view.setClinicData(MultiClinicUtils.getClinicListForSpinner(baseContext));
        } else if (bundle != null && bundle.containsKey("patientId")) {
            // This patient comes from the local database, not from the server.
            PatientSRO patientSRO = dbAdapter.getPatientSRO(bundle.getString("patientId"));
            view.setPatientData(patientSRO);
            view.changeDeleteVisibility(true);
            view.setClinicData(MultiClinicUtils.getClinicListForSpinner(baseContext));
        } else {
            view.changeDeleteVisibility(false);
            view.setClinicData(MultiClinicUtils.getManageAllowedClinicListForSpinner(baseContext));
        }
    }

    public void attemptDeletePatient(String patientID) {
        // A null or empty id shows an error and sends no request.
        if (!TextUtils.isEmpty(patientID))
        {
            view.showProgressDialog("Please wait");
            hitDeletePatientApi(patientID);
        }
        else
        {
            view.showErrorMessage("Patient ID cannot be blank!!");
        }

    }

    private void hitDeletePatientApi(String patientID) {
        RequestBuilder builder = new RequestBuilder(2047);
        Map<String, String> keyValuePairs = new ArrayMap<>();
        keyValuePairs.put("patientId", patientID);
        builder.setExtraParameters(keyValuePairs);
        // Stored before hitApi, so the id is already in place whenever the response arrives.
        deletingPatientId = patientID;
        apiController.hitApi(builder, this);
    }


    public void attemptAddOrEdit(String patientID, boolean isEditMode, String preferredLanguage, String firstName, String lastName, String gender, String mobile, String emailID, String landline, String selectedItem, String referredText, String customId, long dateOfBirthMillis, boolean sendWelcome, boolean sendClinicAddress, boolean shareAppointmentAndDoc, String profilePicPartnerPath, boolean removeProfilePic, int age) {
        // If validation fails, the view is told about the first problem only and no request is
        // sent; the progress dialog appears only after the data passes.
        if (isValidData(firstName, emailID, gender)) {
            Map<String, String> keyValuePairs = new ArrayMap<>();
            keyValuePairs.put("firstName", firstName);
            // Optional text fields are added only when they are non-empty, so the map never holds
            // empty values for them; firstName and gender are always added.
            if (!TextUtils.isEmpty(mobile)) {
                keyValuePairs.put("mobile", mobile);
            }
            keyValuePairs.put("gender", gender);
            if (!TextUtils.isEmpty(emailID)) {
                keyValuePairs.put("email", emailID);
            }

            if (!TextUtils.isEmpty(profilePicPartnerPath)) {
                keyValuePairs.put("profilePic", profilePicPartnerPath);
            }

            if (!TextUtils.isEmpty(lastName)) {
                keyValuePairs.put("lastName", lastName);
            }

            if (!TextUtils.isEmpty(landline)) {
                keyValuePairs.put("landline", landline);
            }

            if (!TextUtils.isEmpty(referredText)) {
                keyValuePairs.put("referredBy", referredText);
            }

            // Only a positive millisecond value is sent; 0 or anything less leaves dateOfBirth
            // out.
            if (dateOfBirthMillis > 0) {
                keyValuePairs.put("dateOfBirth", String.valueOf(dateOfBirthMillis));
            }

            if (!TextUtils.isEmpty(customId)) {
                keyValuePairs.put("customId", customId);
            }

            // -1 means no age was entered
            if(age != -1)
                keyValuePairs.put("age", String.valueOf(age));

            // These three flags are always sent as the text "true" or "false", in both add and
            // edit mode.
            keyValuePairs.put("sendWelcomeSms", String.valueOf(sendWelcome));
            keyValuePairs.put("sendClinicAddress", String.valueOf(sendClinicAddress));
            keyValuePairs.put("shareDataEnabled", String.valueOf(shareAppointmentAndDoc));

            if (!TextUtils.isEmpty(preferredLanguage))
                keyValuePairs.put("preferredLang", preferredLanguage);

            String clinicLocationId = MultiClinicUtils.getMultiClinicLocationId(baseContext, selectedItem);
            // When the selected clinic maps to a null or empty id, the default clinic location
            // from preferences is used instead, so the clinicLocationId key is always set.
            keyValuePairs.put("clinicLocationId", TextUtils.isEmpty(clinicLocationId) ? AppPreferences.getDefaultClinicLocationId(baseContext) : clinicLocationId);

            view.showProgressDialog("Please wait");
            // Edit mode adds patientId and removeProfilePic and uses request 2048; add mode uses
            // 2029 without either of them.
            if (isEditMode) {
                keyValuePairs.put("patientId", patientID);
                keyValuePairs.put("removeProfilePic", String.valueOf(removeProfilePic));
                hitEditPatientApi(keyValuePairs);
            } else {
                hitAddPatientApi(keyValuePairs);
            }
        }
    }

    private void hitAddPatientApi(Map<String, String> keyValuePairs) {
        RequestBuilder builder = new RequestBuilder(2029);
        builder.setExtraParameters(keyValuePairs);
        apiController.hitApi(builder, this);
    }

    private void hitEditPatientApi(Map<String, String> keyValuePairs) {
        RequestBuilder builder = new RequestBuilder(2048);
        builder.setExtraParameters(keyValuePairs);
        apiController.hitApi(builder, this);
    }

    private boolean isValidData(String firstName, String emailID, String gender) {
        // The checks run in order and stop at the first failure: an empty name together with a bad
        // email reports only invalidName. An empty email passes, because the email check runs only
        // when one is given.
        if (TextUtils.isEmpty(firstName)) {
            view.invalidName();
            return false;
        } else if (!TextUtils.isEmpty(emailID) && !Utils.verifyEmail(emailID)) {
            view.invalidEmailId();
            return false;
        } else if (TextUtils.isEmpty(gender)) {
            view.invalidGender();
            return false;
        }
        return true;
    }

    @Override
    public void onDataReceived(String response, int requestCode) {
        // The dialog is hidden for every response, including request codes the switch does not
        // list.
        view.hideProgressDialog();
        switch (requestCode) {
            case 2047:
                parseDeletePatientResponse(response);
                break;

            case 2029:
                parseAddPatientResponse(response);
                break;

            case 2048:
                parseEditPatientResponse(response);
                break;

        }
    }

    @Override
    public void onError(String message) {
        view.hideProgressDialog();
        view.showErrorMessage(message);
    }

    /**
     * The local record removed is keyed by the patientId the delete request was sent with.
     */
    private void parseDeletePatientResponse(String response) {
        parsingExecutor.execute(SubmitApiResponse.class, response, new ParsingExecutor.ParsingCallback<SubmitApiResponse>() {
            @Override
            public void onParsingCompleted(SubmitApiResponse object) {
                // A null parse result shows nothing further; the dialog was already hidden in
                // onDataReceived.
                if (object != null && object.status.getCode() == 200) {
                    dbAdapter.removePatientSRO(deletingPatientId);
                    view.onSuccessDelete();
                }else if (object != null) {
                    view.showErrorMessage(object.status.getMessage());
                }
            }
        });
    }

    private void parseEditPatientResponse(String response) {
        parsingExecutor.execute(SubmitApiResponse.class, response, new ParsingExecutor.ParsingCallback<SubmitApiResponse>() {
            @Override
            public void onParsingCompleted(SubmitApiResponse object) {
                if (object != null && object.status.getCode() == 200) {
                    // Edit success passes null to the view and leaves the local database
                    // unchanged, whereas add success passes the created patient.
                    view.onSuccessAddOrEdit(null);
                }else if (object != null) {
                    view.showErrorMessage(object.status.getMessage());
                }
            }
        });
    }

    private void parseAddPatientResponse(String response) {
        parsingExecutor.execute(AddPatientResponse.class, response, new ParsingExecutor.ParsingCallback<AddPatientResponse>() {
            @Override
            public void onParsingCompleted(AddPatientResponse object) {
                if (object != null && object.status.getCode() == 200) {
                    // The returned patient is saved locally before the view is told about the
                    // success.
                    dbAdapter.addPatientSRO(object.patientSRO);
                    view.onSuccessAddOrEdit(object.patientSRO);
                } else if (object != null) {
                    view.showErrorMessage(object.status.getMessage());
                }
            }
        });
    }

    /**
     * Check if patient is already added or not by comparing mobile number.
     * @param mobile mobile number of patient to be checked.
     */
    public void checkIfPatientExists(String mobile) {
        // An empty mobile leaves the view unchanged. Otherwise, a local match shows the duplicate
        // message with that patient's name, and no match clears the mobile error.
        if (!TextUtils.isEmpty(mobile)) {
            PatientSRO patientSRO = dbAdapter.getPatientSROByMobile(mobile);
            if (patientSRO != null) {
                view.showDuplicatePatientMessage(patientSRO.getName());
            } else {
                view.removeErrorForMobile();
            }
        }
    }
}
