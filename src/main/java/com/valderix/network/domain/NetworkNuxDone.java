/*
 * Reports this step done; no callback, so nothing comes back.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.BaseServiceRequest;

public interface NetworkNuxDone {
	void networkNuxDone(BaseServiceRequest baseServiceRequest);
}
