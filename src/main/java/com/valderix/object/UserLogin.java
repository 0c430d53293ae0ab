/*
 * Builds a logged-in user's session data from a login response JSON object, keeping the ids, auth
 * token, names, phone numbers, three status flags and the clinic address. Text fields start as
 * empty strings and keep that value when the response leaves them empty. The constructor is the
 * only place the object is filled from JSON, and it throws JSONException when a required key is
 * missing.
 */
package com.valderix.object;

import android.text.TextUtils;

import com.valderix.bo.ClinicAddressSRO;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLogin {
	private String userId = "";
	private String clinicId = "";
	private String authToken = "";
	private String userName = "";
	private String clinicName = "";
	private String userMobile = "";
	private String clinicPhone = "";
	private ClinicAddressSRO clinicAddressSro;
	private String mrnIssuingAuth = "";
	private String verifiedStatus = "";
	private String mrnNumber = "";
	private boolean mobileVerified = false;
	private boolean enabled = false;
	private boolean ispublicProfileCreated = false;

	public UserLogin(JSONObject object) throws JSONException{
		// userId and clinicId are optional; when absent they stay empty strings.
		if (object.has("userId"))
			this.setUserId(object.getString("userId"));
		if (object.has("clinicId"))
			this.setClinicId(object.getString("clinicId"));
		// authToken is required: getString throws JSONException if the key is missing.
		this.setAuthToken(object.getString("authToken"));
		// These four keys must exist, since getString is called before the checks. An empty value
		// or JSON null leaves the field at its empty default.
		if (!TextUtils.isEmpty(object.getString("userName")) && !object.isNull("userName"))
			this.setUserName(object.getString("userName"));
		if (!TextUtils.isEmpty(object.getString("clinicName")) && !object.isNull("clinicName"))
			this.setClinicName(object.getString("clinicName"));
		if (!TextUtils.isEmpty(object.getString("userMobile")) && !object.isNull("userMobile"))
			this.setUserMobile(object.getString("userMobile"));
		if (!TextUtils.isEmpty(object.getString("clinicPhone")) && !object.isNull("clinicPhone"))
			this.setClinicPhone(object.getString("clinicPhone"));
		// The three flags must be present and readable as booleans. The JSON key
		// publicProfileCreated feeds ispublicProfileCreated.
		this.setMobileVerified(object.getBoolean("mobileVerified"));
		this.setEnabled(object.getBoolean("enabled"));
		this.setIspublicProfileCreated(object.getBoolean("publicProfileCreated"));
        // There are three cases: no key leaves clinicAddressSro null, a JSON null gives an empty
        // ClinicAddressSRO from its no-argument constructor, and an object is parsed by
        // ClinicAddressSRO.
        if (object.has("clinicAddressSRO")) {
            if (object.isNull("clinicAddressSRO")){
                clinicAddressSro = new ClinicAddressSRO();
            }else {
                clinicAddressSro = new ClinicAddressSRO(object.getJSONObject("clinicAddressSRO"));
            }
        }

    }

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getClinicId() {
		return clinicId;
	}

	public void setClinicId(String clinicId) {
		this.clinicId = clinicId;
	}

	public String getAuthToken() {
		return authToken;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getClinicName() {
		return clinicName;
	}

	public void setClinicName(String clinicName) {
		this.clinicName = clinicName;
	}

	public String getUserMobile() {
		return userMobile;
	}

	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

	public String getClinicPhone() {
		return clinicPhone;
	}

	public void setClinicPhone(String clinicPhone) {
		this.clinicPhone = clinicPhone;
	}

	public void setMobileVerified(boolean mobileVerified) {
		this.mobileVerified = mobileVerified;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

    public ClinicAddressSRO getClinicAddressSro() {
        return clinicAddressSro;
    }

    public void setClinicAddressSro(ClinicAddressSRO clinicAddressSro) {
        this.clinicAddressSro = clinicAddressSro;
    }

	public void setIspublicProfileCreated(boolean ispublicProfileCreated) {
		this.ispublicProfileCreated = ispublicProfileCreated;
	}
}
