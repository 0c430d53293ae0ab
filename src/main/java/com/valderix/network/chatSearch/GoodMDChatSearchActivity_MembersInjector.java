/*
 * Fills the adapter and presenter fields of GoodMDChatSearchActivity from the providers given to
 * create or to the constructor. injectMembers throws a NullPointerException for a null activity
 * and otherwise asks each provider once per call, adapter first and then presenter, so any sharing
 * of instances depends on those providers.
 */
package com.valderix.network.chatSearch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodMDChatSearchActivity_MembersInjector
    implements MembersInjector<GoodMDChatSearchActivity> {
  private final Provider<GoodMDChatSearchAdapter> adapterProvider;

  private final Provider<GoodMDChatSearch.Presenter> presenterProvider;

  public GoodMDChatSearchActivity_MembersInjector(
      Provider<GoodMDChatSearchAdapter> adapterProvider,
      Provider<GoodMDChatSearch.Presenter> presenterProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodMDChatSearchActivity> create(
      Provider<GoodMDChatSearchAdapter> adapterProvider,
      Provider<GoodMDChatSearch.Presenter> presenterProvider) {
    return new GoodMDChatSearchActivity_MembersInjector(adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GoodMDChatSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
