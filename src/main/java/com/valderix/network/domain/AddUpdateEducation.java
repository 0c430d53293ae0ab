/*
 * Sends education changes as string key-value parameters; on success the callback receives the
 * resulting list of education details, otherwise an error message.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.UpdateProfileRequest;

import java.util.List;
import java.util.Map;

public interface AddUpdateEducation {

	public interface AddUpdateEducationCallback {
		void onSuccess(List<UpdateProfileRequest.EducationDetails> educationDetails);
		void onError(String error);
	}

	void addUpdateEducation(Map<String, String> params, AddUpdateEducationCallback addUpdateEducationCallback);
}
