/*
 * Sets the recordVisitPresenter field of a NewRecordVisitActivity from a Dagger Provider. The
 * constructor and create only store the provider, and each injectMembers call asks it for a
 * presenter again.
 */
package com.valderix.activity;

import com.valderix.presenter.RecordVisitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewRecordVisitActivity_MembersInjector implements MembersInjector<NewRecordVisitActivity> {
  private final Provider<RecordVisitPresenter> recordVisitPresenterProvider;

  public NewRecordVisitActivity_MembersInjector(
      Provider<RecordVisitPresenter> recordVisitPresenterProvider) {
    this.recordVisitPresenterProvider = recordVisitPresenterProvider;
  }

  public static MembersInjector<NewRecordVisitActivity> create(
      Provider<RecordVisitPresenter> recordVisitPresenterProvider) {
    return new NewRecordVisitActivity_MembersInjector(recordVisitPresenterProvider);
  }

  @Override
  public void injectMembers(NewRecordVisitActivity instance) {
    // A null instance fails with a NullPointerException before the provider is asked, so no
    // presenter is obtained for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.recordVisitPresenter = recordVisitPresenterProvider.get();
  }
}
