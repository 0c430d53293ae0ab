/*
 * Dagger members injector for the reply screen: injectMembers rejects a null activity with a
 * NullPointerException and otherwise sets its addResponsePresenter field from the provider.
 */
package com.valderix.im4a.activity;

import com.valderix.im4a.presenter.AddResponsePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAddResponseActivity_MembersInjector
    implements MembersInjector<NewAddResponseActivity> {
  private final Provider<AddResponsePresenter> addResponsePresenterProvider;

  public NewAddResponseActivity_MembersInjector(
      Provider<AddResponsePresenter> addResponsePresenterProvider) {
    this.addResponsePresenterProvider = addResponsePresenterProvider;
  }

  public static MembersInjector<NewAddResponseActivity> create(
      Provider<AddResponsePresenter> addResponsePresenterProvider) {
    return new NewAddResponseActivity_MembersInjector(addResponsePresenterProvider);
  }

  @Override
  public void injectMembers(NewAddResponseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection; whether that yields a fresh presenter depends on the
    // provider's scope.
    instance.addResponsePresenter = addResponsePresenterProvider.get();
  }
}
