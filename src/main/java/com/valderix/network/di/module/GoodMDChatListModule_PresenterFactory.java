/*
 * Builds the GoodMDChatList.Presenter for a Dagger graph. Its get takes a Context and a
 * GetGoodMDChatList from their providers and passes both to GoodMDChatListModule.presenter.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.chatList.GoodMDChatList;
import com.valderix.network.domain.GetGoodMDChatList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodMDChatListModule_PresenterFactory
    implements Factory<GoodMDChatList.Presenter> {
  private final GoodMDChatListModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GetGoodMDChatList> getGoodMDChatListProvider;

  public GoodMDChatListModule_PresenterFactory(
      GoodMDChatListModule module,
      Provider<Context> contextProvider,
      Provider<GetGoodMDChatList> getGoodMDChatListProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getGoodMDChatListProvider = getGoodMDChatListProvider;
  }

  @Override
  public GoodMDChatList.Presenter get() {
    // Both providers are resolved on every call, the Context first. A null from the module method
    // becomes a NullPointerException with the message below instead of being returned.
    return Preconditions.checkNotNull(
        module.presenter(contextProvider.get(), getGoodMDChatListProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and providers for later use. No presenter is built until get is called.
   */
  public static Factory<GoodMDChatList.Presenter> create(
      GoodMDChatListModule module,
      Provider<Context> contextProvider,
      Provider<GetGoodMDChatList> getGoodMDChatListProvider) {
    return new GoodMDChatListModule_PresenterFactory(
        module, contextProvider, getGoodMDChatListProvider);
  }
}
