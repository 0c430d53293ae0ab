/*
 * Dagger module for the PAN card detail screen, supplying a presenter and four use cases:
 * UploadPanCard, GetPanDetails, SavePanDetails and NuxBankAccountDone. Each use case is built from
 * the same Executor, MainThread and NetworkRegisterInterface. The presenter receives only the four
 * use cases and a Context. No binding is scoped, so each request constructs new objects.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetPanDetails;
import com.valderix.network.domain.NuxBankAccountDone;
import com.valderix.network.domain.SavePanDetails;
import com.valderix.network.domain.UploadPanCard;
import com.valderix.network.domain.interactor.GetPanDetailsInteractor;
import com.valderix.network.domain.interactor.NuxBankAccountDoneInteractor;
import com.valderix.network.domain.interactor.SavePanDetailsInteractor;
import com.valderix.network.domain.interactor.UploadPanCardIteractor;
import com.valderix.network.onboarding.panCard.PanCardDetail;
import com.valderix.network.onboarding.panCard.PanCardDetailPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PanCardDetailModule {
    /**
     * The presenter gets neither MainThread nor Executor; in this module only the use cases below
     * are handed those two.
     */
    @Provides
    PanCardDetail.Presenter presenter(Context context, UploadPanCard uploadPanCard, GetPanDetails getPanDetails, SavePanDetails savePanDetails, NuxBankAccountDone nuxBankAccountDone) {
        return new PanCardDetailPresenter(context, uploadPanCard, getPanDetails, savePanDetails, nuxBankAccountDone);
    }

    /**
     * All four use-case methods share the same three parameters in the same order, and their
     * factory classes rely on that order when calling them positionally.
     */
    @Provides
    UploadPanCard uploadPanCard(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new UploadPanCardIteractor(executor, mainThread, networkRegisterInterface);
    }

    @Provides
    GetPanDetails getPanDetails(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new GetPanDetailsInteractor(executor, mainThread, networkRegisterInterface);
    }

    @Provides
    SavePanDetails savePanDetails(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new SavePanDetailsInteractor(executor, mainThread, networkRegisterInterface);
    }

    @Provides
    NuxBankAccountDone nuxBankAccountDone(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new NuxBankAccountDoneInteractor(executor, mainThread, networkRegisterInterface);
    }
}
