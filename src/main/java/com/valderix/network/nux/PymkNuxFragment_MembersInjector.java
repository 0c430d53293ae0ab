/*
 * Fills PymkNuxFragment's presenter and adapter fields, asking each provider anew on every
 * injectMembers call. A null fragment throws NullPointerException before either provider is used.
 */
package com.valderix.network.nux;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PymkNuxFragment_MembersInjector
    implements MembersInjector<PymkNuxFragment> {
  private final Provider<PymkNux.Presenter> presenterProvider;

  private final Provider<PymkNuxAdapter> adapterProvider;

  public PymkNuxFragment_MembersInjector(
      Provider<PymkNux.Presenter> presenterProvider,
      Provider<PymkNuxAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PymkNuxFragment> create(
      Provider<PymkNux.Presenter> presenterProvider,
      Provider<PymkNuxAdapter> adapterProvider) {
    return new PymkNuxFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PymkNuxFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment's fields are package-private, so they can be assigned directly here.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
