/*
 * Supplies ProfileMoreDetailActivity with a presenter and an adapter, building them from an
 * AboutDetailModule and a MainComponent. The MainComponent is queried on demand for context,
 * executor, main thread and network interface. The last three produce a GetProfileDetail use case,
 * which is passed with the context to the module's presenter factory. The use case and the
 * presenter are memoized per component, and the adapter is made new on each request. A Builder
 * holding a MainComponent must call build() before inject() can be used.
 */
package com.valderix.network.di.component;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.di.module.AboutDetailModule;
import com.valderix.network.di.module.AboutDetailModule_GetProfileDetailFactory;
import com.valderix.network.di.module.AboutDetailModule_PresenterFactory;
import com.valderix.network.domain.GetProfileDetail;
import com.valderix.network.profile.ProfileMoreDetail;
import com.valderix.network.profile.ProfileMoreDetailActivity;
import com.valderix.network.profile.ProfileMoreDetailActivity_MembersInjector;
import com.valderix.network.profile.ProfileMoreDetailAdapter;
import com.valderix.network.profile.ProfileMoreDetailAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProfileMoreDetailComponent implements ProfileMoreDetailComponent {
  /**
   * Only the presenter consumes the context. The profile detail use case is built without it.
   */
  private Provider<Context> contextProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  private Provider<GetProfileDetail> getProfileDetailProvider;

  private Provider<ProfileMoreDetail.Presenter> presenterProvider;

  private Provider<ProfileMoreDetailAdapter> profileMoreDetailAdapterProvider;

  private MembersInjector<ProfileMoreDetailActivity> profileMoreDetailActivityMembersInjector;

  /**
   * Reachable only through the Builder, whose build() has already rejected a missing
   * MainComponent.
   */
  private DaggerProfileMoreDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any factory that takes it is created, since create() stores
   * whatever the field holds at that point. Reordering these blocks would pass null into later
   * factories.
   */
  private void initialize(final Builder builder) {

    this.contextProvider =
        new Factory<Context>() {
          // Read from the builder when the factory object is created. get() calls
          // MainComponent.context() on every request, without caching the result.
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public Context get() {
            Context provided = mainComponent.context();
            // A null result is turned into a NullPointerException when the value is first needed
            // during inject(), not when the component is built.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.executorProvider =
        new Factory<Executor>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public Executor get() {
            Executor provided = mainComponent.executor();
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

    // The use case comes from the AboutDetailModule factory and is wrapped so its first instance
    // is reused. For example, two inject() calls on the same component share one GetProfileDetail.
    this.getProfileDetailProvider =
        DoubleCheck.provider(
            AboutDetailModule_GetProfileDetailFactory.create(
                builder.aboutDetailModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    // The presenter depends on the cached use case, and it is cached itself, so the activity
    // always receives the same presenter from this component.
    this.presenterProvider =
        DoubleCheck.provider(
            AboutDetailModule_PresenterFactory.create(
                builder.aboutDetailModule, contextProvider, getProfileDetailProvider));

    // Left unscoped on purpose of the binding: every get() builds a new adapter, and
    // MembersInjectors.noOp() injects no fields into it.
    this.profileMoreDetailAdapterProvider =
        ProfileMoreDetailAdapter_Factory.create(MembersInjectors.noOp());

    this.profileMoreDetailActivityMembersInjector =
        ProfileMoreDetailActivity_MembersInjector.create(
            presenterProvider, profileMoreDetailAdapterProvider);
  }

  @Override
  public void inject(ProfileMoreDetailActivity profileMoreDetailActivity) {
    // Delegates to the members injector built in initialize(), which was given the presenter and
    // adapter providers.
    profileMoreDetailActivityMembersInjector.injectMembers(profileMoreDetailActivity);
  }

  public static final class Builder {
    private AboutDetailModule aboutDetailModule;

    private MainComponent mainComponent;

    private Builder() {}

    public ProfileMoreDetailComponent build() {
      // The module is optional and defaults to a fresh AboutDetailModule. The MainComponent has no
      // default and is required.
      if (aboutDetailModule == null) {
        this.aboutDetailModule = new AboutDetailModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileMoreDetailComponent(this);
    }

    public Builder mainComponent(MainComponent mainComponent) {
      // A null argument throws here, at the setter, rather than later inside build().
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
