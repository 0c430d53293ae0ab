/*
 * Response model that adds four JSON-mapped nested objects (status, data, email settings and SMS
 * settings) to the fields inherited from BaseResponseModel; any of them stays null when absent.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class SmsSettingsUpdateResponse extends BaseResponseModel {

	@JsonField(name = "status")
	public Status status;

	@JsonField(name = "data")
	public AddPatientResponse.Data data;

	@JsonField(name = "emailSettingsSRO")
	public EmailSettingSRO emailSettingsSRO;

	@JsonField(name = "smsSettingsSRO")
	public SmsSettingsSRO smsSettingsSRO;
}
