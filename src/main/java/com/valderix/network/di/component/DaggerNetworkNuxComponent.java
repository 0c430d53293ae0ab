/*
 * Wires the "people you may know" onboarding fragment and the onboarding activity to their
 * dependencies. Base services come from a MainComponent, and use cases and the presenter come from
 * a NetworkNuxModule. A caller sets the MainComponent on the Builder, calls build(), and then
 * injects the fragment and the activity. The presenter and all use cases are cached per component
 * instance with DoubleCheck, so repeated injections from one component share them.
 */
package com.valderix.network.di.component;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.di.module.NetworkNuxModule;
import com.valderix.network.di.module.NetworkNuxModule_FollowUserFactory;
import com.valderix.network.di.module.NetworkNuxModule_NetworkNuxDoneFactory;
import com.valderix.network.di.module.NetworkNuxModule_NuxPymkDoneFactory;
import com.valderix.network.di.module.NetworkNuxModule_PresenterFactory;
import com.valderix.network.di.module.NetworkNuxModule_PymkDoctorsFactory;
import com.valderix.network.di.module.NetworkNuxModule_UnfollowUserFactory;
import com.valderix.network.domain.FollowUser;
import com.valderix.network.domain.GetPYMKDoctors;
import com.valderix.network.domain.NetworkNuxDone;
import com.valderix.network.domain.NuxPymkDone;
import com.valderix.network.domain.UnfollowUser;
import com.valderix.network.nux.NetworkNuxActivity;
import com.valderix.network.nux.NetworkNuxActivity_MembersInjector;
import com.valderix.network.nux.PymkNux;
import com.valderix.network.nux.PymkNuxAdapter;
import com.valderix.network.nux.PymkNuxAdapter_Factory;
import com.valderix.network.nux.PymkNuxFragment;
import com.valderix.network.nux.PymkNuxFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The provider fields are filled once by initialize and are read only by the two inject methods.
 */
public final class DaggerNetworkNuxComponent implements NetworkNuxComponent {
    private Provider<Context> contextProvider;
    private Provider<Executor> executorProvider;
    private Provider<MainThread> mainThreadProvider;
    private Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;
    private Provider<GetPYMKDoctors> pymkDoctorsProvider;
    private Provider<FollowUser> followUserProvider;
    private Provider<NuxPymkDone> nuxPymkDoneProvider;
    private Provider<UnfollowUser> unfollowUserProvider;
    private Provider<PymkNux.Presenter> presenterProvider;
    private Provider<PymkNuxAdapter> pymkNuxAdapterProvider;
    private MembersInjector<PymkNuxFragment> pymkNuxFragmentMembersInjector;
    private Provider<NetworkNuxDone> networkNuxDoneProvider;
    private MembersInjector<NetworkNuxActivity> networkNuxActivityMembersInjector;

    private DaggerNetworkNuxComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Base providers are assigned first because each later create call takes their current values.
     * A factory created before a provider field is set would capture null and fail on its first
     * get().
     */
    private void initialize(final Builder builder) {

        // The context is fetched from the MainComponent on each call, and this provider is not
        // cached. A null result throws at get() time rather than when the component is built.
        this.contextProvider = new Factory<Context>() {
            private final MainComponent mainComponent = builder.mainComponent;

            @Override
            public Context get() {
                Context c = mainComponent.context();
                if (c == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return c;
            }
        };

        this.executorProvider = new Factory<Executor>() {
            private final MainComponent mainComponent = builder.mainComponent;

            @Override
            public Executor get() {
                Executor e = mainComponent.executor();
                if (e == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return e;
            }
        };

        this.mainThreadProvider = new Factory<MainThread>() {
            private final MainComponent mainComponent = builder.mainComponent;

            @Override
            public MainThread get() {
                MainThread e = mainComponent.mainThread();
                if (e == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return e;
            }
        };

        this.networkRegisterInterfaceProvider = new Factory<NetworkRegisterInterface>() {
            private final MainComponent mainComponent = builder.mainComponent;

            @Override
            public NetworkRegisterInterface get() {
                NetworkRegisterInterface e = mainComponent.networkRegisterInterface();
                if (e == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return e;
            }
        };

        // The suggested-doctors use case is created once and then memoized by DoubleCheck. The
        // follow, finished-step and unfollow use cases below follow the same pattern with the same
        // three base providers.
        this.pymkDoctorsProvider = DoubleCheck.provider(NetworkNuxModule_PymkDoctorsFactory.create(builder.networkNuxModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));

        this.followUserProvider = DoubleCheck.provider(NetworkNuxModule_FollowUserFactory.create(builder.networkNuxModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));

        this.nuxPymkDoneProvider = DoubleCheck.provider(NetworkNuxModule_NuxPymkDoneFactory.create(builder.networkNuxModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));

        this.unfollowUserProvider = DoubleCheck.provider(NetworkNuxModule_UnfollowUserFactory.create(builder.networkNuxModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));

        // The presenter needs the context and four use cases, so it is created only after all of
        // them are assigned. Because it is cached, every injected PymkNuxFragment from this
        // component gets the same presenter.
        this.presenterProvider = DoubleCheck.provider(NetworkNuxModule_PresenterFactory.create(builder.networkNuxModule, contextProvider, pymkDoctorsProvider, followUserProvider, nuxPymkDoneProvider, unfollowUserProvider));

        // The adapter provider is not wrapped in DoubleCheck, so this component adds no caching
        // for the adapter.
        this.pymkNuxAdapterProvider = PymkNuxAdapter_Factory.create(MembersInjectors.<PymkNuxAdapter>noOp());

        // The fragment gets both the cached presenter and the adapter from this injector.
        this.pymkNuxFragmentMembersInjector = PymkNuxFragment_MembersInjector.create(presenterProvider, pymkNuxAdapterProvider);

        // This use case is used only by the activity injector. It is assigned immediately before
        // that injector, which captures it.
        this.networkNuxDoneProvider = DoubleCheck.provider(NetworkNuxModule_NetworkNuxDoneFactory.create(builder.networkNuxModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));

        this.networkNuxActivityMembersInjector = NetworkNuxActivity_MembersInjector.create(networkNuxDoneProvider);
    }

    @Override
    public void inject(PymkNuxFragment pymkNuxFragment) {
        pymkNuxFragmentMembersInjector.injectMembers(pymkNuxFragment);
    }

    @Override
    public void inject(NetworkNuxActivity networkNuxActivity) {
        networkNuxActivityMembersInjector.injectMembers(networkNuxActivity);
    }

    /**
     * The module has no setter, so a new default NetworkNuxModule is always used.
     */
    public static final class Builder {
        private NetworkNuxModule networkNuxModule;
        private MainComponent mainComponent;

        private Builder() {
        }

        /**
         * A missing module falls back to a default, but a missing MainComponent throws
         * IllegalStateException before any provider exists.
         */
        public NetworkNuxComponent build() {
            if (networkNuxModule == null) {
                this.networkNuxModule = new NetworkNuxModule();
            }
            if (mainComponent == null) {
                throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNetworkNuxComponent(this);
        }

        /**
         * A null MainComponent is rejected immediately by checkNotNull instead of surfacing later
         * in build().
         */
        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
