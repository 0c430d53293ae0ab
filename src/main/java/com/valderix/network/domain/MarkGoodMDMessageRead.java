/*
 * Marks chat messages read for a MarkGoodMDMessageReadRequest; the callback receives the server's
 * MarkGoodMDMessageReadResponse or an error message.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.MarkGoodMDMessageReadRequest;
import com.valderix.network.data.response.chatDetail.MarkGoodMDMessageReadResponse;

public interface MarkGoodMDMessageRead {

	public interface MarkChatMessageReadCallback {
		void onDataReceived(MarkGoodMDMessageReadResponse response);

		void onError(String error);
	}

	void markChatMessageRead(MarkGoodMDMessageReadRequest messageReadRequest, MarkChatMessageReadCallback messageReadCallback);
}
