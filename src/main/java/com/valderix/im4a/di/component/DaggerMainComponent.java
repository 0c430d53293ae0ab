/*
 * Builds the application-wide graph from a MainModule and an ExecutorModule. initialize creates
 * providers in dependency order. The application context and RavenStorage are cached once per
 * component, while the SQLite database and PublicMessageManager are produced anew on each request
 * from that storage. The executor and main thread are cached per component. Child graphs read the
 * exposed accessors, and inject fills FragmentOpenQuestions.
 */
package com.valderix.im4a.di.component;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valderix.im4a.database.PublicMessageManager;
import com.valderix.im4a.database.PublicMessageManager_Factory;
import com.valderix.im4a.database.PublicMessageManager_MembersInjector;
import com.valderix.im4a.database.RavenStorage;
import com.valderix.im4a.di.module.MainModule;
import com.valderix.im4a.di.module.MainModule_ProvideApplicationContextFactory;
import com.valderix.im4a.di.module.MainModule_ProvidesParsingExecutorFactory;
import com.valderix.im4a.di.module.MainModule_ProvidesRavenStorageFactory;
import com.valderix.im4a.di.module.MainModule_ProvidesSQLiteDatabaseFactory;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.ExecutorModule;
import com.valderix.im4a.domain.executor.ExecutorModule_ProvideExecutorFactory;
import com.valderix.im4a.domain.executor.ExecutorModule_ProvideMainThreadFactory;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.domain.executor.MainThreadImpl_Factory;
import com.valderix.im4a.domain.executor.ThreadExecutor_Factory;
import com.valderix.im4a.executor.ParsingExecutor;
import com.valderix.im4a.fragment.FragmentOpenQuestions;
import com.valderix.im4a.fragment.FragmentOpenQuestions_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<RavenStorage> providesRavenStorageProvider;

  private MembersInjector<PublicMessageManager> publicMessageManagerMembersInjector;

  private Provider<SQLiteDatabase> providesSQLiteDatabaseProvider;

  private Provider<PublicMessageManager> publicMessageManagerProvider;

  private MembersInjector<FragmentOpenQuestions> fragmentOpenQuestionsMembersInjector;

  private Provider<Executor> provideExecutorProvider;

  private Provider<MainThread> provideMainThreadProvider;

  private Provider<ParsingExecutor> providesParsingExecutorProvider;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Context is the root of the chain and the storage provider below takes it, so this provider
    // must exist first.
    this.provideApplicationContextProvider = DoubleCheck.provider(MainModule_ProvideApplicationContextFactory.create(builder.mainModule));

    // Cached, so the PublicMessageManager members, the fragment and callers of ravenStorage all
    // share one storage instance.
    this.providesRavenStorageProvider = DoubleCheck.provider(MainModule_ProvidesRavenStorageFactory.create(builder.mainModule, provideApplicationContextProvider));

    this.publicMessageManagerMembersInjector = PublicMessageManager_MembersInjector.create(providesRavenStorageProvider);

    // Not cached, so each PublicMessageManager built calls the module again for a database,
    // passing the shared storage.
    this.providesSQLiteDatabaseProvider = MainModule_ProvidesSQLiteDatabaseFactory.create(builder.mainModule, providesRavenStorageProvider);

    this.publicMessageManagerProvider = PublicMessageManager_Factory.create(publicMessageManagerMembersInjector, providesSQLiteDatabaseProvider);

    // The fragment gets a new PublicMessageManager on each injection but the same cached
    // RavenStorage.
    this.fragmentOpenQuestionsMembersInjector = FragmentOpenQuestions_MembersInjector.create(publicMessageManagerProvider, providesRavenStorageProvider);

    // The module method receives a ThreadExecutor factory. DoubleCheck keeps its first result, so
    // every child graph reading executor() gets the same instance.
    this.provideExecutorProvider = DoubleCheck.provider(ExecutorModule_ProvideExecutorFactory.create(builder.executorModule, ThreadExecutor_Factory.create()));

    this.provideMainThreadProvider = DoubleCheck.provider(ExecutorModule_ProvideMainThreadFactory.create(builder.executorModule, MainThreadImpl_Factory.create()));

    this.providesParsingExecutorProvider = MainModule_ProvidesParsingExecutorFactory.create(builder.mainModule);
  }

  @Override
  public void inject(Application application) {
    // Application has nothing to inject, so this call does no work.
    MembersInjectors.<Application>noOp().injectMembers(application);
  }

  @Override
  public void inject(FragmentOpenQuestions fragmentOpenQuestions) {
    fragmentOpenQuestionsMembersInjector.injectMembers(fragmentOpenQuestions);
  }

  /**
   * Child graphs call this through their bridge factories, which throw if it returns null.
   */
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
  public RavenStorage ravenStorage() {
    return providesRavenStorageProvider.get();
  }

  public static final class Builder {
    private MainModule mainModule;

    private ExecutorModule executorModule;

    private Builder() {
    }

    /**
     * mainModule is required and has no default. ExecutorModule is built with its no-argument
     * constructor when absent, and Builder has no setter for it, so that default is always used.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (executorModule == null) {
        this.executorModule = new ExecutorModule();
      }
      return new DaggerMainComponent(this);
    }

    /**
     * checkNotNull rejects null at once, so build never sees a null module from this setter.
     */
    public Builder mainModule(MainModule mainModule) {
      Preconditions.checkNotNull(mainModule);
      this.mainModule = mainModule;
      return this;
    }
  }
}
