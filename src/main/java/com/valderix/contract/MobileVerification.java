/*
 * Links the OTP screen with its presenter. The presenter shows the number, a countdown, progress
 * and a code it fills in. The screen sends back the start Bundle, retry, edit and verify actions.
 */
package com.valderix.contract;

import android.os.Bundle;

import com.valderix.presenter.BaseView;

/**
 * What the mobile number verification (OTP) screen and its presenter offer each other.
 */
public interface MobileVerification {

    interface View extends BaseView {
        void setOTP(String verificationCode);

        void showEditMobileDialog(String mobileNumber);

        void showProgressDialog(String message);

        void hideProgressDialog();

        void setMobileHeader(String mobileNumber);

        /**
         * The remaining time arrives as ready-made display text, not as a number.
         */
        void setNewTime(String timeLeft);

        void crossFadeProgressRetry();

        void loginSuccessful();
    }

    interface Presenter {
        void start(Bundle bundle);

        void editNumberClicked();

        void onRetryClicked();

        void verifyClicked(String code);

        /**
         * The new number the user confirms comes back as a string.
         */
        void onEditConfirmed(String mobileNumber);
    }
}
