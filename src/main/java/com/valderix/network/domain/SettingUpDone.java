package com.valderix.network.domain;

import com.valderix.network.data.request.BaseServiceRequest;

/**
 * Marks the setting up step as done.
 */
public interface SettingUpDone {

    /**
     * Sends the setting up done request.
     *
     * @param request the request
     */
    void settingUpDone(BaseServiceRequest request);
}
