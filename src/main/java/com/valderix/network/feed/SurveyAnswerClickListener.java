package com.valderix.network.feed;

import com.valderix.network.data.response.newFeed.SurveyFeedModel;

/**
 * Told when the doctor picks an answer in an inline survey row.
 */
public interface SurveyAnswerClickListener {

    void onSurveyAnswerClick(int adapterPosition, int options, SurveyFeedModel surveyFeedModel);
}
