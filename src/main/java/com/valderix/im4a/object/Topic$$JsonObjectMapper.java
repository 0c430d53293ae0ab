/*
 * Converts Topic to and from JSON. parse walks one object's fields and passes each to parseField,
 * which fills the four fields and ignores other names. serialize writes the fields back out.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Topic$$JsonObjectMapper extends JsonMapper<Topic> {

	@Override
	public Topic parse(JsonParser jsonParser) throws IOException {
		Topic instance = new Topic();
		// Moves a fresh parser onto its first token before the object check.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			// Input that is not an object returns null.
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Skips nested content under unknown or non-scalar fields, so the loop stays on the
			// next field name.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(Topic instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("parentTopicId".equals(fieldName)) {
			// getValueAsInt gives 0 when the value cannot be read as an int, and parses a text
			// value such as "12" to 12.
			instance.parentTopicId = jsonParser.getValueAsInt();
		} else if ("subscribed".equals(fieldName)) {
			instance.subscribed = jsonParser.getValueAsBoolean();
		} else if ("topicId".equals(fieldName)) {
			instance.topicId = jsonParser.getValueAsString(null);
		} else if ("topicName".equals(fieldName)) {
			instance.topicName = jsonParser.getValueAsString(null);
		}
	}

	@Override
	public void serialize(Topic object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// The int and boolean fields are always written, so an absent parentTopicId on input comes
		// back out as 0.
		jsonGenerator.writeNumberField("parentTopicId", object.parentTopicId);
		jsonGenerator.writeBooleanField("subscribed", object.subscribed);
		String lslocal_topicId = object.topicId;
		if (lslocal_topicId != null) {
			jsonGenerator.writeStringField("topicId", lslocal_topicId);
		}
		String lslocal_topicName = object.topicName;
		if (lslocal_topicName != null) {
			jsonGenerator.writeStringField("topicName", lslocal_topicName);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
