/*
 * Dagger members injector for SharePostFragment. On injectMembers it sets the fragment's
 * package-visible presenter field from the held Provider, and it rejects a null fragment with a
 * NullPointerException.
 */
package com.valderix.network.composer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharePostFragment_MembersInjector implements MembersInjector<SharePostFragment> {
  private final Provider<SharePost.Presenter> presenterProvider;

  public SharePostFragment_MembersInjector(Provider<SharePost.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SharePostFragment> create(
      Provider<SharePost.Presenter> presenterProvider) {
    return new SharePostFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SharePostFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection; whether this yields a new presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
