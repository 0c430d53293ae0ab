/*
 * Binds the search feature. GetGoodMDChatSearchDoctor is built from an Executor, a MainThread, a
 * NetworkRegisterInterface and a DiskCacheImpl. Search.Presenter takes a Context, that interactor
 * and a DiskCacheImpl as well. Both methods construct a new object on each call.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.DiskCacheImpl;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetGoodMDChatSearchDoctor;
import com.valderix.network.domain.interactor.GetGoodMDChatSearchDoctorImpl;
import com.valderix.network.search.Search;
import com.valderix.network.search.SearchPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule {

    /**
     * The presenter and its interactor each receive a DiskCacheImpl. Whether both get the same
     * cache depends on how DiskCacheImpl is bound elsewhere in the graph.
     */
    @Provides
    Search.Presenter presenter(Context context, GetGoodMDChatSearchDoctor getGoodMDChatSearchDoctor, DiskCacheImpl
            diskCache) {
        return new SearchPresenter(context, getGoodMDChatSearchDoctor, diskCache);
    }

    @Provides
    GetGoodMDChatSearchDoctor getGoodMDChatSearchDoctor(Executor executor, MainThread mainThread,
                                                        NetworkRegisterInterface networkRegisterInterface,
                                                        DiskCacheImpl diskCache) {
        return new GetGoodMDChatSearchDoctorImpl(executor, mainThread, networkRegisterInterface, diskCache);
    }

}
