/*
 * Holds the construction steps for the doctor-search feature. presenter puts a Context, the search
 * and invite use cases and a DiskCacheImpl into a new GoodMDChatSearchPresenter. The other two
 * methods build GetGoodMDChatSearchDoctorImpl and InviteDoctorImpl from an executor, a main thread
 * and the network interface. The factories in this package call each method and fill its arguments
 * from providers.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.DiskCacheImpl;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.chatSearch.GoodMDChatSearch;
import com.valderix.network.chatSearch.GoodMDChatSearchPresenter;
import com.valderix.network.domain.GetGoodMDChatSearchDoctor;
import com.valderix.network.domain.InviteDoctorChat;
import com.valderix.network.domain.interactor.GetGoodMDChatSearchDoctorImpl;
import com.valderix.network.domain.interactor.InviteDoctorImpl;

public class GoodMdChatSearchModule {


    GoodMDChatSearch.Presenter presenter(Context context, GetGoodMDChatSearchDoctor getGoodMDChatSearchDoctor,
                                         InviteDoctorChat inviteDoctorChat, DiskCacheImpl diskCache){
        return new GoodMDChatSearchPresenter(context,getGoodMDChatSearchDoctor,inviteDoctorChat, diskCache);
    }

    /**
     * Only the search use case receives the disk cache; the invite use case is built without one.
     */
    GetGoodMDChatSearchDoctor getGoodMDChatSearchDoctor(Executor executor, MainThread mainThread,
                                                        NetworkRegisterInterface networkRegisterInterface,DiskCacheImpl diskCache){
        return new GetGoodMDChatSearchDoctorImpl(executor, mainThread, networkRegisterInterface, diskCache);
    }

    /**
     * The method name differs from the type it returns.
     * GoodMdChatSearchModule_SendDoctorInviteChatFactory calls it by this name, so renaming it
     * means changing that factory too.
     */
    InviteDoctorChat sendDoctorInviteChat(Executor executor, MainThread mainThread,
                                                 NetworkRegisterInterface networkRegisterInterface){
        return new InviteDoctorImpl(executor, mainThread, networkRegisterInterface);
    }
}
