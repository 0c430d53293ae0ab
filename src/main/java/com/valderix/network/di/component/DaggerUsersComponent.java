/*
 * Supplies UsersActivity with a GetFollowers use case. Three providers read the executor, main
 * thread and network interface from a required MainComponent. UsersModule combines them into one
 * memoized GetFollowers, whose provider goes to the activity's member injector. Callers use
 * Builder.build(), which creates a default UsersModule and throws if no MainComponent was given,
 * and then call inject.
 */
package com.valderix.network.di.component;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.di.module.UsersModule;
import com.valderix.network.di.module.UsersModule_GetFollowersFactory;
import com.valderix.network.domain.GetFollowers;
import com.valderix.network.profile.UsersActivity;
import com.valderix.network.profile.UsersActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUsersComponent implements UsersComponent {
  private Provider<Executor> executorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;
  private Provider<GetFollowers> getFollowersProvider;
  private MembersInjector<UsersActivity> usersActivityMembersInjector;

  private DaggerUsersComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Not memoized: each get() calls mainComponent.executor() again and throws
    // NullPointerException if it returns null.
    this.executorProvider =
        new Factory<Executor>() {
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
            NetworkRegisterInterface networkRegisterInterface = mainComponent.networkRegisterInterface();
            if (networkRegisterInterface == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return networkRegisterInterface;
          }
        };

    // DoubleCheck creates GetFollowers once, on first use, so every UsersActivity injected by this
    // component shares that instance; the three providers above must already be assigned when this
    // line runs.
    this.getFollowersProvider = DoubleCheck.provider(UsersModule_GetFollowersFactory.create(builder.usersModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));

    this.usersActivityMembersInjector = UsersActivity_MembersInjector.create(getFollowersProvider);
  }

  @Override
  public void inject(UsersActivity usersActivity) {
    // Forwards to the injector, which draws on getFollowersProvider for the activity's field.
    usersActivityMembersInjector.injectMembers(usersActivity);
  }

  public static final class Builder {
    private UsersModule usersModule;
    private MainComponent mainComponent;

    private Builder() {
    }

    /**
     * UsersModule has no setter here, so it is always created with its no-argument constructor; a
     * missing mainComponent throws IllegalStateException.
     */
    public UsersComponent build() {
      if (usersModule == null) {
        this.usersModule = new UsersModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUsersComponent(this);
    }

    public Builder mainComponent(MainComponent mainComponent) {
      // A null argument fails here with an exception, before build() runs.
      Preconditions.checkNotNull(mainComponent);
      this.mainComponent = mainComponent;
      return this;
    }
  }
}
