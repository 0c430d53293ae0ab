/*
 * Builds a popup menu for a conversation and passes each chosen item to the hosting context. The
 * Bundle's isPatient and markAsClosedAllowed flags decide which items appear; its IDs and names
 * feed the actions. For each action the context is cast to CloseConversationListener,
 * OnPatientAdditionalActionListener or deleteConversationListener, so the host must implement
 * every interface its menu can reach. Closing and deleting first ask Yes/No; reporting an issue
 * opens a ReportIssueDialog.
 */
package com.valderix.im4a.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.valderix.im4a.CallBack.CloseConversationListener;
import com.valderix.im4a.R;
import com.valderix.im4a.View.ReportIssueDialog;
import com.valderix.im4a.activity.DoctorPatientHistory;
import com.valderix.im4a.widget.PopupMenuCompat;


public class PatientPopupMenuController {

    /**
     * Click handling compares item IDs against these resource IDs; the delete item uses the
     * literal 100001 instead.
     */
    private static final int MARK_CONVERSATION_AS_CLOSED = R.id.action_close_conversation;
    private static final int VIEW_PATIENT_HISTORY = R.id.action_view_patient_history;
    private static final int VIEW_PATIENT_PAYMENT_HISTORY = R.id.action_view_patient_payment_history;
    private static final int VIEW_PATIENT_ADDITIONAL_MEDICAL_DATA = R.id.action_view_patient_additional_data;
    private static final int MARK_ACTION_REPORT_ISSUE = R.id.action_report_issue;
    /**
     * Set by setUpMenuItems on each show and read later by the close dialog to fill its message.
     */
    private boolean isPatient;

    /**
     * Stays "No" until the report-issue item is chosen on this instance, then becomes "Yes";
     * nothing here sets it back.
     */
    public String hasReportedIssue = "No";

    public void showChatPopupMenu(final Context mContext, View anchorView, final Bundle withConversation) {
        PopupMenuCompat menu = PopupMenuCompat.newInstance(mContext, anchorView);
        String messageCode = withConversation.getString("messageCode");
        // Items are added before the listener is attached; messageCode is read once here and
        // captured for the report dialog.
        setUpMenuItems(withConversation, menu);

        menu.setOnMenuItemClickListener(new PopupMenuCompat.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                int id = item.getItemId();
                if (id == MARK_CONVERSATION_AS_CLOSED) {
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Yes casts the context to CloseConversationListener, so a host
                            // without it throws ClassCastException; No does nothing.
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    //Yes button clicked
                                    ((CloseConversationListener) mContext).onChoseToCloseConversation();
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    //No button clicked
                                    break;
                            }
                        }
                    };
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    // The string resource's placeholder gets "Doctor" when isPatient is true and
                    // "Patient" otherwise.
                    builder.setMessage(String.format(mContext.getResources().getString(R.string.str_app_based_text), isPatient ? "Doctor" : "Patient"))
                            .setPositiveButton("Yes", dialogClickListener)
                            .setNegativeButton("No", dialogClickListener).show();

                } else if (id == VIEW_PATIENT_HISTORY) {
                    // Without a patientPersonId key the item does nothing; the item only appears
                    // when isPatient is false.
                    if (withConversation.containsKey("patientPersonId")) {
                        String patientPersonUid = withConversation.getString("patientPersonId");
                        Intent openPatientHistory = new Intent(mContext, DoctorPatientHistory.class);
                        openPatientHistory.putExtra("patientPersonId", patientPersonUid);
                        // The Bundle's "withConversation" value is forwarded under the extra key
                        // "with_conversation".
                        openPatientHistory.putExtra("with_conversation", withConversation.getSerializable("withConversation"));
                        mContext.startActivity(openPatientHistory);
                    }
                } else if (id == VIEW_PATIENT_PAYMENT_HISTORY) {
                    ((OnPatientAdditionalActionListener) mContext).showPatientPaymentHistory();

                } else if (id == VIEW_PATIENT_ADDITIONAL_MEDICAL_DATA) {
                    ((OnPatientAdditionalActionListener) mContext).showPatientAdditionalData();

                } else if (id == MARK_ACTION_REPORT_ISSUE) {
                        // Set as soon as the item is chosen, before the dialog is shown or used.
                        hasReportedIssue = "Yes";
                        // Bundle.getString returns null for a missing patientName, which
                        // concatenates as the text "null".
                        String is = withConversation.getString("patientName") + mContext.getResources().getString(R.string.current_consultation_facing_problem);

                    new ReportIssueDialog(mContext, messageCode, "Select an issue", is,
                            "messageCode", ReportIssueDialog.IssueType.CURRENT_CONSULT,
                            withConversation.getString("docName"), withConversation.getString("patientName"), withConversation.getString("docID")
                    ).show();

                } else if (id == 100001) {
                    // Matches the delete item that setUpMenuItems adds with ID 100001.
                    showDeleteConfirmationDialog(mContext);
                }

                // Returns true for every item, including unmatched IDs, so each click is consumed.
                return true;
            }
        });

        menu.show();
    }


    /**
     * Missing Bundle booleans read as false, so a Bundle without isPatient gets the two extra
     * items and one without markAsClosedAllowed hides the close item. For example, isPatient true
     * with markAsClosedAllowed false gives three items: Need Help?, Delete Conversation and
     * Payment History.
     */
    private void setUpMenuItems(Bundle withConversation, PopupMenuCompat menu) {
        isPatient = withConversation.getBoolean("isPatient");
        boolean markAsClosedAllowed = withConversation.getBoolean("markAsClosedAllowed");

        menu.getMenu().add(0, MARK_ACTION_REPORT_ISSUE, 0, "Need Help?");
        menu.getMenu().add(1, 100001, 1, "Delete Conversation");
        menu.getMenu().add(2, VIEW_PATIENT_PAYMENT_HISTORY, 2, "Payment History");

        if (markAsClosedAllowed)
            menu.getMenu().add(3, MARK_CONVERSATION_AS_CLOSED, 3, "Mark as closed");

        if (!isPatient) {
            menu.getMenu().add(1, VIEW_PATIENT_ADDITIONAL_MEDICAL_DATA, 3, "View Allergies, Medical Conditions and Medications");
            menu.getMenu().add(1, VIEW_PATIENT_HISTORY, 4, "Patient History");
        }
    }

    /**
     * Host callbacks for the payment-history and additional-data items.
     */
    public interface OnPatientAdditionalActionListener {
        void showPatientPaymentHistory();

        void showPatientAdditionalData();
    }

    /**
     * Yes and No both go to the host as deleteConversationListener, so the context must implement
     * it.
     */
    private void showDeleteConfirmationDialog(final Context mContext) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes button clicked
                        ((deleteConversationListener) mContext).onChoseToDeleteConversation();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        ((deleteConversationListener) mContext).onDeleteConversationDialogDismissed();
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(" Delete this conversation");
        builder.setMessage("This will delete the conversation permanently and you will not be able to see this conversation again. Are you sure you want to delete it?")
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }

    /**
     * Host callbacks for the two buttons of the delete confirmation dialog.
     */
    public interface deleteConversationListener {
        void onChoseToDeleteConversation();

        void onDeleteConversationDialogDismissed();
    }
}
