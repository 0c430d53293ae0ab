/*
 * Assembles the object graph for the appointment feedback fragment. Context, API controller,
 * background executor and main-thread poster come from a parent ApplicationComponent. The module
 * turns the last three into use cases for loading and saving feedback, and those use cases plus
 * the context build the presenter, while the adapter is built with no inputs. initialize links
 * everything once, in dependency order, after which inject fills the fragment's presenter and
 * adapter from their providers. The Builder requires an application component and falls back to a
 * new module when none is given.
 */
package com.valderix.di.component;

import android.content.Context;

import com.valderix.adapter.AppointmentFeedbackAdapter;
import com.valderix.adapter.AppointmentFeedbackAdapter_Factory;
import com.valderix.di.module.AppointmentFeedbackModule;
import com.valderix.di.module.AppointmentFeedbackModule_GetAppointmentFeedbackFactory;
import com.valderix.di.module.AppointmentFeedbackModule_SaveAppointmentFeedbackFactory;
import com.valderix.domain.GetAppointmentFeedback;
import com.valderix.domain.SaveAppointmentFeedback;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.fragment.AppointmentFeedbackFragment;
import com.valderix.fragment.AppointmentFeedbackFragment_MembersInjector;
import com.valderix.presenter.AppointmentFeedbackPresenter;
import com.valderix.presenter.AppointmentFeedbackPresenter_Factory;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires AppointmentFeedbackFragment to an AppointmentFeedbackPresenter and a new adapter, built
 * from an ApplicationComponent and an AppointmentFeedbackModule.
 */
public final class DaggerAppointmentFeedbackComponent implements AppointmentFeedbackComponent {
  private Provider<Context> contextProvider;

  private Provider<ApiController> apiControllerProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<GetAppointmentFeedback> getAppointmentFeedbackProvider;

  private Provider<SaveAppointmentFeedback> saveAppointmentFeedbackProvider;

  private Provider<AppointmentFeedbackPresenter> appointmentFeedbackPresenterProvider;

  private Provider<AppointmentFeedbackAdapter> appointmentFeedbackAdapterProvider;

  private MembersInjector<AppointmentFeedbackFragment> appointmentFeedbackFragmentMembersInjector;

  private DaggerAppointmentFeedbackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Captures the Builder's application component at creation. get delegates to context() on each
    // call and throws NullPointerException if it returns null. The three factories below follow
    // the same pattern.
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

    this.apiControllerProvider =
        new Factory<ApiController>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ApiController get() {
            ApiController provided = applicationComponent.apiController();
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

    // DoubleCheck makes this provider return the instance from its first get on every later call
    // within this component, so each presenter built here shares the same GetAppointmentFeedback.
    this.getAppointmentFeedbackProvider =
        DoubleCheck.provider(
            AppointmentFeedbackModule_GetAppointmentFeedbackFactory.create(
                builder.appointmentFeedbackModule,
                apiControllerProvider,
                executorProvider,
                mainThreadProvider));

    // Cached the same way but in a separate DoubleCheck, so the save and get use cases hold
    // distinct cached instances.
    this.saveAppointmentFeedbackProvider =
        DoubleCheck.provider(
            AppointmentFeedbackModule_SaveAppointmentFeedbackFactory.create(
                builder.appointmentFeedbackModule,
                apiControllerProvider,
                executorProvider,
                mainThreadProvider));

    // The presenter is not cached, so each get goes back to the presenter factory. The noOp
    // members injector does nothing, so the presenter's inputs reach it only through the factory's
    // other arguments.
    this.appointmentFeedbackPresenterProvider =
        AppointmentFeedbackPresenter_Factory.create(
            MembersInjectors.<AppointmentFeedbackPresenter>noOp(),
            contextProvider,
            getAppointmentFeedbackProvider,
            saveAppointmentFeedbackProvider);

    // Receives only a no-op members injector, so the adapter takes nothing from this graph.
    this.appointmentFeedbackAdapterProvider =
        AppointmentFeedbackAdapter_Factory.create(MembersInjectors.<AppointmentFeedbackAdapter>noOp());

    // Created last because it reads the presenter and adapter provider fields; inject then asks
    // both providers on each call.
    this.appointmentFeedbackFragmentMembersInjector =
        AppointmentFeedbackFragment_MembersInjector.create(
            appointmentFeedbackPresenterProvider, appointmentFeedbackAdapterProvider);
  }

  @Override
  public void inject(AppointmentFeedbackFragment fragment) {
    appointmentFeedbackFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppointmentFeedbackModule appointmentFeedbackModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module defaults to a fresh instance. Without an application component every factory
     * above would have no source, so build stops with IllegalStateException.
     */
    public AppointmentFeedbackComponent build() {
      if (appointmentFeedbackModule == null) {
        this.appointmentFeedbackModule = new AppointmentFeedbackModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppointmentFeedbackComponent(this);
    }

    /**
     * Rejects null with NullPointerException at the call, rather than falling back to the default
     * module in build.
     */
    public Builder appointmentFeedbackModule(AppointmentFeedbackModule appointmentFeedbackModule) {
      Preconditions.checkNotNull(appointmentFeedbackModule);
      this.appointmentFeedbackModule = appointmentFeedbackModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
