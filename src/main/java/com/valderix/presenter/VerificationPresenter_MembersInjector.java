/*
 * Sets VerificationPresenter's apiController and parsingExecutor fields, taking one get() from
 * each provider per injected instance.
 */
package com.valderix.presenter;

import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationPresenter_MembersInjector
    implements MembersInjector<VerificationPresenter> {
  private final Provider<ApiController> apiControllerProvider;

  private final Provider<ParsingExecutor> parsingExecutorProvider;

  public VerificationPresenter_MembersInjector(
      Provider<ApiController> apiControllerProvider,
      Provider<ParsingExecutor> parsingExecutorProvider) {
    this.apiControllerProvider = apiControllerProvider;
    this.parsingExecutorProvider = parsingExecutorProvider;
  }

  public static MembersInjector<VerificationPresenter> create(
      Provider<ApiController> apiControllerProvider,
      Provider<ParsingExecutor> parsingExecutorProvider) {
    return new VerificationPresenter_MembersInjector(apiControllerProvider, parsingExecutorProvider);
  }

  @Override
  public void injectMembers(VerificationPresenter instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiController = apiControllerProvider.get();
    instance.parsingExecutor = parsingExecutorProvider.get();
  }
}
