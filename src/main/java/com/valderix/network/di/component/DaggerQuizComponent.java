/*
 * Builds the quiz screen's object graph and injects a QuizActivity with its presenter and adapter.
 * Four values come from a MainComponent whenever they are requested: context, executor, main
 * thread and network interface. Executor, main thread and network interface feed three separate
 * use cases: GetQuizData, SendQuizAnswers and GetSwanDynamicApiContent. The presenter is built
 * from the context and all three use cases. Every use case and the presenter are cached per
 * component, the adapter is not, and a MainComponent must be set on the Builder before build().
 */
package com.valderix.network.di.component;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.di.module.QuizModule;
import com.valderix.network.di.module.QuizModule_GetSwanDynamicApiContentFactory;
import com.valderix.network.di.module.QuizModule_PresenterFactory;
import com.valderix.network.di.module.QuizModule_ProvidesRavenStorageFactory;
import com.valderix.network.di.module.QuizModule_SendQuizAnswersFactory;
import com.valderix.network.domain.GetQuizData;
import com.valderix.network.domain.GetSwanDynamicApiContent;
import com.valderix.network.domain.SendQuizAnswers;
import com.valderix.network.quiz.Quiz;
import com.valderix.network.quiz.QuizActivity;
import com.valderix.network.quiz.QuizActivity_MembersInjector;
import com.valderix.network.quiz.QuizAdapter;
import com.valderix.network.quiz.QuizAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerQuizComponent implements QuizComponent {
  private Provider<Context> contextProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  /**
   * Holds the GetQuizData binding produced by QuizModule_ProvidesRavenStorageFactory, which is why
   * its name differs from its type.
   */
  private Provider<GetQuizData> providesRavenStorageProvider;

  private Provider<SendQuizAnswers> sendQuizAnswersProvider;

  private Provider<GetSwanDynamicApiContent> getSwanDynamicApiContentProvider;

  private Provider<Quiz.Presenter> presenterProvider;

  private Provider<QuizAdapter> quizAdapterProvider;

  private MembersInjector<QuizActivity> quizActivityMembersInjector;

  private DaggerQuizComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures the provider references passed to it at creation.
   * The three use case providers must exist before the presenter block, and the presenter and
   * adapter must exist before the members injector.
   */
  private void initialize(final Builder builder) {

    this.contextProvider =
        new Factory<Context>() {
          // Fixed at factory creation from the builder's MainComponent. Each get() forwards to
          // mainComponent.context() without keeping the result.
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public Context get() {
            Context provided = mainComponent.context();
            // The check runs lazily, so a MainComponent that returns null only fails when a quiz
            // activity is being injected.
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

    // All three use cases below take the same executor, main thread and network interface
    // providers. Each is wrapped in DoubleCheck, so each is created at most once per component.
    this.providesRavenStorageProvider =
        DoubleCheck.provider(
            QuizModule_ProvidesRavenStorageFactory.create(
                builder.quizModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    // Cached in the same way: repeated requests on one component return the first SendQuizAnswers
    // built.
    this.sendQuizAnswersProvider =
        DoubleCheck.provider(
            QuizModule_SendQuizAnswersFactory.create(
                builder.quizModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    this.getSwanDynamicApiContentProvider =
        DoubleCheck.provider(
            QuizModule_GetSwanDynamicApiContentFactory.create(
                builder.quizModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    // The presenter receives providers for four values, three of them cached. Caching the
    // presenter too means every QuizActivity injected by this component gets the same presenter
    // and, through it, the same use case instances.
    this.presenterProvider =
        DoubleCheck.provider(
            QuizModule_PresenterFactory.create(
                builder.quizModule,
                contextProvider,
                providesRavenStorageProvider,
                sendQuizAnswersProvider,
                getSwanDynamicApiContentProvider));

    // Unscoped, so each injection gets its own QuizAdapter, and the no-op injector leaves its
    // fields untouched after construction.
    this.quizAdapterProvider = QuizAdapter_Factory.create(MembersInjectors.noOp());

    this.quizActivityMembersInjector =
        QuizActivity_MembersInjector.create(presenterProvider, quizAdapterProvider);
  }

  @Override
  public void inject(QuizActivity quizActivity) {
    // Pulls the presenter and an adapter through the providers set up in initialize() and assigns
    // them to the activity.
    quizActivityMembersInjector.injectMembers(quizActivity);
  }

  public static final class Builder {
    private QuizModule quizModule;

    private MainComponent mainComponent;

    private Builder() {}

    public QuizComponent build() {
      // QuizModule can be created with no arguments, so a default one is supplied when none is
      // given. The MainComponent check that follows is mandatory.
      if (quizModule == null) {
        this.quizModule = new QuizModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuizComponent(this);
    }

    public Builder mainComponent(MainComponent mainComponent) {
      // Preconditions.checkNotNull makes a null argument fail here, so the builder never holds an
      // explicit null.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
