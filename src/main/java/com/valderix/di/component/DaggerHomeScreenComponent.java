/*
 * Assembles the object graph for the home screen activity from a parent ApplicationComponent
 * alone, with no module of its own. The database adapter, parsing executor, API controller and
 * user database manager from the parent are injected into the presenter's fields. The context goes
 * to the presenter factory, and the resulting presenter provider backs the activity's members
 * injector. initialize wires these once, in dependency order. inject can then be called
 * repeatedly, and since nothing is cached, each get goes back to the parent.
 */
package com.valderix.di.component;

import android.content.Context;

import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.activity.NewHomeScreenActivity_MembersInjector;
import com.valderix.database.DBAdapter;
import com.valderix.database.UserDatabaseManager;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.presenter.NewHomeScreenPresenter;
import com.valderix.presenter.NewHomeScreenPresenter_Factory;
import com.valderix.presenter.NewHomeScreenPresenter_MembersInjector;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the home screen presenter from the application component's bindings and injects it into
 * the home screen.
 */
public final class DaggerHomeScreenComponent implements HomeScreenComponent {
  private Provider<DBAdapter> dbAdapterProvider;

  private Provider<ParsingExecutor> parsingExecutorProvider;

  private Provider<ApiController> apiControllerProvider;

  private Provider<UserDatabaseManager> userDatabaseManagerProvider;

  private MembersInjector<NewHomeScreenPresenter> newHomeScreenPresenterMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<NewHomeScreenPresenter> newHomeScreenPresenterProvider;

  private MembersInjector<NewHomeScreenActivity> newHomeScreenActivityMembersInjector;

  private DaggerHomeScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Keeps the Builder's application component in a final field set at creation. get asks
    // dbAdapter() each time and throws NullPointerException with this message if the parent
    // returns null. The next three factories work the same way, each with its own accessor.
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

    this.parsingExecutorProvider =
        new Factory<ParsingExecutor>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ParsingExecutor get() {
            ParsingExecutor provided = applicationComponent.parsingExecutor();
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

    // Given the four providers above, which must already be assigned, since create receives their
    // field values at this point. This injector fills the presenter's fields rather than its
    // constructor.
    this.newHomeScreenPresenterMembersInjector =
        NewHomeScreenPresenter_MembersInjector.create(
            dbAdapterProvider,
            parsingExecutorProvider,
            apiControllerProvider,
            userDatabaseManagerProvider);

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

    // Combines the members injector with the context provider. The provider is not wrapped in
    // DoubleCheck, so each get goes back to the factory.
    this.newHomeScreenPresenterProvider =
        NewHomeScreenPresenter_Factory.create(
            newHomeScreenPresenterMembersInjector, contextProvider);

    // Last in the chain because it needs the finished presenter provider.
    this.newHomeScreenActivityMembersInjector =
        NewHomeScreenActivity_MembersInjector.create(newHomeScreenPresenterProvider);
  }

  @Override
  public void inject(NewHomeScreenActivity homeScreenActivity) {
    // Fills the activity's injected field from the presenter provider; calling it again on the
    // same activity asks the provider again.
    newHomeScreenActivityMembersInjector.injectMembers(homeScreenActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Only the application component is required; without it, build throws IllegalStateException
     * before any provider is created.
     */
    public HomeScreenComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeScreenComponent(this);
    }

    /**
     * Null throws NullPointerException here, and a second call replaces the earlier component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
