/*
 * Contract for submitting clinic parameters and getting back either the raw response text or a
 * bare failure signal through a callback.
 */
package com.valderix.domain;

import java.util.Map;

public interface AddClinic {

  interface AddClinicCallback {
    void onSuccessful(String response);

    void onFailed();
  }

  void addClinic(Map<String, String> params, AddClinicCallback AddClinicCallback);
}
