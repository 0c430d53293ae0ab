/*
 * Offers one method, nuxBankAccountDone, which returns a NuxWhatsAppDone backed by
 * NuxWhatsAppDoneInteractor. That interactor is built from an executor, a main thread and the
 * network interface.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.NuxWhatsAppDone;
import com.valderix.network.domain.interactor.NuxWhatsAppDoneInteractor;

public class ConsultOnlineWhatsappModule {

    /**
     * Despite its name, this returns the NuxWhatsAppDone interactor, and a new one on every call.
     */
    NuxWhatsAppDone nuxBankAccountDone(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new NuxWhatsAppDoneInteractor(executor, mainThread, networkRegisterInterface);
    }
}
