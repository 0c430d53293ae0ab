/*
 * Performs one HTTP call off the main thread with a shared OkHttpClient and hands the outcome back
 * on the main thread. The constructor fixes the URL, the parameters, the request code and the
 * method. The listener has to be set before execute, because onPreExecute reads it at that moment.
 * doInBackground stores any failure in the error field and returns null, and onPostExecute picks
 * the error or the completion callback from that field alone.
 */
package com.valderix.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends one request to the given URL with the bundle's values as parameters (a form body for
 * POST, query parameters for GET), adding the stored auth token, and reports the response body or
 * the failure to the listener on the main thread, tagged with the request code.
 */
public class AsyncHttpRequest extends AsyncTask<Void, Void, String> {

    public enum Type {
        GET, POST
    }

    public interface RequestListener {
        void onRequestStarted(int requestCode);

        void onRequestCompleted(String response, int requestCode);

        void onRequestError(Exception e, int requestCode);
    }

    /**
     * A single client for all instances, so every request shares its connection pool and
     * dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context mContext;
    private final String url;
    private final Bundle params;
    private final int requestCode;
    private final Type type;
    private RequestListener requestListener;
    private Exception error;

    public AsyncHttpRequest(Context context, String url, Bundle params, int requestCode, Type type) {
        // Holding only the application context means the task never keeps an Activity alive for as
        // long as the request runs.
        this.mContext = context.getApplicationContext();
        this.url = url;
        // A null bundle becomes an empty one, so the loops below never see null and the request
        // then carries only the token, if there is one.
        this.params = params == null ? new Bundle() : params;
        this.requestCode = requestCode;
        this.type = type;
    }

    public void setRequestListener(RequestListener requestListener) {
        this.requestListener = requestListener;
    }

    @Override
    protected void onPreExecute() {
        if (requestListener != null) {
            requestListener.onRequestStarted(requestCode);
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        String authToken = AppPreferences.getAuthToken(mContext);
        Request request;
        if (type == Type.GET) {
            HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
            for (String key : params.keySet()) {
                urlBuilder.addQueryParameter(key, String.valueOf(params.get(key)));
            }
            // The stored token is added only when one exists and the caller did not pass its own
            // authToken, so a caller's value is never duplicated or overridden. The POST branch
            // applies the same rule.
            if (!TextUtils.isEmpty(authToken) && !params.containsKey("authToken")) {
                urlBuilder.addQueryParameter("authToken", authToken);
            }
            request = new Request.Builder().url(urlBuilder.build()).get().build();
        } else {
            FormBody.Builder body = new FormBody.Builder();
            for (String key : params.keySet()) {
                body.add(key, String.valueOf(params.get(key)));
            }
            if (!TextUtils.isEmpty(authToken) && !params.containsKey("authToken")) {
                body.add("authToken", authToken);
            }
            request = new Request.Builder().url(url).post(body.build()).build();
        }
        // Try-with-resources closes the response on every path, which releases its connection.
        try (Response response = CLIENT.newCall(request).execute()) {
            // A non-2xx status becomes an IOException that names the code, for example "HTTP 404",
            // so the listener receives it through onRequestError.
            if (!response.isSuccessful()) {
                error = new IOException("HTTP " + response.code());
                return null;
            }
            return response.body().string();
        } catch (Exception e) {
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        if (requestListener == null) {
            return;
        }
        if (error != null) {
            requestListener.onRequestError(error, requestCode);
        } else {
            requestListener.onRequestCompleted(response, requestCode);
        }
    }
}
