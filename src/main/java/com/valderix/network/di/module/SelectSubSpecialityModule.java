/*
 * Supplies the presenter for sub-speciality selection together with the interactor it needs:
 * Dagger calls getAllSubSpeciality with the graph's Executor, MainThread and
 * NetworkRegisterInterface, then passes the resulting GetAllSubSpecialityImpl into presenter.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetAllSubSpeciality;
import com.valderix.network.domain.interactor.GetAllSubSpecialityImpl;
import com.valderix.network.onboarding.speciality.SelectSubSpeciality;
import com.valderix.network.onboarding.speciality.SelectSubSpecialityPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectSubSpecialityModule {

    /**
     * No scope annotation is present, so every request for the presenter builds a new
     * SelectSubSpecialityPresenter.
     */
    @Provides
    SelectSubSpeciality.Presenter presenter(GetAllSubSpeciality getAllSubSpeciality) {
        return new SelectSubSpecialityPresenter(getAllSubSpeciality);
    }

    @Provides
    GetAllSubSpeciality getAllSubSpeciality(Executor executor, MainThread mainThread,
                                            NetworkRegisterInterface networkRegisterInterface) {
        return new GetAllSubSpecialityImpl(executor, mainThread, networkRegisterInterface);
    }
}
