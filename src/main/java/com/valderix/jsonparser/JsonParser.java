/*
 * Turns server JSON into exceptions or database writes. verifyResponse reads the status envelope
 * and returns the data object for code 200, or throws with the server message for the listed error
 * codes; code 421 first notifies the registered DataCallBackListener. parsePatient turns a patient
 * sync response into add, update and remove actions on DBAdapter and saves the update time.
 * parseMasterTreatment stores a category, service and item-detail tree, and getTreatmentMaster
 * rebuilds that tree from the database. A single lazily created instance holds the listener; the
 * other methods are static.
 */
package com.valderix.jsonparser;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.bo.PatientSRO;
import com.valderix.bo.PatientSyncResponse;
import com.valderix.database.DBAdapter;
import com.valderix.object.MasterCategorySRO;
import com.valderix.object.MasterServiceItemDetailSRO;
import com.valderix.object.MasterServiceSRO;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.IAppConstants;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class JsonParser {

    private static JsonParser mJsonParserInstance = null;
    private DataCallBackListener mDataCallBackListener = null;

    public static JsonParser getInstance() {
        if (mJsonParserInstance == null) {
            mJsonParserInstance = new JsonParser();
        }

        return mJsonParserInstance;
    }

    /**
     * Codes missing from the switch, e.g. 201 or 404, don't throw and return null.
     */
    public JSONObject verifyResponse(String jsonString) throws Exception {
        try {
            JSONObject resp = new JSONObject(jsonString);
            JSONObject status = resp.getJSONObject("status");
            JSONObject data = null;

            // A missing message or code raises JSONException, which becomes "Invalid response
            // format." below; a 200 without data ends the same way.
            String message = status.getString("message");
            final int status_code = status.getInt("code");

            switch (status_code) {
                case 200: {
                    data = resp.getJSONObject("data");
                    break;
                }
                case 400:
                case 401:
                case 402: {
                    throw new Exception(message);
                }
                case 421: {
                    // The listener runs before the throw, so it is notified even though the caller
                    // sees a failure.
                    if (mDataCallBackListener != null) {
                        mDataCallBackListener.onDataFetchRequested(106);
                    }
                    throw new Exception(message);
                }
                case 422:
                case 423: {
                    throw new Exception(message);
                }
                case 405:
                case 410:
                case 500: {
                    throw new Exception(message);
                }
            }
            return data;
        } catch (JSONException e) {
            // The JSONException's own message is discarded.
            throw new Exception("Invalid response format.");
        }
    }


    @SuppressLint("UseSparseArrays")
    public static void parsePatient(DBAdapter db, String response) {

        SparseArray<ArrayList<PatientSRO>> actionToListMap = new SparseArray<>();
        ArrayList<PatientSRO> listPatientsToAdd = new ArrayList<>();
        ArrayList<PatientSRO> listPatientsToUpdate = new ArrayList<>();
        try {
            PatientSyncResponse patientSyncResponse = LoganSquare.parse(response, PatientSyncResponse.class);
            if (patientSyncResponse != null && patientSyncResponse.getStatus().getCode() == 200) {
                if (patientSyncResponse.getData().getUpdate() != null && patientSyncResponse.getData().getUpdate().size() > 0) {
                    listPatientsToUpdate.addAll(patientSyncResponse.getData().getUpdate());
                }
                // The update list is stored even when empty, so the later step finds an empty list
                // rather than null.
                actionToListMap.put(IAppConstants.LIST_PATIENTS_TO_UPDATE, listPatientsToUpdate);
                if (patientSyncResponse.getData().getAdd() != null && patientSyncResponse.getData().getAdd().size() > 0) {
                    // The parsed add list is used directly, unlike the update list, which is
                    // copied into a new list.
                    listPatientsToAdd = (ArrayList<PatientSRO>) patientSyncResponse.getData().getAdd();
                }
                actionToListMap.put(IAppConstants.LIST_PATIENTS_TO_ADD, listPatientsToAdd);
                if (patientSyncResponse.getData().getRemove() != null && patientSyncResponse.getData().getRemove().size() > 0) {
                    // Removals happen immediately, before adds and updates, so an id that is both
                    // removed and added ends up present.
                    for (String id : patientSyncResponse.getData().getRemove()) {
                        db.removePatientSRO(id);
                    }
                }
                addPatientsToDataBaseAsync(db, String.valueOf(patientSyncResponse.getData().getUpdateTime()), actionToListMap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs on the calling thread. Adds go as one batch through addPatientSROs, updates go one at a
     * time through addPatientSRO, then the update time is saved.
     */
    @SuppressLint("NewApi")
    private static void addPatientsToDataBaseAsync(DBAdapter db, final String patientUpdateTime,
                                                   final SparseArray<ArrayList<PatientSRO>> actionToPatientsMap) {

        if (actionToPatientsMap != null) {
            if (actionToPatientsMap.get(IAppConstants.LIST_PATIENTS_TO_ADD) != null) {
                final ArrayList<PatientSRO> listPatientsToAdd = actionToPatientsMap.get(IAppConstants.LIST_PATIENTS_TO_ADD);
                db.addPatientSROs(listPatientsToAdd);
            }
            if (actionToPatientsMap.get(IAppConstants.LIST_PATIENTS_TO_UPDATE) != null) {
                final ArrayList<PatientSRO> listPatientsToUpdate = actionToPatientsMap.get(IAppConstants.LIST_PATIENTS_TO_UPDATE);
                for (PatientSRO patient : listPatientsToUpdate) {
                    db.addPatientSRO(patient);
                }
            }
            // Saved only after both writes return, so an exception from the database keeps the
            // previous update time.
            AppPreferences.setPatientListUpdateTime(db.getContext(), patientUpdateTime);
        }

    }


    public static void parseMasterTreatment(DBAdapter db, JSONObject object) throws JSONException {

        ArrayList<MasterCategorySRO> masterCategorySROs = new ArrayList<>();

        // A missing categorySROs array throws before any database write, because all categories
        // are parsed before the writes start.
        final JSONArray categorySROs = object.getJSONArray("categorySROs");
        for (int i = 0; i < categorySROs.length(); i++) {
            JSONObject mastertd = categorySROs.getJSONObject(i);
            MasterCategorySRO category = new MasterCategorySRO(mastertd);
            masterCategorySROs.add(category);
        }


        // Each parent is written before its children: a category, then each of its services, then
        // that service's item details.
        for (int i = 0; i < masterCategorySROs.size(); i++) {
            final MasterCategorySRO category = masterCategorySROs.get(i);
            db.addMasterTreatmentCategorySRO(category);

            final ArrayList<MasterServiceSRO> serviceSROs = category.getMasterServiceSROs();

            for (int j = 0; j < serviceSROs.size(); j++) {
                final MasterServiceSRO serviceSRO = serviceSROs.get(j);
                db.addMasterServiceSRO(serviceSRO);

                final ArrayList<MasterServiceItemDetailSRO> itemDetailSROs = serviceSRO.getServiceItemDetailSROs();

                for (int k = 0; k < itemDetailSROs.size(); k++) {
                    final MasterServiceItemDetailSRO itemDetailSRO = itemDetailSROs.get(k);
                    db.addMasterServiceItemDetailSRO(itemDetailSRO);
                }
            }
        }

        // updateTime is optional; without it the stored master time is left as it was.
        if (object.has("updateTime")) {
            AppPreferences.setMasterUpdateTime(db.getContext(), object.getString("updateTime"));
        }
    }

    public static ArrayList<MasterCategorySRO> getTreatmentMaster(DBAdapter db) throws JSONException {

        // One query for the categories, one per category for its services, and one per service for
        // its item details.
        ArrayList<MasterCategorySRO> categorySROs = db.getMasterCategorySROs();

        for (int i = 0; i < categorySROs.size(); i++) {
            final MasterCategorySRO category = categorySROs.get(i);
            final ArrayList<MasterServiceSRO> serviceSROs = db.getMasterServiceSROs(category.getId());

            for (int j = 0; j < serviceSROs.size(); j++) {
                final MasterServiceSRO serviceSRO = serviceSROs.get(j);
                serviceSRO.setServiceItemDetailSROs(db.getMasterServiceItemDetailSROs(serviceSRO.getId(), serviceSRO.getCategoryID()));
            }
            category.setMasterServiceSROs(serviceSROs);
        }
        return categorySROs;
    }


    /**
     * Returns status.message whatever the status code is.
     */
    public static String getSuccessMessage(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        return jsonObject.getJSONObject("status").getString("message");
    }

    /**
     * Replaces any earlier listener; passing null stops 421 notifications.
     */
    public void setDataCallBackListener(DataCallBackListener mDataCallBackListener) {
        this.mDataCallBackListener = mDataCallBackListener;
    }

    public interface DataCallBackListener {
        void onDataFetchRequested(int requestCode);
    }

}
