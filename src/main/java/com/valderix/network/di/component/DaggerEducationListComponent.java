/*
 * Assembles the dependencies of EducationListActivity from a parent MainComponent and an
 * EducationListModule. Four values come from the parent through thin providers: executor, main
 * thread, NetworkRegisterInterface and Context. The module builds a RemoveEducation use case from
 * the first three. It then builds a presenter from that use case plus the interface, main thread
 * and context, and both are cached per component. The adapter comes from its own uncached factory,
 * and inject passes the presenter and adapter into the activity.
 */
package com.valderix.network.di.component;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.di.module.EducationListModule;
import com.valderix.network.di.module.EducationListModule_PresenterFactory;
import com.valderix.network.di.module.EducationListModule_RemoveEducationFactory;
import com.valderix.network.domain.RemoveEducation;
import com.valderix.network.onboarding.education.EducationAdapter;
import com.valderix.network.onboarding.education.EducationAdapter_Factory;
import com.valderix.network.onboarding.education.EducationList;
import com.valderix.network.onboarding.education.EducationListActivity;
import com.valderix.network.onboarding.education.EducationListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEducationListComponent implements EducationListComponent {
  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  private Provider<RemoveEducation> removeEducationProvider;

  private Provider<Context> contextProvider;

  private Provider<EducationList.Presenter> presenterProvider;

  private Provider<EducationAdapter> educationAdapterProvider;

  private MembersInjector<EducationListActivity> educationListActivityMembersInjector;

  private DaggerEducationListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Every parent-backed provider here calls the parent on each get and throws
    // NullPointerException on a null result. A badly set-up parent therefore fails at first use,
    // not at build.
    this.executorProvider =
        new Factory<Executor>() {
          // Copied from the builder while initialize runs; the builder's later state has no
          // effect.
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

    // Assigned after the three parent providers it takes, because create receives their field
    // values at this moment; placed earlier, it would receive nulls. DoubleCheck runs the module
    // method once and reuses the result.
    this.removeEducationProvider =
        DoubleCheck.provider(
            EducationListModule_RemoveEducationFactory.create(
                builder.educationListModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    // Only the presenter uses the context, so this provider can come after removeEducationProvider
    // but must come before presenterProvider.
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

    // The presenter needs removeEducationProvider and contextProvider, both assigned above. It is
    // cached, so every activity injected by one component instance gets the same presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            EducationListModule_PresenterFactory.create(
                builder.educationListModule,
                removeEducationProvider,
                networkRegisterInterfaceProvider,
                mainThreadProvider,
                contextProvider));

    // Not cached: each get goes through the adapter factory again. noOp injects no members into
    // the adapter.
    this.educationAdapterProvider =
        EducationAdapter_Factory.create(MembersInjectors.<EducationAdapter>noOp());

    this.educationListActivityMembersInjector =
        EducationListActivity_MembersInjector.create(
            presenterProvider, educationAdapterProvider);
  }

  @Override
  public void inject(EducationListActivity educationListActivity) {
    educationListActivityMembersInjector.injectMembers(educationListActivity);
  }

  public static final class Builder {
    private EducationListModule educationListModule;

    private MainComponent mainComponent;

    private Builder() {}

    public EducationListComponent build() {
      // The builder has no setter for this module, so build always creates a default
      // EducationListModule.
      if (educationListModule == null) {
        this.educationListModule = new EducationListModule();
      }
      // The parent is required; building without it throws IllegalStateException.
      if (mainComponent == null) {
        throw new IllegalStateException(
            MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEducationListComponent(this);
    }

    public Builder mainComponent(MainComponent mainComponent) {
      // Rejects null at once with NullPointerException.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
