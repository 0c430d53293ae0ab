/*
 * Every key counts as unknown here because parseField is empty. Any object therefore parses to a
 * fresh DataBean with no values, and serializing gives {} or, when the caller owns the braces,
 * nothing.
 */
package com.valderix.network.data.response.newFeedInteraction;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes DataBean. Unknown keys are skipped.
 */
public final class DataBean$$JsonObjectMapper extends JsonMapper<DataBean> {

  @Override
  public DataBean parse(JsonParser jsonParser) throws IOException {
    DataBean instance = new DataBean();
    // A null current token means parsing starts at the top of a stream, so the parser is first
    // moved onto the opening token.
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
      // Discards a nested object or array left under the key; for a scalar value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
