/*
 * Fills the injected fields of a PatientInfoEditPresenter from three providers. The factory calls
 * injectMembers right after construction. Each call fetches one value from every provider, so
 * whether presenters share an ApiController, ParsingExecutor or DBAdapter depends on what those
 * providers return.
 */
package com.valderix.presenter;

import com.valderix.database.DBAdapter;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientInfoEditPresenter_MembersInjector
    implements MembersInjector<PatientInfoEditPresenter> {
  private final Provider<ApiController> apiControllerProvider;

  private final Provider<ParsingExecutor> parsingExecutorProvider;

  private final Provider<DBAdapter> dbAdapterProvider;

  public PatientInfoEditPresenter_MembersInjector(
      Provider<ApiController> apiControllerProvider,
      Provider<ParsingExecutor> parsingExecutorProvider,
      Provider<DBAdapter> dbAdapterProvider) {
    this.apiControllerProvider = apiControllerProvider;
    this.parsingExecutorProvider = parsingExecutorProvider;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  public static MembersInjector<PatientInfoEditPresenter> create(
      Provider<ApiController> apiControllerProvider,
      Provider<ParsingExecutor> parsingExecutorProvider,
      Provider<DBAdapter> dbAdapterProvider) {
    return new PatientInfoEditPresenter_MembersInjector(
        apiControllerProvider, parsingExecutorProvider, dbAdapterProvider);
  }

  @Override
  public void injectMembers(PatientInfoEditPresenter instance) {
    // A null target fails at once with a NullPointerException instead of failing later on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are direct field writes, so the presenter's injected fields have to stay non-private
    // and in this package.
    instance.apiController = apiControllerProvider.get();
    instance.parsingExecutor = parsingExecutorProvider.get();
    instance.dbAdapter = dbAdapterProvider.get();
  }
}
