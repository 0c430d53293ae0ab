/*
 * Converts PymkSuggestionsRequest to and from JSON through LoganSquare's Jackson streaming API.
 * parse walks one object and hands each field to parseField. parseField fills maxResults and
 * start, and passes any other name to the BaseServiceRequest mapper. serialize writes the two
 * numbers, then lets that mapper add its fields inside the same object.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PymkSuggestionsRequest$$JsonObjectMapper extends JsonMapper<PymkSuggestionsRequest> {
  /**
   * Resolved once when the class loads and used by both parseField and serialize, so inherited
   * fields are read and written without this class naming them.
   */
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public PymkSuggestionsRequest parse(JsonParser jsonParser) throws IOException {
    PymkSuggestionsRequest instance = new PymkSuggestionsRequest();
    // A parser that has not been read yet has no current token, so it is advanced once; a parser
    // already on a nested object is used where it stands.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as a JSON null or an array, is skipped whole and gives null
    // instead of a half-filled instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left a nested object or array unread, this jumps to its end so the next
      // nextToken lands on a field name; for scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PymkSuggestionsRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("maxResults".equals(fieldName)) {
      instance.maxResults = jsonParser.getValueAsInt();
    } else if ("start".equals(fieldName)) {
      instance.start = jsonParser.getValueAsInt();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PymkSuggestionsRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("maxResults", object.maxResults);
    jsonGenerator.writeNumberField("start", object.start);
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
