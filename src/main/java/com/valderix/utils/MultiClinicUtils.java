/*
 * Reads the clinic locations stored as a JSON array in preferences and derives lists, lookups and
 * spinner labels from them. Each method parses the stored JSON again through LoganSquare, so
 * results reflect the current preference value and keep its order. There are two views: all
 * clinics, and only those flagged allowedToManage. A position in one view is not a position in the
 * other.
 */
package com.valderix.utils;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.im4a.object.OperatingClinicLocationSROs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MultiClinicUtils {

    /**
     * Keeps only clinics with allowedToManage set, in stored order; a parse failure is printed and
     * yields an empty list, never null.
     */
    public static ArrayList<OperatingClinicLocationSROs> getManageAllowedClinicListFromJsonArray(Context mContext) {
        ArrayList<OperatingClinicLocationSROs> clinicList = new ArrayList<>();
        try {
            List<OperatingClinicLocationSROs> operatingClinicLocationSROList = LoganSquare.parseList(AppPreferences.getMulticlinicList(mContext), OperatingClinicLocationSROs.class);
            if (operatingClinicLocationSROList != null) {
                for (OperatingClinicLocationSROs operatingClinicLocationSROs : operatingClinicLocationSROList) {
                    if (operatingClinicLocationSROs.allowedToManage)
                        clinicList.add(operatingClinicLocationSROs);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return clinicList;
    }

    /**
     * Returns every stored clinic; a parse failure or a null parse result gives an empty list.
     */
    public static ArrayList<OperatingClinicLocationSROs> getClinicListFromJsonArray(Context mContext) {
        ArrayList<OperatingClinicLocationSROs> clinicList = new ArrayList<>();
        try {
            List<OperatingClinicLocationSROs> operatingClinicLocationSROList = LoganSquare.parseList(AppPreferences.getMulticlinicList(mContext), OperatingClinicLocationSROs.class);
            if (operatingClinicLocationSROList != null) {
                clinicList.addAll(operatingClinicLocationSROList);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return clinicList;
    }

    /**
     * Maps each location id to its index in the full list, matching the order of
     * getClinicListForSpinner, e.g. ids [a, b] give {a=0, b=1}; a repeated id keeps its last
     * index.
     */
    public static HashMap<String, Integer> linkClinicLocationIdToSpinnerPosition(Context mContext) {
        HashMap<String, Integer> multiClinicLocationIdToPositionMap = new HashMap<>();
        ArrayList<OperatingClinicLocationSROs> multiClinicSROList = getClinicListFromJsonArray(mContext);

        for (int positionInMutliClinicSROList = 0; positionInMutliClinicSROList < multiClinicSROList.size(); positionInMutliClinicSROList++) {
            OperatingClinicLocationSROs multiClinicSRO = multiClinicSROList.get(positionInMutliClinicSROList);
            multiClinicLocationIdToPositionMap.put(multiClinicSRO.clinicLocationSRO.id, positionInMutliClinicSROList);
        }

        return multiClinicLocationIdToPositionMap;
    }


    /**
     * Values are each clinic's toString(); any exception while building, such as a clinic with no
     * location object, returns null rather than a partial map.
     */
    public static Map<String, String> getClinicIdToClinicMap(Context mContext) {
        try {
            Map<String, String> clinicLocationIdToClinicLocationMap = new ArrayMap<>();
            ArrayList<OperatingClinicLocationSROs> multiClinicSROList = getClinicListFromJsonArray(mContext);

            for (int positionInMutliClinicSROList = 0; positionInMutliClinicSROList < multiClinicSROList.size(); positionInMutliClinicSROList++) {
                OperatingClinicLocationSROs multiClinicSRO = multiClinicSROList.get(positionInMutliClinicSROList);
                clinicLocationIdToClinicLocationMap.put(multiClinicSRO.clinicLocationSRO.id, multiClinicSRO.toString());
            }
            return clinicLocationIdToClinicLocationMap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Returns the first clinic whose location id matches ignoring case, or null if none does;
     * clinicLocationId must be non-null.
     */
    public static OperatingClinicLocationSROs getMultiClinicSRO(Context mContext, String clinicLocationId) {
        ArrayList<OperatingClinicLocationSROs> multiClinicSROS = getClinicListFromJsonArray(mContext);
        OperatingClinicLocationSROs operatingClinicLocationSRO = null;

        for (OperatingClinicLocationSROs clinicLocationSRO : multiClinicSROS) {
            if (clinicLocationId.equalsIgnoreCase(clinicLocationSRO.clinicLocationSRO.id)) {
                operatingClinicLocationSRO = clinicLocationSRO;
                break;
            }
        }

        return operatingClinicLocationSRO;
    }

    /**
     * Searches only manageable clinics by friendly name, ignoring case; returns the empty string
     * when none match or when no manageable clinic exists, and logs the latter case.
     */
    public static String getMultiClinicLocationId(Context mContext, String friendlyName) {
        String clinicLocationId = "";
        ArrayList<OperatingClinicLocationSROs> multiClinicSRO = getManageAllowedClinicListFromJsonArray(mContext);
        if (multiClinicSRO.size() > 0) {
            for (OperatingClinicLocationSROs clinicLocationSro : multiClinicSRO) {
                if (clinicLocationSro.clinicLocationSRO.friendlyName.equalsIgnoreCase(friendlyName)) {
                    clinicLocationId = clinicLocationSro.clinicLocationSRO.id;
                    break;
                }
            }
        } else {
            ValderixLogger.d("No clinic present", "This is a grave concern");
        }
        return clinicLocationId;
    }

    /**
     * Friendly names of all clinics in stored order, so index i is the position that
     * linkClinicLocationIdToSpinnerPosition gives that clinic; a parse failure gives an empty
     * array.
     */
    public static String[] getClinicListForSpinner(Context mContext) {
        List<OperatingClinicLocationSROs> operatingClinicLocationSROs = null;
        try {
            operatingClinicLocationSROs = LoganSquare.parseList(AppPreferences.getMulticlinicList(mContext), OperatingClinicLocationSROs.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String[] clinicArray = new String[0];
        if (operatingClinicLocationSROs != null) {
            clinicArray = new String[operatingClinicLocationSROs.size()];
            int i = 0;
            for (OperatingClinicLocationSROs operatingClinicLocationSRO : operatingClinicLocationSROs) {
                clinicArray[i++] = operatingClinicLocationSRO.clinicLocationSRO.friendlyName;
            }
        }

        return clinicArray;
    }

    /**
     * Friendly names of manageable clinics only, so positions differ from getClinicListForSpinner
     * whenever some clinic is not manageable; the array is sized to the filtered list.
     */
    public static String[] getManageAllowedClinicListForSpinner(Context mContext) {
        List<OperatingClinicLocationSROs> operatingClinicLocationSROs = getManageAllowedClinicListFromJsonArray(mContext);
        String[] clinicArray = new String[0];
        if (operatingClinicLocationSROs != null) {
            clinicArray = new String[operatingClinicLocationSROs.size()];
            int i = 0;
            for (OperatingClinicLocationSROs operatingClinicLocationSRO : operatingClinicLocationSROs) {
                if (operatingClinicLocationSRO.allowedToManage)
                    clinicArray[i] = operatingClinicLocationSRO.clinicLocationSRO.friendlyName;
                i++;
            }
        }
        return clinicArray;
    }
}
