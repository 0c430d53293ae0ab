/*
 * Supplies NewHomeScreenActivity's presenter field from a Dagger provider. create or the
 * constructor stores the provider, and each injectMembers call fetches one presenter from it and
 * assigns it.
 */
package com.valderix.activity;

import com.valderix.presenter.NewHomeScreenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewHomeScreenActivity_MembersInjector implements MembersInjector<NewHomeScreenActivity> {
  private final Provider<NewHomeScreenPresenter> homeScreenPresenterProvider;

  public NewHomeScreenActivity_MembersInjector(
    Provider<NewHomeScreenPresenter> homeScreenPresenterProvider) {
    this.homeScreenPresenterProvider = homeScreenPresenterProvider;
  }

  public static MembersInjector<NewHomeScreenActivity> create(
      Provider<NewHomeScreenPresenter> homeScreenPresenterProvider) {
    return new NewHomeScreenActivity_MembersInjector(homeScreenPresenterProvider);
  }

  @Override
  public void injectMembers(NewHomeScreenActivity instance) {
    // A null activity fails at once with NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.homeScreenPresenter = homeScreenPresenterProvider.get();
  }
}
