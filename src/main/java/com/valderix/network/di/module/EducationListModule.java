/*
 * Supplies the Dagger bindings for the education list screen. The presenter binding takes a
 * RemoveEducation use case and, alongside it, the network interface, the MainThread handle and a
 * Context. The RemoveEducation binding builds a RemoveEducationInteractor from an Executor, a
 * MainThread and the network interface. Neither method is scoped, so each call constructs a new
 * object.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.RemoveEducation;
import com.valderix.network.domain.interactor.RemoveEducationInteractor;
import com.valderix.network.onboarding.education.EducationList;
import com.valderix.network.onboarding.education.EducationListPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class EducationListModule {

    /**
     * This presenter receives the network interface and MainThread directly, as well as the
     * RemoveEducation use case that is built from them too; the constructor call passes them in
     * this same order.
     */
    @Provides
    EducationList.Presenter presenter(RemoveEducation removeEducation, NetworkRegisterInterface networkRegisterInterface, MainThread mainThread, Context context) {
        return new EducationListPresenter(removeEducation, networkRegisterInterface, mainThread,context);
    }

    @Provides
    RemoveEducation removeEducation(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new RemoveEducationInteractor(executor, mainThread, networkRegisterInterface);
    }
}
