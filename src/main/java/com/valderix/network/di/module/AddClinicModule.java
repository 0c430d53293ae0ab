/*
 * Builds the clinic-onboarding presenter and the AddClinicOnBoarding interactor. The presenter
 * takes four inputs: a context, that interactor, a GetPendingSteps and a
 * GetAccountStateInformation. This module creates only the interactor, so the other two must come
 * from elsewhere.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.AddClinicOnBoarding;
import com.valderix.network.domain.GetAccountStateInformation;
import com.valderix.network.domain.GetPendingSteps;
import com.valderix.network.domain.interactor.AddClinicOnBoardingImpl;
import com.valderix.network.onboarding.clinic.AddClinic;
import com.valderix.network.onboarding.clinic.AddClinicPresenter;

public class AddClinicModule {
    /**
     * Each call constructs a new AddClinicPresenter from the four arguments, passed in the same
     * order.
     */
    AddClinic.Presenter presenter(Context context, AddClinicOnBoarding addClinicOnBoarding, GetPendingSteps getPendingSteps, GetAccountStateInformation getAccountStateInformation) {
        return new AddClinicPresenter(context, addClinicOnBoarding, getPendingSteps, getAccountStateInformation);
    }

    /**
     * Each call creates a new AddClinicOnBoardingImpl over the given executor, main thread and
     * network interface.
     */
    AddClinicOnBoarding addClinicOnBoarding(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new AddClinicOnBoardingImpl(executor, mainThread, networkRegisterInterface);
    }
}
