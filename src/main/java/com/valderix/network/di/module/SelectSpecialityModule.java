/*
 * Binds speciality selection. GetAllSpeciality is built from an Executor, a MainThread and a
 * NetworkRegisterInterface. The presenter depends only on that interactor. Both methods return a
 * new object per call.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetAllSpeciality;
import com.valderix.network.domain.interactor.GetAllSpecialityImpl;
import com.valderix.network.onboarding.speciality.SelectSpeciality;
import com.valderix.network.onboarding.speciality.SelectSpecialityPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectSpecialityModule {

    /**
     * Unlike the quiz and search presenters, this one takes no Context, only the GetAllSpeciality
     * bound below.
     */
    @Provides
    SelectSpeciality.Presenter presenter(GetAllSpeciality getAllSpeciality) {
        return new SelectSpecialityPresenter(getAllSpeciality);
    }

    @Provides
    GetAllSpeciality getAllSpeciality(Executor executor, MainThread mainThread,
                                      NetworkRegisterInterface networkRegisterInterface) {
        return new GetAllSpecialityImpl(executor, mainThread, networkRegisterInterface);
    }

}
