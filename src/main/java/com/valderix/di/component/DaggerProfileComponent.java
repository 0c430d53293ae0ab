/*
 * Assembles the object graph for the profile activity on top of a parent ApplicationComponent. The
 * API controller, executor, main-thread poster and database adapter from the parent feed the
 * module's UserProfile factory. That provider and the API controller provider drive field
 * injection of the presenter, whose factory also takes the context. The presenter provider then
 * backs the activity's members injector used by inject. initialize wires these once, in dependency
 * order, and nothing is cached.
 */
package com.valderix.di.component;

import android.content.Context;

import com.valderix.activity.ProfileActivity;
import com.valderix.activity.ProfileActivity_MembersInjector;
import com.valderix.database.DBAdapter;
import com.valderix.di.module.ProfileModule;
import com.valderix.di.module.ProfileModule_UserProfileFactory;
import com.valderix.domain.UserProfile;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.presenter.ProfilePresenter;
import com.valderix.presenter.ProfilePresenter_Factory;
import com.valderix.presenter.ProfilePresenter_MembersInjector;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Profile component layered on ApplicationComponent. Only ProfileModule belongs to it, and the
 * other dependencies come from the application component.
 */
public final class DaggerProfileComponent implements ProfileComponent {
  private Provider<ApiController> apiControllerProvider;
  private Provider<Executor> executorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<DBAdapter> dbAdapterProvider;
  private Provider<UserProfile> userProfileProvider;
  private MembersInjector<ProfilePresenter> profilePresenterMembersInjector;
  private Provider<Context> contextProvider;
  private Provider<ProfilePresenter> profilePresenterProvider;
  private MembersInjector<ProfileActivity> profileActivityMembersInjector;

  private DaggerProfileComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Captures the Builder's application component when created and asks apiController() on each
    // get, throwing NullPointerException with this message on null. The executor, main-thread,
    // database and context factories follow the same pattern.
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
    this.dbAdapterProvider = new Factory<DBAdapter>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public DBAdapter get() {
        return Preconditions.checkNotNull(applicationComponent.dbAdapter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Reads the four provider fields above at this moment, so they must be assigned first. The
    // module comes from the Builder, which build has already defaulted.
    this.userProfileProvider = ProfileModule_UserProfileFactory.create(builder.profileModule, apiControllerProvider, executorProvider, mainThreadProvider, dbAdapterProvider);
    // apiControllerProvider is shared: the same provider reaches the presenter both directly and
    // through UserProfile, though each get asks the parent again.
    this.profilePresenterMembersInjector = ProfilePresenter_MembersInjector.create(userProfileProvider, apiControllerProvider);
    this.contextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Not cached, so each get goes back to the presenter factory with the injector and the context
    // provider.
    this.profilePresenterProvider = ProfilePresenter_Factory.create(profilePresenterMembersInjector, contextProvider);
    this.profileActivityMembersInjector = ProfileActivity_MembersInjector.create(profilePresenterProvider);
  }

  @Override
  public void inject(ProfileActivity profileActivity) {
    // Injects the activity's fields through the injector built last in initialize.
    profileActivityMembersInjector.injectMembers(profileActivity);
  }

  public static final class Builder {
    private ProfileModule profileModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module defaults to a new instance; the application component must be set, or build
     * throws IllegalStateException.
     */
    public ProfileComponent build() {
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileComponent(this);
    }

    /**
     * Null throws NullPointerException here; otherwise the given module replaces the default that
     * build would use.
     */
    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    /**
     * A second call replaces the earlier component, so only the last one set reaches build.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
