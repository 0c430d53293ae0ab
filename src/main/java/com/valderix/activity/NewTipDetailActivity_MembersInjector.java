/*
 * Fills the presenter and adapter fields of a NewTipDetailActivity from two Dagger providers,
 * which the constructor and create only store. Each injectMembers call asks both providers again,
 * so whether the activity gets new or shared objects depends on how those providers are bound. The
 * presenter is assigned before the adapter.
 */
package com.valderix.activity;

import com.valderix.adapter.TipDetailAdapter;
import com.valderix.presenter.TipDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewTipDetailActivity_MembersInjector
    implements MembersInjector<NewTipDetailActivity> {
  private final Provider<TipDetailPresenter> tipDetailPresenterProvider;

  private final Provider<TipDetailAdapter> tipDetailAdapterProvider;

  public NewTipDetailActivity_MembersInjector(
      Provider<TipDetailPresenter> tipDetailPresenterProvider,
      Provider<TipDetailAdapter> tipDetailAdapterProvider) {
    this.tipDetailPresenterProvider = tipDetailPresenterProvider;
    this.tipDetailAdapterProvider = tipDetailAdapterProvider;
  }

  public static MembersInjector<NewTipDetailActivity> create(
      Provider<TipDetailPresenter> tipDetailPresenterProvider,
      Provider<TipDetailAdapter> tipDetailAdapterProvider) {
    return new NewTipDetailActivity_MembersInjector(
        tipDetailPresenterProvider, tipDetailAdapterProvider);
  }

  @Override
  public void injectMembers(NewTipDetailActivity instance) {
    // A null activity fails with a NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tipDetailPresenter = tipDetailPresenterProvider.get();
    instance.tipDetailAdapter = tipDetailAdapterProvider.get();
  }
}
