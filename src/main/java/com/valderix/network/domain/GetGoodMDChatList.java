/*
 * Loads the chat list for a request through getFeed; the result arrives with a boolean more-data
 * flag, or as an error message.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.GetGoodMDChatListRequest;
import com.valderix.network.data.response.GetGoodMDChatListResponse;

public interface GetGoodMDChatList {
	public interface GetChatListCallback {
		void onDataReceived(GetGoodMDChatListResponse response, boolean isMoreDataAvail);

		void onError(String error);
	}

	void getFeed(GetGoodMDChatListRequest chatListRequest, GetChatListCallback chatListCallback);
}
