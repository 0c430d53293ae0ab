/*
 * Dagger Factory for CitySelectionModule.presenter. It keeps the module and one Context provider.
 * Each get() reads the provider, builds a presenter through the module and checks it is not null.
 * Nothing is cached, so every get() gives a new presenter.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.onboarding.city.CitySelection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CitySelectionModule_PresenterFactory implements Factory<CitySelection.Presenter> {
  private final CitySelectionModule module;

  /**
   * Queried on every get(), so the presenter receives whatever Context the provider currently
   * returns.
   */
  private final Provider<Context> contextProvider;

  public CitySelectionModule_PresenterFactory(
      CitySelectionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CitySelection.Presenter get() {
    CitySelection.Presenter provided = module.presenter(contextProvider.get());
    // Throws NullPointerException with the quoted message if the module returns null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static equivalent of the constructor, typed as Factory.
   */
  public static Factory<CitySelection.Presenter> create(
      CitySelectionModule module,
      Provider<Context> contextProvider) {
    return new CitySelectionModule_PresenterFactory(module, contextProvider);
  }
}
