/*
 * Builds the profile-detail presenter and the interactor it needs. The presenter method takes a
 * GetProfileDetail as input, so the interactor made by the second method can be passed into the
 * first. Neither method keeps state in the module.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetProfileDetail;
import com.valderix.network.domain.interactor.GetProfileDetailInteractor;
import com.valderix.network.profile.ProfileMoreDetail;
import com.valderix.network.profile.ProfileMoreDetailPresenter;

public class AboutDetailModule {
    /**
     * Each call makes a new ProfileMoreDetailPresenter, so two calls give two separate presenters.
     */
    ProfileMoreDetail.Presenter presenter(Context context, GetProfileDetail getProfileDetail) {
        return new ProfileMoreDetailPresenter(context, getProfileDetail);
    }

    /**
     * Puts the executor, main thread and network interface into a new GetProfileDetailInteractor
     * on every call.
     */
    GetProfileDetail getProfileDetail(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new GetProfileDetailInteractor(executor, mainThread, networkRegisterInterface);
    }
}
