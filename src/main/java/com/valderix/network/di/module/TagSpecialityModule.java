/*
 * Wires the speciality-tagging screen. It builds a GetKeywordsInteractor from an Executor, a
 * MainThread and a NetworkRegisterInterface, and a TagSpecialityPresenter built around a
 * GetKeywords.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.composer.TagSpeciality;
import com.valderix.network.composer.TagSpecialityPresenter;
import com.valderix.network.domain.GetKeywords;
import com.valderix.network.domain.interactor.GetKeywordsInteractor;

public class TagSpecialityModule {
    /**
     * Builds a new presenter per call from the GetKeywords argument, which is named getDoctors
     * here.
     */
    TagSpeciality.Presenter presenter(Context context, GetKeywords getDoctors) {
        return new TagSpecialityPresenter(getDoctors);
    }

    /**
     * Returns a new GetKeywordsInteractor on each call, with the three arguments passed in the
     * same order.
     */
    GetKeywords getKeywords(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new GetKeywordsInteractor(executor, mainThread, networkRegisterInterface);
    }
}
