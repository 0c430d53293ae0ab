/*
 * parse steps through each key and hands the value to parseField, which matches "code" and
 * "message" by name. serialize emits the same two keys in the other direction.
 */
package com.valderix.network.data.response.newFeedInteraction;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes StatusBean. Unknown keys are skipped.
 */
public final class StatusBean$$JsonObjectMapper extends JsonMapper<StatusBean> {

  @Override
  public StatusBean parse(JsonParser jsonParser) throws IOException {
    StatusBean instance = new StatusBean();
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
  public void parseField(StatusBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // getValueAsInt gives 0 for JSON null or for text that is not a number, so an odd code reads
      // as 0. A string "12" gives 12.
      instance.code = jsonParser.getValueAsInt();
    } else if ("message".equals(fieldName)) {
      // A JSON null gives null; a number such as 5 comes back as the text "5".
      instance.message = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(StatusBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // code is always written, 0 included, while message is left out when null, so parsing the
    // output restores both values.
    jsonGenerator.writeNumberField("code", object.code);
    if (object.message != null) {
      jsonGenerator.writeStringField("message", object.message);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
