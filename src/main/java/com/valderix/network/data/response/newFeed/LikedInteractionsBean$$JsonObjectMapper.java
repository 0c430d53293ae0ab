/*
 * Converts LikedInteractionsBean to and from JSON as a LoganSquare mapper on the Jackson streaming
 * API. parse walks one object and hands each key to parseField, which reads interactionTime as a
 * long and passes the nested userInfo object to the UserInfoBean mapper. serialize mirrors this in
 * the same field order.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LikedInteractionsBean$$JsonObjectMapper extends JsonMapper<LikedInteractionsBean> {
	private static final JsonMapper<UserInfoBean> COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_USERINFOBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserInfoBean.class);

	/**
	 * Returns null, after skipping the value, when the value is not an object.
	 */
	@Override
	public LikedInteractionsBean parse(JsonParser jsonParser) throws IOException {
		LikedInteractionsBean instance = new LikedInteractionsBean();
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

	@Override
	public void parseField(LikedInteractionsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("interactionTime".equals(fieldName)) {
			// Jackson coercion applies: a numeric string converts, while null or an unconvertible
			// value gives 0.
			instance.interactionTime = jsonParser.getValueAsLong();
		} else if ("userInfo".equals(fieldName)) {
			// A JSON null here gives null through the nested mapper.
			instance.userInfo = COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_USERINFOBEAN__JSONOBJECTMAPPER.parse(jsonParser);
		}
	}

	@Override
	public void serialize(LikedInteractionsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// Always written, as 0 when unset, because a long has no null state.
		jsonGenerator.writeNumberField("interactionTime", object.interactionTime);
		if (object.userInfo != null) {
			jsonGenerator.writeFieldName("userInfo");
			COM_VALDERIX_NETWORK_DATA_RESPONSE_NEWFEED_USERINFOBEAN__JSONOBJECTMAPPER.serialize(object.userInfo, jsonGenerator, true);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
