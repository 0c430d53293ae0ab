/*
 * Carries the upcoming-appointments response: a status, the active appointments and the cancelled
 * ones, each list read from its own JSON key.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * One page of appointments, with the appointments cancelled since the last fetch.
 */
@JsonObject
public class UpcomingAppointmentSRO extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "apptSROs")
    public List<ApptSRO> apptSROs;

    @JsonField(name = "cancelledApptSROs")
    public List<CancelledApptSRO> cancelledApptSROs;

    public Status getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself; it is null when the key was absent or its value was not an
     * array.
     */
    public List<ApptSRO> getApptSROs() {
        return apptSROs;
    }

    public List<CancelledApptSRO> getCancelledApptSROs() {
        return cancelledApptSROs;
    }
}
