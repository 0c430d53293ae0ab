/*
 * Common request fields, serialised to JSON under the names given in the annotations. Most fields
 * start with fixed values, or with device values read from Build at construction.
 */
package com.valderix.network.data.request;

import android.os.Build;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.CallBack.ImRegister;

import java.util.Map;

@JsonObject
public class BaseServiceRequest {

	@JsonField(name = "sid")
	public String sid;

	@JsonField(name = "tempSessionId")
	public String tempSesionId;

	@JsonField(name = "version")
	public String version = "1.0";

	@JsonField(name = "authToken")
	public String authToken;

	@JsonField(name = "source")
	public String source = "mobile";

	@JsonField(name = "os")
	public String os = "android";

	@JsonField(name = "osVer")
	public String osVer = Build.VERSION.RELEASE;

	@JsonField(name = "deviceName")
	public String deviceName = Build.MODEL;

	@JsonField(name = "model")
	public String model = "android";

	@JsonField(name = "appVer")
	public String appVer;

	@JsonField(name = "qParams")
	public String qParams;

	@JsonField(name = "dynamic")
	public Map<String, String> map;

	public BaseServiceRequest() {
		// Each new instance, including those created while parsing JSON, takes the current session
		// id from ImRegister.
		tempSesionId = ImRegister.getAppInstance().getSessionId();
	}
}
