/*
 * Builds the education presenter and the AddUpdateEducation interactor. The presenter receives the
 * interactor together with its own NetworkRegisterInterface and MainThread. The same two types are
 * also inputs to the interactor, so both objects can be built from shared dependencies.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.AddUpdateEducation;
import com.valderix.network.domain.interactor.AddUpdateEducationInteractor;
import com.valderix.network.onboarding.education.AddEducation;
import com.valderix.network.onboarding.education.AddEducationPresenter;

public class AddEducationModule {
    /**
     * Each call constructs a new AddEducationPresenter. The argument order differs from the
     * interactor method's: interactor, network interface, main thread.
     */
    AddEducation.Presenter presenter(AddUpdateEducation addUpdateEducation, NetworkRegisterInterface networkRegisterInterface, MainThread mainThread) {
        return new AddEducationPresenter(addUpdateEducation, networkRegisterInterface, mainThread);
    }

    /**
     * Each call builds a new AddUpdateEducationInteractor from executor, main thread and network
     * interface.
     */
    AddUpdateEducation addUpdateEducation(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new AddUpdateEducationInteractor(executor,mainThread,networkRegisterInterface);
    }
}
