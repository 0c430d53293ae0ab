/*
 * Fills the injected fields of a PatientFeedbackPresenter from three providers. The factory calls
 * injectMembers right after construction. Each call fetches one value from every provider, so
 * whether presenters share a DBAdapter, ApiController or ParsingExecutor depends on what those
 * providers return.
 */
package com.valderix.presenter;

import com.valderix.database.DBAdapter;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientFeedbackPresenter_MembersInjector
    implements MembersInjector<PatientFeedbackPresenter> {
  private final Provider<DBAdapter> dbAdapterProvider;

  private final Provider<ApiController> apiControllerProvider;

  private final Provider<ParsingExecutor> parsingExecutorProvider;

  public PatientFeedbackPresenter_MembersInjector(
      Provider<DBAdapter> dbAdapterProvider,
      Provider<ApiController> apiControllerProvider,
      Provider<ParsingExecutor> parsingExecutorProvider) {
    this.dbAdapterProvider = dbAdapterProvider;
    this.apiControllerProvider = apiControllerProvider;
    this.parsingExecutorProvider = parsingExecutorProvider;
  }

  public static MembersInjector<PatientFeedbackPresenter> create(
      Provider<DBAdapter> dbAdapterProvider,
      Provider<ApiController> apiControllerProvider,
      Provider<ParsingExecutor> parsingExecutorProvider) {
    return new PatientFeedbackPresenter_MembersInjector(
        dbAdapterProvider, apiControllerProvider, parsingExecutorProvider);
  }

  @Override
  public void injectMembers(PatientFeedbackPresenter instance) {
    // A null target fails at once with a NullPointerException instead of failing later on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are direct field writes, so the presenter's injected fields have to stay non-private
    // and in this package.
    instance.dbAdapter = dbAdapterProvider.get();
    instance.apiController = apiControllerProvider.get();
    instance.parsingExecutor = parsingExecutorProvider.get();
  }
}
