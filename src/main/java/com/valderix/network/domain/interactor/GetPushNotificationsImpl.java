/*
 * Fetches push notifications for a NewsFeedRequest. getPushNotifications stores the request and
 * callback and passes this interactor to the executor, and run() sends the request as type 2145.
 * The parsed NotificationsResponse maps to one of three results, each posted through mainThread.
 * Status 200 passes the notification list and unseen count, status 402 passes an empty list with
 * count zero, and anything else becomes an error message.
 */
package com.valderix.network.domain.interactor;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.NewsFeedRequest;
import com.valderix.network.data.response.NotificationsResponse;
import com.valderix.network.domain.GetPushNotifications;

import java.util.ArrayList;

public class GetPushNotificationsImpl extends BaseInteractor implements GetPushNotifications {

    private final NetworkRegisterInterface<NewsFeedRequest> networkRegisterInterface;

    /**
     * Assigned in getPushNotifications and read from the Runnables and lambdas posted in run().
     */
    GetPushNotificationsCallback getPushNotificationsCallback;

    private NewsFeedRequest newsFeedRequest;

    public GetPushNotificationsImpl(@NonNull Executor executor, @NonNull MainThread mainThread, NetworkRegisterInterface<NewsFeedRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void getPushNotifications(@NonNull NewsFeedRequest newsFeedRequest, GetPushNotificationsCallback getPushNotificationsCallback) {
        // run() reads newsFeedRequest rather than a parameter, so it has to be stored before the
        // executor is handed this interactor.
        this.newsFeedRequest = newsFeedRequest;
        this.getPushNotificationsCallback = getPushNotificationsCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(2145, newsFeedRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String responseDataString, int requestType) {
                final NotificationsResponse notificationsResponse = ParsingManager.doParsing(NotificationsResponse.class, responseDataString);
                // Each branch tests for null first, so status is only read on a parsed response.
                if (notificationsResponse != null && notificationsResponse.status.getCode() == 200) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            // The final true argument is passed on both success paths: the 200
                            // case here and the 402 case below.
                            getPushNotificationsCallback.onDataFetched(notificationsResponse.pushNotifications, notificationsResponse.unseenNotificationCount, true);
                        }
                    });

                } else if (notificationsResponse != null && notificationsResponse.status.getCode() == 402) {
                    // No notifications: report an empty list instead of an error
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            getPushNotificationsCallback.onDataFetched(new ArrayList<>(), 0, true);
                        }
                    });

                } else {
                    // Reached for a null parse result or any code other than 200 and 402. For
                    // example, code 500 with message "X" gives onError("X"), and a null parse
                    // gives the fixed fallback text.
                    mainThread.post(() -> getPushNotificationsCallback.onError(notificationsResponse != null ? notificationsResponse.status.getMessage() : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String errorMessage) {
                // Null or empty transport messages are replaced by the fallback text.
                mainThread.post(() -> getPushNotificationsCallback.onError(!TextUtils.isEmpty(errorMessage) ? errorMessage : "Something went wrong!!"));
            }
        });
    }
}
