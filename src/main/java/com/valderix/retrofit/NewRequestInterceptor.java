/*
 * Adds standard client query parameters to each outgoing OkHttp request: protocol version, source,
 * OS and its release, app version, device model and, when one is stored, the auth token. Values
 * the URL already carries are left untouched. The request is logged with authToken removed and
 * then sent down the chain. On a connection failure, the owning Context, which must implement
 * ProgressListener, is told loading is done, and the request is sent once more.
 */
package com.valderix.retrofit;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.valderix.utils.AppPreferences;
import com.valderix.utils.ValderixLogger;

import java.io.IOException;
import java.net.ConnectException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NewRequestInterceptor implements Interceptor {
	private final ProgressListener mListener;
	private Context mContext;

	/**
	 * The constructor throws when the Context does not implement ProgressListener, so mListener is
	 * never null once it returns.
	 */
	public NewRequestInterceptor(Context mContext) {
		super();
		this.mContext = mContext;
		if (mContext instanceof ProgressListener) {
			mListener = (ProgressListener) mContext;
		} else {
			throw new RuntimeException(mContext.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	public interface ProgressListener {
		void update(long bytesRead, long contentLength, boolean done);
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		try {
			HttpUrl.Builder urlBuilder = request.url().newBuilder();
			// Each parameter is added only when absent, so a URL already carrying ver=2 keeps that
			// value instead of gaining a second ver.
			if (request.url().queryParameter("ver") == null) {
				urlBuilder.addQueryParameter("ver", "1.0");
			}
			if (request.url().queryParameter("source") == null) {
				urlBuilder.addQueryParameter("source", "mobile");
			}
			if (request.url().queryParameter("os") == null) {
				urlBuilder.addQueryParameter("os", "android");
			}
			if (request.url().queryParameter("osVer") == null) {
				urlBuilder.addQueryParameter("osVer", Build.VERSION.RELEASE);
			}
			// If the package lookup fails, appVer is left off and the request still goes out.
			try {
				if (request.url().queryParameter("appVer") == null) {
					urlBuilder.addQueryParameter("appVer", mContext.getPackageManager().getPackageInfo(
							mContext.getPackageName(), 0).versionName);
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			if (request.url().queryParameter("deviceName") == null) {
				urlBuilder.addQueryParameter("deviceName", Build.MODEL);
			}
			if (request.url().queryParameter("model") == null) {
				urlBuilder.addQueryParameter("model", "android");
			}
			// The token is read from preferences twice; a missing or empty token sends the request
			// without authToken.
			if (request.url().queryParameter("authToken") == null && !TextUtils.isEmpty(AppPreferences.getAuthToken(mContext))) {
				urlBuilder.addQueryParameter("authToken", AppPreferences.getAuthToken(mContext));
			}

			// Request customization: apply the extended query parameters
			Request.Builder requestBuilder = request.newBuilder()
					.url(urlBuilder.build());

			request = requestBuilder.build();
			// Auth token is stripped from the logged URL
			ValderixLogger.i("Request URL", request.url().newBuilder()
					.removeAllQueryParameters("authToken").build().toString());

			return chain.proceed(request);
		} catch (ConnectException e) {
			e.printStackTrace();
			if (mListener != null)
				mListener.update(0, 0, true);
			// The retry uses the request rebuilt above; if it fails again, the exception reaches
			// the caller.
			return chain.proceed(request);
		}
	}
}
