/*
 * Builds the object graph for AddEducationActivity from a parent MainComponent and an
 * AddEducationModule. The builder must be given the parent. initialize wraps the parent's
 * executor, main thread and NetworkRegisterInterface in providers and passes them to the module's
 * AddUpdateEducation factory. It then passes that use case, with the same parent providers, to the
 * presenter factory. Both module-built objects are cached, so one component gives the same
 * presenter to every activity it injects.
 */
package com.valderix.network.di.component;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.di.module.AddEducationModule;
import com.valderix.network.di.module.AddEducationModule_AddUpdateEducationFactory;
import com.valderix.network.di.module.AddEducationModule_PresenterFactory;
import com.valderix.network.domain.AddUpdateEducation;
import com.valderix.network.onboarding.education.AddEducation;
import com.valderix.network.onboarding.education.AddEducationActivity;
import com.valderix.network.onboarding.education.AddEducationActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddEducationComponent implements AddEducationComponent {
  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  private Provider<AddUpdateEducation> addUpdateEducationProvider;

  private Provider<AddEducation.Presenter> presenterProvider;

  private MembersInjector<AddEducationActivity> addEducationActivityMembersInjector;

  private DaggerAddEducationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get asks the parent component again and throws NullPointerException if the result is
    // null. A parent that returns null therefore fails when the graph first needs the value, not
    // at build time.
    this.executorProvider =
        new Factory<Executor>() {
          // Captured once while initialize runs, so later changes to the builder never reach this
          // provider.
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public Executor get() {
            Executor executor = mainComponent.executor();
            if (executor == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return executor;
          }
        };

    this.mainThreadProvider =
        new Factory<MainThread>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public MainThread get() {
            MainThread mainThread = mainComponent.mainThread();
            if (mainThread == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return mainThread;
          }
        };

    this.networkRegisterInterfaceProvider =
        new Factory<NetworkRegisterInterface>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public NetworkRegisterInterface get() {
            NetworkRegisterInterface networkRegisterInterface =
                mainComponent.networkRegisterInterface();
            if (networkRegisterInterface == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return networkRegisterInterface;
          }
        };

    // DoubleCheck makes this a per-component singleton: the first get runs the module factory, and
    // later gets return the same AddUpdateEducation. It must be assigned after the three parent
    // providers, because create receives their current field values. Moved earlier, it would be
    // handed nulls.
    this.addUpdateEducationProvider =
        DoubleCheck.provider(
            AddEducationModule_AddUpdateEducationFactory.create(
                builder.addEducationModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    // Depends on addUpdateEducationProvider, so it must be assigned after it. Because it is
    // cached, repeated inject calls on one component share one presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            AddEducationModule_PresenterFactory.create(
                builder.addEducationModule,
                addUpdateEducationProvider,
                networkRegisterInterfaceProvider,
                mainThreadProvider));

    this.addEducationActivityMembersInjector =
        AddEducationActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(AddEducationActivity addEducationActivity) {
    // Delegates to the members injector built in initialize, which draws the cached presenter from
    // presenterProvider.
    addEducationActivityMembersInjector.injectMembers(addEducationActivity);
  }

  public static final class Builder {
    private AddEducationModule addEducationModule;

    private MainComponent mainComponent;

    private Builder() {}

    public AddEducationComponent build() {
      // The builder has no setter for this module, so build always supplies a default
      // AddEducationModule.
      if (addEducationModule == null) {
        this.addEducationModule = new AddEducationModule();
      }
      // The parent is mandatory, because every parent-backed provider has no other source. Without
      // it, build throws IllegalStateException naming MainComponent.
      if (mainComponent == null) {
        throw new IllegalStateException(
            MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddEducationComponent(this);
    }

    public Builder mainComponent(MainComponent mainComponent) {
      // A null argument fails here with NullPointerException instead of later in build.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
