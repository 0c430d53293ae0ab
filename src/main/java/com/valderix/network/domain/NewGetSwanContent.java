/*
 * Declares fetching swan content for a string query map; the callback receives the content bean
 * list or an error message string.
 */
package com.valderix.network.domain;

import com.valderix.network.data.response.NewSwanContentResponse;

import java.util.List;
import java.util.Map;

public interface NewGetSwanContent {

    void getSwanContent(Map<String, String> query, GetSwanContentCallBack getSwanContentCallBack);

    interface GetSwanContentCallBack {
        void onDataFetched(List<NewSwanContentResponse.SwanContentBean> swanContent);

        void onError(String error);
    }
}
