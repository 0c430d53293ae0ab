package com.valderix.network.domain;

import com.valderix.network.data.request.BaseServiceRequest;

/**
 * Marks the bank account step of the onboarding as done.
 */
public interface NuxBankAccountDone {

    /**
     * Sends the bank account done request.
     *
     * @param request the request
     */
    void nuxBankAccountDone(BaseServiceRequest request);
}
