/*
 * Runs one profile fetch per start call and passes the outcome to whichever view is attached when
 * the callback arrives.
 */
package com.valderix.network.onboarding.settingup;

import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.response.UserProfileResponse;
import com.valderix.network.domain.GetUserProfile;

/**
 * Fetches the doctor's profile and hands it on, so the profile screen that follows opens filled
 * in.
 */
public class SettingUpPresenter implements SettingUp.Presenter {
    private final GetUserProfile getUserProfile;
    /**
     * Null until takeView and again after dropView. Both callbacks check it, so a result arriving
     * after the screen is gone is dropped.
     */
    private SettingUp.View view;

    public SettingUpPresenter(GetUserProfile getUserProfile) {
        this.getUserProfile = getUserProfile;
    }

    @Override
    public void takeView(SettingUp.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void start() {
        // Each start call sends a new base request. The callbacks hold no state of their own and
        // read view only when they fire.
        getUserProfile.getUserProfile(new BaseServiceRequest(), new GetUserProfile.GetUserProfileCallback() {
            @Override
            public void onDataFetched(UserProfileResponse userProfileResponse) {
                if (view != null) {
                    view.onSetupCompleted(userProfileResponse);
                }
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.showErrorMessage(error);
                }
            }
        });
    }
}
