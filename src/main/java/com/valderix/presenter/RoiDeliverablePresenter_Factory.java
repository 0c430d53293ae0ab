/*
 * Builds RoiDeliverablePresenter instances for Dagger. get() creates the presenter with a Context
 * from the provider, then runs the members injector on it, so apiController and parsingExecutor
 * are set before any caller can trigger onViewCreated. create() pairs an injector with a context
 * provider, and each get() call returns a new presenter.
 */
package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RoiDeliverablePresenter_Factory implements Factory<RoiDeliverablePresenter> {
  private final MembersInjector<RoiDeliverablePresenter> roiDeliverablePresenterMembersInjector;

  private final Provider<Context> baseContextProvider;

  public RoiDeliverablePresenter_Factory(
      MembersInjector<RoiDeliverablePresenter> roiDeliverablePresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.roiDeliverablePresenterMembersInjector = roiDeliverablePresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public RoiDeliverablePresenter get() {
    // Injection must follow construction, since the injector only assigns fields on an existing
    // object.
    return (RoiDeliverablePresenter)
        MembersInjectors.injectMembers(
            roiDeliverablePresenterMembersInjector,
            new RoiDeliverablePresenter(baseContextProvider.get()));
  }

  public static Factory<RoiDeliverablePresenter> create(
      MembersInjector<RoiDeliverablePresenter> roiDeliverablePresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new RoiDeliverablePresenter_Factory(
        roiDeliverablePresenterMembersInjector, baseContextProvider);
  }
}
