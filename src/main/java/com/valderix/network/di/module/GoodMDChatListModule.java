/*
 * Builds the chat list presenter and the use case that loads the chat list. The presenter receives
 * that use case, which is built from an Executor, MainThread, NetworkRegisterInterface and a
 * DiskCacheImpl.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.DiskCacheImpl;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.chatList.GoodMDChatList;
import com.valderix.network.chatList.GoodMDChatListPresenter;
import com.valderix.network.domain.GetGoodMDChatList;
import com.valderix.network.domain.interactor.GetGoodMDChatListImpl;

public class GoodMDChatListModule {
    /**
     * Returns a new presenter on each call; the list loader is passed through unchanged.
     */
    GoodMDChatList.Presenter presenter(Context context, GetGoodMDChatList chatList) {
        return new GoodMDChatListPresenter(context, chatList);
    }

    GetGoodMDChatList getGoodMDChatList(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface, DiskCacheImpl diskCache) {
        return new GetGoodMDChatListImpl(executor, mainThread, networkRegisterInterface, diskCache);
    }
}
