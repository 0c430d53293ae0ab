/*
 * Assembles the dependency graph for the chat search activity from two sources: a
 * GoodMdChatSearchModule and a parent MainComponent that supplies the context, executor, main
 * thread, network interface and disk cache. The constructor runs initialize(), which wires
 * providers so that later ones consume earlier ones: the parent-backed factories feed the two
 * cached use-case providers, and those feed the cached presenter provider. inject() then hands an
 * activity to a members injector that fills in an adapter and the presenter. Instances are only
 * obtained through builder(), and build() requires the parent component first.
 */
package com.valderix.network.di.component;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.DiskCacheImpl;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.chatSearch.GoodMDChatSearch;
import com.valderix.network.chatSearch.GoodMDChatSearchActivity;
import com.valderix.network.chatSearch.GoodMDChatSearchActivity_MembersInjector;
import com.valderix.network.chatSearch.GoodMDChatSearchAdapter;
import com.valderix.network.chatSearch.GoodMDChatSearchAdapter_Factory;
import com.valderix.network.di.module.GoodMdChatSearchModule;
import com.valderix.network.di.module.GoodMdChatSearchModule_GetGoodMDChatSearchDoctorFactory;
import com.valderix.network.di.module.GoodMdChatSearchModule_PresenterFactory;
import com.valderix.network.di.module.GoodMdChatSearchModule_SendDoctorInviteChatFactory;
import com.valderix.network.domain.GetGoodMDChatSearchDoctor;
import com.valderix.network.domain.InviteDoctorChat;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGoodMdChatSearchComponent implements GoodMdChatSearchComponent {
    /**
     * Not wrapped in DoubleCheck, so this component does not cache adapters from this provider.
     */
    private Provider<GoodMDChatSearchAdapter> goodMDChatSearchAdapterProvider;
    /**
     * These five providers hold no values of their own; each get() asks the parent MainComponent
     * again, so any caching comes from the parent.
     */
    private Provider<Context> contextProvider;
    private Provider<Executor> executorProvider;
    private Provider<MainThread> mainThreadProvider;
    private Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;
    private Provider<DiskCacheImpl> parcelDiskCacheProvider;
    /**
     * These three providers are memoized per component instance, so every injection done through
     * one component shares the same use cases and presenter.
     */
    private Provider<GetGoodMDChatSearchDoctor> getGoodMDChatSearchDoctorProvider;
    private Provider<InviteDoctorChat> sendDoctorInviteChatProvider;
    private Provider<GoodMDChatSearch.Presenter> presenterProvider;
    private MembersInjector<GoodMDChatSearchActivity> goodMDChatSearchActivityMembersInjector;

    /**
     * Private, so the only way to get an instance is Builder.build(), which has already checked
     * that mainComponent is set.
     */
    private DaggerGoodMdChatSearchComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // The no-op members injector means the adapter receives no field injection after
        // construction.
        this.goodMDChatSearchAdapterProvider =
                GoodMDChatSearchAdapter_Factory.create(MembersInjectors.<GoodMDChatSearchAdapter>noOp());

        // The parent reference is copied once, when initialize runs; setting a different
        // mainComponent on the Builder later does not affect this component.
        this.contextProvider = new Factory<Context>() {
            private final MainComponent mainComponent = builder.mainComponent;

            @Override
            public Context get() {
                Context provided = mainComponent.context();
                if (provided == null) {
                    // A null from the parent fails here, when the value is first requested, rather
                    // than when the component is built.
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.executorProvider = new Factory<Executor>() {
            private final MainComponent mainComponent = builder.mainComponent;

            @Override
            public Executor get() {
                Executor provided = mainComponent.executor();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.mainThreadProvider = new Factory<MainThread>() {
            private final MainComponent mainComponent = builder.mainComponent;

            @Override
            public MainThread get() {
                MainThread provided = mainComponent.mainThread();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.networkRegisterInterfaceProvider = new Factory<NetworkRegisterInterface>() {
            private final MainComponent mainComponent = builder.mainComponent;

            @Override
            public NetworkRegisterInterface get() {
                NetworkRegisterInterface provided = mainComponent.networkRegisterInterface();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // DiskCacheImpl is passed both to the doctor lookup use case and to the presenter, and
        // both get whatever the parent returns on each call.
        this.parcelDiskCacheProvider = new Factory<DiskCacheImpl>() {
            private final MainComponent mainComponent = builder.mainComponent;

            @Override
            public DiskCacheImpl get() {
                DiskCacheImpl provided = mainComponent.parcelDiskCache();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // Every provider passed in here must already be assigned, because Java passes the field's
        // current value; moving this block above the parent-backed factories would hand null
        // providers to the factory.
        this.getGoodMDChatSearchDoctorProvider =
                DoubleCheck.provider(
                        GoodMdChatSearchModule_GetGoodMDChatSearchDoctorFactory.create(
                                builder.goodMdChatSearchModule,
                                this.executorProvider,
                                this.mainThreadProvider,
                                this.networkRegisterInterfaceProvider,
                                this.parcelDiskCacheProvider));

        // Takes the executor, main thread and network providers but no disk cache, unlike the
        // search use case above.
        this.sendDoctorInviteChatProvider =
                DoubleCheck.provider(
                        GoodMdChatSearchModule_SendDoctorInviteChatFactory.create(
                                builder.goodMdChatSearchModule,
                                this.executorProvider,
                                this.mainThreadProvider,
                                this.networkRegisterInterfaceProvider));

        // The presenter is built from the two memoized use-case providers, so the presenter and
        // any later request for those use cases see the same two objects.
        this.presenterProvider =
                DoubleCheck.provider(
                        GoodMdChatSearchModule_PresenterFactory.create(
                                builder.goodMdChatSearchModule,
                                this.contextProvider,
                                this.getGoodMDChatSearchDoctorProvider,
                                this.sendDoctorInviteChatProvider,
                                this.parcelDiskCacheProvider));

        // Argument order matters: the adapter provider comes first and the presenter second,
        // matching this create signature.
        this.goodMDChatSearchActivityMembersInjector =
                GoodMDChatSearchActivity_MembersInjector.create(
                        goodMDChatSearchAdapterProvider, presenterProvider);
    }

    @Override
    public void inject(GoodMDChatSearchActivity goodMDChatSearchActivity) {
        goodMDChatSearchActivityMembersInjector.injectMembers(goodMDChatSearchActivity);
    }

    public static final class Builder {
        private GoodMdChatSearchModule goodMdChatSearchModule;
        private MainComponent mainComponent;

        private Builder() {
        }

        /**
         * The module is optional and gets a default instance, but a missing parent component is an
         * error; with no mainComponent call, build throws IllegalStateException.
         */
        public GoodMdChatSearchComponent build() {
            if (goodMdChatSearchModule == null) {
                this.goodMdChatSearchModule = new GoodMdChatSearchModule();
            }
            if (mainComponent == null) {
                throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGoodMdChatSearchComponent(this);
        }

        public Builder mainComponent(MainComponent mainComponent) {
            // Rejects null immediately, so build() can only see either an unset or a non-null
            // parent.
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
