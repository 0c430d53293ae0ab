/*
 * Builds the graph for NewQuestionDetailActivity from a QuestionDetailModule and a parent
 * MainComponent. The executor, main thread and context come from the parent. The module makes a
 * QuestionDetail and an AgreeAnswer from the executor and main thread, each cached once per
 * component. A new QuestionDetailPresenter is made per request from both use cases and the
 * context, and the activity receives it along with a new QuestionDetailAdapter. The module and the
 * parent must both be set before build.
 */
package com.valderix.im4a.di.component;

import android.content.Context;

import com.valderix.im4a.activity.NewQuestionDetailActivity;
import com.valderix.im4a.activity.NewQuestionDetailActivity_MembersInjector;
import com.valderix.im4a.adapters.QuestionDetailAdapter;
import com.valderix.im4a.adapters.QuestionDetailAdapter_Factory;
import com.valderix.im4a.di.module.QuestionDetailModule;
import com.valderix.im4a.di.module.QuestionDetailModule_AgreeAnswerFactory;
import com.valderix.im4a.di.module.QuestionDetailModule_QuestionDetailFactory;
import com.valderix.im4a.domain.AgreeAnswer;
import com.valderix.im4a.domain.QuestionDetail;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.presenter.QuestionDetailPresenter;
import com.valderix.im4a.presenter.QuestionDetailPresenter_Factory;
import com.valderix.im4a.presenter.QuestionDetailPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerQuestionDetailComponent implements QuestionDetailComponent {
  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<QuestionDetail> questionDetailProvider;

  private Provider<AgreeAnswer> agreeAnswerProvider;

  private MembersInjector<QuestionDetailPresenter> questionDetailPresenterMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<QuestionDetailPresenter> questionDetailPresenterProvider;

  private Provider<QuestionDetailAdapter> questionDetailAdapterProvider;

  private MembersInjector<NewQuestionDetailActivity> newQuestionDetailActivityMembersInjector;

  private DaggerQuestionDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Reads the parent's executor on every get instead of caching it, so the parent's own scoping
    // decides whether instances are shared. A null result throws NullPointerException.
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

    // QuestionDetail and AgreeAnswer use the same executor and main-thread bridges. Each is cached
    // on its own, so presenters built one after another see the same two instances.
    this.questionDetailProvider = DoubleCheck.provider(QuestionDetailModule_QuestionDetailFactory.create(builder.questionDetailModule, executorProvider, mainThreadProvider));

    this.agreeAnswerProvider = DoubleCheck.provider(QuestionDetailModule_AgreeAnswerFactory.create(builder.questionDetailModule, executorProvider, mainThreadProvider));

    // Built before the presenter factory, which takes it to set both use cases on the presenter
    // after construction.
    this.questionDetailPresenterMembersInjector = QuestionDetailPresenter_MembersInjector.create(questionDetailProvider, agreeAnswerProvider);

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

    // Not cached, so every request constructs a presenter with the parent's context and hands it
    // to the members injector above.
    this.questionDetailPresenterProvider = QuestionDetailPresenter_Factory.create(questionDetailPresenterMembersInjector, contextProvider);

    // The adapter has nothing to inject, so a no-op injector is passed, and each request makes a
    // new adapter.
    this.questionDetailAdapterProvider = QuestionDetailAdapter_Factory.create(MembersInjectors.<QuestionDetailAdapter>noOp());

    // Both providers it reads must already be assigned, because they are captured here rather than
    // looked up later.
    this.newQuestionDetailActivityMembersInjector = NewQuestionDetailActivity_MembersInjector.create(questionDetailPresenterProvider, questionDetailAdapterProvider);
  }

  @Override
  public void inject(NewQuestionDetailActivity newQuestionDetailActivity) {
    newQuestionDetailActivityMembersInjector.injectMembers(newQuestionDetailActivity);
  }

  public static final class Builder {
    private QuestionDetailModule questionDetailModule;

    private MainComponent mainComponent;

    private Builder() {
    }

    /**
     * Unlike the add-response graph, the module here has no default. Missing either the module or
     * the parent throws IllegalStateException naming that class.
     */
    public QuestionDetailComponent build() {
      if (questionDetailModule == null) {
        throw new IllegalStateException(QuestionDetailModule.class.getCanonicalName() + " must be set");
      }
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuestionDetailComponent(this);
    }

    public Builder questionDetailModule(QuestionDetailModule questionDetailModule) {
      Preconditions.checkNotNull(questionDetailModule);
      this.questionDetailModule = questionDetailModule;
      return this;
    }

    /**
     * checkNotNull refuses null at once, before build runs.
     */
    public Builder mainComponent(MainComponent mainComponent) {
      Preconditions.checkNotNull(mainComponent);
      this.mainComponent = mainComponent;
      return this;
    }
  }
}
