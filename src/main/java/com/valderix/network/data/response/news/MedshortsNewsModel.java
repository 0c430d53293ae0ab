/*
 * Holds one NewsFeedResponse.News entry as a news item whose getType returns the fixed code 184.
 */
package com.valderix.network.data.response.news;

import com.valderix.network.data.response.NewsFeedResponse;

public class MedshortsNewsModel extends BaseNewsModel {

    public NewsFeedResponse.News news;

    @Override
    public int getType() {
        return 184;
    }
}
