/*
 * Wires the object graphs for three entry screens: SplashActivity, EmailSignInActivity and
 * MobileVerificationActivity. All three share one set of providers built in initialize.
 * ApiController, DBAdapter, Executor, MainThread, UserDatabaseManager and Context are requested
 * from the ApplicationComponent on every get. GetPendingNexSteps and GetAccountStateInformation
 * come from the SplashModule and are cached, so each presenter created by one component instance
 * receives the same two objects. Each presenter is constructed with a Context and then receives
 * its own subset of members; each inject method applies the matching activity injector.
 */
package com.valderix.di.component;

import android.content.Context;

import com.valderix.activity.EmailSignInActivity;
import com.valderix.activity.EmailSignInActivity_MembersInjector;
import com.valderix.activity.MobileVerificationActivity;
import com.valderix.activity.MobileVerificationActivity_MembersInjector;
import com.valderix.activity.SplashActivity;
import com.valderix.activity.SplashActivity_MembersInjector;
import com.valderix.analytics.AnalyticsManager_Factory;
import com.valderix.database.DBAdapter;
import com.valderix.database.UserDatabaseManager;
import com.valderix.di.module.SplashModule;
import com.valderix.di.module.SplashModule_GetAccountStateInformationFactory;
import com.valderix.di.module.SplashModule_GetPendingNexStepsFactory;
import com.valderix.domain.GetAccountStateInformation;
import com.valderix.domain.GetPendingNexSteps;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.presenter.MobileVerificationPresenter;
import com.valderix.presenter.MobileVerificationPresenter_Factory;
import com.valderix.presenter.MobileVerificationPresenter_MembersInjector;
import com.valderix.presenter.SignInPresenter;
import com.valderix.presenter.SignInPresenter_Factory;
import com.valderix.presenter.SignInPresenter_MembersInjector;
import com.valderix.presenter.SplashPresenter;
import com.valderix.presenter.SplashPresenter_Factory;
import com.valderix.presenter.SplashPresenter_MembersInjector;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fields are declared in a different order from their assignment in initialize. The assignment
 * order, not this order, decides which providers exist when each binding is built.
 */
public final class DaggerSplashComponent implements SplashComponent {
  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<GetPendingNexSteps> getPendingNexStepsProvider;

  private MembersInjector<MobileVerificationPresenter> mobileVerificationPresenterMembersInjector;

  private MembersInjector<SignInPresenter> signInPresenterMembersInjector;

  private Provider<ApiController> apiControllerProvider;

  private Provider<UserDatabaseManager> userDatabaseManagerProvider;

  private Provider<GetAccountStateInformation> getAccountStateInformationProvider;

  private Provider<Context> contextProvider;

  private Provider<DBAdapter> dbAdapterProvider;

  private Provider<SignInPresenter> signInPresenterProvider;

  private MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<EmailSignInActivity> emailSignInActivityMembersInjector;

  private Provider<MobileVerificationPresenter> mobileVerificationPresenterProvider;

  private MembersInjector<MobileVerificationActivity> mobileVerificationActivityMembersInjector;

  /**
   * Reached only through Builder.build, which guarantees an ApplicationComponent and a
   * SplashModule before initialize runs.
   */
  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned dependencies-first. The module factories need executorProvider,
   * mainThreadProvider and apiControllerProvider already set, and each presenter factory needs
   * contextProvider. Reordering these steps would pass null providers into later create calls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.apiControllerProvider =
        new Factory<ApiController>() {
          // Captured when the factory is built, so every provider of this component reads the same
          // ApplicationComponent.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ApiController get() {
            ApiController provided = applicationComponent.apiController();
            // Turns a null from the ApplicationComponent into an immediate NullPointerException
            // with this message.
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

    // DoubleCheck makes the first get build GetPendingNexSteps and every later get on this
    // component return that instance. The splash, sign-in and mobile verification presenters
    // therefore share it.
    this.getPendingNexStepsProvider =
        DoubleCheck.provider(
            SplashModule_GetPendingNexStepsFactory.create(
                builder.splashModule, executorProvider, mainThreadProvider, apiControllerProvider));

    // Unlike the two module bindings, this one is not cached here. Each get asks the
    // ApplicationComponent again.
    this.userDatabaseManagerProvider =
        new Factory<UserDatabaseManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserDatabaseManager get() {
            UserDatabaseManager provided = applicationComponent.userDatabaseManager();
            Preconditions.checkNotNull(
                provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };

    // Cached like getPendingNexStepsProvider, and also handed to all three presenter injectors, so
    // those presenters share one GetAccountStateInformation.
    this.getAccountStateInformationProvider =
        DoubleCheck.provider(
            SplashModule_GetAccountStateInformationFactory.create(
                builder.splashModule, executorProvider, mainThreadProvider, apiControllerProvider));

    // The splash presenter receives the widest set of members, including DBAdapter. It also
    // receives a fresh AnalyticsManager factory created with no dependencies from this component.
    this.splashPresenterMembersInjector =
        SplashPresenter_MembersInjector.create(
            apiControllerProvider,
            dbAdapterProvider,
            AnalyticsManager_Factory.create(),
            getPendingNexStepsProvider,
            userDatabaseManagerProvider,
            getAccountStateInformationProvider);

    // Assigned after the splash members injector but before the first presenter factory, which is
    // the earliest point it is needed.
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

    // Not cached by this component. Each get goes through the factory, which constructs with a
    // Context and then applies splashPresenterMembersInjector.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(splashPresenterMembersInjector, contextProvider);

    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(splashPresenterProvider);

    // Gets its own AnalyticsManager factory instance, separate from the splash one. It omits
    // DBAdapter but shares the two cached module bindings.
    this.signInPresenterMembersInjector =
        SignInPresenter_MembersInjector.create(
            apiControllerProvider,
            AnalyticsManager_Factory.create(),
            userDatabaseManagerProvider,
            getPendingNexStepsProvider,
            getAccountStateInformationProvider);

    this.signInPresenterProvider =
        SignInPresenter_Factory.create(signInPresenterMembersInjector, contextProvider);

    this.emailSignInActivityMembersInjector =
        EmailSignInActivity_MembersInjector.create(signInPresenterProvider);

    // The only presenter injector here without an AnalyticsManager. It takes ApiController,
    // UserDatabaseManager and the two cached module bindings.
    this.mobileVerificationPresenterMembersInjector =
        MobileVerificationPresenter_MembersInjector.create(
            apiControllerProvider,
            userDatabaseManagerProvider,
            getPendingNexStepsProvider,
            getAccountStateInformationProvider);

    // Built the same way as the other presenters: construct with Context, then inject members.
    this.mobileVerificationPresenterProvider =
        MobileVerificationPresenter_Factory.create(
            mobileVerificationPresenterMembersInjector, contextProvider);

    this.mobileVerificationActivityMembersInjector =
        MobileVerificationActivity_MembersInjector.create(mobileVerificationPresenterProvider);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    // Each inject overload uses the injector matching its activity type; passing an activity only
    // populates the members that injector knows.
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(EmailSignInActivity emailSignInActivity) {
    emailSignInActivityMembersInjector.injectMembers(emailSignInActivity);
  }

  @Override
  public void inject(MobileVerificationActivity mobileVerificationActivity) {
    mobileVerificationActivityMembersInjector.injectMembers(mobileVerificationActivity);
  }

  public static final class Builder {
    private SplashModule splashModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Unlike the other setters, a missing SplashModule is not an error: a default one is created.
     * Only a missing ApplicationComponent makes build throw IllegalStateException.
     */
    public SplashComponent build() {
      if (splashModule == null) {
        this.splashModule = new com.valderix.di.module.SplashModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    /**
     * Null is rejected here rather than in build. Calling it again overrides the previous module.
     */
    public Builder splashModule(SplashModule splashModule) {
      Preconditions.checkNotNull(splashModule);
      this.splashModule = splashModule;
      return this;
    }

    /**
     * Must be called before build. The value is read by every base provider in initialize.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
