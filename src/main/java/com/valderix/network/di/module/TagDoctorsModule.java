/*
 * Wires the doctor-tagging screen. It builds a GetDoctorsInteractor from an Executor, a MainThread
 * and a NetworkRegisterInterface, and a TagDoctorsPresenter from a Context plus a GetDoctors.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.composer.TagDoctors;
import com.valderix.network.composer.TagDoctorsPresenter;
import com.valderix.network.domain.GetDoctors;
import com.valderix.network.domain.interactor.GetDoctorsInteractor;

public class TagDoctorsModule {
    /**
     * Creates a new presenter on each call, so any sharing of presenters depends on how the caller
     * scopes this binding.
     */
    TagDoctors.Presenter presenter(Context context, GetDoctors getDoctors) {
        return new TagDoctorsPresenter(context, getDoctors);
    }

    /**
     * Returns a new interactor per call, built from the three arguments in the same order.
     */
    GetDoctors getDoctors(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new GetDoctorsInteractor(executor, mainThread, networkRegisterInterface);
    }
}
