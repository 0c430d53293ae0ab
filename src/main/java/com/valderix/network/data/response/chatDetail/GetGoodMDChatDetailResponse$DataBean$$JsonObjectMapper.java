/*
 * Reads and writes GetGoodMDChatDetailResponse.DataBean, which keeps no keys from the JSON. parse
 * checks that the value is an object, walks past every key and returns an empty instance, while
 * serialize writes an empty object or nothing.
 */
package com.valderix.network.data.response.chatDetail;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class GetGoodMDChatDetailResponse$DataBean$$JsonObjectMapper extends JsonMapper<GetGoodMDChatDetailResponse.DataBean> {


  @Override
  public GetGoodMDChatDetailResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    GetGoodMDChatDetailResponse.DataBean instance = new GetGoodMDChatDetailResponse.DataBean();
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
      // Because parseField reads nothing, this is what passes over each nested object or array
      // value; scalars need no skipping.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodMDChatDetailResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // No fields are kept; parse skips each value.
  }

  @Override
  public void serialize(GetGoodMDChatDetailResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // serialize gives {} when writeStartAndEnd is true and writes no tokens when it is false.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
