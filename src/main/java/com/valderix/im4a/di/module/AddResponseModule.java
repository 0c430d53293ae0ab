/*
 * Supplies the add-or-edit response use case as a new AddResponseInteractor built over the given
 * Executor and MainThread.
 */
package com.valderix.im4a.di.module;

import com.valderix.im4a.domain.AddOrEditResponse;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.domain.interactor.AddResponseInteractor;

public class AddResponseModule {

    AddOrEditResponse addOrEditResponse(Executor executor, MainThread mainThread){
        return new AddResponseInteractor(executor,mainThread);
    }

}
