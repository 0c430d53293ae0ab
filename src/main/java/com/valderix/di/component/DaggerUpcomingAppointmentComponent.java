/*
 * Wires ConfirmedAppointmentFragment with an UpcomingAppointmentPresenter. Builder supplies an
 * UpcomingAppointmentModule, created by default if missing, and a required ApplicationComponent.
 * ApiController, Executor, MainThread, DBAdapter and Context are requested from the
 * ApplicationComponent on each get. UpcomingAppointment and CalendarAppointment are built by the
 * module from those four base services and cached per component instance. The presenter is
 * constructed with a Context and then receives the two cached use cases plus DBAdapter before
 * inject places it on the fragment.
 */
package com.valderix.di.component;

import android.content.Context;

import com.valderix.database.DBAdapter;
import com.valderix.di.module.UpcomingAppointmentModule;
import com.valderix.di.module.UpcomingAppointmentModule_CalendarAppointmentFactory;
import com.valderix.di.module.UpcomingAppointmentModule_UpcomingAppointmentFactory;
import com.valderix.domain.CalendarAppointment;
import com.valderix.domain.UpcomingAppointment;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.fragment.ConfirmedAppointmentFragment;
import com.valderix.fragment.ConfirmedAppointmentFragment_MembersInjector;
import com.valderix.presenter.UpcomingAppointmentPresenter;
import com.valderix.presenter.UpcomingAppointmentPresenter_Factory;
import com.valderix.presenter.UpcomingAppointmentPresenter_MembersInjector;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fields are assigned once in initialize, in dependency order, ending with
 * confirmedAppointmentFragmentMembersInjector.
 */
public final class DaggerUpcomingAppointmentComponent implements UpcomingAppointmentComponent {
  private Provider<Context> contextProvider;

  private Provider<ApiController> apiControllerProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<DBAdapter> dbAdapterProvider;

  private Provider<UpcomingAppointment> upcomingAppointmentProvider;

  private Provider<CalendarAppointment> calendarAppointmentProvider;

  private MembersInjector<UpcomingAppointmentPresenter> upcomingAppointmentPresenterMembersInjector;

  private Provider<UpcomingAppointmentPresenter> upcomingAppointmentPresenterProvider;

  private MembersInjector<ConfirmedAppointmentFragment> confirmedAppointmentFragmentMembersInjector;

  /**
   * Private, so construction only happens after Builder.build has checked that
   * applicationComponent is present.
   */
  private DaggerUpcomingAppointmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the provider fields as they stand at that moment. The four base
   * providers must be assigned before the module factories, and contextProvider before the
   * presenter factory; otherwise those bindings would hold null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.apiControllerProvider =
        new Factory<ApiController>() {
          // Captured at factory creation, so changing the Builder afterwards has no effect on this
          // component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ApiController get() {
            // No caching: every get calls the ApplicationComponent again.
            ApiController provided = applicationComponent.apiController();
            // A null result fails fast here with this message instead of reaching the presenter or
            // use cases.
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

    // DoubleCheck builds UpcomingAppointment on the first get and returns the same instance
    // afterwards. Every presenter this component makes shares it.
    this.upcomingAppointmentProvider =
        DoubleCheck.provider(
            UpcomingAppointmentModule_UpcomingAppointmentFactory.create(
                builder.upcomingAppointmentModule,
                apiControllerProvider,
                executorProvider,
                mainThreadProvider,
                dbAdapterProvider));

    // Same inputs and same caching as upcomingAppointmentProvider, but built through the module's
    // calendar method, giving a separate CalendarAppointment.
    this.calendarAppointmentProvider =
        DoubleCheck.provider(
            UpcomingAppointmentModule_CalendarAppointmentFactory.create(
                builder.upcomingAppointmentModule,
                apiControllerProvider,
                executorProvider,
                mainThreadProvider,
                dbAdapterProvider));

    // Members are applied after construction. The two use cases are the cached instances;
    // DBAdapter is requested fresh from the ApplicationComponent.
    this.upcomingAppointmentPresenterMembersInjector =
        UpcomingAppointmentPresenter_MembersInjector.create(
            upcomingAppointmentProvider, calendarAppointmentProvider, dbAdapterProvider);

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

    // No DoubleCheck, so this component keeps no presenter. The factory constructs it with a
    // Context, then runs the members injector above.
    this.upcomingAppointmentPresenterProvider =
        UpcomingAppointmentPresenter_Factory.create(
            upcomingAppointmentPresenterMembersInjector, contextProvider);

    this.confirmedAppointmentFragmentMembersInjector =
        ConfirmedAppointmentFragment_MembersInjector.create(upcomingAppointmentPresenterProvider);
  }

  @Override
  public void inject(ConfirmedAppointmentFragment confirmedAppointmentFragment) {
    // Fills the fragment's injected members through the injector built from the presenter
    // provider.
    confirmedAppointmentFragmentMembersInjector.injectMembers(confirmedAppointmentFragment);
  }

  public static final class Builder {
    private UpcomingAppointmentModule upcomingAppointmentModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module is replaced by a default UpcomingAppointmentModule. A missing
     * ApplicationComponent throws IllegalStateException naming that type.
     */
    public UpcomingAppointmentComponent build() {
      if (upcomingAppointmentModule == null) {
        this.upcomingAppointmentModule = new UpcomingAppointmentModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUpcomingAppointmentComponent(this);
    }

    /**
     * Null is rejected immediately. The last module set is the one build passes to the module
     * factories.
     */
    public Builder upcomingAppointmentModule(UpcomingAppointmentModule upcomingAppointmentModule) {
      Preconditions.checkNotNull(upcomingAppointmentModule);
      this.upcomingAppointmentModule = upcomingAppointmentModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
