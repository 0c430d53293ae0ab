package com.valderix.network.domain;

import com.valderix.network.data.request.BaseServiceRequest;

/**
 * Marks the WhatsApp step as done; no callback reports the result.
 */
public interface NuxWhatsAppDone {

    /**
     * Sends the WhatsApp done request.
     *
     * @param request the request
     */
    void nuxWhatsAppDone(BaseServiceRequest request);
}
