/*
 * Supplies the EnquiryAction use case as a new EnquiryActionInteractor, passing the API
 * controller, executor and main thread in the order received.
 */
package com.valderix.di.module;

import com.valderix.domain.EnquiryAction;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.domain.interactors.EnquiryActionInteractor;
import com.valderix.utils.ApiController;

public class EnquiryDetailModule {

    EnquiryAction enquiryAction(ApiController apiController, Executor executor, MainThread mainThread) {
        return new EnquiryActionInteractor(apiController, executor, mainThread);
    }
}
