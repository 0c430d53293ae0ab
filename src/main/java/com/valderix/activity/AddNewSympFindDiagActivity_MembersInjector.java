/*
 * Dagger members injector for the activity. It holds a provider for the presenter, and on each
 * injectMembers call it asks the provider for an instance and stores it in the activity's
 * package-visible field. A null activity is rejected with NullPointerException.
 */
package com.valderix.activity;

import com.valderix.presenter.AddNewAdditionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNewSympFindDiagActivity_MembersInjector implements MembersInjector<AddNewSympFindDiagActivity> {
  private final Provider<AddNewAdditionPresenter> addNewAdditionPresenterProvider;

  public AddNewSympFindDiagActivity_MembersInjector(
      Provider<AddNewAdditionPresenter> addNewAdditionPresenterProvider) {
    this.addNewAdditionPresenterProvider = addNewAdditionPresenterProvider;
  }

  public static MembersInjector<AddNewSympFindDiagActivity> create(
      Provider<AddNewAdditionPresenter> addNewAdditionPresenterProvider) {
    return new AddNewSympFindDiagActivity_MembersInjector(addNewAdditionPresenterProvider);
  }

  @Override
  public void injectMembers(AddNewSympFindDiagActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs once per injection, so the provider alone decides whether the instance is shared
    // or new.
    instance.addNewAdditionPresenter = addNewAdditionPresenterProvider.get();
  }
}
