/*
 * Fetches doctors for a GetDoctorsRequest and hands back a list of Users, or an error message,
 * through the callback.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.GetDoctorsRequest;
import com.valderix.network.data.response.Users;

import java.util.List;

public interface GetDoctors {
    void getDoctors(GetDoctorsRequest getDoctorsRequest, GetDoctorsCallback getDoctorsCallback);

    public interface GetDoctorsCallback {
        void onDataFetched(List<Users> doctors);

        void onError(String error);
    }
}
