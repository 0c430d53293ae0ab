package com.valderix.network.data.response.newFeed;

import com.valderix.network.data.response.SurveyResponse;

/**
 * One inline survey row: a survey's intro, one of its questions or its ending, with the survey's
 * look and codes.
 */
public class SurveyFeedModel extends NewBaseFeedModel {

    public SurveyResponse.Survey.Questions questions;

    public String bgColor;

    public String mediaPath;

    public String code;

    public String surveyCode;

    public int qno;

    @Override
    public int getType() {
        return 521;
    }
}
