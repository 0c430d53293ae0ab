/*
 * Sets the ApiController and the DoctorRoiResponse parsing executor on a constructed
 * RoiDeliverablePresenter. The presenter's first server request depends on both fields, so this
 * must run before the view is created. Each call pulls fresh values from both providers; any
 * sharing between presenters comes from the providers' own scoping.
 */
package com.valderix.presenter;

import com.valderix.bo.DoctorRoiResponse;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoiDeliverablePresenter_MembersInjector
    implements MembersInjector<RoiDeliverablePresenter> {
  private final Provider<ApiController> apiControllerProvider;

  private final Provider<ParsingExecutor<DoctorRoiResponse>> parsingExecutorProvider;

  public RoiDeliverablePresenter_MembersInjector(
      Provider<ApiController> apiControllerProvider,
      Provider<ParsingExecutor<DoctorRoiResponse>> parsingExecutorProvider) {
    this.apiControllerProvider = apiControllerProvider;
    this.parsingExecutorProvider = parsingExecutorProvider;
  }

  public static MembersInjector<RoiDeliverablePresenter> create(
      Provider<ApiController> apiControllerProvider,
      Provider<ParsingExecutor<DoctorRoiResponse>> parsingExecutorProvider) {
    return new RoiDeliverablePresenter_MembersInjector(
        apiControllerProvider, parsingExecutorProvider);
  }

  @Override
  public void injectMembers(RoiDeliverablePresenter instance) {
    // A null target fails here with a clear message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiController = apiControllerProvider.get();
    instance.parsingExecutor = parsingExecutorProvider.get();
  }
}
