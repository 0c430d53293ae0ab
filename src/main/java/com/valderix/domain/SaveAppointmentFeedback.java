/*
 * Contract for saving appointment feedback from a base service request; the success callback,
 * onDataFetched, carries no data, and the error callback carries a message.
 */
package com.valderix.domain;

import com.valderix.network.data.request.BaseServiceRequest;

public interface SaveAppointmentFeedback {
    void saveAppointmentForFeedback(BaseServiceRequest baseServiceRequest, SaveAppointmentFeedbackCallback saveAppointmentFeedbackCallback);

    interface SaveAppointmentFeedbackCallback{
        void onDataFetched();
        void onError(String message);
    }
}
