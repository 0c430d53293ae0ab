/*
 * Builds the object graph for NewAddResponseActivity on top of a parent MainComponent. initialize
 * pulls the executor, main thread and context from the parent. The module makes one
 * AddOrEditResponse from the executor and main thread, and the component caches it. A new
 * AddResponsePresenter is built per request from that response and the context, and the activity's
 * injector receives it. Builder.build needs a MainComponent, while the module defaults to a new
 * instance.
 */
package com.valderix.im4a.di.component;

import android.content.Context;

import com.valderix.im4a.activity.NewAddResponseActivity;
import com.valderix.im4a.activity.NewAddResponseActivity_MembersInjector;
import com.valderix.im4a.di.module.AddResponseModule;
import com.valderix.im4a.di.module.AddResponseModule_AddOrEditResponseFactory;
import com.valderix.im4a.domain.AddOrEditResponse;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.presenter.AddResponsePresenter;
import com.valderix.im4a.presenter.AddResponsePresenter_Factory;
import com.valderix.im4a.presenter.AddResponsePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddResponseComponent implements AddResponseComponent {
  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<AddOrEditResponse> addOrEditResponseProvider;

  private Provider<Context> contextProvider;

  private Provider<AddResponsePresenter> addResponsePresenterProvider;

  private MembersInjector<AddResponsePresenter> addResponsePresenterMembersInjector;

  private MembersInjector<NewAddResponseActivity> newAddResponseActivityMembersInjector;

  private DaggerAddResponseComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Reads the parent's executor on each get instead of keeping it, and throws
    // NullPointerException if the parent returns null, so null is never injected.
    this.executorProvider = new Factory<Executor>(){
  private final MainComponent mainComponent = builder.mainComponent;

  @Override
  public Executor get() {
    Executor provided = mainComponent.executor();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
};

    this.mainThreadProvider = new Factory<MainThread>(){
  private final MainComponent mainComponent = builder.mainComponent;

  @Override
  public MainThread get() {
    MainThread provided = mainComponent.mainThread();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
};

    // DoubleCheck caches the first AddOrEditResponse, so every presenter from this component
    // shares one instance. The executor and main thread are requested only when that first
    // instance is built.
    this.addOrEditResponseProvider = DoubleCheck.provider(AddResponseModule_AddOrEditResponseFactory.create(builder.addResponseModule, executorProvider, mainThreadProvider));

    // Must be assigned before the presenter factory below, which takes this injector to set the
    // presenter's fields after construction.
    this.addResponsePresenterMembersInjector = AddResponsePresenter_MembersInjector.create(addOrEditResponseProvider);

    this.contextProvider = new Factory<Context>(){
  private final MainComponent mainComponent = builder.mainComponent;

  @Override
  public Context get() {
    Context provided = mainComponent.context();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
};

    // Not cached, so each request yields a new presenter and each inject call gives the activity
    // its own.
    this.addResponsePresenterProvider = AddResponsePresenter_Factory.create(addResponsePresenterMembersInjector, contextProvider);

    this.newAddResponseActivityMembersInjector = NewAddResponseActivity_MembersInjector.create(addResponsePresenterProvider);
  }

  @Override
  public void inject(NewAddResponseActivity upcomingAppointmentFragment) {
    newAddResponseActivityMembersInjector.injectMembers(upcomingAppointmentFragment);
  }

  public static final class Builder {
    private AddResponseModule addResponseModule;

    private MainComponent mainComponent;

    private Builder() {
    }

    /**
     * The parent component has no default, unlike the module, so build throws
     * IllegalStateException when mainComponent was never called.
     */
    public AddResponseComponent build() {
      if (addResponseModule == null) {
        this.addResponseModule = new AddResponseModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddResponseComponent(this);
    }

    /**
     * checkNotNull refuses a null module at once, so a bad value fails here rather than later in
     * build.
     */
    public Builder addResponseModule(AddResponseModule addResponseModule) {
      Preconditions.checkNotNull(addResponseModule);
      this.addResponseModule = addResponseModule;
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      Preconditions.checkNotNull(mainComponent);
      this.mainComponent = mainComponent;
      return this;
    }
  }
}
