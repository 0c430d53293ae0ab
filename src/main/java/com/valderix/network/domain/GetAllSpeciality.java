/*
 * Fetches specialities for a SpecialityRequest; the callback receives two lists, all specialities
 * and the selected ones, or else an error message.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.SpecialityRequest;
import com.valderix.network.data.response.SpecialityResponse;

import java.util.List;

public interface GetAllSpeciality {
	public interface GetAllSpecialityCallback {
		void onDataFetched(List<SpecialityResponse.Speciality> allSpeciality, List<SpecialityResponse.Speciality> selectedSpeciality);

		void onError(String error);
	}

	void getAllSpeciality(SpecialityRequest specialityRequest, GetAllSpecialityCallback getAllSpecialityCallback);
}
