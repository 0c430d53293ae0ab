/*
 * Fetches one chat's detail for a request; the callback receives the response together with a flag
 * saying whether more data is available, or an error message.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.GetGoodMDChatDetailRequest;
import com.valderix.network.data.response.chatDetail.GetGoodMDChatDetailResponse;

public interface GetGoodMDChatDetail {

	public interface GetChatDetailCallback {
		void onDataReceived(GetGoodMDChatDetailResponse response, boolean isMoreDataIsAvailable);

		void onError(String error);
	}

	void getChatDetail(GetGoodMDChatDetailRequest chatDetailRequest, GetChatDetailCallback getChatDetailCallback);
}
