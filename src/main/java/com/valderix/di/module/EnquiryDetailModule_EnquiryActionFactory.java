/*
 * Adapts EnquiryDetailModule.enquiryAction to a Factory. It holds the module and providers for
 * ApiController, Executor and MainThread, and each get() resolves them, calls the module and
 * rejects a null result. The module constructs a new EnquiryActionInteractor for every call.
 */
package com.valderix.di.module;

import com.valderix.domain.EnquiryAction;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.utils.ApiController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnquiryDetailModule_EnquiryActionFactory implements Factory<EnquiryAction> {
  private final EnquiryDetailModule module;

  private final Provider<ApiController> apiControllerProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public EnquiryDetailModule_EnquiryActionFactory(
      EnquiryDetailModule module,
      Provider<ApiController> apiControllerProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiControllerProvider = apiControllerProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override 
  public EnquiryAction get() {
    // Providers are queried in argument order (API controller, executor, main thread), which is
    // also the interactor constructor's order.
    EnquiryAction result =
        module.enquiryAction(
            apiControllerProvider.get(), executorProvider.get(), mainThreadProvider.get());
    // A null from the module raises NullPointerException here.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Static counterpart of the constructor, with the same parameters.
   */
  public static Factory<EnquiryAction> create(
      EnquiryDetailModule module,
      Provider<ApiController> apiControllerProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    return new EnquiryDetailModule_EnquiryActionFactory(
        module, apiControllerProvider, executorProvider, mainThreadProvider);
  }
}
