/*
 * Sets up HTTP access to one base URL: two OkHttpClient variants, a ToStringConverter, two
 * Retrofit instances, the ApiService and ApiV2Service interfaces created from them, and an
 * ApiController that combines both services with the local DBAdapter and UserDatabaseManager. Only
 * the query-parameter client carries a NewRequestInterceptor built from a Context.
 */
package com.valderix.di.module;

import android.content.Context;

import com.valderix.database.DBAdapter;
import com.valderix.database.UserDatabaseManager;
import com.valderix.retrofit.ApiService;
import com.valderix.retrofit.ApiV2Service;
import com.valderix.retrofit.NewRequestInterceptor;
import com.valderix.retrofit.ToStringConverter;
import com.valderix.utils.ApiController;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class NetModule {

    private final String mBaseUrl;

    public NetModule(String baseUrl) {
        this.mBaseUrl = baseUrl;
    }

    OkHttpClient provideQueryParamROkHttpClient(Context context) {
        OkHttpClient.Builder okhttp = new OkHttpClient.Builder();
        // Both timeouts are 20 seconds, and the interceptor runs on every call made through the
        // returned client.
        okhttp.connectTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new NewRequestInterceptor(context)).build();
        return okhttp.build();
    }

    OkHttpClient provideRequestBodyOkHttpClient() {
        OkHttpClient.Builder okhttp = new OkHttpClient.Builder();
        // Uses the same 20-second connect and read timeouts, with no interceptor.
        okhttp.connectTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS);
        return okhttp.build();
    }

    ToStringConverter provideConverter() {
        return new ToStringConverter();
    }

    Retrofit provideQueryParamRetrofit(OkHttpClient okHttpClient, ToStringConverter toStringConverter) {
        // Retrofit rejects a base URL whose path does not end in a slash, so mBaseUrl must meet
        // that rule or this call throws.
        return new Retrofit.Builder().baseUrl(mBaseUrl).addConverterFactory(toStringConverter).client(okHttpClient).build();
    }

    ApiService provideQueryParamApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    Retrofit provideRequestBodyRetrofit(OkHttpClient okHttpClient, ToStringConverter toStringConverter) {
        // Built exactly like provideQueryParamRetrofit; the two differ only in which OkHttpClient
        // and converter are passed in.
        return new Retrofit.Builder().baseUrl(mBaseUrl).addConverterFactory(toStringConverter).client(okHttpClient).build();
    }

    ApiV2Service provideRequestBodyApiService(Retrofit retrofit) {
        return retrofit.create(ApiV2Service.class);
    }

    ApiController providesApiController(Context context, ApiService apiService, ApiV2Service apiV2Service
            , DBAdapter dbAdapter, UserDatabaseManager userDatabase) {
        // Receives both service interfaces together with both database objects, so it depends on
        // the database chain as well as the network setup.
        return new ApiController(context, apiService, apiV2Service, dbAdapter, userDatabase);
    }
}
