/*
 * Builds the objects for the chat detail screen. The presenter is assembled from six use-case
 * objects. Each use case is built here from an Executor, MainThread and NetworkRegisterInterface,
 * and the chat-detail loader also takes a RavenStorage that is built here from a Context. Each
 * method only calls a constructor and keeps no state, so every call returns a new object, and any
 * sharing of instances is left to the caller. The factory classes in this package call these
 * methods, so the methods can stay package-private.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.database.RavenStorage;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.chatDetail.GoodMDChatDetail;
import com.valderix.network.chatDetail.GoodMDChatDetailPresenter;
import com.valderix.network.domain.GetGoodMDChatDetail;
import com.valderix.network.domain.MarkGoodMDMessageRead;
import com.valderix.network.domain.SendGoodMDMessage;
import com.valderix.network.domain.UpdateChatInteraction;
import com.valderix.network.domain.UpdateSurveyOption;
import com.valderix.network.domain.UploadGoodMDChatMedia;
import com.valderix.network.domain.interactor.GetGoodMDChatDetailImpl;
import com.valderix.network.domain.interactor.MarkGoodMDMessageReadImpl;
import com.valderix.network.domain.interactor.SendGoodMDMessageImpl;
import com.valderix.network.domain.interactor.UpdateChatInteractionInteractor;
import com.valderix.network.domain.interactor.UpdateSurveyOptionImpl;
import com.valderix.network.domain.interactor.UploadGoodMDChatMediaImpl;

public class GoodMDChatDetailModule {
    /**
     * Parameters are passed through unchanged, in the presenter constructor's order. Each
     * parameter has a distinct type, so a mismatch between the two lists fails to compile rather
     * than swapping arguments.
     */
    GoodMDChatDetail.Presenter presenter(Context context, GetGoodMDChatDetail chatDetail, SendGoodMDMessage sendGoodMDMessage, MarkGoodMDMessageRead markGoodMDMessageRead, UploadGoodMDChatMedia uploadGoodMDChatMedia, UpdateChatInteraction updateChatInteraction, UpdateSurveyOption updateSurveyOption) {
        return new GoodMDChatDetailPresenter(context, chatDetail, sendGoodMDMessage, markGoodMDMessageRead, uploadGoodMDChatMedia, updateChatInteraction, updateSurveyOption);
    }

    /**
     * This is the only use case here that also gets a RavenStorage. The other five take just the
     * executor, main thread and network interface.
     */
    GetGoodMDChatDetail getGoodMDChatDetail(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface, RavenStorage ravenStorage) {
        return new GetGoodMDChatDetailImpl(executor, mainThread, networkRegisterInterface, ravenStorage);
    }

    SendGoodMDMessage sendGoodMDMessage(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new SendGoodMDMessageImpl(executor, mainThread, networkRegisterInterface);
    }

    MarkGoodMDMessageRead markGoodMDMessageRead(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new MarkGoodMDMessageReadImpl(executor, mainThread, networkRegisterInterface);
    }

    UploadGoodMDChatMedia uploadGoodMDChatMedia(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new UploadGoodMDChatMediaImpl(executor, mainThread, networkRegisterInterface);
    }


    UpdateChatInteraction updateChatInteraction(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new UpdateChatInteractionInteractor(executor, mainThread, networkRegisterInterface);
    }

    UpdateSurveyOption updateSurveyOption(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new UpdateSurveyOptionImpl(executor, mainThread, networkRegisterInterface);
    }

    /**
     * Each call creates a new RavenStorage on the given Context; nothing here reuses an earlier
     * one.
     */
    RavenStorage providesRavenStorage(Context context) {
        return new RavenStorage(context);
    }
}
