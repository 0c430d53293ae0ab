/*
 * Holds one NewSwanContentResponse.SwanContentBean as a news item; getType returns 325, which
 * tells it apart from MedshortsNewsModel's 184.
 */
package com.valderix.network.data.response.news;

import com.valderix.network.data.response.NewSwanContentResponse;

public class MedshortsSwanModel extends BaseNewsModel {

    public NewSwanContentResponse.SwanContentBean swanContentBean;

    @Override
    public int getType() {
        return 325;
    }
}
