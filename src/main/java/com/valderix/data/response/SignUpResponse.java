/*
 * Sign-up result mapped from JSON. It holds the user id, name and mobile, an auth token, a list of
 * pending step names and several boolean flags, on top of what BaseResponseModel carries. Each
 * JsonField name matches the key its mapper reads and writes.
 */
package com.valderix.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class SignUpResponse extends BaseResponseModel {

    @JsonField(name = "userId")
    public String userId;
    @JsonField(name = "nuxPendingSteps")
    public List<String> nuxPendingSteps;
    @JsonField(name = "accountAlreadyExists")
    public boolean accountAlreadyExists;
    @JsonField(name = "authToken")
    public String authToken;
    @JsonField(name = "networkAllowed")
    public boolean networkAllowed;
    @JsonField(name = "growAllowed")
    public boolean growAllowed;
    @JsonField(name = "userName")
    public String userName;
    @JsonField(name = "userMobile")
    public String userMobile;
    @JsonField(name = "showOnPatientWeb")
    public boolean showOnPatientWeb;
    @JsonField(name = "student")
    public boolean student;
    @JsonField(name = "skipWorkDetail")
    public boolean skipWorkDetail;
    /**
     * Typed as BaseResponseModel's own Status; the mapper handles the "status" key here before
     * passing the remaining keys to the parent mapper.
     */
    @JsonField(name = "status")
    public BaseResponseModel.Status status;

}
