/*
 * Builds two visit use cases, GetVisitDetail and RecordVisit, each as a new interactor from the
 * same four collaborators: an ApiController, an Executor, a MainThread and a DBAdapter.
 */
package com.valderix.di.module;

import com.valderix.database.DBAdapter;
import com.valderix.domain.GetVisitDetail;
import com.valderix.domain.RecordVisit;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.domain.interactors.GetVisitDetailInteractor;
import com.valderix.domain.interactors.RecordVisitInteractor;
import com.valderix.utils.ApiController;

public class RecordVisitModule {

    /**
     * Called by RecordVisitModule_GetVisitDetailFactory; returns a fresh GetVisitDetailInteractor
     * on every call.
     */
    GetVisitDetail getVisitDetail(ApiController apiController, Executor executor, MainThread mainThread,
                                  DBAdapter dbAdapter) {
        return new GetVisitDetailInteractor(apiController, executor, mainThread, dbAdapter);
    }

    /**
     * Called by RecordVisitModule_RecordVisitFactory; returns a fresh RecordVisitInteractor on
     * every call.
     */
    RecordVisit recordVisit(ApiController apiController, Executor executor, MainThread mainThread,
                                  DBAdapter dbAdapter) {
        return new RecordVisitInteractor(apiController, executor, mainThread, dbAdapter);
    }

}
