/*
 * Fills the presenter field of a ManageDetailActivity from a Dagger Provider. The provider is
 * stored when the injector is built and queried on every injectMembers call.
 */
package com.valderix.activity;

import com.valderix.presenter.ManageDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageDetailActivity_MembersInjector implements MembersInjector<ManageDetailActivity> {
  private final Provider<ManageDetailPresenter> manageDetailPresenterProvider;

  public ManageDetailActivity_MembersInjector(Provider<ManageDetailPresenter> manageDetailPresenterProvider) {
    this.manageDetailPresenterProvider = manageDetailPresenterProvider;
  }

  public static MembersInjector<ManageDetailActivity> create(Provider<ManageDetailPresenter> manageDetailPresenterProvider) {
    return new ManageDetailActivity_MembersInjector(manageDetailPresenterProvider);
  }

  @Override
  public void injectMembers(ManageDetailActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on each injection, so the activity receives whatever instance the provider yields
    // at that moment.
    instance.manageDetailPresenter = manageDetailPresenterProvider.get();
  }
}
