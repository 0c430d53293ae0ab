package com.valderix.network.domain;

import com.valderix.network.data.request.BaseServiceRequest;

/**
 * Marks the pymk step as done; no callback reports the result.
 */
public interface NuxPymkDone {

    /**
     * Sends the pymk done request.
     *
     * @param request the request
     */
    void nuxPymkDone(BaseServiceRequest request);
}
