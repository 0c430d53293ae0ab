/*
 * Builds a doctor's chat overflow menu and routes each tap. Items get consecutive order numbers.
 * Ask for Payment is left out for a prepaid tag, and Drop Enquiry is added only for an enquiry
 * tag, with both tags compared without case. On a tap the context is cast to
 * OnAdditionalActionListener, so it must implement that interface. Patient history instead opens
 * its activity from the conversation bundle, and sending the address first fetches the clinic list
 * from the app instance.
 */
package com.valderix.im4a.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.activity.DoctorPatientHistory;
import com.valderix.im4a.widget.PopupMenuCompat;

/**
 * The doctor's overflow menu in a patient chat. Each item is handed to the
 * OnAdditionalActionListener the context implements. The conversation's tag decides the tag-bound
 * items: an enquiry can be dropped, and a prepaid conversation is not asked for payment.
 */
public class PopupMenuController {

    public void showChatPopupMenu(final Context mContext, View anchorView, final Bundle withConversation, String tag) {
        PopupMenuCompat popupMenu = PopupMenuCompat.newInstance(mContext, anchorView);
        Menu menu = popupMenu.getMenu();
        // order rises only when an item is added, so positions stay contiguous. An enquiry gets
        // Ask for Payment at 4, Drop Enquiry at 8 and Need Help? at 9, while a prepaid chat ends
        // with Need Help? at 7. A null tag matches neither check.
        int order = 0;
        menu.add(0, R.id.action_view_patient_history, order++, "Patient History");
        menu.add(0, R.id.action_view_patient_payment_history, order++, "Payment History");
        menu.add(0, R.id.action_view_patient_additional_data, order++, "View Allergies, Medical Conditions and Medications");
        menu.add(0, R.id.action_add_prescription, order++, "Upload Prescription");
        if (!"prepaid".equalsIgnoreCase(tag))
            menu.add(0, R.id.action_ask_for_payment, order++, "Ask for Payment");
        menu.add(0, R.id.action_share_address, order++, "Send Clinic Address");
        menu.add(0, R.id.action_mute_conversation, order++, "Mute Conversation");
        menu.add(0, R.id.action_block_patient, order++, "Block Patient");
        if ("enquiry".equalsIgnoreCase(tag))
            menu.add(0, R.id.action_drop_enquiry, order++, "Drop Enquiry");
        menu.add(0, R.id.action_report_issue, order, "Need Help?");

        popupMenu.setOnMenuItemClickListener(item -> {
            // The cast happens on each tap, so a context without the interface fails only when an
            // item is chosen.
            OnAdditionalActionListener listener = (OnAdditionalActionListener) mContext;
            int id = item.getItemId();
            if (id == R.id.action_view_patient_history) {
                String patientPersonUid = withConversation.getString("patientPersonId");
                // Without a patientPersonId in the bundle the tap does nothing.
                if (patientPersonUid != null) {
                    Intent openPatientHistory = new Intent(mContext, DoctorPatientHistory.class);
                    openPatientHistory.putExtra("patientPersonId", patientPersonUid);
                    mContext.startActivity(openPatientHistory);
                }
            } else if (id == R.id.action_view_patient_payment_history) {
                listener.showPatientPaymentHistory();
            } else if (id == R.id.action_view_patient_additional_data) {
                listener.showPatientAdditionalData();
            } else if (id == R.id.action_add_prescription) {
                listener.addPrescription();
            } else if (id == R.id.action_ask_for_payment) {
                listener.askForPayment();
            } else if (id == R.id.action_share_address) {
                // The app hands the clinics as it does for the chat's directions button.
                ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
                // With no app instance nothing opens. Otherwise the clinic list travels as the
                // ClinicList extra of the app's intent, and false is passed as isBookAppointment.
                if (appInstance != null) {
                    Intent clinics = appInstance.getActionIntentFromApp("appointment_create_activity");
                    listener.showAppointmentOrClinicDialog(clinics.getStringExtra("ClinicList"), false);
                }
            } else if (id == R.id.action_mute_conversation) {
                listener.muteCurrentConversation();
            } else if (id == R.id.action_block_patient) {
                listener.blockPatient();
            } else if (id == R.id.action_drop_enquiry) {
                listener.dropEnquiry();
            } else if (id == R.id.action_report_issue) {
                listener.reportIssue();
            }
            // Every tap counts as handled, including ids that no branch matches.
            return true;
        });
        // The menu is shown only after its click listener is set.
        popupMenu.show();
    }

    /**
     * Implemented by the context given to showChatPopupMenu.
     */
    public interface OnAdditionalActionListener {
        void showPatientPaymentHistory();

        void showPatientAdditionalData();

        void muteCurrentConversation();

        void blockPatient();

        void askForPayment();

        void showAppointmentOrClinicDialog(String clinicList, boolean isBookAppointment);

        void reportIssue();

        void addPrescription();

        void dropEnquiry();

        void recommendPackage();

        void requestFollowup();

        void suggestLabtest();
    }
}
