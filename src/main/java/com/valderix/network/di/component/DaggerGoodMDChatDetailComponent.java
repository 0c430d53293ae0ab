/*
 * Assembles the chat detail screen's graph. A parent MainComponent supplies Context, executor,
 * main thread and NetworkRegisterInterface, and a GoodMDChatDetailModule turns them into a
 * RavenStorage and six use cases. The storage is built from the context alone and feeds only the
 * chat detail loader; the other five use cases share the executor, main thread and interface. The
 * presenter combines the context with all six use cases. Storage, use cases and presenter are each
 * cached per component while the adapter is not, and inject copies presenter and adapter into
 * GoodMDChatDetailActivity.
 */
package com.valderix.network.di.component;

import android.content.Context;

import com.valderix.im4a.database.RavenStorage;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.chatDetail.GoodMDChatDetail;
import com.valderix.network.chatDetail.GoodMDChatDetailActivity;
import com.valderix.network.chatDetail.GoodMDChatDetailActivity_MembersInjector;
import com.valderix.network.chatDetail.GoodMDChatDetailAdapter;
import com.valderix.network.chatDetail.GoodMDChatDetailAdapter_Factory;
import com.valderix.network.di.module.GoodMDChatDetailModule;
import com.valderix.network.di.module.GoodMDChatDetailModule_GetGoodMDChatDetailFactory;
import com.valderix.network.di.module.GoodMDChatDetailModule_MarkGoodMDMessageReadFactory;
import com.valderix.network.di.module.GoodMDChatDetailModule_PresenterFactory;
import com.valderix.network.di.module.GoodMDChatDetailModule_ProvidesRavenStorageFactory;
import com.valderix.network.di.module.GoodMDChatDetailModule_SendGoodMDMessageFactory;
import com.valderix.network.di.module.GoodMDChatDetailModule_UpdateChatInteractionFactory;
import com.valderix.network.di.module.GoodMDChatDetailModule_UpdateSurveyOptionFactory;
import com.valderix.network.di.module.GoodMDChatDetailModule_UploadGoodMDChatMediaFactory;
import com.valderix.network.domain.GetGoodMDChatDetail;
import com.valderix.network.domain.MarkGoodMDMessageRead;
import com.valderix.network.domain.SendGoodMDMessage;
import com.valderix.network.domain.UpdateChatInteraction;
import com.valderix.network.domain.UpdateSurveyOption;
import com.valderix.network.domain.UploadGoodMDChatMedia;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGoodMDChatDetailComponent implements GoodMDChatDetailComponent {
  /**
   * Every provider field is assigned once, by initialize, and never reassigned after that.
   */
  private Provider<Context> contextProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  private Provider<RavenStorage> providesRavenStorageProvider;

  private Provider<GetGoodMDChatDetail> getGoodMDChatDetailProvider;

  private Provider<SendGoodMDMessage> sendGoodMDMessageProvider;

  private Provider<MarkGoodMDMessageRead> markGoodMDMessageReadProvider;

  private Provider<UploadGoodMDChatMedia> uploadGoodMDChatMediaProvider;

  private Provider<UpdateChatInteraction> updateChatInteractionProvider;

  private Provider<UpdateSurveyOption> updateSurveyOptionProvider;

  private Provider<GoodMDChatDetail.Presenter> presenterProvider;

  private Provider<GoodMDChatDetailAdapter> goodMDChatDetailAdapterProvider;

  private MembersInjector<GoodMDChatDetailActivity> goodMDChatDetailActivityMembersInjector;

  private DaggerGoodMDChatDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Context comes first because both the storage and the presenter need it. Each get asks the
    // parent again and throws NullPointerException on null.
    this.contextProvider =
        new Factory<Context>() {
          // Captured when initialize runs; a parent put into the builder later would not be seen.
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public Context get() {
            Context context = mainComponent.context();
            if (context == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return context;
          }
        };

    this.executorProvider =
        new Factory<Executor>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public Executor get() {
            Executor executor = mainComponent.executor();
            if (executor == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return executor;
          }
        };

    this.mainThreadProvider =
        new Factory<MainThread>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public MainThread get() {
            MainThread mainThread = mainComponent.mainThread();
            if (mainThread == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return mainThread;
          }
        };

    // These three parent providers feed every use case factory below, so all of them must be
    // assigned before the first of those factories.
    this.networkRegisterInterfaceProvider =
        new Factory<NetworkRegisterInterface>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public NetworkRegisterInterface get() {
            NetworkRegisterInterface networkRegisterInterface =
                mainComponent.networkRegisterInterface();
            if (networkRegisterInterface == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return networkRegisterInterface;
          }
        };

    // Must come after contextProvider, because create captures that field's value now. DoubleCheck
    // builds the storage once per component, however often the loader asks for it.
    this.providesRavenStorageProvider =
        DoubleCheck.provider(
            GoodMDChatDetailModule_ProvidesRavenStorageFactory.create(
                builder.goodMDChatDetailModule, contextProvider));

    // The loader is the only use case that also gets the storage. It must follow
    // providesRavenStorageProvider for the same capture-order reason.
    this.getGoodMDChatDetailProvider =
        DoubleCheck.provider(
            GoodMDChatDetailModule_GetGoodMDChatDetailFactory.create(
                builder.goodMDChatDetailModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider,
                providesRavenStorageProvider));

    // This use case and the next four take the same three inputs and do not depend on each other.
    // Their order among themselves does not matter; they only need to follow the parent providers.
    this.sendGoodMDMessageProvider =
        DoubleCheck.provider(
            GoodMDChatDetailModule_SendGoodMDMessageFactory.create(
                builder.goodMDChatDetailModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    this.markGoodMDMessageReadProvider =
        DoubleCheck.provider(
            GoodMDChatDetailModule_MarkGoodMDMessageReadFactory.create(
                builder.goodMDChatDetailModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    this.uploadGoodMDChatMediaProvider =
        DoubleCheck.provider(
            GoodMDChatDetailModule_UploadGoodMDChatMediaFactory.create(
                builder.goodMDChatDetailModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    this.updateChatInteractionProvider =
        DoubleCheck.provider(
            GoodMDChatDetailModule_UpdateChatInteractionFactory.create(
                builder.goodMDChatDetailModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    this.updateSurveyOptionProvider =
        DoubleCheck.provider(
            GoodMDChatDetailModule_UpdateSurveyOptionFactory.create(
                builder.goodMDChatDetailModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    // The last cached provider, because it takes the context and all six use case providers;
    // placed earlier, it would receive null for any not yet assigned. Because it is cached,
    // repeated injections from one component share one presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            GoodMDChatDetailModule_PresenterFactory.create(
                builder.goodMDChatDetailModule,
                contextProvider,
                getGoodMDChatDetailProvider,
                sendGoodMDMessageProvider,
                markGoodMDMessageReadProvider,
                uploadGoodMDChatMediaProvider,
                updateChatInteractionProvider,
                updateSurveyOptionProvider));

    // Without DoubleCheck the component does not cache adapters. noOp means no members are
    // injected after the factory builds one.
    this.goodMDChatDetailAdapterProvider =
        GoodMDChatDetailAdapter_Factory.create(
            MembersInjectors.<GoodMDChatDetailAdapter>noOp());

    this.goodMDChatDetailActivityMembersInjector =
        GoodMDChatDetailActivity_MembersInjector.create(
            presenterProvider, goodMDChatDetailAdapterProvider);
  }

  @Override
  public void inject(GoodMDChatDetailActivity goodMDChatDetailActivity) {
    // Fills the activity's injected members from the presenter and adapter providers set up in
    // initialize.
    goodMDChatDetailActivityMembersInjector.injectMembers(goodMDChatDetailActivity);
  }

  public static final class Builder {
    private GoodMDChatDetailModule goodMDChatDetailModule;

    private MainComponent mainComponent;

    private Builder() {}

    public GoodMDChatDetailComponent build() {
      // The builder has no setter for this module, so build always falls back to a new
      // GoodMDChatDetailModule.
      if (goodMDChatDetailModule == null) {
        this.goodMDChatDetailModule = new GoodMDChatDetailModule();
      }
      // The four parent-backed providers have no other source, so build throws
      // IllegalStateException when the parent is missing.
      if (mainComponent == null) {
        throw new IllegalStateException(
            MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodMDChatDetailComponent(this);
    }

    public Builder mainComponent(MainComponent mainComponent) {
      // A null parent is rejected here with NullPointerException.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
