/*
 * Builds two use cases, GetPendingNexSteps and GetAccountStateInformation, as new implementations
 * from an Executor, a MainThread and an ApiController. Unlike the other modules here, neither
 * method takes a DBAdapter.
 */
package com.valderix.di.module;

import com.valderix.domain.GetAccountStateInformation;
import com.valderix.domain.GetPendingNexSteps;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.domain.interactors.GetAccountStateInformationImpl;
import com.valderix.domain.interactors.GetPendingNexStepsImpl;
import com.valderix.utils.ApiController;

public class SplashModule {

    /**
     * The parameter order here, with ApiController last, is the order in which
     * SplashModule_GetPendingNexStepsFactory passes its arguments.
     */
    GetPendingNexSteps getPendingNexSteps(Executor executor, MainThread mainThread, ApiController apiController) {
        return new GetPendingNexStepsImpl(executor, mainThread, apiController);
    }

    GetAccountStateInformation getAccountStateInformation(Executor executor, MainThread mainThread, ApiController apiController) {
        return new GetAccountStateInformationImpl(executor, mainThread, apiController);
    }
}
