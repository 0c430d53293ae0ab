/*
 * Contract for fetching appointment-feedback entries from a base service request; the callback
 * receives the list of feedback beans on success or an error message on failure.
 */
package com.valderix.domain;

import com.valderix.bo.AppointmentFeedbackResponse;
import com.valderix.network.data.request.BaseServiceRequest;

import java.util.List;

public interface GetAppointmentFeedback {
    void getAppointmentForFeedback(BaseServiceRequest baseServiceRequest, GetAppointmentFeedbackCallback getAppointmentFeedbackCallback);

    interface GetAppointmentFeedbackCallback {
        void onDataFetched(List<AppointmentFeedbackResponse.AppointMentFeedbackListBean> appointMentFeedbackListBeanList);
        void onError(String msg);
    }


}
