package com.valderix.im4a.network;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a prepared call and hands the body of a successful reply to the callback with the caller's
 * request type; anything else goes to onError.
 */
public class NetworkManager {

    public static void getDataFromApi(Call<String> call, final ApiDataReceiveCallback callback, final int requestType) {
        if (call == null) {
            return;
        }
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (callback == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    callback.onDataReceived(response.body(), requestType);
                } else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callback != null) {
                    callback.onError(t.getMessage());
                }
            }
        });
    }
}
