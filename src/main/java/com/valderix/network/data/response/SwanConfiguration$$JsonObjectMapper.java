/*
 * Maps a SwanConfiguration to and from a flat JSON object with three string keys. parse checks
 * that the input starts an object and returns null otherwise. It then loops over the keys and lets
 * parseField store the three it knows. serialize writes those keys, skipping null ones, and adds
 * braces only when writeStartAndEnd is true.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SwanConfiguration$$JsonObjectMapper extends JsonMapper<SwanConfiguration> {

  @Override
  public SwanConfiguration parse(JsonParser jsonParser) throws IOException {
    SwanConfiguration instance = new SwanConfiguration();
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
      // Unknown keys with object or array values are skipped here, so the loop stays aligned on
      // field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SwanConfiguration instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("pageType".equals(fieldName)) {
      instance.pageType = jsonParser.getValueAsString(null);
    } else if ("posNums".equals(fieldName)) {
      // posNums is kept as a string, so a JSON number is stored as its text; for example, 3
      // becomes "3".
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
    if (object.pageType != null) {
      jsonGenerator.writeStringField("pageType", object.pageType);
    }
    if (object.posNums != null) {
      jsonGenerator.writeStringField("posNums", object.posNums);
    }
    if (object.posType != null) {
      jsonGenerator.writeStringField("posType", object.posType);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
