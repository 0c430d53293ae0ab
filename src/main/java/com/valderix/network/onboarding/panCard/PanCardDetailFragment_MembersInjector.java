/*
 * Fills a PanCardDetailFragment's presenter field from a Provider, asking it for an instance on
 * every injectMembers call. create is a static factory that does the same as the constructor.
 */
package com.valderix.network.onboarding.panCard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PanCardDetailFragment_MembersInjector
    implements MembersInjector<PanCardDetailFragment> {
  private final Provider<PanCardDetail.Presenter> presenterProvider;

  public PanCardDetailFragment_MembersInjector(Provider<PanCardDetail.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PanCardDetailFragment> create(
      Provider<PanCardDetail.Presenter> presenterProvider) {
    return new PanCardDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PanCardDetailFragment instance) {
    // A null fragment fails here with a NullPointerException instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
