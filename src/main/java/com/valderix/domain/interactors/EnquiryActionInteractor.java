/*
 * Sends an action on an enquiry to the server and reports the result through MainThread.
 * takeAction stores the enquiry id, the reference code type, the action and the callback in
 * fields, then passes this object to the Executor. run builds a request with those three values as
 * extra parameters and sends it through ApiController. On success it also triggers an
 * enquiry-count sync before posting the returned conversation code.
 */
package com.valderix.domain.interactors;

import android.support.v4.util.ArrayMap;

import com.valderix.bo.EnquiryActionResponse;
import com.valderix.domain.EnquiryAction;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.Interactor;
import com.valderix.domain.executor.MainThread;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.utils.ApiController;

import java.util.Map;

public class EnquiryActionInteractor implements EnquiryAction, Interactor {

  private String enquiryId;
  private String refCodeType;
  private String action;

  final ApiController apiController;
  final MainThread mainThread;
  private final Executor executor;

  EnquiryActionCallback enquiryActionCallback;

  /**
   * @param apiController api manager injected via constructor injection
   * @param executor this executor will be used to run this interactor on a background thread.
   * @param mainThread the main thread which will be used to post the {@link EnquiryActionCallback}
   */
  public EnquiryActionInteractor(ApiController apiController, Executor executor,
                                 MainThread mainThread) {

    this.apiController = apiController;
    this.executor = executor;
    this.mainThread = mainThread;
  }

  @Override
  public void takeAction(String enquiryId, String refCodeType, String action,
                         EnquiryActionCallback enquiryActionCallback) {

    this.enquiryId = enquiryId;
    this.refCodeType = refCodeType;
    this.action = action;
    this.enquiryActionCallback = enquiryActionCallback;

    // run reads all four fields, so they are assigned first; a later takeAction call replaces them
    // for any run that has not yet read them.
    executor.run(this);
  }

  @Override
  public void run() {

    RequestBuilder requestBuilder = new RequestBuilder(2041);

    // The keys are fixed: action travels as actionType, while enquiryId and refCodeType keep their
    // own names.
    Map<String, String> extraParams = new ArrayMap<>();
    extraParams.put("enquiryId", enquiryId);
    extraParams.put("refCodeType", refCodeType);
    extraParams.put("actionType", action);
    requestBuilder.setExtraParameters(extraParams);

    apiController.hitApi(requestBuilder, new ApiDataReceiveCallback() {
      @Override
      public void onDataReceived(String JsonResponse, int reqCode) {

        final EnquiryActionResponse enquiryActionResponse =
            ParsingManager.doParsing(EnquiryActionResponse.class, JsonResponse);

        // A null parse result or any status other than 200 is a failure, and network errors fail
        // the same way. The error text is dropped because onActionFailed takes no arguments.
        if ((enquiryActionResponse == null) || (enquiryActionResponse.status.getCode() != 200)) {
          mainThread.post(() -> enquiryActionCallback.onActionFailed());
        } else {
          // The enquiry count sync runs only after a 200 reply, and it is started before the
          // success callback is posted.
          apiController.syncEnquiryCount();
          mainThread.post(() -> enquiryActionCallback
              .onActionSuccessful(enquiryActionResponse.conversationCode));
        }
      }

      @Override
      public void onError(String errorMessage) {
        mainThread.post(() -> enquiryActionCallback.onActionFailed());
      }
    });
  }
}
