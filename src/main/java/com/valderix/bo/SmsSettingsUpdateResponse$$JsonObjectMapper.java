/*
 * Converts SmsSettingsUpdateResponse to and from JSON. The four keys the class declares are passed
 * to the mappers of their own types, and every other key is passed to the BaseResponseModel
 * mapper, so inherited fields are handled there. All five mappers are fetched from LoganSquare
 * once, when the class loads, and are shared by every call.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class SmsSettingsUpdateResponse$$JsonObjectMapper extends JsonMapper<SmsSettingsUpdateResponse> {
	/**
	 * Handles fields that belong to BaseResponseModel; parseField and serialize both fall back to
	 * it for anything this class does not declare.
	 */
	private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
	private static final JsonMapper<EmailSettingSRO> COM_VALDERIX_BO_EMAILSETTINGSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(EmailSettingSRO.class);
	private static final JsonMapper<AddPatientResponse.Data> COM_VALDERIX_BO_ADDPATIENTRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.valderix.bo.AddPatientResponse.Data.class);
	private static final JsonMapper<SmsSettingsSRO> COM_VALDERIX_BO_SMSSETTINGSSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SmsSettingsSRO.class);
	private static final JsonMapper<BaseResponseModel.Status> COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BaseResponseModel.Status.class);

	/**
	 * Same token walk as the other object mappers: non-object input is skipped and gives null;
	 * otherwise each key is sent to parseField.
	 */
	public SmsSettingsUpdateResponse parse(JsonParser jsonParser) throws IOException {
		SmsSettingsUpdateResponse instance = new SmsSettingsUpdateResponse();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			jsonParser.skipChildren();
		}
		return instance;
	}

	public void parseField(SmsSettingsUpdateResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("data".equals(fieldName)) {
			// The nested mapper returns null when the value is not a JSON object (for example JSON
			// null), so data then stays null.
			instance.data = COM_VALDERIX_BO_ADDPATIENTRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
		} else if ("emailSettingsSRO".equals(fieldName)) {
			instance.emailSettingsSRO = COM_VALDERIX_BO_EMAILSETTINGSRO__JSONOBJECTMAPPER.parse(jsonParser);
		} else if ("smsSettingsSRO".equals(fieldName)) {
			instance.smsSettingsSRO = COM_VALDERIX_BO_SMSSETTINGSSRO__JSONOBJECTMAPPER.parse(jsonParser);
		} else if ("status".equals(fieldName)) {
			instance.status = COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
		} else {
			// Keys other than data, emailSettingsSRO, smsSettingsSRO and status go to the parent
			// mapper, which sets inherited fields or ignores the key.
			parentObjectMapper.parseField(instance, fieldName, jsonParser);
		}
	}

	public void serialize(SmsSettingsUpdateResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// Each nested object is written only when non-null, as a field name followed by a full
		// object that the child mapper opens and closes itself (true).
		if (object.data != null) {
			jsonGenerator.writeFieldName("data");
			COM_VALDERIX_BO_ADDPATIENTRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
		}
		if (object.emailSettingsSRO != null) {
			jsonGenerator.writeFieldName("emailSettingsSRO");
			COM_VALDERIX_BO_EMAILSETTINGSRO__JSONOBJECTMAPPER.serialize(object.emailSettingsSRO, jsonGenerator, true);
		}
		if (object.smsSettingsSRO != null) {
			jsonGenerator.writeFieldName("smsSettingsSRO");
			COM_VALDERIX_BO_SMSSETTINGSSRO__JSONOBJECTMAPPER.serialize(object.smsSettingsSRO, jsonGenerator, true);
		}
		if (object.status != null) {
			jsonGenerator.writeFieldName("status");
			COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
		}
		// Passing false makes the parent write its fields into this same object rather than a
		// nested one; this must run before writeEndObject.
		parentObjectMapper.serialize(object, jsonGenerator, false);
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
