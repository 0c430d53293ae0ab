/*
 * Reads and writes an object that carries no fields. parse only checks that an object is present
 * and steps over its contents, returning an empty instance, or null when the value is not an
 * object.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class GetGoodMDChatListResponse$DataBean$$JsonObjectMapper extends JsonMapper<GetGoodMDChatListResponse.DataBean> {


  @Override
  public GetGoodMDChatListResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    GetGoodMDChatListResponse.DataBean instance = new GetGoodMDChatListResponse.DataBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Nested objects or arrays inside are consumed by skipChildren, so the parser ends on this
    // object's closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodMDChatListResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // No fields are kept; parse skips each value.
  }

  /**
   * Writes nothing but the braces: {} when writeStartAndEnd is true, and no output at all when a
   * caller embeds it with false.
   */
  @Override
  public void serialize(GetGoodMDChatListResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
