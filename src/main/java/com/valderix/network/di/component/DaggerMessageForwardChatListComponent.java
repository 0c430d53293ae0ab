/*
 * Wires the dependencies of GoodMDChatListFragment from a GoodMDChatListModule and a parent
 * MainComponent. initialize() first builds factories that forward each shared dependency to the
 * parent, then a cached chat list use case built from the executor, main thread, network interface
 * and disk cache, then a cached presenter built from the context and that use case. The presenter
 * and an uncached adapter provider feed the members injector that inject() runs on each fragment.
 * Instances come only from builder(), and build() fails without a parent component.
 */
package com.valderix.network.di.component;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.DiskCacheImpl;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.chatList.GoodMDChatList;
import com.valderix.network.chatList.GoodMDChatListAdapter;
import com.valderix.network.chatList.GoodMDChatListAdapter_Factory;
import com.valderix.network.chatList.GoodMDChatListFragment;
import com.valderix.network.chatList.GoodMDChatListFragment_MembersInjector;
import com.valderix.network.di.module.GoodMDChatListModule;
import com.valderix.network.di.module.GoodMDChatListModule_GetGoodMDChatListFactory;
import com.valderix.network.di.module.GoodMDChatListModule_PresenterFactory;
import com.valderix.network.domain.GetGoodMDChatList;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageForwardChatListComponent implements MessageForwardChatListComponent {
    /**
     * Not memoized, so this component does not cache adapters from this provider.
     */
    private Provider<GoodMDChatListAdapter> goodMDChatListAdapterProvider;
    /**
     * These five providers forward each get() to the parent MainComponent; they hold no values, so
     * any caching depends on the parent.
     */
    private Provider<Context> contextProvider;
    private Provider<Executor> executorProvider;
    private Provider<MainThread> mainThreadProvider;
    private Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;
    private Provider<DiskCacheImpl> parcelDiskCacheProvider;
    /**
     * Memoized per component instance: every fragment injected by one component shares one use
     * case and one presenter.
     */
    private Provider<GetGoodMDChatList> getGoodMDChatListProvider;
    private Provider<GoodMDChatList.Presenter> presenterProvider;
    private MembersInjector<GoodMDChatListFragment> goodMDChatListFragmentMembersInjector;

    /**
     * Private, so construction always goes through Builder.build() and its check for a parent
     * component.
     */
    private DaggerMessageForwardChatListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // The parent reference is copied when initialize runs, and each get() calls the parent
        // again and turns a null result into NullPointerException.
        this.contextProvider =
                new Factory<Context>() {
                    private final MainComponent mainComponent = builder.mainComponent;

                    @Override
                    public Context get() {
                        Context provided = mainComponent.context();
                        if (provided == null) {
                            throw new NullPointerException(
                                    "Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };

        // Same forwarding pattern as the context provider; the executor is used only by the chat
        // list use case below.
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

        // The disk cache goes only into the chat list use case here, not into the presenter.
        this.parcelDiskCacheProvider =
                new Factory<DiskCacheImpl>() {
                    private final MainComponent mainComponent = builder.mainComponent;

                    @Override
                    public DiskCacheImpl get() {
                        DiskCacheImpl provided = mainComponent.parcelDiskCache();
                        if (provided == null) {
                            throw new NullPointerException(
                                    "Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };

        // All four providers passed here are assigned above; since Java passes their current
        // values, reordering these blocks would hand null providers to the factory.
        this.getGoodMDChatListProvider =
                DoubleCheck.provider(
                        GoodMDChatListModule_GetGoodMDChatListFactory.create(
                                builder.goodMDChatListModule,
                                this.executorProvider,
                                this.mainThreadProvider,
                                this.networkRegisterInterfaceProvider,
                                this.parcelDiskCacheProvider));

        // Depends on the memoized use case, so the presenter and any direct request for the use
        // case get the same object.
        this.presenterProvider =
                DoubleCheck.provider(
                        GoodMDChatListModule_PresenterFactory.create(
                                builder.goodMDChatListModule,
                                this.contextProvider,
                                this.getGoodMDChatListProvider));

        // The no-op injector means adapters receive no field injection after construction.
        this.goodMDChatListAdapterProvider =
                GoodMDChatListAdapter_Factory.create(MembersInjectors.<GoodMDChatListAdapter>noOp());

        // The presenter provider is passed first and the adapter provider second, matching this
        // injector's create signature.
        this.goodMDChatListFragmentMembersInjector =
                GoodMDChatListFragment_MembersInjector.create(
                        presenterProvider, goodMDChatListAdapterProvider);
    }

    @Override
    public void inject(GoodMDChatListFragment fragment) {
        goodMDChatListFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private GoodMDChatListModule goodMDChatListModule;
        private MainComponent mainComponent;

        private Builder() {
        }

        /**
         * The module gets a default instance when unset, but without a mainComponent call build
         * throws IllegalStateException.
         */
        public MessageForwardChatListComponent build() {
            if (goodMDChatListModule == null) {
                this.goodMDChatListModule = new GoodMDChatListModule();
            }
            if (mainComponent == null) {
                throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMessageForwardChatListComponent(this);
        }

        public Builder mainComponent(MainComponent mainComponent) {
            // Null is rejected here, so build() can only see either an unset or a non-null parent.
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
