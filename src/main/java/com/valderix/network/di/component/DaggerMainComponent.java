/*
 * Builds the application-wide graph that child components read through MainComponent's accessors.
 * initialize() sets up the executor, main thread and application context as memoized providers, so
 * each accessor returns one instance per component. Network interface and disk cache providers are
 * not memoized here, so each accessor call runs the module factory again. The disk cache depends
 * on the memoized context provider, so that provider is assigned first.
 */
package com.valderix.network.di.component;

import android.app.Application;
import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.ExecutorModule;
import com.valderix.im4a.domain.executor.ExecutorModule_ProvideExecutorFactory;
import com.valderix.im4a.domain.executor.ExecutorModule_ProvideMainThreadFactory;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.domain.executor.MainThreadImpl_Factory;
import com.valderix.im4a.domain.executor.ThreadExecutor_Factory;
import com.valderix.im4a.executor.ParsingExecutor;
import com.valderix.network.DiskCacheImpl;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.di.module.MainModule;
import com.valderix.network.di.module.MainModule_ParcelDiskCacheFactory;
import com.valderix.network.di.module.MainModule_ProvideApplicationContextFactory;
import com.valderix.network.di.module.MainModule_ProvideNetworkRegisterInterfaceFactory;
import com.valderix.network.di.module.MainModule_ProvidesParsingExecutorFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
    /**
     * Each accessor below reads one of these fields, so they must all be assigned by initialize()
     * before any accessor is called.
     */
    private Provider<Executor> provideExecutorProvider;
    private Provider<MainThread> provideMainThreadProvider;
    private Provider<Context> provideApplicationContextProvider;
    private Provider<NetworkRegisterInterface> provideNetworkRegisterInterfaceProvider;
    private Provider<DiskCacheImpl> parcelDiskCacheProvider;
    private Provider<ParsingExecutor> providesParsingExecutorProvider;

    private DaggerMainComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The ExecutorModule receives a ThreadExecutor factory and decides what to return;
        // DoubleCheck then keeps the first result, so repeated executor() calls yield the same
        // object.
        this.provideExecutorProvider =
                DoubleCheck.provider(ExecutorModule_ProvideExecutorFactory.create(builder.executorModule, ThreadExecutor_Factory.create()));

        this.provideMainThreadProvider =
                DoubleCheck.provider(ExecutorModule_ProvideMainThreadFactory.create(builder.executorModule, MainThreadImpl_Factory.create()));

        // Depends only on the main module and is not memoized.
        this.providesParsingExecutorProvider = MainModule_ProvidesParsingExecutorFactory.create(builder.mainModule);

        // Memoized so that the context handed to the disk cache and returned by context() is the
        // same object.
        this.provideApplicationContextProvider =
                DoubleCheck.provider(MainModule_ProvideApplicationContextFactory.create(builder.mainModule));

        // Not memoized: two calls to networkRegisterInterface() invoke the module's factory twice.
        this.provideNetworkRegisterInterfaceProvider =
                MainModule_ProvideNetworkRegisterInterfaceFactory.create(builder.mainModule);

        // Uses the provider built above; if the context line came after this one, the factory
        // would receive null.
        this.parcelDiskCacheProvider = MainModule_ParcelDiskCacheFactory.create(builder.mainModule, provideApplicationContextProvider);
    }

    @Override
    public void inject(Application app) {

        MembersInjectors.noOp().injectMembers(app);
    }


    @Override
    public Executor executor() {
        return provideExecutorProvider.get();
    }

    @Override
    public MainThread mainThread() {
        return provideMainThreadProvider.get();
    }

    @Override
    public Context context() {
        return provideApplicationContextProvider.get();
    }

    @Override
    public NetworkRegisterInterface networkRegisterInterface() {
        return provideNetworkRegisterInterfaceProvider.get();
    }

    @Override
    public DiskCacheImpl parcelDiskCache() {
        return parcelDiskCacheProvider.get();
    }

    public static final class Builder {
        private ExecutorModule executorModule;
        private MainModule mainModule;

        private Builder() {
        }

        /**
         * ExecutorModule falls back to a new default instance, while MainModule has no default and
         * must be supplied, otherwise build throws IllegalStateException.
         */
        public MainComponent build() {
            if (executorModule == null) {
                this.executorModule = new ExecutorModule();
            }
            if (mainModule == null) {
                throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerMainComponent(this);
        }

        public Builder mainModule(MainModule mainModule) {
            // Null is rejected immediately, so the check in build() catches only the case where
            // this setter was never called.
            this.mainModule = Preconditions.checkNotNull(mainModule);
            return this;
        }
    }
}
