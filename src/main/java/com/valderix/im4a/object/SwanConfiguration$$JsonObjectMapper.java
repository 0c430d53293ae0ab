/*
 * Converts SwanConfiguration to and from JSON. parse walks one object's fields and passes each to
 * parseField, which copies the three string values and ignores other names. serialize writes each
 * string only when it is non-null.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SwanConfiguration$$JsonObjectMapper extends JsonMapper<SwanConfiguration> {

	@Override
	public SwanConfiguration parse(JsonParser jsonParser) throws IOException {
		SwanConfiguration instance = new SwanConfiguration();
		// Advances a parser that has not yet read any token, so the object check sees the first
		// one.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			// Input that is not an object yields null instead of an instance.
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Steps past nested objects or arrays under any field, so a non-scalar value leaves
			// its field null and the loop resumes at the next name.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(SwanConfiguration instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("pageType".equals(fieldName)) {
			// getValueAsString returns the given default, null, for JSON null or non-scalar
			// values. Numbers come back as text, so a posNums of 3 reads as "3".
			instance.pageType = jsonParser.getValueAsString(null);
		} else if ("posNums".equals(fieldName)) {
			instance.posNums = jsonParser.getValueAsString(null);
		} else if ("posType".equals(fieldName)) {
			instance.posType = jsonParser.getValueAsString(null);
		}
	}

	@Override
	public void serialize(SwanConfiguration object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		String lslocal_pageType = object.pageType;
		if (lslocal_pageType != null) {
			jsonGenerator.writeStringField("pageType", lslocal_pageType);
		}
		String lslocal_posNums = object.posNums;
		if (lslocal_posNums != null) {
			jsonGenerator.writeStringField("posNums", lslocal_posNums);
		}
		String lslocal_posType = object.posType;
		if (lslocal_posType != null) {
			jsonGenerator.writeStringField("posType", lslocal_posType);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
