/*
 * Wires NewTipDetailActivity with a TipDetailPresenter and a TipDetailAdapter. The only value
 * taken from the ApplicationComponent is a Context for the presenter. Neither the presenter nor
 * the adapter has members to fill after construction, so both factories get a no-op members
 * injector. Neither binding is cached, and the activity injector is built last from the two
 * factories.
 */
package com.valderix.di.component;

import android.content.Context;

import com.valderix.activity.NewTipDetailActivity;
import com.valderix.activity.NewTipDetailActivity_MembersInjector;
import com.valderix.adapter.TipDetailAdapter;
import com.valderix.adapter.TipDetailAdapter_Factory;
import com.valderix.di.module.TipDetailPresenterModule;
import com.valderix.presenter.TipDetailPresenter;
import com.valderix.presenter.TipDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTipDetailComponent implements TipDetailComponent {
  private Provider<Context> contextProvider;

  private Provider<TipDetailPresenter> tipDetailPresenterProvider;

  private Provider<TipDetailAdapter> tipDetailAdapterProvider;

  private MembersInjector<NewTipDetailActivity> newTipDetailActivityMembersInjector;

  private DaggerTipDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unlike the other components, no DoubleCheck or module-backed binding appears here, so every
   * provider below recreates or re-requests its value on each get.
   */
  private void initialize(final Builder builder) {

    this.contextProvider =
        new Factory<Context>() {
          // Captured when the factory is built; each get then asks this ApplicationComponent for a
          // Context.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            Context provided = applicationComponent.context();
            Preconditions.checkNotNull(
                provided, "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };

    // MembersInjectors.noOp means the presenter is used exactly as its factory constructs it from
    // the Context.
    this.tipDetailPresenterProvider =
        TipDetailPresenter_Factory.create(MembersInjectors.noOp(), contextProvider);

    // The adapter factory takes only a no-op injector, so the adapter is built without any value
    // from the ApplicationComponent.
    this.tipDetailAdapterProvider =
        TipDetailAdapter_Factory.create(MembersInjectors.noOp());

    this.newTipDetailActivityMembersInjector =
        NewTipDetailActivity_MembersInjector.create(tipDetailPresenterProvider, tipDetailAdapterProvider);
  }

  @Override
  public void inject(NewTipDetailActivity taskDetailActivity) {
    newTipDetailActivityMembersInjector.injectMembers(taskDetailActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Only the ApplicationComponent is required. Without it build throws IllegalStateException,
     * because contextProvider reads from it.
     */
    public TipDetailComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTipDetailComponent(this);
    }

    /**
     * Only checks the argument for null and returns the builder; the module is not stored, so
     * chained calls compile but change nothing.
     */
    @Deprecated
    public Builder tipDetailPresenterModule(TipDetailPresenterModule tipDetailPresenterModule) {
      Preconditions.checkNotNull(tipDetailPresenterModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
