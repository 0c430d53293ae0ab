/*
 * Fills SearchFragment's injected fields. create stores one provider per field, and injectMembers
 * calls get on each provider and assigns the result directly to the package-private fields. Every
 * call asks the providers again, so whether the same adapter or presenter comes back depends on
 * how they are scoped. A null fragment throws NullPointerException before anything is assigned.
 */
package com.valderix.network.search;

import com.valderix.network.chatSearch.GoodMDChatSearchAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<GoodMDChatSearchAdapter> adapterProvider;

  private final Provider<Search.Presenter> presenterProvider;

  public SearchFragment_MembersInjector(
      Provider<GoodMDChatSearchAdapter> adapterProvider,
      Provider<Search.Presenter> presenterProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<GoodMDChatSearchAdapter> adapterProvider,
      Provider<Search.Presenter> presenterProvider) {
    return new SearchFragment_MembersInjector(adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
