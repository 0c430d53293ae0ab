/*
 * Submits clinic parameters to the server and reports the outcome through MainThread. addClinic
 * stores the map and the callback in fields and hands this object to the Executor. The Executor's
 * later call to run builds the request, sends it through ApiController and parses the reply as a
 * SubmitApiResponse. The success or failure result is then posted to the stored callback.
 */
package com.valderix.domain.interactors;

import com.valderix.database.DBAdapter;
import com.valderix.domain.AddClinic;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.Interactor;
import com.valderix.domain.executor.MainThread;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.utils.ApiController;

import java.util.Map;

public class AddClinicInteractor implements Interactor, AddClinic {

  private final Executor executor;
  private final MainThread mainThread;
  private final ApiController apiController;
  private final DBAdapter dbAdapter;

  AddClinicCallback addClinicCallback;

  public AddClinicInteractor(ApiController apiController, Executor executor,
                             MainThread mainThread, DBAdapter dbAdapter) {

    this.apiController = apiController;
    this.executor = executor;
    this.mainThread = mainThread;
    this.dbAdapter = dbAdapter;
  }

  private Map<String, String> params;

  @Override
  public void addClinic(Map<String, String> params, AddClinicCallback AddClinicCallback) {
    this.params = params;
    this.addClinicCallback = AddClinicCallback;
    // run reads params and addClinicCallback from the fields, so both are assigned before this
    // call. The values run sees are those stored by the most recent addClinic call.
    executor.run(this);
  }

  @Override
  public void run() {

    RequestBuilder requestBuilder = new RequestBuilder(2102);

    requestBuilder.setExtraParameters(params);

    apiController.hitApi(requestBuilder, new ApiDataReceiveCallback() {
      @Override
      public void onDataReceived(String JsonResponse, int reqCode) {

        SubmitApiResponse submitApiResponse =
            ParsingManager.doParsing(SubmitApiResponse.class, JsonResponse);

        // A null parse result, or any status code other than 200, counts as failure. On success
        // the callback receives the raw JSON text, not the parsed object.
        if ((submitApiResponse == null) || (submitApiResponse.status.getCode() != 200)) {
          mainThread.post(() -> addClinicCallback.onFailed());
        } else {
          mainThread.post(() -> addClinicCallback.onSuccessful(JsonResponse));
        }
      }

      @Override
      public void onError(String errorMessage) {
        // Network errors fail the same way as a bad reply, and the error message is dropped
        // because onFailed takes no arguments.
        mainThread.post(() -> addClinicCallback.onFailed());
      }
    });
  }
}
