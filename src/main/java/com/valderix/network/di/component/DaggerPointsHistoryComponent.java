/*
 * Wires the points history screen, so that a built instance can hand a PointsHistoryActivity its
 * presenter and adapter. Context, Executor, MainThread and NetworkRegisterInterface come from a
 * MainComponent each time they are requested. The last three build a GetPointsHistory use case,
 * and that use case plus the context build the presenter; both are cached once per component. A
 * MainComponent must be set on the Builder before build(). initialize() then links the providers
 * in dependency order, and inject() is the call that actually pulls values through the chain.
 */
package com.valderix.network.di.component;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.di.module.PointsHistoryModule;
import com.valderix.network.di.module.PointsHistoryModule_GetPointsHistoryFactory;
import com.valderix.network.di.module.PointsHistoryModule_PresenterFactory;
import com.valderix.network.domain.GetPointsHistory;
import com.valderix.network.pointsHistory.PointsHistory;
import com.valderix.network.pointsHistory.PointsHistoryActivity;
import com.valderix.network.pointsHistory.PointsHistoryActivity_MembersInjector;
import com.valderix.network.pointsHistory.PointsHistoryAdapter;
import com.valderix.network.pointsHistory.PointsHistoryAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPointsHistoryComponent implements PointsHistoryComponent {
  private Provider<Context> contextProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  private Provider<GetPointsHistory> getPointsHistoryProvider;

  private Provider<PointsHistory.Presenter> presenterProvider;

  private Provider<PointsHistoryAdapter> pointsHistoryAdapterProvider;

  private MembersInjector<PointsHistoryActivity> pointsHistoryActivityMembersInjector;

  /**
   * Private, so the only way in is builder().build(), which has already checked that a
   * MainComponent was set.
   */
  private DaggerPointsHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments run in dependency order because each create() call receives a provider field's
   * value at that moment. Moving the presenter block above the use case block would hand it a null
   * provider.
   */
  private void initialize(final Builder builder) {

    this.contextProvider =
        new Factory<Context>() {
          // Captured once when this factory is made, so later changes to the builder do not reach
          // it. get() still asks MainComponent again on every call.
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public Context get() {
            Context provided = mainComponent.context();
            // A null from MainComponent surfaces here, at the first get() during inject(), not at
            // build() time.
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

    // DoubleCheck.provider keeps the first GetPointsHistory it creates from the three upstream
    // providers. Every later request on this component returns that same instance.
    this.getPointsHistoryProvider =
        DoubleCheck.provider(
            PointsHistoryModule_GetPointsHistoryFactory.create(
                builder.pointsHistoryModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    // Also cached per component, so the presenter and the use case inside it are shared by every
    // injection. A second component from another build() call gets its own pair.
    this.presenterProvider =
        DoubleCheck.provider(
            PointsHistoryModule_PresenterFactory.create(
                builder.pointsHistoryModule, contextProvider, getPointsHistoryProvider));

    // Not cached, so each get() yields a fresh adapter. The no-op injector means the adapter
    // receives no field injection after it is constructed.
    this.pointsHistoryAdapterProvider = PointsHistoryAdapter_Factory.create(MembersInjectors.noOp());

    this.pointsHistoryActivityMembersInjector =
        PointsHistoryActivity_MembersInjector.create(
            presenterProvider, pointsHistoryAdapterProvider);
  }

  @Override
  public void inject(PointsHistoryActivity pointsHistoryActivity) {
    // Each call fills the given activity from the cached presenter and a newly made adapter. Two
    // activities injected by one component therefore share a presenter but not an adapter.
    pointsHistoryActivityMembersInjector.injectMembers(pointsHistoryActivity);
  }

  public static final class Builder {
    private PointsHistoryModule pointsHistoryModule;

    private MainComponent mainComponent;

    private Builder() {}

    public PointsHistoryComponent build() {
      // A missing module is replaced by a default instance, because one can be made with no
      // arguments. A missing MainComponent cannot be made up, so it throws instead.
      if (pointsHistoryModule == null) {
        this.pointsHistoryModule = new PointsHistoryModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPointsHistoryComponent(this);
    }

    public Builder mainComponent(MainComponent mainComponent) {
      // Rejects null right away through Preconditions.checkNotNull, so build() only finds null
      // when this setter was never called.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
