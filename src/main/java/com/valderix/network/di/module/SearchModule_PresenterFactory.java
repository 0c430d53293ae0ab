/*
 * Builds a Search.Presenter from a Context, a GetGoodMDChatSearchDoctor and a DiskCacheImpl, each
 * resolved from its provider when get() runs, through SearchModule.presenter. That method returns
 * a new SearchPresenter per call, so presenters are not shared between get() calls. The factory
 * holds only the module and three providers.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.DiskCacheImpl;
import com.valderix.network.domain.GetGoodMDChatSearchDoctor;
import com.valderix.network.search.Search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_PresenterFactory implements Factory<Search.Presenter> {
    private final SearchModule module;
    private final Provider<Context> contextProvider;
    private final Provider<GetGoodMDChatSearchDoctor> getGoodMDChatSearchDoctorProvider;
    private final Provider<DiskCacheImpl> diskCacheProvider;

    public SearchModule_PresenterFactory(SearchModule module, Provider<Context> contextProvider, Provider<GetGoodMDChatSearchDoctor> getGoodMDChatSearchDoctorProvider, Provider<DiskCacheImpl> diskCacheProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.getGoodMDChatSearchDoctorProvider = getGoodMDChatSearchDoctorProvider;
        this.diskCacheProvider = diskCacheProvider;
    }

    @Override
    public Search.Presenter get() {
        // The providers are resolved in argument order. Getting the interactor may build a new
        // one, along with its own DiskCacheImpl lookup, separate from the cache passed here.
        Search.Presenter presenter = this.module.presenter(this.contextProvider.get(), this.getGoodMDChatSearchDoctorProvider.get(), this.diskCacheProvider.get());
        // A null presenter from the module fails here with a NullPointerException.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    public static Factory<Search.Presenter> create(SearchModule module, Provider<Context> contextProvider, Provider<GetGoodMDChatSearchDoctor> getGoodMDChatSearchDoctorProvider, Provider<DiskCacheImpl> diskCacheProvider) {
        return new SearchModule_PresenterFactory(module, contextProvider, getGoodMDChatSearchDoctorProvider, diskCacheProvider);
    }
}
