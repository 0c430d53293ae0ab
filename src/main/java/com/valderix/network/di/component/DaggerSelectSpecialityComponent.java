/*
 * Prepares the speciality selection screen: an injected SelectSpecialityActivity receives a
 * presenter and a CitySelectionAdapter. Executor, MainThread and NetworkRegisterInterface are
 * requested from a MainComponent on every get() and combined into a GetAllSpeciality use case.
 * That use case alone builds the presenter; no context is involved. The use case and the presenter
 * are cached per component, and the adapter is created fresh for each injection.
 */
package com.valderix.network.di.component;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.di.module.SelectSpecialityModule;
import com.valderix.network.di.module.SelectSpecialityModule_GetAllSpecialityFactory;
import com.valderix.network.di.module.SelectSpecialityModule_PresenterFactory;
import com.valderix.network.domain.GetAllSpeciality;
import com.valderix.network.onboarding.city.CitySelectionAdapter;
import com.valderix.network.onboarding.city.CitySelectionAdapter_Factory;
import com.valderix.network.onboarding.speciality.SelectSpeciality;
import com.valderix.network.onboarding.speciality.SelectSpecialityActivity;
import com.valderix.network.onboarding.speciality.SelectSpecialityActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectSpecialityComponent implements SelectSpecialityComponent {
  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  private Provider<GetAllSpeciality> getAllSpecialityProvider;

  private Provider<SelectSpeciality.Presenter> presenterProvider;

  private Provider<CitySelectionAdapter> citySelectionAdapterProvider;

  private MembersInjector<SelectSpecialityActivity> selectSpecialityActivityMembersInjector;

  /**
   * Private constructor; build() has already checked that a MainComponent is present before this
   * runs.
   */
  private DaggerSelectSpecialityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created leaves first, because each factory keeps the provider objects it is
   * given. Swapping the use case and presenter blocks would leave the presenter holding null.
   */
  private void initialize(final Builder builder) {

    this.executorProvider =
        new Factory<Executor>() {
          // Taken from the builder once, when the factory is constructed. get() calls executor()
          // on each request.
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public Executor get() {
            Executor provided = mainComponent.executor();
            // A MainComponent that returns null fails only when the value is first demanded, which
            // is during inject().
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.mainThreadProvider =
        new Factory<MainThread>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public MainThread get() {
            MainThread provided = mainComponent.mainThread();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.networkRegisterInterfaceProvider =
        new Factory<NetworkRegisterInterface>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public NetworkRegisterInterface get() {
            NetworkRegisterInterface provided = mainComponent.networkRegisterInterface();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The three upstream providers feed the module's factory, and DoubleCheck keeps the first
    // GetAllSpeciality it returns for the life of this component.
    this.getAllSpecialityProvider =
        DoubleCheck.provider(
            SelectSpecialityModule_GetAllSpecialityFactory.create(
                builder.selectSpecialityModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    // Unlike the other screens, the presenter here needs only the use case, not a context. It is
    // cached, so repeated injections share it.
    this.presenterProvider =
        DoubleCheck.provider(
            SelectSpecialityModule_PresenterFactory.create(
                builder.selectSpecialityModule, getAllSpecialityProvider));

    // Each get() makes a new CitySelectionAdapter. The no-op members injector applies no field
    // injection to it.
    this.citySelectionAdapterProvider = CitySelectionAdapter_Factory.create(MembersInjectors.noOp());

    this.selectSpecialityActivityMembersInjector =
        SelectSpecialityActivity_MembersInjector.create(
            presenterProvider, citySelectionAdapterProvider);
  }

  @Override
  public void inject(SelectSpecialityActivity selectSpecialityActivity) {
    // Hands the activity the cached presenter and a new adapter through the injector built in
    // initialize().
    selectSpecialityActivityMembersInjector.injectMembers(selectSpecialityActivity);
  }

  public static final class Builder {
    private SelectSpecialityModule selectSpecialityModule;

    private MainComponent mainComponent;

    private Builder() {}

    public SelectSpecialityComponent build() {
      // A default SelectSpecialityModule replaces a missing one, but a missing MainComponent stops
      // the build with IllegalStateException.
      if (selectSpecialityModule == null) {
        this.selectSpecialityModule = new SelectSpecialityModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectSpecialityComponent(this);
    }

    public Builder mainComponent(MainComponent mainComponent) {
      // Null is refused immediately by Preconditions.checkNotNull, so build() only sees null when
      // the setter was skipped.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
