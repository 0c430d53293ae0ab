/*
 * Builds what a TagSpecialityActivity needs: a presenter fed by a GetKeywords use case.
 * Builder.build() accepts only a MainComponent and always creates its own TagSpecialityModule.
 * initialize() wraps MainComponent's context, executor, main thread and network interface in
 * providers. These go into the module's keyword and presenter factories, and the result is stored
 * in a members injector that inject() applies to the activity.
 */
package com.valderix.network.di.component;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.composer.TagSpeciality;
import com.valderix.network.composer.TagSpecialityActivity;
import com.valderix.network.composer.TagSpecialityActivity_MembersInjector;
import com.valderix.network.di.module.TagSpecialityModule;
import com.valderix.network.di.module.TagSpecialityModule_GetKeywordsFactory;
import com.valderix.network.di.module.TagSpecialityModule_PresenterFactory;
import com.valderix.network.domain.GetKeywords;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTagSpecialityComponent implements TagSpecialityComponent {
  /**
   * Each of these four providers calls through to MainComponent on every get() without caching and
   * fails if that call yields null.
   */
  private Provider<Context> contextProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  /**
   * DoubleCheck ensures one GetKeywords per component, shared by the presenter no matter how often
   * it is requested.
   */
  private Provider<GetKeywords> getKeywordsProvider;

  private Provider<TagSpeciality.Presenter> presenterProvider;

  private MembersInjector<TagSpecialityActivity> tagSpecialityActivityMembersInjector;

  /**
   * Can only be called by build(), so mainComponent is non-null by the time initialize() runs.
   */
  private DaggerTagSpecialityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependencies are assigned first because create() copies the provider references it is given;
   * reordering would hand it null fields.
   */
  private void initialize(final Builder builder) {

    this.contextProvider =
        new Factory<Context>() {
          // Fixed when the component is built; changing the builder afterwards does not affect it.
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

    // The first get() builds GetKeywords from the executor, main thread and network interface and
    // caches it for every later call.
    this.getKeywordsProvider =
        DoubleCheck.provider(
            TagSpecialityModule_GetKeywordsFactory.create(
                builder.tagSpecialityModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    // The presenter combines a context lookup with the cached GetKeywords and is also built only
    // once per component instance.
    this.presenterProvider =
        DoubleCheck.provider(
            TagSpecialityModule_PresenterFactory.create(
                builder.tagSpecialityModule, contextProvider, getKeywordsProvider));

    // The activity is given just the presenter provider.
    this.tagSpecialityActivityMembersInjector =
        TagSpecialityActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(TagSpecialityActivity tagSpecialityActivity) {
    tagSpecialityActivityMembersInjector.injectMembers(tagSpecialityActivity);
  }

  public static final class Builder {
    /**
     * Left null until build() assigns a new default module, since no setter exists for it.
     */
    private TagSpecialityModule tagSpecialityModule;

    private MainComponent mainComponent;

    private Builder() {}

    public TagSpecialityComponent build() {
      if (tagSpecialityModule == null) {
        this.tagSpecialityModule = new TagSpecialityModule();
      }
      if (mainComponent == null) {
        // Calling build() before mainComponent() stops here with an IllegalStateException that
        // names MainComponent.
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTagSpecialityComponent(this);
    }

    public Builder mainComponent(MainComponent mainComponent) {
      // Rejects null immediately, so the only failure left for build() is a parent that was never
      // set.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
