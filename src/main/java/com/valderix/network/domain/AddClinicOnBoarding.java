/*
 * Submits an AddClinicRequest and reports back through a callback: onSuccess with no data, or
 * onError with a message.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.AddClinicRequest;

public interface AddClinicOnBoarding {
	public interface AddClinicOnBoardingCallback {
		void onSuccess();
		void onError(String error);
	}

	void addClinic(AddClinicRequest addClinicRequest, AddClinicOnBoardingCallback addClinicOnBoardingCallback);
}
