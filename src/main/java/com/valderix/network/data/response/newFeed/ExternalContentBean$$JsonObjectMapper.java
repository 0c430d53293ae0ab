/*
 * Converts ExternalContentBean to and from JSON as a LoganSquare mapper on the Jackson streaming
 * API. parse walks one object and passes each key to parseField, which stores the four string
 * fields. serialize writes back only the fields that are non-null. Keys not listed are skipped,
 * along with their nested values.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ExternalContentBean$$JsonObjectMapper extends JsonMapper<ExternalContentBean> {

	/**
	 * Returns null, after skipping the value, when the current token is not START_OBJECT, for
	 * example for a JSON null.
	 */
	@Override
	public ExternalContentBean parse(JsonParser jsonParser) throws IOException {
		ExternalContentBean instance = new ExternalContentBean();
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
			// Skips the whole subtree of an unrecognised object or array value, and does nothing
			// after a scalar.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(ExternalContentBean instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("externalUrl".equals(fieldName)) {
			// A JSON null or a structured value yields null here. Numbers and booleans come back
			// as their text.
			instance.externalUrl = jsonParser.getValueAsString(null);
		} else if ("externalUrlDescription".equals(fieldName)) {
			instance.externalUrlDescription = jsonParser.getValueAsString(null);
		} else if ("externalUrlTitle".equals(fieldName)) {
			instance.externalUrlTitle = jsonParser.getValueAsString(null);
		} else if ("externalUrlWebsite".equals(fieldName)) {
			instance.externalUrlWebsite = jsonParser.getValueAsString(null);
		}
	}

	/**
	 * With writeStartAndEnd false, only the fields are written, for embedding into an object the
	 * caller has opened.
	 */
	@Override
	public void serialize(ExternalContentBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.externalUrl != null) {
			jsonGenerator.writeStringField("externalUrl", object.externalUrl);
		}
		if (object.externalUrlDescription != null) {
			jsonGenerator.writeStringField("externalUrlDescription", object.externalUrlDescription);
		}
		if (object.externalUrlTitle != null) {
			jsonGenerator.writeStringField("externalUrlTitle", object.externalUrlTitle);
		}
		if (object.externalUrlWebsite != null) {
			jsonGenerator.writeStringField("externalUrlWebsite", object.externalUrlWebsite);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
