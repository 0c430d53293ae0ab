/*
 * Wires the document-upload onboarding step. The presenter combines a Context with four use cases:
 * UploadVerficationDocument, GetPendingDocuments, GetPendingSteps and GetAccountStateInformation.
 * Only the first two are built in this module, each from an Executor, a MainThread and a
 * NetworkRegisterInterface. The other two arrive as parameters, so something else must provide
 * them.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetAccountStateInformation;
import com.valderix.network.domain.GetPendingDocuments;
import com.valderix.network.domain.GetPendingSteps;
import com.valderix.network.domain.UploadVerficationDocument;
import com.valderix.network.domain.interactor.GetPendingDocumentsImpl;
import com.valderix.network.domain.interactor.UploadVerficationDocumentImpl;
import com.valderix.network.onboarding.document.UploadDocument;
import com.valderix.network.onboarding.document.UploadDocumentPresenter;

public class UploadDocumentModule {

    /**
     * Creates a new UploadDocumentPresenter on each call, passing the five arguments straight
     * through in the same order.
     */
    UploadDocument.Presenter presenter(Context context, UploadVerficationDocument uploadVerficationDocument, GetPendingDocuments getPendingDocuments, GetPendingSteps getPendingSteps, GetAccountStateInformation getAccountStateInformation){
        return new UploadDocumentPresenter(context, uploadVerficationDocument, getPendingDocuments, getPendingSteps, getAccountStateInformation);
    }

    /**
     * Each call builds a separate UploadVerficationDocumentImpl, so whether the presenter and
     * other users share one depends on how the caller scopes it.
     */
    UploadVerficationDocument uploadVerficationDocument(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegister){
        return new UploadVerficationDocumentImpl(executor, mainThread, networkRegister);
    }

    /**
     * Likewise returns a new GetPendingDocumentsImpl on every call.
     */
    GetPendingDocuments getPendingDocuments(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface){
        return new GetPendingDocumentsImpl(executor, mainThread, networkRegisterInterface);
    }
}
