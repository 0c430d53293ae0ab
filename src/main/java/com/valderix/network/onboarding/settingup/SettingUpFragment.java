/*
 * Shows the setting-up step and waits on the injected presenter, which calls onSetupCompleted with
 * the loaded profile or showErrorMessage on failure. The presenter gets the view in
 * initializePresenter, starts once the view exists, and drops the view in onDestroy. A loaded
 * profile goes straight to the host activity. An error only shows a toast and leaves the screen as
 * it is.
 */
package com.valderix.network.onboarding.settingup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.valderix.network.BaseFragment;
import com.valderix.network.R;
import com.valderix.network.data.response.UserProfileResponse;
import com.valderix.network.di.component.UploadDocumentComponent;

import javax.inject.Inject;

/**
 * First onboarding step: shows that the account is being set up while the profile loads, then
 * hands the profile to the host activity. The host must implement SettingUpListener.
 */
public class SettingUpFragment extends BaseFragment implements SettingUp.View {

    @Inject
    SettingUp.Presenter presenter;

    /**
     * Set in onAttach. A host that does not implement SettingUpListener fails there with
     * ClassCastException.
     */
    private SettingUpListener settingUpListener;

    public interface SettingUpListener {
        void onSetupCompleted(UserProfileResponse userProfileResponse);
    }

    @Override
    protected void initializePresenter() {
        presenter.takeView(this);
    }

    @Override
    protected void injectComponent() {
        getComponent(UploadDocumentComponent.class).inject(this);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_setting_up;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.start();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        settingUpListener = (SettingUpListener) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the view is dropped, the presenter's callbacks find it null and ignore a late
        // result.
        presenter.dropView();
    }

    @Override
    public void onSetupCompleted(UserProfileResponse userProfileResponse) {
        settingUpListener.onSetupCompleted(userProfileResponse);
    }

    @Override
    public void showErrorMessage(String message) {
        showToastMessage(message);
    }
}
