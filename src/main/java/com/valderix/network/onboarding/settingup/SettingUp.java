package com.valderix.network.onboarding.settingup;

import com.valderix.network.BasePresenter;
import com.valderix.network.BaseView;
import com.valderix.network.data.response.UserProfileResponse;

/**
 * Contract between SettingUpFragment and SettingUpPresenter: the first onboarding screen, shown
 * while the doctor's profile is fetched.
 */
public interface SettingUp {
    interface View extends BaseView<Presenter> {
        void onSetupCompleted(UserProfileResponse userProfileResponse);

        void showErrorMessage(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void start();
    }
}
