/*
 * Sends a chat invitation for a DoctorChatInviteRequest and reports plain success, or an error
 * message, through the callback.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.DoctorChatInviteRequest;

public interface InviteDoctorChat {
	void inviteDoctor(DoctorChatInviteRequest doctorChatInviteRequest, InviteDoctorChatCallBack inviteDoctorChatCallBack);

	public interface InviteDoctorChatCallBack {
		void onSuccess();

		void onError(String error);
	}
}
