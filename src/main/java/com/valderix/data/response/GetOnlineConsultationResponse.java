package com.valderix.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The online consultation settings: the video slots the doctor offers and their length.
 */
@JsonObject
public class GetOnlineConsultationResponse {
    @JsonField(name = "data")
    public DataBean data;

    @JsonObject
    public static class DataBean {
        @JsonField(name = "videoAvailabilities")
        public List<VideoAvailabilitiesBean> videoAvailabilities;
        /** Minutes per video slot. */
        @JsonField(name = "videoSlotDuration")
        public int videoSlotDuration;

        /**
         * One availability: days as "0" (Sunday) to "6" (Saturday), comma separated in dayOfWeeks
         * and one per entry in list while the screen edits them.
         */
        @JsonObject
        public static class VideoAvailabilitiesBean {
            @JsonField(name = "dayOfWeeks")
            public String dayOfWeeks;
            @JsonField(name = "startTime")
            public String startTime;
            @JsonField(name = "endTime")
            public String endTime;

            public ArrayList<String> list = new ArrayList<>();
        }
    }
}
