/*
 * Sends a remove-education request (RequestBuilder code 2097, with the caller's map as extra
 * parameters) and reports the result on the MainThread through a RemoveEducationCallback.
 * removeEducation stores the map and the callback before handing this interactor to the executor,
 * and run reads them afterwards. The reply is parsed as EducationAddUpdateResponse. The callback
 * gets onSuccess only for a parsed reply with status code 200; every other outcome becomes
 * onError.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.response.profileDetail.EducationAddUpdateResponse;
import com.valderix.network.domain.RemoveEducation;

import java.util.Map;

public class RemoveEducationInteractor extends BaseInteractor implements RemoveEducation {

    private final NetworkRegisterInterface networkRegisterInterface;
    /**
     * Extra request parameters, set by removeEducation and read by run when it builds the request.
     */
    private Map<String, String> map;
    private RemoveEducationCallback removeEducationCallback;

    public RemoveEducationInteractor(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void removeEducation(Map<String, String> map, RemoveEducationCallback removeEducationCallback) {
        this.map = map;
        this.removeEducationCallback = removeEducationCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        RequestBuilder requestBuilder = new RequestBuilder(2097);
        requestBuilder.setExtraParameters(map);
        networkRegisterInterface.hitServerRequest(requestBuilder, new ApiDataReceiveCallback() {

            @Override
            public void onDataReceived(String responseData, int requestCode) {
                final EducationAddUpdateResponse educationAddUpdateResponse = ParsingManager.doParsing(EducationAddUpdateResponse.class, responseData);
                // If parsing yields null, short-circuiting skips the status check and the else
                // branch sends the fixed message. A parsed reply with, say, code 404 takes the
                // same branch but passes the server's own status message instead.
                if (educationAddUpdateResponse != null && educationAddUpdateResponse.status.code == 200) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            removeEducationCallback.onSuccess();
                        }
                    });
                } else {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            removeEducationCallback.onError(educationAddUpdateResponse != null ? educationAddUpdateResponse.status.message : "Something went wrong!!");
                        }
                    });
                }
            }

            @Override
            public void onError(final String error) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        removeEducationCallback.onError(error != null ? error : "Something went wrong!!");
                    }
                });
            }
        });
    }
}
