/*
 * Wires the dependencies of CitySelectionActivity from a parent MainComponent and a
 * CitySelectionModule. The only value taken from the parent is its Context, which the module turns
 * into a presenter cached for the life of this component. The adapter comes from its own factory,
 * with no member injection, and is not wrapped in DoubleCheck, so this component does not cache
 * it. inject hands the results of both providers to the activity.
 */
package com.valderix.network.di.component;

import android.content.Context;

import com.valderix.network.di.module.CitySelectionModule;
import com.valderix.network.di.module.CitySelectionModule_PresenterFactory;
import com.valderix.network.onboarding.city.CitySelection;
import com.valderix.network.onboarding.city.CitySelectionActivity;
import com.valderix.network.onboarding.city.CitySelectionActivity_MembersInjector;
import com.valderix.network.onboarding.city.CitySelectionAdapter;
import com.valderix.network.onboarding.city.CitySelectionAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCitySelectionComponent implements CitySelectionComponent {
  private Provider<Context> contextProvider;

  private Provider<CitySelection.Presenter> presenterProvider;

  private Provider<CitySelectionAdapter> citySelectionAdapterProvider;

  private MembersInjector<CitySelectionActivity> citySelectionActivityMembersInjector;

  private DaggerCitySelectionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Queries the parent on every get and throws NullPointerException if the parent returns null.
    this.contextProvider =
        new Factory<Context>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public Context get() {
            Context context = mainComponent.context();
            if (context == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return context;
          }
        };

    // Must follow contextProvider, because create captures that field's current value. DoubleCheck
    // keeps the first presenter built and returns it on every later get.
    this.presenterProvider =
        DoubleCheck.provider(
            CitySelectionModule_PresenterFactory.create(builder.citySelectionModule, contextProvider));

    // noOp means nothing is injected into the adapter after its factory builds it.
    this.citySelectionAdapterProvider =
        CitySelectionAdapter_Factory.create(MembersInjectors.<CitySelectionAdapter>noOp());

    this.citySelectionActivityMembersInjector =
        CitySelectionActivity_MembersInjector.create(
            presenterProvider, citySelectionAdapterProvider);
  }

  @Override
  public void inject(CitySelectionActivity citySelectionActivity) {
    citySelectionActivityMembersInjector.injectMembers(citySelectionActivity);
  }

  public static final class Builder {
    private CitySelectionModule citySelectionModule;

    private MainComponent mainComponent;

    private Builder() {}

    public CitySelectionComponent build() {
      // The builder has no setter for this module, so build always uses a default
      // CitySelectionModule.
      if (citySelectionModule == null) {
        this.citySelectionModule = new CitySelectionModule();
      }
      // Building without a parent throws IllegalStateException that names MainComponent.
      if (mainComponent == null) {
        throw new IllegalStateException(
            MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCitySelectionComponent(this);
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
