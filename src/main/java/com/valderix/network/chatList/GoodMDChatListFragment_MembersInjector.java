/*
 * Fills the fragment's presenter and adapter fields from two providers. create and the constructor
 * only store the providers, and each injectMembers call asks both providers for values. A null
 * fragment is rejected with NullPointerException before any field is set.
 */
package com.valderix.network.chatList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodMDChatListFragment_MembersInjector implements MembersInjector<GoodMDChatListFragment> {
  private final Provider<GoodMDChatList.Presenter> presenterProvider;

  private final Provider<GoodMDChatListAdapter> adapterProvider;

  public GoodMDChatListFragment_MembersInjector(
      Provider<GoodMDChatList.Presenter> presenterProvider,
      Provider<GoodMDChatListAdapter> adapterProvider) {  
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<GoodMDChatListFragment> create(
      Provider<GoodMDChatList.Presenter> presenterProvider,
      Provider<GoodMDChatListAdapter> adapterProvider) {  
      return new GoodMDChatListFragment_MembersInjector(
          presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(GoodMDChatListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      instance.presenter = presenterProvider.get();
      instance.adapter = adapterProvider.get();
  }
}
