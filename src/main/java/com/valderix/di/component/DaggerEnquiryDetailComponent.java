/*
 * Assembles the object graph for the enquiry detail activity on top of a parent
 * ApplicationComponent. The API controller, executor and main-thread poster from the parent feed
 * the module's EnquiryAction factory. That provider drives field injection of the presenter, whose
 * factory also takes the context. The resulting presenter provider backs the activity's members
 * injector used by inject. Nothing is cached here, so every get goes back to the parent component
 * or the module factory.
 */
package com.valderix.di.component;

import android.content.Context;

import com.valderix.activity.EnquiryDetailActivity;
import com.valderix.activity.EnquiryDetailActivity_MembersInjector;
import com.valderix.di.module.EnquiryDetailModule;
import com.valderix.di.module.EnquiryDetailModule_EnquiryActionFactory;
import com.valderix.domain.EnquiryAction;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.presenter.EnquiryDetailPresenter;
import com.valderix.presenter.EnquiryDetailPresenter_Factory;
import com.valderix.presenter.EnquiryDetailPresenter_MembersInjector;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Enquiry detail component layered on ApplicationComponent. Only EnquiryDetailModule belongs to
 * it, and the other dependencies come from the application component.
 */
public final class DaggerEnquiryDetailComponent implements EnquiryDetailComponent {
  private Provider<ApiController> apiControllerProvider;
  private Provider<Executor> executorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<EnquiryAction> enquiryActionProvider;
  private MembersInjector<EnquiryDetailPresenter> enquiryDetailPresenterMembersInjector;
  private Provider<Context> contextProvider;
  private Provider<EnquiryDetailPresenter> enquiryDetailPresenterProvider;
  private MembersInjector<EnquiryDetailActivity> enquiryDetailActivityMembersInjector;

  private DaggerEnquiryDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Holds the application component taken from the Builder at creation and returns its API
    // controller on each get. Preconditions.checkNotNull throws NullPointerException with the
    // message when the parent returns null, and otherwise returns the value unchanged.
    this.apiControllerProvider = new Factory<ApiController>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ApiController get() {
        return Preconditions.checkNotNull(applicationComponent.apiController(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.executorProvider = new Factory<Executor>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Executor get() {
        return Preconditions.checkNotNull(applicationComponent.executor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.mainThreadProvider = new Factory<MainThread>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MainThread get() {
        return Preconditions.checkNotNull(applicationComponent.mainThread(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Needs the three providers above already assigned, since create gets their field values at
    // this point.
    this.enquiryActionProvider = EnquiryDetailModule_EnquiryActionFactory.create(builder.enquiryDetailModule, apiControllerProvider, executorProvider, mainThreadProvider);
    // Links the presenter's injected field to enquiryActionProvider; it is passed to the presenter
    // factory below along with the context provider.
    this.enquiryDetailPresenterMembersInjector = EnquiryDetailPresenter_MembersInjector.create(enquiryActionProvider);
    this.contextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Assigned after contextProvider for the same reason: the factory is given whatever the fields
    // hold at this moment.
    this.enquiryDetailPresenterProvider = EnquiryDetailPresenter_Factory.create(enquiryDetailPresenterMembersInjector, contextProvider);
    this.enquiryDetailActivityMembersInjector = EnquiryDetailActivity_MembersInjector.create(enquiryDetailPresenterProvider);
  }

  @Override
  public void inject(EnquiryDetailActivity inboxActivity) {
    // Each call injects the given activity through the injector, which asks the presenter provider
    // for an instance.
    enquiryDetailActivityMembersInjector.injectMembers(inboxActivity);
  }

  public static final class Builder {
    private EnquiryDetailModule enquiryDetailModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module falls back to a new instance, but the application component has no default, and
     * its absence throws IllegalStateException.
     */
    public EnquiryDetailComponent build() {
      if (enquiryDetailModule == null) {
        this.enquiryDetailModule = new EnquiryDetailModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEnquiryDetailComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException instead of being left for build to replace.
     */
    public Builder enquiryDetailModule(EnquiryDetailModule enquiryDetailModule) {
      this.enquiryDetailModule = Preconditions.checkNotNull(enquiryDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
