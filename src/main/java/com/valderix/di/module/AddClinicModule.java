/*
 * Builds the AddClinic use case as a new AddClinicInteractor on each call, passing the API
 * controller, executor, main thread and database adapter through in the order received.
 */
package com.valderix.di.module;

import com.valderix.database.DBAdapter;
import com.valderix.domain.AddClinic;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.domain.interactors.AddClinicInteractor;
import com.valderix.utils.ApiController;

public class AddClinicModule {

    AddClinic addClinic(ApiController apiController, Executor executor, MainThread mainThread, DBAdapter dbAdapter) {
        return new AddClinicInteractor(apiController, executor, mainThread, dbAdapter);
    }
}
