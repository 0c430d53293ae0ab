/*
 * Sends an add-or-update education request built from a key/value map and returns the resulting
 * education record through a callback. addUpdateEducation stores the map and callback, then hands
 * this interactor to the executor. run builds a RequestBuilder, attaches the map as extra
 * parameters and sends it with hitServerRequest. The reply is parsed into
 * EducationAddUpdateResponse, and success or failure is delivered through mainThread.post.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.response.profileDetail.EducationAddUpdateResponse;
import com.valderix.network.domain.AddUpdateEducation;

import java.util.Map;

public class AddUpdateEducationInteractor extends BaseInteractor implements AddUpdateEducation {

    /**
     * Raw type; the only call made on it here is hitServerRequest with a RequestBuilder.
     */
    private final NetworkRegisterInterface networkRegisterInterface;
    /**
     * Holds the parameters from the most recent addUpdateEducation call; a second call before run
     * executes replaces them.
     */
    private Map<String, String> map;
    private AddUpdateEducationCallback addUpdateEducationCallback;

    public AddUpdateEducationInteractor(Executor executor,
                                        MainThread mainThread,
                                        NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void addUpdateEducation(Map<String, String> map, AddUpdateEducationCallback addUpdateEducationCallback) {
        this.map = map;
        this.addUpdateEducationCallback = addUpdateEducationCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        RequestBuilder requestBuilder = new RequestBuilder(2096);
        // The stored map reference is read only at this point, so the entries the map holds when
        // run executes are the ones attached, not the ones it held when addUpdateEducation was
        // called.
        requestBuilder.setExtraParameters(map);
        networkRegisterInterface.hitServerRequest(requestBuilder, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int requestNumber) {
                final EducationAddUpdateResponse educationAddUpdateResponse = ParsingManager.doParsing(EducationAddUpdateResponse.class, data);
                // Reads the public code field directly; success requires a non-null parse result
                // and a code of 200, and only then is the data field touched.
                if (educationAddUpdateResponse != null && educationAddUpdateResponse.status.code == 200) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            // This dereferences data without a check, so it assumes data is
                            // non-null in every response whose code is 200.
                            addUpdateEducationCallback.onSuccess(educationAddUpdateResponse.data.userEducationSRO);
                        }
                    });
                } else {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            addUpdateEducationCallback.onError(educationAddUpdateResponse != null ? educationAddUpdateResponse.status.message : "Something went wrong!!");
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only null is replaced by the fallback; an empty string "" is passed to
                        // onError unchanged, unlike the TextUtils.isEmpty checks in the other
                        // interactors.
                        addUpdateEducationCallback.onError(error == null ? "Something went wrong!!" : error);
                    }
                });
            }
        });
    }
}
