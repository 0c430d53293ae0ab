/*
 * Builds the object graph that gives NewAddClinicActivity its AddClinicPresenter. Shared objects
 * (DBAdapter, ApiController, Executor, MainThread and Context) are fetched from a supplied
 * ApplicationComponent through small Factory wrappers. AddClinicModule turns four of them into an
 * AddClinic, which is cached per component, and the presenter factory then combines a members
 * injector with the Context. The Builder must receive the ApplicationComponent before build, and
 * inject hands the activity to the members injector created in initialize.
 */
package com.valderix.di.component;

import android.content.Context;

import com.valderix.activity.NewAddClinicActivity;
import com.valderix.activity.NewAddClinicActivity_MembersInjector;
import com.valderix.database.DBAdapter;
import com.valderix.di.module.AddClinicModule;
import com.valderix.di.module.AddClinicModule_AddClinicFactory;
import com.valderix.domain.AddClinic;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.presenter.AddClinicPresenter;
import com.valderix.presenter.AddClinicPresenter_Factory;
import com.valderix.presenter.AddClinicPresenter_MembersInjector;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddClinicComponent implements AddClinicComponent {
  /**
   * Providers and injectors are assigned once in initialize and afterwards only read, through
   * inject.
   */
  private Provider<DBAdapter> dbAdapterProvider;
  private Provider<ApiController> apiControllerProvider;
  private Provider<Executor> executorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<AddClinic> addClinicProvider;
  private MembersInjector<AddClinicPresenter> addClinicPresenterMembersInjector;
  private Provider<Context> contextProvider;
  private Provider<AddClinicPresenter> addClinicPresenterProvider;
  private MembersInjector<NewAddClinicActivity> newAddClinicActivityMembersInjector;

  private DaggerAddClinicComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Wires the providers and members injectors from the {@link Builder}'s modules and
   * application component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
  
    // Each get asks the application component again rather than caching the result, and rejects
    // null because the provision method is not marked nullable.
    this.dbAdapterProvider = new Factory<DBAdapter>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public DBAdapter get() {
        DBAdapter provided = applicationComponent.dbAdapter();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.apiControllerProvider = new Factory<ApiController>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ApiController get() {
        ApiController provided = applicationComponent.apiController();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.executorProvider = new Factory<Executor>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Executor get() {
        Executor provided = applicationComponent.executor();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.mainThreadProvider = new Factory<MainThread>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public MainThread get() {
        MainThread provided = applicationComponent.mainThread();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // DoubleCheck wraps the module factory, so the AddClinic is created on the first get and the
    // same instance is returned afterwards for this component. The four providers it uses must
    // already be assigned above, or null would be captured.
    this.addClinicProvider = DoubleCheck.provider(AddClinicModule_AddClinicFactory.create(builder.addClinicModule, apiControllerProvider, executorProvider, mainThreadProvider, dbAdapterProvider));
    // Fills the presenter's fields with DBAdapter, the cached AddClinic and ApiController after
    // construction.
    this.addClinicPresenterMembersInjector = AddClinicPresenter_MembersInjector.create(dbAdapterProvider, addClinicProvider, apiControllerProvider);
    this.contextProvider = new Factory<Context>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        Context provided = applicationComponent.context();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // This provider is not wrapped in DoubleCheck, so each request builds a new presenter and then
    // runs the members injector on it.
    this.addClinicPresenterProvider = AddClinicPresenter_Factory.create(addClinicPresenterMembersInjector, contextProvider);
    this.newAddClinicActivityMembersInjector = NewAddClinicActivity_MembersInjector.create(addClinicPresenterProvider);
  }

  @Override
  public void inject(NewAddClinicActivity activity) {
    // Each call injects a fresh presenter into the given activity, while the AddClinic it holds is
    // shared across calls.
    newAddClinicActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;
    private AddClinicModule addClinicModule;
  
    private Builder() {}
  
    /**
     * A missing AddClinicModule is replaced by a default instance. A missing ApplicationComponent
     * throws IllegalStateException, because every external dependency comes from it.
     */
    public AddClinicComponent build() {
      if (addClinicModule == null) {
        this.addClinicModule = new AddClinicModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddClinicComponent(this);
    }
  
    public Builder addClinicModule(AddClinicModule addClinicModule) {
      // Null arguments are rejected at once with NullPointerException instead of failing later in
      // build.
      Preconditions.checkNotNull(addClinicModule);
      this.addClinicModule = addClinicModule;
      return this;
    }
  
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
