/*
 * Drives a prescription-composing screen by holding the chosen patient, keywords, medicines and
 * follow-up instructions and turning them into flat request parameters. Each request method builds
 * a RequestBuilder with a numeric id and a parameter map, then sends it through the ApiController
 * with this presenter as the callback. onDataReceived dispatches on the same id to a parse method,
 * which hands the parsed object to the view if one is attached. The *AddedForPrescription setters
 * feed the state that the prescription requests and the record-visit intent read. Clinic locations
 * are cached in the DBAdapter and fetched from the server when that cache is empty.
 */
package com.valderix.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.valderix.activity.PatientDetailActivity;
import com.valderix.bo.AddPatientResponse;
import com.valderix.bo.AddPrescriptionResponse;
import com.valderix.bo.GetAllClinicResponse;
import com.valderix.bo.PatientSRO;
import com.valderix.bo.UpcomingAppointmentSRO;
import com.valderix.data.response.InstructionsFollowUpSRO;
import com.valderix.data.response.SearchKeywordResponse;
import com.valderix.data.response.SearchMedicineResponse;
import com.valderix.database.DBAdapter;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.object.ClinicLocation;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewAddPrescriptionPresenter extends BasePresenterImpl<NewAddPrescriptionView> implements ApiDataReceiveCallback {

    /**
     * Collaborators used by the request and parse paths. The constructor does not set them, so
     * they must be filled in before any method that calls them runs.
     */
    ApiController apiController;
    DBAdapter dbAdapter;
    ParsingExecutor parsingExecutor;
    /**
     * Current selections for the prescription being built. The setters replace each one wholesale,
     * and the parameter builders read them. They start as empty objects so that size checks and
     * field reads work before anything has been selected.
     */
    private PatientSRO patientSRO = new PatientSRO();
    private List<SearchKeywordResponse.Addition> keywords = new ArrayList<>();
    private List<SearchMedicineResponse.Medicine> medicines = new ArrayList<>();
    private InstructionsFollowUpSRO instructionsFollowUpSRO = new InstructionsFollowUpSRO();


    public NewAddPrescriptionPresenter(Context storyFragment) {
        super(storyFragment);
    }

    @Override
    public void onDataReceived(String jsonString, int API_ID) {

        // Routes each reply to its parser by the id its request was built with; for example, 662
        // from getSuggestionsFromAPI reaches parseSearchKeywordResponse. An id with no case here
        // is ignored, and the view gets no callback for it.
        switch (API_ID) {

            case 662:
                parseSearchKeywordResponse(jsonString);
                break;
            case 474:
                parseSearchMedicineResponse(jsonString);
                break;
            case 2029:
                parseAddPatientResponse(jsonString);
                break;
            case 1042:
                parseRecentPatientsResponse(jsonString);
                break;
            case 860:
                parseViewPrescriptionResponse(jsonString);
                break;
            case 1046:
                parseAddPrescriptionResponse(jsonString);
                break;
            case 2074:
                parseAndSetClinics(jsonString);
                break;

        }
    }

    /**
     * A reply counts as success only when it carries a prescription path. Otherwise the server
     * status message is shown and the progress bar is hidden, so the screen does not stay busy.
     */
    private void parseViewPrescriptionResponse(String jsonString) {
        parsingExecutor.execute(AddPrescriptionResponse.class, jsonString, (ParsingExecutor.ParsingCallback<AddPrescriptionResponse>) response -> {

            String viewPrescriptionUrl = response.prescriptionPath;
            if (viewPrescriptionUrl != null) {
                if (view != null)
                    view.showPrescription(viewPrescriptionUrl);
            } else {
                Utils.showToast(baseContext, response.status.getMessage());
                if (view != null)
                    view.hideProgressBar();
            }

        });
    }

    /**
     * Success is judged by a non-null prescription group. In that case the status message is
     * toasted only while a view is attached, whereas the failure path toasts even when no view is
     * attached.
     */
    private void parseAddPrescriptionResponse(String jsonString) {
        parsingExecutor.execute(AddPrescriptionResponse.class, jsonString, (ParsingExecutor.ParsingCallback<AddPrescriptionResponse>) response -> {
            if (response.prescriptionGroupSRO != null){
                if (view != null){
                    Utils.showToast(baseContext, response.status.getMessage());
                    view.setPrescriptionGroupSRO(response.prescriptionGroupSRO);
                }
            }
            else {
                Utils.showToast(baseContext, response.status.getMessage());
                if (view != null)
                    view.hideProgressBar();
            }
        });
    }

    /**
     * An absent or empty appointment list is reported only as a toast of the server status; only a
     * non-empty list is passed on to the view.
     */
    private void parseRecentPatientsResponse(String jsonString) {
        parsingExecutor.execute(UpcomingAppointmentSRO.class, jsonString, (ParsingExecutor.ParsingCallback<UpcomingAppointmentSRO>) response -> {

            if (response.getApptSROs() == null || response.getApptSROs().size() <= 0)
                Utils.showToast(baseContext, response.getStatus().getMessage());
            else {
                if (view != null){
                    view.setRecentPatientsData(response.getApptSROs());
                }
            }

        });
    }

    /**
     * Forwards the parsed reply unchanged. A null parse result is dropped without telling the
     * view.
     */
    private void parseAddPatientResponse(String jsonString) {
        parsingExecutor.execute(AddPatientResponse.class, jsonString, (ParsingExecutor.ParsingCallback<AddPatientResponse>) addPatientResponse -> {
            if (addPatientResponse != null) {
                if (view != null)
                    view.onAddPatientResponse(addPatientResponse);
            }
        });
    }

    /**
     * Keyword and medicine results go to the same view method; the second argument, 2 here versus
     * 3 in parseSearchMedicineResponse, tells the two apart.
     */
    private void parseSearchKeywordResponse(String jsonString) {
        parsingExecutor.execute(SearchKeywordResponse.class, jsonString, (ParsingExecutor.ParsingCallback<SearchKeywordResponse>) storyResponse -> {
            if (view != null) {
                view.updateSearchList(storyResponse, 2);
            }

        });
    }

    /**
     * Uses a separately created parser from the executor package rather than the injected one.
     * Only a non-null reply with status code 200 touches the cache: the stored clinics are cleared
     * first, then every returned location is added with its web-view flag. Any other reply leaves
     * the old cache as it was.
     */
    private void parseAndSetClinics(String jsonString) {
        new com.valderix.im4a.executor.ParsingExecutor<GetAllClinicResponse>().execute(GetAllClinicResponse.class, jsonString, response -> {
            if(response != null && response.status.getCode() == 200){
                dbAdapter.clearClinicLocation();
                for (ClinicLocation clinicLocationSRO : response.clinicLocationSROs) {
                    dbAdapter.addClinicLocation(clinicLocationSRO, clinicLocationSRO.webViewEnabled);
                }
            }
        });
    }

    private void parseSearchMedicineResponse(String jsonString) {
        parsingExecutor.execute(SearchMedicineResponse.class, jsonString, (ParsingExecutor.ParsingCallback<SearchMedicineResponse>) medicineResponse -> {
            if (view != null)
                view.updateSearchList(medicineResponse, 3);
        });
    }

    /**
     * Every request failure is handled the same way: the message is shown and the progress bar is
     * hidden, with no per-request handling.
     */
    @Override
    public void onError(String errorMessage) {
        Utils.showToast(baseContext, errorMessage);
        if (view != null)
            view.hideProgressBar();
    }

    /**
     * Keyword and type are sent only when non-null. Paging is fixed to the first page of 10
     * results (start 0, maxResults 10), and the reply arrives under id 662.
     */
    public void getSuggestionsFromAPI(String keyword, String type) {

        RequestBuilder rb = new RequestBuilder(662);

        Map<String, String> extraParams = new ArrayMap<>();

        if (type != null)
            extraParams.put("type", type);
        if (keyword != null)
            extraParams.put("keyword", keyword);

        extraParams.put("maxResults", "10");
        extraParams.put("start", "0");

        rb.setExtraParameters(extraParams);

        apiController.hitApi(rb, this);
    }

    /**
     * Uses the same fixed paging as getSuggestionsFromAPI but sends no type; a null query sends no
     * keyword parameter at all.
     */
    public void getMedicinesFromAPI(String query) {
        RequestBuilder rb = new RequestBuilder(474);

        Map<String, String> extraParams = new ArrayMap<>();

        if (query != null)
            extraParams.put("keyword", query);

        extraParams.put("maxResults", "10");
        extraParams.put("start", "0");

        rb.setExtraParameters(extraParams);

        apiController.hitApi(rb, this);
    }


    /**
     * First name, gender and preferred language are put unconditionally, while last name, email
     * and mobile are added only when non-empty. An empty clinic location id falls back to the
     * default stored in AppPreferences, the same rule the other patient-based requests here use.
     */
    public void hitAddPatientRequest(final PatientSRO newPatient) {
        RequestBuilder rb = new RequestBuilder(2029);
        Map<String, String> extraParams = new HashMap<>();
        extraParams.put("firstName", newPatient.getFirstName());
        extraParams.put("gender", newPatient.getGender());
        extraParams.put("preferredLang", newPatient.getPreferredLang());

        if (!TextUtils.isEmpty(newPatient.getLastName()))
            extraParams.put("lastName", newPatient.getLastName());

        if (!TextUtils.isEmpty(newPatient.getEmail()))
            extraParams.put("email", newPatient.getEmail());

        if (!TextUtils.isEmpty(newPatient.getMobile()))
            extraParams.put("mobile", newPatient.getMobile());

        if (TextUtils.isEmpty(newPatient.getClinicLocationId()))
            extraParams.put("clinicLocationId", AppPreferences.getDefaultClinicLocationId(baseContext));
        else
            extraParams.put("clinicLocationId", newPatient.getClinicLocationId());

        rb.setExtraParameters(extraParams);
        apiController.hitApi(rb, this);

    }

    /**
     * Does nothing unless the follow-up asks for an appointment. A start or end time of 0 counts
     * as not chosen: start is checked before end, and the first missing one shows a toast and
     * returns before any request is sent.
     */
    public void attemptCreateAppointment() {

        if (instructionsFollowUpSRO.setAppointment) {

            Map<String, String> extraParams = new ArrayMap<>();
            extraParams.put("patientId", patientSRO.getId());

            if (instructionsFollowUpSRO.aptStartTime == 0) {
                Utils.showToast(baseContext, "Select Appointment Start Time");
                return;
            } else
                extraParams.put("startTime", String.valueOf(instructionsFollowUpSRO.aptStartTime));

            if (instructionsFollowUpSRO.aptEndTime == 0) {
                Utils.showToast(baseContext,"Select Appointment End Time");
                return;
            } else
                extraParams.put("endTime", String.valueOf(instructionsFollowUpSRO.aptEndTime));

            if (!TextUtils.isEmpty(instructionsFollowUpSRO.notes))
                extraParams.put("notes", instructionsFollowUpSRO.notes);

            if (TextUtils.isEmpty(patientSRO.getClinicLocationId()))
                extraParams.put("clinicLocationId", AppPreferences.getDefaultClinicLocationId(baseContext));
            else
                extraParams.put("clinicLocationId", patientSRO.getClinicLocationId());

            // sendSMS is always present in the request, as the text true or false.
            if (instructionsFollowUpSRO.aptSendAppointmentCreatedSms) {

                extraParams.put("sendSMS", "true");

            } else {

                extraParams.put("sendSMS", "false");
            }

            RequestBuilder rb = new RequestBuilder(2088);
            rb.setExtraParameters(extraParams);
            apiController.hitApi(rb, this);

        }
    }

    /**
     * Returns false and sends nothing when the selected patient has no id. A return of true only
     * means the request was handed to the ApiController; the outcome arrives later in
     * parseAddPrescriptionResponse.
     */
    public boolean addPrescriptionForPatient() {
        Map<String, String> extraParams = new HashMap<>();
        if (TextUtils.isEmpty(patientSRO.getId())) {
            Utils.showToast(baseContext, "Please Select a patient");
            return false;
        }

        extraParams.put("patientId", patientSRO.getId());

        if (!TextUtils.isEmpty(instructionsFollowUpSRO.notes))
            extraParams.put("notes", instructionsFollowUpSRO.notes);

        if (instructionsFollowUpSRO.sendSMS)
            extraParams.put("sendSMS", "true");
        else
            extraParams.put("sendSMS", "false");

        if (instructionsFollowUpSRO.sendEmail)
            extraParams.put("sendPrescriptionEmail", "true");
        else
            extraParams.put("sendPrescriptionEmail", "false");


        if (TextUtils.isEmpty(patientSRO.getClinicLocationId()))
            extraParams.put("clinicLocationId", AppPreferences.getDefaultClinicLocationId(baseContext));
        else
            extraParams.put("clinicLocationId", patientSRO.getClinicLocationId());

        // List parameters are added only for non-empty lists. The helpers write into this same map
        // and return it.
        if (medicines.size() > 0) {
            extraParams = addMedicineListAsParams(extraParams, "prescriptionSROs");
        }
        if (keywords.size() > 0)
            extraParams = addKeywordListAsParams(extraParams, "prescriptionKeywordDTOs");

        RequestBuilder rb = new RequestBuilder(1046);
        rb.setExtraParameters(extraParams);
        apiController.hitApi(rb, this);

        return true;

    }


    /**
     * Builds the same parameters as addPrescriptionForPatient except sendPrescriptionEmail, and
     * sends them under id 860. The reply is handled by parseViewPrescriptionResponse.
     */
    public boolean viewPrescriptionForPatient() {
        Map<String, String> extraParams = new HashMap<>();
        if (TextUtils.isEmpty(patientSRO.getId())) {
            Utils.showToast(baseContext, "Please Select a patient");
            return false;
        }

        extraParams.put("patientId", patientSRO.getId());

        if (!TextUtils.isEmpty(instructionsFollowUpSRO.notes))
            extraParams.put("notes", instructionsFollowUpSRO.notes);

        if (instructionsFollowUpSRO.sendSMS)
            extraParams.put("sendSMS", "true");
        else
            extraParams.put("sendSMS", "false");

        if (TextUtils.isEmpty(patientSRO.getClinicLocationId()))
            extraParams.put("clinicLocationId", AppPreferences.getDefaultClinicLocationId(baseContext));
        else
            extraParams.put("clinicLocationId", patientSRO.getClinicLocationId());



        if (medicines.size() > 0) {
            extraParams = addMedicineListAsParams(extraParams, "prescriptionSROs");
        }

        if (keywords.size() > 0)
            extraParams = addKeywordListAsParams(extraParams, "prescriptionKeywordDTOs");

        RequestBuilder rb = new RequestBuilder(860);
        rb.setExtraParameters(extraParams);
        apiController.hitApi(rb, this);

        return true;

    }


    /**
     * Flattens the medicine list into indexed keys under the given prefix, writing into reqParams
     * and returning that same map. With prefix prescriptionSROs, the first medicine yields keys
     * such as prescriptionSROs[0].medicineName. Master id, medicine id, name and table name are
     * always written; the other fields are written only when non-empty.
     */
    private Map<String, String> addMedicineListAsParams(Map<String, String> reqParams, String prescriptionListUploadParam) {
        int i = 0;
        int size = medicines.size();
        while (i < size) {
            reqParams.put(prescriptionListUploadParam + "[" + i + "].medicineMasterId", "" + medicines.get(i).id);
            reqParams.put(prescriptionListUploadParam + "[" + i + "].medicineId", "" + medicines.get(i).medicineId);
            reqParams.put(prescriptionListUploadParam + "[" + i + "].medicineName", medicines.get(i).name);

            if (!TextUtils.isEmpty(medicines.get(i).selectedDosage))
                reqParams.put(prescriptionListUploadParam + "[" + i + "].medicineDosage", medicines.get(i).selectedDosage);


            // Frequency is combined only when both parts are present: number 2 with unit day gives
            // "2 x day", and the number alone gives "2". A unit with no number writes nothing.
            if (TextUtils.isEmpty(medicines.get(i).selectedTimingNumber) || TextUtils.isEmpty(medicines.get(i).selectedTimingUnit)) {
                if (!TextUtils.isEmpty(medicines.get(i).selectedTimingNumber))
                    reqParams.put(prescriptionListUploadParam + "[" + i + "].medicineFrequency", medicines.get(i).selectedTimingNumber);
            } else
                reqParams.put(prescriptionListUploadParam + "[" + i + "].medicineFrequency", medicines.get(i).selectedTimingNumber + " x " + medicines.get(i).selectedTimingUnit);



            // A duration number takes precedence over the condition text. For example, number 5
            // with unit days writes medicineDuration 5 and medicineDurationType days. With no
            // number, the condition text, if any, becomes the duration and no type is written.
            if (TextUtils.isEmpty(medicines.get(i).selectedDurationNumber)) {

                if (!TextUtils.isEmpty(medicines.get(i).selectedDurationCondition))
                    reqParams.put(prescriptionListUploadParam + "[" + i + "].medicineDuration", medicines.get(i).selectedDurationCondition);
            } else {
                reqParams.put(prescriptionListUploadParam + "[" + i + "].medicineDuration", medicines.get(i).selectedDurationNumber);
                if (!TextUtils.isEmpty(medicines.get(i).selectedDurationUnit))
                    reqParams.put(prescriptionListUploadParam + "[" + i + "].medicineDurationType", medicines.get(i).selectedDurationUnit);
            }

            if (!TextUtils.isEmpty(medicines.get(i).selectedDosageType))
                reqParams.put(prescriptionListUploadParam + "[" + i + "].medicineDosageType", medicines.get(i).selectedDosageType);


            if (!TextUtils.isEmpty(medicines.get(i).selectedMedicineTakeTime))
                reqParams.put(prescriptionListUploadParam + "[" + i + "].medicineTakeTime", medicines.get(i).selectedMedicineTakeTime);


            if (!TextUtils.isEmpty(medicines.get(i).instructions))
                reqParams.put(prescriptionListUploadParam + "[" + i + "].medicineInstruction", medicines.get(i).instructions);

            // Every entry gets the fixed table name medicine.
            reqParams.put(prescriptionListUploadParam + "[" + i + "].medicineTableName", "medicine");

            i++;
        }

        return reqParams;

    }


    /**
     * Flattens keywords in the same indexed style. Each entry writes its keywordId, plus an
     * optional duration joined as number, space, unit (number 3 with unit days gives "3 days") and
     * an optional severity. Each instruction tag gets a nested index, for example
     * prescriptionKeywordDTOs[1].keywordTags[0].tagId.
     */
    private Map<String, String> addKeywordListAsParams(Map<String, String> reqParams, String prescriptionListUploadParam) {
        int i = 0;
        int size = keywords.size();

        while (i < size) {

            reqParams.put(prescriptionListUploadParam + "[" + i + "].keywordId", "" + keywords.get(i).id);

            if (!TextUtils.isEmpty(keywords.get(i).selectedDurationNumber))
                reqParams.put(prescriptionListUploadParam + "[" + i + "].duration", keywords.get(i).selectedDurationNumber + " " + keywords.get(i).selectedDurationUnit);

            if (!TextUtils.isEmpty(keywords.get(i).selectedSeverity))
                reqParams.put(prescriptionListUploadParam + "[" + i + "].severity", keywords.get(i).selectedSeverity);
            // Tags are skipped when the instruction list is null; the keyword itself is still
            // sent.
            if (keywords.get(i).instructionsList != null) {

                int j = 0, tempSize = keywords.get(i).instructionsList.size();

                while (j < tempSize) {

                    reqParams.put(prescriptionListUploadParam + "[" + i + "].keywordTags[" + j + "].tagId", String.valueOf(keywords.get(i).instructionsList.get(j).id));
                    reqParams.put(prescriptionListUploadParam + "[" + i + "].keywordTags[" + j + "].tagName", String.valueOf(keywords.get(i).instructionsList.get(j).name));

                    j++;
                }

            }

            i++;
        }

        return reqParams;
    }

    /**
     * Sends an empty parameter map under id 2074; the reply refreshes the clinic cache in
     * parseAndSetClinics.
     */
    public void getAllClinicsFromServer() {

        RequestBuilder rb = new RequestBuilder(2074);
        Map<String, String> extraParams = new ArrayMap<>();
        rb.setExtraParameters(extraParams);
        apiController.hitApi(rb, this);
    }


    public List<PatientSRO> getPatientList() {

        return dbAdapter.getPatientList();
    }

    public void addPatientInDB(PatientSRO patientSRO) {

        dbAdapter.addPatientSRO(patientSRO);
    }

    /**
     * When the cache is empty, this starts a server fetch but still returns the current, empty
     * list at once. The fetched clinics appear only on a later call, after parseAndSetClinics has
     * stored them.
     */
    public List<ClinicLocation> getClinicList(){


        if(dbAdapter.getAllClinics().size() <= 0){
            getAllClinicsFromServer();
            Utils.showToast(baseContext, "Getting Clinics...");
        }

        return dbAdapter.getAllClinics();

    }

    /**
     * Replaces the selected patient whose id and clinic location later requests read, then shows
     * it if a view is attached.
     */
    public void patientAddedForPrescription(PatientSRO patientSRO) {
        this.patientSRO = patientSRO;
        if (view != null){
            view.showPatientAddedView(patientSRO);
        }
    }

    public void keywordsAddedForPrescription(List<SearchKeywordResponse.Addition> keywords){

        this.keywords = keywords;
        if (view != null){
            view.showKeywordsAddedView(keywords);
        }
    }

    public void medicinesAddedForPrescription(List<SearchMedicineResponse.Medicine> medicines) {

        this.medicines = medicines;
        if (view != null) {
            view.showMedicinesAddedView(medicines);
        }
    }

    /**
     * The instructions are always stored, but the view is updated only when the notes text is
     * non-empty.
     */
    public void instructionsAddedForPrescription(InstructionsFollowUpSRO instructionsFollowUpSRO) {
        this.instructionsFollowUpSRO = instructionsFollowUpSRO;
        if(view != null)
            if(!TextUtils.isEmpty(instructionsFollowUpSRO.notes))
                view.showInstructionsAddedView(instructionsFollowUpSRO);
    }

    /**
     * Builds the flattened medicine and keyword parameters under visitSRO-prefixed keys and packs
     * them, together with the raw lists, into an intent for PatientDetailActivity. The casts
     * require the stored lists to be ArrayList instances whose items are Parcelable, and the maps
     * to be HashMaps, which are Serializable.
     */
    public Intent getRecordVisitIntentForResult() {

        Intent intent = new Intent(baseContext, PatientDetailActivity.class);
        Map<String,String> medicineListAsParams = new HashMap<>();
        medicineListAsParams = addMedicineListAsParams(medicineListAsParams, "visitSRO.prescriptionSROs");

        Map<String,String> keywordListAsParams = new HashMap<>();
        keywordListAsParams = addKeywordListAsParams(keywordListAsParams, "visitSRO.prescriptionKeywordDTOs");

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("keywords", (ArrayList<? extends Parcelable>) keywords);
        bundle.putParcelableArrayList("medicines", (ArrayList<? extends Parcelable>) medicines);
        bundle.putSerializable("keywords_req_param_data", (Serializable) medicineListAsParams);
        bundle.putSerializable("medicines_req_param_data", (Serializable) keywordListAsParams);

        intent.putExtras(bundle);

        return intent;
    }
}
