/*
 * Builds RecordVisitPresenter instances for Dagger. get() constructs the presenter with a Context
 * taken from the provider at that moment, then passes it through the members injector so its
 * injected fields are filled before it is returned; each call yields a new presenter.
 */
package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecordVisitPresenter_Factory implements Factory<RecordVisitPresenter> {
  private final MembersInjector<RecordVisitPresenter> recordVisitPresenterMembersInjector;

  private final Provider<Context> baseContextProvider;

  public RecordVisitPresenter_Factory(
      MembersInjector<RecordVisitPresenter> recordVisitPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.recordVisitPresenterMembersInjector = recordVisitPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public RecordVisitPresenter get() {
    // The object must exist before injection because the injector only writes fields on it, so the
    // presenter is usable only after injectMembers returns it.
    return (RecordVisitPresenter)
        MembersInjectors.injectMembers(
            recordVisitPresenterMembersInjector,
            new RecordVisitPresenter(baseContextProvider.get()));
  }

  public static Factory<RecordVisitPresenter> create(
      MembersInjector<RecordVisitPresenter> recordVisitPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new RecordVisitPresenter_Factory(
        recordVisitPresenterMembersInjector, baseContextProvider);
  }
}
