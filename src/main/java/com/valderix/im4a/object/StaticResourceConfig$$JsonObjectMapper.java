/*
 * Converts StaticResourceConfig to and from JSON with a streaming Jackson parser and generator.
 * parse walks one object's fields and hands each name to parseField, which fills the matching
 * field and ignores names it does not know. serialize writes the fields back out and omits any
 * that are null.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class StaticResourceConfig$$JsonObjectMapper extends JsonMapper<StaticResourceConfig> {

	@Override
	public StaticResourceConfig parse(JsonParser jsonParser) throws IOException {
		StaticResourceConfig instance = new StaticResourceConfig();
		// A fresh parser has no current token yet, so it must be advanced once before the
		// START_OBJECT check.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			// Any input that is not an object, such as a top-level array or null, is stepped over
			// and yields null rather than an empty config.
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// skipChildren jumps past an object or array that parseField did not consume, such as
			// an unknown nested field. For the two lists the parser already sits on END_ARRAY, so
			// it does not move.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(StaticResourceConfig instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("baseResourceUrl".equals(fieldName)) {
			instance.baseResourceUrl = jsonParser.getValueAsString(null);
		} else if ("checkTransParams".equals(fieldName)) {
			// A value that is not an array, including JSON null, leaves the list null, while an
			// empty array gives an empty list.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<String> list = new ArrayList<String>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
				String value = jsonParser.getValueAsString(null);
					list.add(value);
				}
				instance.checkTransParams = list;
			} else {
				instance.checkTransParams = null;
			}
		} else if ("includeParams".equals(fieldName)) {
			// Jackson's getValueAsBoolean yields false for null or for values it cannot convert.
			instance.includeParams = jsonParser.getValueAsBoolean();
		} else if ("prefixBeforeParams".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<String> list = new ArrayList<String>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
				String value = jsonParser.getValueAsString(null);
					list.add(value);
				}
				instance.prefixBeforeParams = list;
			} else {
				instance.prefixBeforeParams = null;
			}
		}
	}

	@Override
	public void serialize(StaticResourceConfig object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		String lslocal_baseResourceUrl = object.baseResourceUrl;
		if (lslocal_baseResourceUrl != null) {
			jsonGenerator.writeStringField("baseResourceUrl", lslocal_baseResourceUrl);
		}
		List<String> lslocal_checkTransParams = object.checkTransParams;
		if (lslocal_checkTransParams != null) {
			jsonGenerator.writeFieldName("checkTransParams");
			jsonGenerator.writeStartArray();
			for (String lslocal_object : lslocal_checkTransParams) {
				// Null entries are dropped, so [a, null, b] is written as [a, b] and reads back
				// with two elements.
				if (lslocal_object != null) {
					jsonGenerator.writeString(lslocal_object);
				}
			}
			jsonGenerator.writeEndArray();
		}
		// includeParams is a primitive, so it is always written, as false when never set.
		jsonGenerator.writeBooleanField("includeParams", object.includeParams);
		List<String> lslocal_prefixBeforeParams = object.prefixBeforeParams;
		if (lslocal_prefixBeforeParams != null) {
			jsonGenerator.writeFieldName("prefixBeforeParams");
			jsonGenerator.writeStartArray();
			for (String lslocal_object : lslocal_prefixBeforeParams) {
				if (lslocal_object != null) {
					jsonGenerator.writeString(lslocal_object);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
