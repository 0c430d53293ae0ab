/*
 * Declares sending a survey option update as a query map, with no result returned.
 */
package com.valderix.network.domain;

import java.util.Map;

public interface UpdateSurveyOption {

    void updateSurveyOption(Map<String, String> queries);
}
