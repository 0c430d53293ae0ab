/*
 * Builds the GoodMDChatSearch.Presenter for a Dagger graph. It takes a Context, the search use
 * case, the invite use case and a DiskCacheImpl from four providers and passes them to
 * GoodMdChatSearchModule.presenter. Because that method constructs a new
 * GoodMDChatSearchPresenter, each get returns a separate presenter.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.DiskCacheImpl;
import com.valderix.network.chatSearch.GoodMDChatSearch;
import com.valderix.network.domain.GetGoodMDChatSearchDoctor;
import com.valderix.network.domain.InviteDoctorChat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodMdChatSearchModule_PresenterFactory
    implements Factory<GoodMDChatSearch.Presenter> {
  private final GoodMdChatSearchModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GetGoodMDChatSearchDoctor> getGoodMDChatSearchDoctorProvider;

  private final Provider<InviteDoctorChat> inviteDoctorChatProvider;

  /**
   * This provider is separate from any cache the search use case received. Whether both hold the
   * same DiskCacheImpl depends on how the graph binds that provider.
   */
  private final Provider<DiskCacheImpl> diskCacheProvider;

  public GoodMdChatSearchModule_PresenterFactory(
      GoodMdChatSearchModule module,
      Provider<Context> contextProvider,
      Provider<GetGoodMDChatSearchDoctor> getGoodMDChatSearchDoctorProvider,
      Provider<InviteDoctorChat> inviteDoctorChatProvider,
      Provider<DiskCacheImpl> diskCacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getGoodMDChatSearchDoctorProvider = getGoodMDChatSearchDoctorProvider;
    this.inviteDoctorChatProvider = inviteDoctorChatProvider;
    this.diskCacheProvider = diskCacheProvider;
  }

  @Override
  public GoodMDChatSearch.Presenter get() {
    // The providers are resolved left to right on every call, so each get also asks again for the
    // two use cases and the cache. A null presenter would throw a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.presenter(
            contextProvider.get(),
            getGoodMDChatSearchDoctorProvider.get(),
            inviteDoctorChatProvider.get(),
            diskCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and the four providers unchanged; no provider is called until get.
   */
  public static Factory<GoodMDChatSearch.Presenter> create(
      GoodMdChatSearchModule module,
      Provider<Context> contextProvider,
      Provider<GetGoodMDChatSearchDoctor> getGoodMDChatSearchDoctorProvider,
      Provider<InviteDoctorChat> inviteDoctorChatProvider,
      Provider<DiskCacheImpl> diskCacheProvider) {
    return new GoodMdChatSearchModule_PresenterFactory(
        module,
        contextProvider,
        getGoodMDChatSearchDoctorProvider,
        inviteDoctorChatProvider,
        diskCacheProvider);
  }
}
