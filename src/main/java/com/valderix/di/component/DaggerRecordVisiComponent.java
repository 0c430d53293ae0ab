/*
 * Wires the object graph for NewRecordVisitActivity. Builder collects a RecordVisitModule and an
 * ApplicationComponent; the private constructor runs initialize once; inject hands the activity to
 * the members injector at the end of that chain. ApiController, Executor, MainThread, DBAdapter
 * and Context are requested from the ApplicationComponent on every get. GetVisitDetail and
 * RecordVisit are built by the module and cached per component instance. The presenter is
 * constructed with a Context and then receives GetVisitDetail, RecordVisit and DBAdapter as
 * members before it reaches the activity.
 */
package com.valderix.di.component;

import android.content.Context;

import com.valderix.activity.NewRecordVisitActivity;
import com.valderix.activity.NewRecordVisitActivity_MembersInjector;
import com.valderix.database.DBAdapter;
import com.valderix.di.module.RecordVisitModule;
import com.valderix.di.module.RecordVisitModule_GetVisitDetailFactory;
import com.valderix.di.module.RecordVisitModule_RecordVisitFactory;
import com.valderix.domain.GetVisitDetail;
import com.valderix.domain.RecordVisit;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.presenter.RecordVisitPresenter;
import com.valderix.presenter.RecordVisitPresenter_Factory;
import com.valderix.presenter.RecordVisitPresenter_MembersInjector;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each field is assigned once in initialize. Later bindings are built from earlier provider
 * objects, so the fields form a chain that ends in newRecordVisitActivityMembersInjector.
 */
public final class DaggerRecordVisiComponent implements RecordVisiComponent {
  private Provider<Context> contextProvider;

  private Provider<DBAdapter> dbAdapterProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<ApiController> apiControllerProvider;

  private Provider<GetVisitDetail> getVisitDetailProvider;

  private Provider<RecordVisit> recordVisitProvider;

  private MembersInjector<RecordVisitPresenter> recordVisitPresenterMembersInjector;

  private Provider<RecordVisitPresenter> recordVisitPresenterProvider;

  private MembersInjector<NewRecordVisitActivity> newRecordVisitActivityMembersInjector;

  /**
   * Private, so instances come only through Builder.build, which ensures applicationComponent is
   * set before initialize reads it.
   */
  private DaggerRecordVisiComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the current value of the provider fields passed
   * to it, so a provider must be assigned before any binding that uses it. For example, moving
   * contextProvider below recordVisitPresenterProvider would give the presenter factory a null
   * provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.apiControllerProvider =
        new Factory<ApiController>() {
          // Captured once, when the factory is built, so later changes to the Builder do not reach
          // this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ApiController get() {
            // Requested anew on each get and never cached here, so consumers see whatever the
            // ApplicationComponent returns at that moment.
            ApiController provided = applicationComponent.apiController();
            // A null from the ApplicationComponent fails here with a NullPointerException carrying
            // this message, rather than failing later inside a consumer.
            Preconditions.checkNotNull(
                provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };

    this.executorProvider =
        new Factory<Executor>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Executor get() {
            Executor provided = applicationComponent.executor();
            Preconditions.checkNotNull(
                provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };

    this.mainThreadProvider =
        new Factory<MainThread>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MainThread get() {
            MainThread provided = applicationComponent.mainThread();
            Preconditions.checkNotNull(
                provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };

    this.dbAdapterProvider =
        new Factory<DBAdapter>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DBAdapter get() {
            DBAdapter provided = applicationComponent.dbAdapter();
            Preconditions.checkNotNull(
                provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };

    // DoubleCheck memoizes the module factory. The first get builds GetVisitDetail from the four
    // base providers, and every later get on this component returns that same instance.
    this.getVisitDetailProvider =
        DoubleCheck.provider(
            RecordVisitModule_GetVisitDetailFactory.create(
                builder.recordVisitModule,
                apiControllerProvider,
                executorProvider,
                mainThreadProvider,
                dbAdapterProvider));

    // Cached the same way, so one RecordVisit is shared by every presenter this component instance
    // produces.
    this.recordVisitProvider =
        DoubleCheck.provider(
            RecordVisitModule_RecordVisitFactory.create(
                builder.recordVisitModule,
                apiControllerProvider,
                executorProvider,
                mainThreadProvider,
                dbAdapterProvider));

    // Fills the presenter's injectable members after construction. GetVisitDetail and RecordVisit
    // come from the cached providers; DBAdapter comes straight from the ApplicationComponent.
    this.recordVisitPresenterMembersInjector =
        RecordVisitPresenter_MembersInjector.create(
            getVisitDetailProvider, recordVisitProvider, dbAdapterProvider);

    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            Context provided = applicationComponent.context();
            Preconditions.checkNotNull(
                provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };

    // Not wrapped in DoubleCheck, so this component holds no presenter of its own. The factory
    // constructs the presenter with a Context, then applies the members injector above.
    this.recordVisitPresenterProvider =
        RecordVisitPresenter_Factory.create(recordVisitPresenterMembersInjector, contextProvider);

    this.newRecordVisitActivityMembersInjector =
        NewRecordVisitActivity_MembersInjector.create(recordVisitPresenterProvider);
  }

  @Override
  public void inject(NewRecordVisitActivity recordVisitActivity) {
    // Populates the activity's injected members through the injector built from
    // recordVisitPresenterProvider.
    newRecordVisitActivityMembersInjector.injectMembers(recordVisitActivity);
  }

  public static final class Builder {
    private RecordVisitModule recordVisitModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module is replaced with a default RecordVisitModule. A missing
     * ApplicationComponent throws IllegalStateException naming that type, because every base
     * provider reads from it.
     */
    public RecordVisiComponent build() {
      if (recordVisitModule == null) {
        this.recordVisitModule = new RecordVisitModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecordVisiComponent(this);
    }

    /**
     * Rejects null immediately. A second call replaces the earlier module, and build uses
     * whichever was set last.
     */
    public Builder recordVisitModule(RecordVisitModule recordVisitModule) {
      Preconditions.checkNotNull(recordVisitModule);
      this.recordVisitModule = recordVisitModule;
      return this;
    }

    /**
     * Required before build. Null is rejected here, so the IllegalStateException in build only
     * arises when this setter is never called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
