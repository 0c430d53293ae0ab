/*
 * Wires a TagDoctorsActivity to a presenter built from a GetDoctors use case. Builder.build()
 * requires a MainComponent and always makes its own TagDoctorsModule. initialize() turns the
 * MainComponent's context, executor, main thread and network interface into providers. It passes
 * them through the module's factories and stores a members injector that inject() later applies to
 * the activity.
 */
package com.valderix.network.di.component;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.composer.TagDoctors;
import com.valderix.network.composer.TagDoctorsActivity;
import com.valderix.network.composer.TagDoctorsActivity_MembersInjector;
import com.valderix.network.di.module.TagDoctorsModule;
import com.valderix.network.di.module.TagDoctorsModule_GetDoctorsFactory;
import com.valderix.network.di.module.TagDoctorsModule_PresenterFactory;
import com.valderix.network.domain.GetDoctors;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTagDoctorsComponent implements TagDoctorsComponent {
  /**
   * These four providers forward to MainComponent on every get(), and each one throws if that
   * component returns null.
   */
  private Provider<Context> contextProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  /**
   * Cached by DoubleCheck, so the presenter and any repeat lookups share one GetDoctors per
   * component.
   */
  private Provider<GetDoctors> getDoctorsProvider;

  private Provider<TagDoctors.Presenter> presenterProvider;

  private MembersInjector<TagDoctorsActivity> tagDoctorsActivityMembersInjector;

  /**
   * Reached only from build(), after mainComponent has been checked for null.
   */
  private DaggerTagDoctorsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependency order: getDoctorsProvider must exist before the presenter
   * factory captures it.
   */
  private void initialize(final Builder builder) {

    this.contextProvider =
        new Factory<Context>() {
          // A final copy of the builder's reference taken once, so this factory keeps working even
          // if the builder is reused.
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public Context get() {
            Context provided = mainComponent.context();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.executorProvider =
        new Factory<Executor>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public Executor get() {
            Executor provided = mainComponent.executor();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.mainThreadProvider =
        new Factory<MainThread>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public MainThread get() {
            MainThread provided = mainComponent.mainThread();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.networkRegisterInterfaceProvider =
        new Factory<NetworkRegisterInterface>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public NetworkRegisterInterface get() {
            NetworkRegisterInterface provided = mainComponent.networkRegisterInterface();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The first get() calls the module with the resolved executor, main thread and network
    // interface, and later calls return the cached result.
    this.getDoctorsProvider =
        DoubleCheck.provider(
            TagDoctorsModule_GetDoctorsFactory.create(
                builder.tagDoctorsModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    // The presenter depends only on the context lookup and the cached GetDoctors, and is itself
    // created once per component.
    this.presenterProvider =
        DoubleCheck.provider(
            TagDoctorsModule_PresenterFactory.create(
                builder.tagDoctorsModule, contextProvider, getDoctorsProvider));

    // Only the presenter is injected into this activity.
    this.tagDoctorsActivityMembersInjector =
        TagDoctorsActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(TagDoctorsActivity tagDoctorsActivity) {
    tagDoctorsActivityMembersInjector.injectMembers(tagDoctorsActivity);
  }

  public static final class Builder {
    /**
     * Has no setter, so build() always fills it with a new default module.
     */
    private TagDoctorsModule tagDoctorsModule;

    private MainComponent mainComponent;

    private Builder() {}

    public TagDoctorsComponent build() {
      if (tagDoctorsModule == null) {
        this.tagDoctorsModule = new TagDoctorsModule();
      }
      if (mainComponent == null) {
        // For example, builder().build() without mainComponent() throws IllegalStateException
        // naming MainComponent.
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTagDoctorsComponent(this);
    }

    public Builder mainComponent(MainComponent mainComponent) {
      // A null argument fails here with a NullPointerException rather than later in build().
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
