/*
 * Supplies SettingUp.Presenter and the GetUserProfile interactor it depends on: getUserProfile
 * wraps the graph's Executor, MainThread and NetworkRegisterInterface in a GetUserProfileImpl, and
 * presenter hands that interactor to a new SettingUpPresenter.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetUserProfile;
import com.valderix.network.domain.interactor.GetUserProfileImpl;
import com.valderix.network.onboarding.settingup.SettingUp;
import com.valderix.network.onboarding.settingup.SettingUpPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingUpModule {

    @Provides
    SettingUp.Presenter presenter(GetUserProfile getUserProfile){
        return new SettingUpPresenter(getUserProfile);
    }


    /**
     * This method is unscoped, so each injection of GetUserProfile gets its own
     * GetUserProfileImpl.
     */
    @Provides
    GetUserProfile getUserProfile(Executor executor,
                                                        MainThread mainThread,
                                                        NetworkRegisterInterface networkRegisterInterface){
        return new GetUserProfileImpl(executor,mainThread,networkRegisterInterface);
    }
}
