/*
 * Request body that carries a list of video availability entries and a slot duration on top of the
 * base service request fields.
 */
package com.valderix.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.data.response.GetOnlineConsultationResponse;
import com.valderix.network.data.request.BaseServiceRequest;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class AddOnlineConsultSlotsRequest extends BaseServiceRequest {

    /**
     * Starts as an empty list, so a new request sends [] unless the field is set to null.
     */
    @JsonField(name = "availabilitySROs")
    public List<GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean> availabilitySROs = new ArrayList<>();

    @JsonField(name = "videoSlotDuration")
    public int videoSlotDuration;



}
