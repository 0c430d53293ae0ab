/*
 * Builds the UserProfile use case as a UserProfileInteractor from an ApiController, an Executor, a
 * MainThread and a DBAdapter.
 */
package com.valderix.di.module;

import com.valderix.database.DBAdapter;
import com.valderix.domain.UserProfile;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.domain.interactors.UserProfileInteractor;
import com.valderix.utils.ApiController;

public class ProfileModule {

    /**
     * ProfileModule_UserProfileFactory calls this because both are in this package. Each call
     * returns a new interactor, which is never null.
     */
    UserProfile userProfile(ApiController apiController, Executor executor, MainThread mainThread,
                            DBAdapter dbAdapter) {
        return new UserProfileInteractor(apiController, executor, mainThread, dbAdapter);
    }
}
