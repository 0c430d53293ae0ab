/*
 * Fetches sub-specialities with the same SpecialityRequest type the speciality lookup uses, and
 * returns them as one list or as an error message.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.SpecialityRequest;
import com.valderix.network.data.response.SubSpecialityResponse;

import java.util.List;

public interface GetAllSubSpeciality {

	public interface GetAllSubSpecialityCallback {
		void onDataFetched(List<SubSpecialityResponse.SubSpecialities> subSpecialities);

		void onError(String error);
	}

	void getAllSubSpeciality(SpecialityRequest specialityRequest, GetAllSubSpecialityCallback getAllSubSpecialityCallback);
}
