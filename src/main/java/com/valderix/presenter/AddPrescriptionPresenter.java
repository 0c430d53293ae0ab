/*
 * Collects a prescription on a chat screen and posts it to the server as request 1047. start
 * records the conversation and shows the stored signature. patientSelected and the medicine
 * methods then build up the patient and the medicine list, which attemptSavePrescription flattens
 * into form parameters. The reply comes back through onDataReceived, which parses it with
 * ParsingExecutor and hands the prescription path or an error message to the view; onError handles
 * failed requests.
 */
package com.valderix.presenter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.valderix.analytics.AnalyticsManager;
import com.valderix.bo.AddPrescriptionResponse;
import com.valderix.bo.PatientSRO;
import com.valderix.data.response.SearchMedicineResponse;
import com.valderix.database.DBAdapter;
import com.valderix.fragment.AddSignatureFragment;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Writes a prescription for the patient of a chat consultation and stores it with
 * patientPrescription/add/qna (1047); the server answers with the rendered prescription, which the
 * chat then sends as an image.
 */
public class AddPrescriptionPresenter extends BasePresenterImpl<AddPrescriptionView> implements ApiDataReceiveCallback {
    /**
     * Filled by field injection after construction, so none of these can be used inside the
     * constructor.
     */
    @Inject
    DBAdapter dbAdapter;
    @Inject
    ParsingExecutor parsingExecutor;
    @Inject
    ApiController apiController;
    @Inject
    AnalyticsManager analyticsManager;

    /**
     * Set by start and sent with every save; it stays null if start was never called.
     */
    private String conversationCode;
    /**
     * Null until a patient is picked; after that its id is sent with the save as patientId.
     */
    private PatientSRO patientSRO;
    /**
     * The order of this list gives each medicine its index in the prescriptionSROs[i] parameters.
     */
    private final List<SearchMedicineResponse.Medicine> medicines = new ArrayList<>();

    AddPrescriptionPresenter(Context baseContext) {
        super(baseContext);
    }

    /**
     * conversationCode and contactName come from the chat that opened the screen.
     */
    public void start(String conversationCode, String contactName) {
        this.conversationCode = conversationCode;
        if (!TextUtils.isEmpty(contactName))
            view.setPatientName(contactName);
        // Passes the view the locally stored signature URL, or null when no signature has been
        // uploaded.
        AddSignatureFragment.SignatureDataItem signature = dbAdapter.getUploadedSignature();
        view.showSignature(signature == null ? null : signature.getSignatureImageUrl());
    }

    public void patientSelected(PatientSRO patientSRO) {
        this.patientSRO = patientSRO;
        // Replaces any name set by start with the picked patient's name.
        view.setPatientName(patientSRO.getName());
    }

    /**
     * A medicine returned again (edited) replaces its earlier copy.
     */
    public void medicineAdded(SearchMedicineResponse.Medicine medicine) {
        // remove relies on Medicine's equals. When that treats the edited copy as equal to the old
        // one, the old entry goes and the new one is appended at the end, so its position changes.
        medicines.remove(medicine);
        medicines.add(medicine);
        view.showMedicines(medicines);
    }

    public void medicineRemoved(SearchMedicineResponse.Medicine medicine) {
        // Leaves the list as it is when the medicine is not in it, but still refreshes the view.
        medicines.remove(medicine);
        view.showMedicines(medicines);
    }

    public void attemptSavePrescription(String patientName, String complaints, String relevantHistory, String examinationFindings,
                                        String suggestedInvestigation, String notes, boolean sendSms) {
        if (TextUtils.isEmpty(patientName)) {
            view.showErrorMessage("Please enter the patient's name");
            return;
        }
        // A prescription needs at least one medicine or a note; either one alone is enough.
        if (medicines.isEmpty() && TextUtils.isEmpty(notes)) {
            view.showErrorMessage("Please add a medicine or a note");
            return;
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("conversationCode", conversationCode);
        params.put("patientName", patientName);
        // patientId is sent only when a patient was picked; a typed name alone goes without it.
        if (patientSRO != null)
            params.put("patientId", patientSRO.getId());
        putIfNotEmpty(params, "complaints", complaints);
        putIfNotEmpty(params, "relevantHistory", relevantHistory);
        putIfNotEmpty(params, "examinationFindings", examinationFindings);
        putIfNotEmpty(params, "suggestedInvestigation", suggestedInvestigation);
        putIfNotEmpty(params, "notes", notes);
        // sendSMS is always sent, as "true" or "false".
        params.put("sendSMS", String.valueOf(sendSms));
        params.put("clinicLocationId", AppPreferences.getDefaultClinicLocationId(baseContext));
        for (int i = 0; i < medicines.size(); i++) {
            SearchMedicineResponse.Medicine medicine = medicines.get(i);
            // For the second medicine the keys become prescriptionSROs[1].medicineName and so on,
            // so each medicine's fields are grouped by its position in the list.
            String prefix = "prescriptionSROs[" + i + "].";
            params.put(prefix + "medicineMasterId", String.valueOf(medicine.id));
            params.put(prefix + "medicineName", medicine.name);
            // Optional medicine fields are left out when empty rather than sent blank.
            putIfNotEmpty(params, prefix + "medicineDosage", medicine.selectedDosage);
            putIfNotEmpty(params, prefix + "medicineDosageType", medicine.selectedDosageType);
            putIfNotEmpty(params, prefix + "medicineFrequency", medicine.selectedTimingNumber);
            putIfNotEmpty(params, prefix + "medicineDuration", medicine.selectedDurationNumber);
            putIfNotEmpty(params, prefix + "medicineDurationType", medicine.selectedDurationUnit);
            putIfNotEmpty(params, prefix + "medicineTakeTime", medicine.selectedMedicineTakeTime);
            putIfNotEmpty(params, prefix + "medicineInstruction", medicine.instructions);
        }
        RequestBuilder requestBuilder = new RequestBuilder(1047);
        requestBuilder.setExtraParameters(params);
        // Progress is shown before the call; onDataReceived or onError hides it again.
        view.showProgress(true);
        apiController.hitApi(requestBuilder, this);

        // The medicine count goes to analytics when the request is made, whether or not the save
        // then succeeds.
        Map<String, String> properties = new ArrayMap<>();
        properties.put("Medicines", String.valueOf(medicines.size()));
        analyticsManager.sendEventToAnalytics("Prescription From Chat", 101, properties);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so neither one is sent.
     */
    private static void putIfNotEmpty(Map<String, String> params, String key, String value) {
        if (!TextUtils.isEmpty(value))
            params.put(key, value);
    }

    @Override
    public void onDataReceived(String response, int requestCode) {
        // Replies to other request codes that reach this callback are ignored.
        if (requestCode != 1047)
            return;
        parsingExecutor.execute(AddPrescriptionResponse.class, response, (ParsingExecutor.ParsingCallback<AddPrescriptionResponse>) result -> {
            // The screen may have closed during parsing; in that case the result is dropped.
            if (view == null)
                return;
            view.showProgress(false);
            // Success needs both code 200 and a non-null prescriptionPath. A 200 reply without a
            // path falls through to the next branch and shows the status message. A null result,
            // meaning the parse failed, gets the fixed retry message.
            if (result != null && result.status.getCode() == 200 && result.prescriptionPath != null)
                view.onPrescriptionUploaded(result.prescriptionPath);
            else if (result != null)
                view.showErrorMessage(result.status.getMessage());
            else
                view.showErrorMessage("Could not save the prescription, please try again");
        });
    }

    @Override
    public void onError(String message) {
        // The view may be detached by the time the failure arrives, so it is checked first.
        if (view != null) {
            view.showProgress(false);
            view.showErrorMessage(message);
        }
    }
}
