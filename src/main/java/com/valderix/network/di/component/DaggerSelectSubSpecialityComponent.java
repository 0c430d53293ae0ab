/*
 * Sets up the sub-speciality selection screen, injecting only a presenter into
 * SelectSubSpecialityActivity; no adapter or context is bound. Executor, MainThread and
 * NetworkRegisterInterface are read from a MainComponent whenever requested and build a
 * GetAllSubSpeciality use case. That use case feeds the presenter, and both are cached per
 * component. The Builder needs a MainComponent before build(), and inject() is where the providers
 * are first exercised.
 */
package com.valderix.network.di.component;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.di.module.SelectSubSpecialityModule;
import com.valderix.network.di.module.SelectSubSpecialityModule_GetAllSubSpecialityFactory;
import com.valderix.network.di.module.SelectSubSpecialityModule_PresenterFactory;
import com.valderix.network.domain.GetAllSubSpeciality;
import com.valderix.network.onboarding.speciality.SelectSubSpeciality;
import com.valderix.network.onboarding.speciality.SelectSubSpecialityActivity;
import com.valderix.network.onboarding.speciality.SelectSubSpecialityActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectSubSpecialityComponent implements SelectSubSpecialityComponent {
  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  private Provider<GetAllSubSpeciality> getAllSubSpecialityProvider;

  private Provider<SelectSubSpeciality.Presenter> presenterProvider;

  private MembersInjector<SelectSubSpecialityActivity> selectSubSpecialityActivityMembersInjector;

  /**
   * Only build() calls this, after confirming that the MainComponent is set.
   */
  private DaggerSelectSubSpecialityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The use case provider must be assigned before the presenter factory receives it, and the
   * presenter before the members injector; create() holds whatever reference it is given.
   */
  private void initialize(final Builder builder) {

    this.executorProvider =
        new Factory<Executor>() {
          // Bound to the builder's MainComponent when the factory is instantiated. Every get()
          // asks it for the executor again.
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public Executor get() {
            Executor provided = mainComponent.executor();
            // Deferred failure: a null executor raises NullPointerException on first use during
            // inject(), not during build().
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

    // Wrapped in DoubleCheck, so the first GetAllSubSpeciality made from these three providers is
    // reused for every later request on this component.
    this.getAllSubSpecialityProvider =
        DoubleCheck.provider(
            SelectSubSpecialityModule_GetAllSubSpecialityFactory.create(
                builder.selectSubSpecialityModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    // The presenter is built from the cached use case and cached itself, so every activity
    // injected by one component shares it.
    this.presenterProvider =
        DoubleCheck.provider(
            SelectSubSpecialityModule_PresenterFactory.create(
                builder.selectSubSpecialityModule, getAllSubSpecialityProvider));

    // The members injector receives only the presenter provider, because this screen has no
    // adapter binding.
    this.selectSubSpecialityActivityMembersInjector =
        SelectSubSpecialityActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SelectSubSpecialityActivity selectSubSpecialityActivity) {
    // Assigns the cached presenter to the given activity through the injector prepared in
    // initialize().
    selectSubSpecialityActivityMembersInjector.injectMembers(selectSubSpecialityActivity);
  }

  public static final class Builder {
    private SelectSubSpecialityModule selectSubSpecialityModule;

    private MainComponent mainComponent;

    private Builder() {}

    public SelectSubSpecialityComponent build() {
      // A default SelectSubSpecialityModule is created when none is given. A missing MainComponent
      // is not defaulted and raises IllegalStateException.
      if (selectSubSpecialityModule == null) {
        this.selectSubSpecialityModule = new SelectSubSpecialityModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectSubSpecialityComponent(this);
    }

    public Builder mainComponent(MainComponent mainComponent) {
      // Passing null throws at once through Preconditions.checkNotNull, leaving the field unset
      // only if this setter is never called.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
