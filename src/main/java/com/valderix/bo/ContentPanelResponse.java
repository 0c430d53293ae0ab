package com.valderix.bo;

import android.text.format.DateUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;
import java.util.Locale;

/**
 * Content written for the doctor, by approval state.
 */
@JsonObject
public class ContentPanelResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "contentSROs")
    public List<ContentSROs> contentSROs;

    /**
     * One piece of content waiting for, or past, the doctor's approval.
     */
    @JsonObject
    public static class ContentSROs {

        @JsonField(name = "id")
        public int id;

        @JsonField(name = "title")
        public String title;

        @JsonField(name = "plainText")
        public String plainText;

        @JsonField(name = "contentType")
        public String contentType;

        @JsonField(name = "created")
        public long created;

        @JsonField(name = "liveTime")
        public long liveTime;

        /**
         * The content type as words, for example HEALTH_TIP gives "Health tip".
         */
        public String getFormattedType() {
            String type = contentType.replace('_', ' ').toLowerCase(Locale.ROOT);
            return Character.toUpperCase(type.charAt(0)) + type.substring(1);
        }

        /**
         * How long ago the content went live, for example "Live 2 days ago".
         */
        public String getFormattedOtherInfo() {
            return "Live " + DateUtils.getRelativeTimeSpanString(liveTime, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, 0);
        }
    }
}
