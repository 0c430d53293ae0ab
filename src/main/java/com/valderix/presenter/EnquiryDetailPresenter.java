/*
 * Shows one enquiry's details on the view and turns the call, chat and report-issue taps into
 * actions. start must run first: it stores the EnquiryDetails parcel and position from the extras,
 * then pushes each filled-in field to the view. The tap handlers read that same stored
 * enquiryDetails. Call and chat both go through the injected EnquiryAction with the enquiry id,
 * the ref code type and an action code. Only a successful chat that returns a non-empty
 * conversation code opens the message screen.
 */
package com.valderix.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valderix.bo.EnquiryDetails;
import com.valderix.contract.EnquiryDetailContract;
import com.valderix.domain.EnquiryAction;
import com.valderix.im4a.activity.MessageActivity;

import java.util.List;

import javax.inject.Inject;

public class EnquiryDetailPresenter extends BasePresenterImpl<EnquiryDetailContract.View> implements EnquiryDetailContract.Presenter {

    /**
     * Set after construction by EnquiryDetailPresenter_MembersInjector, so it is still null inside
     * the constructor.
     */
    @Inject
    EnquiryAction enquiryAction;

    private EnquiryDetails enquiryDetails;
    /**
     * Read from the extras and set to -1 when the key is absent.
     */
    private int position;

    EnquiryDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void start(Bundle extras) {
        setDataFromExtras(extras);
        loadDataIntoUi();
    }

    private void loadDataIntoUi() {

        // A null or empty patientName falls back to the fixed name below.
        if (!TextUtils.isEmpty(enquiryDetails.patientName)) {
            view.setPatientName(enquiryDetails.patientName);
        } else {
            view.setPatientName("Valderix User");
        }

        view.setEnquiryDetail(enquiryDetails.contextString);

        String patientDetails = enquiryDetails.getFormattedLocationAndTime();
        if (!TextUtils.isEmpty(patientDetails)) {
            view.setPatientBasicInfo(patientDetails);
        }

        // An enquiryTime of zero or less counts as unset, so no time text is pushed.
        if (enquiryDetails.enquiryTime > 0) {
            view.setEnquiryTime(enquiryDetails.getFormattedPatientInfo());
        }

        List<String> callHistory = enquiryDetails.callHistoryStrings;
        // Only the first history entry is shown; for ["today", "yesterday"] the view gets "today".
        if (callHistory != null && !callHistory.isEmpty()) {
            view.setLatestCallHistory(enquiryDetails.callHistoryStrings.get(0));
        }

        if (!TextUtils.isEmpty(enquiryDetails.relativeName)) {
            view.setRelativeName("Enquired for " + enquiryDetails.relativeName);
        }

        view.setCallButtonStatus(enquiryDetails.callAllowed);
        view.setChatStatus(enquiryDetails.chatAllowed);

        // Runs after both status setters above, so a closed enquiry still reports both flags
        // before the footer and guidelines are hidden and the expired status is set.
        if(!enquiryDetails.chatAllowed && !enquiryDetails.callAllowed){
            view.hideFooter();
            view.hideGuidelines();
            view.setEnquiryStatus("Enquiry expired due to inaction for more than 7 days");
        }
    }

    private void setDataFromExtras(Bundle extras) {
        if (extras != null) {
            // With null extras both fields keep their previous values.
            enquiryDetails = extras.getParcelable("enquiryDetails");
            position = extras.getInt("position", -1);
        }
    }

    @Override
    public void callTapped() {
        enquiryAction.takeAction(enquiryDetails.enquiryId, enquiryDetails.refCodeType, "ACN", new EnquiryAction.EnquiryActionCallback() {
            @Override
            public void onActionSuccessful(String conversationCode) {

            }

            @Override
            public void onActionFailed() {

            }
        });
    }

    @Override
    public void chatTapped() {
        
        enquiryAction.takeAction(enquiryDetails.enquiryId, enquiryDetails.refCodeType, "RIC", new EnquiryAction.EnquiryActionCallback() {
            @Override
            public void onActionSuccessful(String conversationCode) {
                // A null or empty code is ignored and no screen opens.
                if (!TextUtils.isEmpty(conversationCode)) {
                    Intent intent = new Intent(baseContext, MessageActivity.class);
                    intent.putExtra("extra_code", conversationCode);
                    intent.putExtra("extra_code_paran", "conversationCode");
                    intent.putExtra("isFromEnquiryNotification", true);
                    // The intent is built from baseContext, which is the Context given to the
                    // constructor.
                    view.moveToNextScreen(intent, false);
                }
            }

            @Override
            public void onActionFailed() {

            }
        });
    }

    @Override
    public void reportIssueTapped() {
        // No EnquiryAction call is made here; only the enquiry id is passed to the view's dialog.
        view.showReportIssueDialog(enquiryDetails.enquiryId);
    }

}
