/*
 * Builds a payment record from a JSONObject in the constructor and formats it as a short label.
 * Keys missing from the JSON leave their field null, except currencyType, which defaults to "".
 */
package com.valderix.im4a.object;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PatientPaymentHistoryItem {
    private String paymentFor;
    private String formattedPaymentDate;
    private Integer paymentAmount;
    private Long paymentDate;
    private String currencyType = "";

    public PatientPaymentHistoryItem(JSONObject patientPaymentHistoryObject) {
        try {
            // optString gives "" if paymentFor or formattedPaymentDate is missing, so the field
            // stays unset and every later field is still read.
            if (!TextUtils.isEmpty(patientPaymentHistoryObject.optString("paymentFor"))) {
                this.paymentFor = patientPaymentHistoryObject.getString("paymentFor");
            }

            if (!TextUtils.isEmpty(patientPaymentHistoryObject.optString("formattedPaymentDate"))) {
                this.formattedPaymentDate = patientPaymentHistoryObject.getString("formattedPaymentDate");
            }

            // isNull is true for an absent key as well as for JSON null, so either case leaves
            // paymentAmount null. A value getInt can't coerce, such as "abc", throws, and the
            // catch below ends reading, so paymentDate and currencyType keep their defaults.
            if (!patientPaymentHistoryObject.isNull("totalAmount")) {
                this.paymentAmount = patientPaymentHistoryObject.getInt("totalAmount");
            }

            if (!patientPaymentHistoryObject.isNull("paymentDate")) {
                this.paymentDate = patientPaymentHistoryObject.getLong("paymentDate");
            }

            if (!patientPaymentHistoryObject.isNull("currencyType")) {
                this.currencyType = patientPaymentHistoryObject.getString("currencyType");
            }
        } catch (JSONException e) {
            // The error is only printed. The object is still built with whatever fields were set
            // before the failure.
            e.printStackTrace();
        }
    }

    public String getPaymentFor() {
        return paymentFor;
    }

    public String getFormattedPaymentDate() {
        return formattedPaymentDate;
    }

    public Integer getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * Returns null for a null item. Otherwise it starts from "Paid " and appends the amount and "
     * for <paymentFor>" when they are present. For example, amount 500 with paymentFor
     * "Consultation" gives "Paid 500 for Consultation", and a null amount with an empty paymentFor
     * gives just "Paid ". currencyType is not part of the label.
     */
    public static String getFormattedLabel(PatientPaymentHistoryItem patientPaymentHistoryItem) {
        StringBuilder formattedLabel = new StringBuilder("Paid ");
        if (patientPaymentHistoryItem == null)
            return null;
        if (patientPaymentHistoryItem.getPaymentAmount() != null) {
            formattedLabel.append(String.valueOf(patientPaymentHistoryItem.getPaymentAmount()));
        }
        if (!TextUtils.isEmpty(patientPaymentHistoryItem.getPaymentFor())) {
            formattedLabel.append(" for " + patientPaymentHistoryItem.getPaymentFor());
        }
        return formattedLabel.toString();
    }
}
