/*
 * Turns a numeric notification id and optional string parameters into a ValderixNotification whose
 * text comes from string resources formatted with those parameters. One instance is created on the
 * first getInstance call and then reused. Ids 0 to 8 each have a case, and any other id returns
 * null. When the parameter map is null, placeholders default to empty strings; in the payment
 * cases 4 and 5, a missing key yields null, which is passed to String.format as is.
 */
package com.valderix.im4a.utils;

import android.content.Context;

import com.valderix.im4a.R;
import com.valderix.im4a.object.ValderixNotification;

import java.util.Map;

public class ValderixNotificationController {
    private static ValderixNotificationController Instance = null ;
    public static ValderixNotificationController getInstance(){
        if(Instance == null){
            Instance = new ValderixNotificationController();
        }
        return Instance;
    }

    private ValderixNotificationController() {
    }

    public ValderixNotification generateNotification(int notificationId, Map<String, String> extraNotificationParameters, Context context){
        ValderixNotification valderixNotification = null;
        String notificationContent ;
        switch (notificationId){
            // Payment requested: the text is filled with the totalCharges and paymentFor values,
            // in that order.
            case 4:{
                String doctorChargesRequested = "";
                String paymentFor = "";

                if(extraNotificationParameters!=null) {
                    doctorChargesRequested = extraNotificationParameters.get("totalCharges");
                    paymentFor = extraNotificationParameters.get("paymentFor");
                }

                // The format string is read through the given context's resources, so context must
                // be non-null.
                notificationContent = String.format(context.getResources().getString(R.string.str_patient_notification_payment_requested),doctorChargesRequested,paymentFor);
                valderixNotification = new ValderixNotification(notificationContent, notificationId);
            }break;
            // Payment completed: the text is filled with totalCharges only.
            case 5:{
                String doctorChargesRequested = "";

                if(extraNotificationParameters!=null) {
                    doctorChargesRequested = extraNotificationParameters.get("totalCharges");
                }

                notificationContent = String.format(context.getResources().getString(R.string.str_patient_notification_payment_completed),doctorChargesRequested);
                valderixNotification = new ValderixNotification(notificationContent, notificationId);
            }break;
            // Conversation closed: a non-empty doctor name becomes " to " followed by the name,
            // while a null or empty name leaves the placeholder blank.
            case 3: {
                String doctorName = "";
                if(extraNotificationParameters!=null) {
                    doctorName = extraNotificationParameters.get("conversation_with_doctor_name");
                  }

                notificationContent = String.format(context.getResources().getString(R.string.str_patient_notification_conversation_closed),(doctorName == null || doctorName.equalsIgnoreCase(""))?"":" to "+doctorName);
                valderixNotification = new ValderixNotification(notificationContent, notificationId);
            }break;
            // Doctor recommendation: a null or empty name becomes an empty string.
            case 6: {
                String docName = "";
                if(extraNotificationParameters!=null) {
                    docName = extraNotificationParameters.get("conversation_with_doctor_name");
                   }

                notificationContent = String.format(context.getResources().getString(R.string.str_patient_notification_recommend_doc),(docName == null || docName.equalsIgnoreCase(""))?"":docName);
                valderixNotification = new ValderixNotification(notificationContent, notificationId);
            }break;
            // A totalCharges of "50" fills the placeholder with "a payment of 50"; a null or empty
            // value falls back to "the payment".
            case 0:{
                String doctorChargesRequested = "";
                if(extraNotificationParameters!=null) {
                    doctorChargesRequested = extraNotificationParameters.get("totalCharges");
                }
                notificationContent = String.format(context.getResources().getString(R.string.str_doctor_notification_payment_requested),(doctorChargesRequested == null || doctorChargesRequested.equalsIgnoreCase(""))?"the payment":"a payment of "+doctorChargesRequested);
                valderixNotification = new ValderixNotification(notificationContent, notificationId);
            }break;
            // Ids 2, 1 and 7 use fixed resource text and ignore the parameters.
            case 2:{

                notificationContent = context.getResources().getString(R.string.str_doctor_notification_payment_completed);
                valderixNotification = new ValderixNotification(notificationContent, notificationId);
            }break;
            case 1:{
                notificationContent = context.getResources().getString(R.string.str_doctor_notification_conversation_closed);
                valderixNotification = new ValderixNotification(notificationContent, notificationId);
            }break;
            case 7: {
                notificationContent = context.getResources().getString(R.string.str_conversation_pending_approval);
                valderixNotification = new ValderixNotification(notificationContent, notificationId);
            }break;
            // The text is the raw totalCharges value with no resource formatting; a null map
            // leaves it empty.
            case 8: {
                String denyReason = "";
                if(extraNotificationParameters!=null) {
                    denyReason = extraNotificationParameters.get("totalCharges");
                }
                valderixNotification = new ValderixNotification(denyReason, notificationId);
            }break;
        }
        return valderixNotification;
    }
}
