/*
 * Holds the data for the pending onboarding steps response: step names, a status object, a
 * verification status string and several permission and role flags, each bound to a JSON name.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.ArrayList;

@JsonObject
public class PendingNuxStepsResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;
    @JsonField(name = "growAllowed")
    public boolean growAllowed;
    @JsonField(name = "networkVerifiedStatus")
    public String networkVerifiedStatus;
    @JsonField(name = "student")
    public boolean student;
    @JsonField(name = "skipWorkDetail")
    public boolean skipWorkDetail;
    @JsonField(name = "nuxPendingSteps")
    public ArrayList<String> nuxPendingSteps;
    @JsonField(name = "showOnPatientWeb")
    public boolean showOnPatientWeb;
    @JsonField(name = "networkAllowed")
    public boolean networkAllowed;
}
