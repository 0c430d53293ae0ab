/*
 * Searches doctors for chat using a GoodMDChatSearchRequest; the callback receives a list of
 * GoodMDChatUser with a flag saying whether more results exist, or an error.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.GoodMDChatSearchRequest;
import com.valderix.network.data.response.GoodMDChatUser;

import java.util.List;

public interface GetGoodMDChatSearchDoctor {
	public interface GetChatSearchDoctorsCallback {
		void onDataReceived(List<GoodMDChatUser> doctorList, boolean isMoreDataAvail);

		void onError(String error);
	}

	void getChatSearchDoctors(GoodMDChatSearchRequest goodMDChatSearchRequest, GetChatSearchDoctorsCallback getChatSearchDoctorsCallback);

}
