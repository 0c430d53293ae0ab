/*
 * Supplies the Dagger bindings for the profile-editing screen. One method builds the presenter
 * from a Context and six use-case objects. Five further methods build those use cases, and each is
 * given the same three collaborators: an Executor, a MainThread and a NetworkRegisterInterface.
 * The matching factory classes call these methods, pull every argument from a Provider, and reject
 * a null result. None of the methods carries a scope annotation, so each call returns a newly
 * constructed object.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetAccountStateInformation;
import com.valderix.network.domain.GetPendingSteps;
import com.valderix.network.domain.GetUserProfile;
import com.valderix.network.domain.SettingUpDone;
import com.valderix.network.domain.UpdateProfile;
import com.valderix.network.domain.UploadProfilePic;
import com.valderix.network.domain.interactor.GetAccountStateInformationImpl;
import com.valderix.network.domain.interactor.GetPendingStepsImpl;
import com.valderix.network.domain.interactor.SettingUpDoneImpl;
import com.valderix.network.domain.interactor.UpdateProfileImpl;
import com.valderix.network.domain.interactor.UploadProfilePicImpl;
import com.valderix.network.onboarding.profile.EditProfile;
import com.valderix.network.onboarding.profile.EditProfilePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class EditProfileModule {

    /**
     * Dagger matches these parameters by type, not by position, so their order here only has to
     * agree with the EditProfilePresenter constructor call below.
     * EditProfileModule_PresenterFactory calls this method with the arguments in exactly this
     * sequence.
     */
    @Provides
    EditProfile.Presenter presenter(Context context, UpdateProfile updateProfile, SettingUpDone settingUpDone, UploadProfilePic uploadProfilePic, GetUserProfile getUserProfile, GetPendingSteps getPendingSteps, GetAccountStateInformation getAccountStateInformation) {
        return new EditProfilePresenter(context, updateProfile, settingUpDone, uploadProfilePic, getUserProfile, getPendingSteps, getAccountStateInformation);
    }

    /**
     * The use-case methods below share one pattern: the executor, the main-thread handle and the
     * network interface go straight into the implementation's constructor, in that order.
     */
    @Provides
    UpdateProfile updateProfile(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new UpdateProfileImpl(executor, mainThread, networkRegisterInterface);
    }

    @Provides
    SettingUpDone settingUpDone(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new SettingUpDoneImpl(executor, mainThread, networkRegisterInterface);
    }

    @Provides
    UploadProfilePic uploadProfilePic(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new UploadProfilePicImpl(executor, mainThread, networkRegisterInterface);
    }

    /**
     * EditProfileModule_GetPendingNexStepsFactory calls this method by this exact name, so
     * renaming it means changing that factory's get() as well.
     */
    @Provides
    GetPendingSteps getPendingNexSteps(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new GetPendingStepsImpl(executor, mainThread, networkRegisterInterface);
    }

    @Provides
    GetAccountStateInformation getAccountStateInformation(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new GetAccountStateInformationImpl(executor, mainThread, networkRegisterInterface);
    }
}
