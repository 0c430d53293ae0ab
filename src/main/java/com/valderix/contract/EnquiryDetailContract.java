/*
 * Lets the enquiry detail presenter fill in patient, enquiry and call-history text and switch the
 * call and chat controls. The screen passes the start Bundle and the call, chat and report-issue
 * taps back to it.
 */
package com.valderix.contract;

import android.os.Bundle;

import com.valderix.presenter.BasePresenter;
import com.valderix.presenter.BaseView;

/**
 * The enquiry detail screen and its presenter.
 */
public interface EnquiryDetailContract {

    interface View extends BaseView {
        void setPatientName(String formattedName);

        void setEnquiryDetail(String contextString);

        void setPatientBasicInfo(String basicInfo);

        void setEnquiryTime(String time);

        void setEnquiryStatus(String status);

        /**
         * Both booleans switch a control on or off: this one for calling, setChatStatus for chat.
         */
        void setCallButtonStatus(boolean callAllowed);

        void setRelativeName(String relativeName);

        void setChatStatus(boolean chatAllowed);

        /**
         * The presenter supplies the enquiry id the dialog is about.
         */
        void showReportIssueDialog(String enquiryId);

        void hideFooter();

        void hideGuidelines();

        void setLatestCallHistory(String callHistory);
    }

    interface Presenter extends BasePresenter<View> {
        void start(Bundle extras);

        void callTapped();

        void chatTapped();

        void reportIssueTapped();
    }
}
