/*
 * Declares recommending a user from a string query map; the callback reports bare success or an
 * error string.
 */
package com.valderix.network.domain;

import java.util.Map;

public interface RecommendUser {

    void recommendUser(Map<String, String> query, RecommendUserCallBack recommendUserCallBack);

    interface RecommendUserCallBack {

        void onSuccess();

        void onError(String error);

    }
}
