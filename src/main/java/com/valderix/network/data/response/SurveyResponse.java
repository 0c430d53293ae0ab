/*
 * Holds the survey payload as plain public fields that the mapper classes fill and write under the
 * JSON key named in each JsonField annotation. The payload nests surveys, their questions and the
 * questions' options.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * Surveys shown in the feed and in chats. qno is the number of the question to resume from; the
 * intro and ending cards are shown like questions without options.
 */
@JsonObject
public class SurveyResponse {

    @JsonField(name = "status")
    public BaseResponseModel.Status status;

    /**
     * Null when the key is absent or not an array; may hold null entries for elements that are not
     * objects.
     */
    @JsonField(name = "surveyList")
    public List<Survey> surveyList;

    @JsonObject
    public static class Survey {

        @JsonField(name = "code")
        public String code;

        @JsonField(name = "surveyCode")
        public String surveyCode;

        @JsonField(name = "bgColor")
        public String bgColor;

        @JsonField(name = "mediaPath")
        public String mediaPath;

        /**
         * 0 when the key is absent or its value is null or not numeric.
         */
        @JsonField(name = "qno")
        public int qno;

        /**
         * Parsed by the same mapper as each questions entry.
         */
        @JsonField(name = "introInfo")
        public Survey.Questions introInfo;

        @JsonField(name = "questions")
        public List<Survey.Questions> questions;

        @JsonField(name = "endingInfo")
        public Survey.Questions endingInfo;

        @JsonObject
        public static class Questions {

            @JsonField(name = "qcode")
            public String qcode;

            @JsonField(name = "title")
            public String title;

            @JsonField(name = "body")
            public String body;

            /**
             * Null when the JSON has no options array; an empty array gives an empty list.
             */
            @JsonField(name = "options")
            public List<Survey.Questions.Options> options;

            @JsonObject
            public static class Options {

                @JsonField(name = "text")
                public String text;

                @JsonField(name = "mediaPath")
                public String mediaPath;
            }
        }
    }
}
