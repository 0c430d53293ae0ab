package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * The user's points history: one summary entry per day, each with the points earned that day.
 */
@JsonObject
public class GetPointsHistoryResponse extends BaseResponseModel {
    @JsonField(name = "pointSummary")
    public List<PointSummaryBean> pointSummary;

    @JsonField(name = "status")
    public BaseResponseModel.Status status;

    @JsonObject
    public static class PointSummaryBean {
        /**
         * Epoch milliseconds of the day.
         */
        @JsonField(name = "date")
        public long date;

        @JsonField(name = "points")
        public List<PointsBean> points;

        @JsonObject
        public static class PointsBean {
            @JsonField(name = "remarks")
            public String remarks;

            @JsonField(name = "points")
            public int points;
        }
    }
}
