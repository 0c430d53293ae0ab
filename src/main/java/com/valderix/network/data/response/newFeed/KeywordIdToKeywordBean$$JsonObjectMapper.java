/*
 * Converts KeywordIdToKeywordBean to and from JSON as a LoganSquare mapper on the Jackson
 * streaming API. The JSON object has two string fields whose keys are the digit strings "7235" and
 * "7236". parse hands each key to parseField, and serialize writes back whichever of the two is
 * non-null.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class KeywordIdToKeywordBean$$JsonObjectMapper extends JsonMapper<KeywordIdToKeywordBean> {

	/**
	 * Returns null when the value is not an object. Any other key is skipped, together with any
	 * nested value under it.
	 */
	@Override
	public KeywordIdToKeywordBean parse(JsonParser jsonParser) throws IOException {
		KeywordIdToKeywordBean instance = new KeywordIdToKeywordBean();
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
	public void parseField(KeywordIdToKeywordBean instance, String fieldName, JsonParser jsonParser) throws IOException {
		// Keys are matched as exact strings, so a key such as "07235" does not match.
		if ("7235".equals(fieldName)) {
			instance.$7235 = jsonParser.getValueAsString(null);
		} else if ("7236".equals(fieldName)) {
			instance.$7236 = jsonParser.getValueAsString(null);
		}
	}

	/**
	 * Null fields are left out rather than written as JSON null.
	 */
	@Override
	public void serialize(KeywordIdToKeywordBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.$7235 != null) {
			jsonGenerator.writeStringField("7235", object.$7235);
		}
		if (object.$7236 != null) {
			jsonGenerator.writeStringField("7236", object.$7236);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
