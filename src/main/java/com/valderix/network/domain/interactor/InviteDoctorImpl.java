/*
 * Sends a doctor chat invite built from a DoctorChatInviteRequest and tells the caller, through
 * mainThread, only whether it worked. inviteDoctor saves the request and callback, then passes
 * this object to the executor. run sends the request, parses the reply into an
 * InviteDoctorResponse and checks its status code.
 */
package com.valderix.network.domain.interactor;

import android.text.TextUtils;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.DoctorChatInviteRequest;
import com.valderix.network.data.response.chatSearch.InviteDoctorResponse;
import com.valderix.network.domain.InviteDoctorChat;

public class InviteDoctorImpl extends BaseInteractor implements InviteDoctorChat {

    /**
     * This field is package-private and reassigned on each inviteDoctor call. The posted lambdas
     * read it when they run, not when the request was sent.
     */
    InviteDoctorChatCallBack inviteDoctorChatCallBack;
    private final NetworkRegisterInterface<DoctorChatInviteRequest> networkRegisterInterface;
    private DoctorChatInviteRequest doctorChatInviteRequest;

    public InviteDoctorImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface<DoctorChatInviteRequest> networkRegisterInterface) {
        super(executor, mainThread);

        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void inviteDoctor(DoctorChatInviteRequest doctorChatInviteRequest, InviteDoctorChatCallBack inviteDoctorChatCallBack) {
        this.doctorChatInviteRequest = doctorChatInviteRequest;
        this.inviteDoctorChatCallBack = inviteDoctorChatCallBack;
        executor.run(this);
    }

    @Override
    public void run() {

        this.networkRegisterInterface.hitV2ServerRequest(206, doctorChatInviteRequest, new ApiDataReceiveCallback() {

            @Override
            public void onDataReceived(String data, int tag) {
                final InviteDoctorResponse inviteDoctorResponse = ParsingManager.doParsing(InviteDoctorResponse.class, data);

                // Status code and message are read as plain fields here. A 200 reply leads to
                // onSuccess, which carries no payload. Any other code, or an unparseable reply,
                // leads to onError.
                if (inviteDoctorResponse != null && inviteDoctorResponse.status.code == 200) {
                    mainThread.post(() -> inviteDoctorChatCallBack.onSuccess());

                } else {
                    mainThread.post(() -> inviteDoctorChatCallBack.onError(inviteDoctorResponse != null ? inviteDoctorResponse.status.message : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String message) {
                // A null or empty transport message becomes the generic text.
                mainThread.post(() -> inviteDoctorChatCallBack.onError(!TextUtils.isEmpty(message) ? message : "Something went wrong!!"));
            }
        });
    }
}
