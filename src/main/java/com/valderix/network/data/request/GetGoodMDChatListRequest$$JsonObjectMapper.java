/*
 * Reads and writes GetGoodMDChatListRequest as JSON with Jackson's streaming API. Only maxResults
 * and start are handled here, and parseField gives every other key to the BaseServiceRequest
 * mapper. serialize writes both numbers before that mapper appends the inherited keys to the same
 * object.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetGoodMDChatListRequest$$JsonObjectMapper extends JsonMapper<GetGoodMDChatListRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public GetGoodMDChatListRequest parse(JsonParser jsonParser) throws IOException {
    GetGoodMDChatListRequest instance = new GetGoodMDChatListRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, steps onto its value and dispatches it, and the loop ends on
    // the closing brace of the root object.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes any nested object or array the handler left unread, so the next token is again a
      // field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodMDChatListRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("maxResults".equals(fieldName)) {
      instance.maxResults = jsonParser.getValueAsInt();
    } else if ("start".equals(fieldName)) {
      instance.start = jsonParser.getValueAsInt();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetGoodMDChatListRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Both ints are always written, even when zero, since a primitive has no null to skip.
    jsonGenerator.writeNumberField("maxResults", object.maxResults);
    jsonGenerator.writeNumberField("start", object.start);
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
