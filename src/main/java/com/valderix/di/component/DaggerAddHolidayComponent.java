/*
 * Assembles the object graph for the add-holiday screen. Context, API controller and database
 * adapter come from a parent ApplicationComponent and go, with an AddHolidayModule, into the
 * presenter factory. That presenter provider then backs the members injector used by inject. The
 * Builder collects the two inputs, and initialize links the providers once, in dependency order.
 * inject may then be called any number of times, and since no provider here is wrapped in caching,
 * each get goes back to the application component or the module factory.
 */
package com.valderix.di.component;

import android.content.Context;

import com.valderix.activity.NewAddHolidayActivity;
import com.valderix.activity.NewAddHolidayActivity_MembersInjector;
import com.valderix.contract.AddHoliday;
import com.valderix.database.DBAdapter;
import com.valderix.di.module.AddHolidayModule;
import com.valderix.di.module.AddHolidayModule_PresenterFactory;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires NewAddHolidayActivity to an AddHoliday presenter built from an ApplicationComponent and
 * an AddHolidayModule.
 */
public final class DaggerAddHolidayComponent implements AddHolidayComponent {
  private Provider<Context> contextProvider;

  private Provider<ApiController> apiControllerProvider;

  private Provider<DBAdapter> dbAdapterProvider;

  private Provider<AddHoliday.Presenter> presenterProvider;

  private MembersInjector<NewAddHolidayActivity> newAddHolidayActivityMembersInjector;

  private DaggerAddHolidayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads builder.applicationComponent into a final field when the factory is created, so later
    // changes to the Builder do not reach it. get asks the application component on every call and
    // throws NullPointerException with this message if it returns null.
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

    // Must come after the three providers above, because create receives their current field
    // values; moved earlier, it would be given null providers.
    this.presenterProvider =
        AddHolidayModule_PresenterFactory.create(
            builder.addHolidayModule, contextProvider, apiControllerProvider, dbAdapterProvider);

    this.newAddHolidayActivityMembersInjector =
        NewAddHolidayActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(NewAddHolidayActivity activity) {
    newAddHolidayActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddHolidayModule addHolidayModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module is replaced by a default instance, but a missing application component is
     * an error, since every provider reads from it.
     */
    public AddHolidayComponent build() {
      if (addHolidayModule == null) {
        this.addHolidayModule = new AddHolidayModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddHolidayComponent(this);
    }

    public Builder addHolidayModule(AddHolidayModule addHolidayModule) {
      Preconditions.checkNotNull(addHolidayModule);
      this.addHolidayModule = addHolidayModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
