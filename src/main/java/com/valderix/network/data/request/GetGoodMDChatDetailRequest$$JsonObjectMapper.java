/*
 * Reads and writes GetGoodMDChatDetailRequest as JSON through Jackson's streaming parser and
 * generator. parse walks one object and passes each key to parseField. parseField sets the four
 * own fields and hands any other key to the BaseServiceRequest mapper. serialize writes the own
 * fields, then lets that mapper append the inherited ones inside the same object.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetGoodMDChatDetailRequest$$JsonObjectMapper extends JsonMapper<GetGoodMDChatDetailRequest> {
  /**
   * Fetched once when the class loads and shared by parseField and serialize for the inherited
   * keys.
   */
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public GetGoodMDChatDetailRequest parse(JsonParser jsonParser) throws IOException {
    GetGoodMDChatDetailRequest instance = new GetGoodMDChatDetailRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A root that is not an object, such as an array or a null literal, is skipped whole and
    // yields null.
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
  public void parseField(GetGoodMDChatDetailRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("conversationCode".equals(fieldName)) {
      instance.conversationCode = jsonParser.getValueAsString(null);
    } else if ("maxResults".equals(fieldName)) {
      // A missing key leaves the initializer's default of 20, while a JSON null gives 0 through
      // getValueAsInt.
      instance.maxResults = jsonParser.getValueAsInt();
    } else if ("personUId".equals(fieldName)) {
      instance.personUId = jsonParser.getValueAsString(null);
    } else if ("start".equals(fieldName)) {
      instance.start = jsonParser.getValueAsInt();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetGoodMDChatDetailRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.conversationCode != null) {
      jsonGenerator.writeStringField("conversationCode", object.conversationCode);
    }
    jsonGenerator.writeNumberField("maxResults", object.maxResults);
    if (object.personUId != null) {
      jsonGenerator.writeStringField("personUId", object.personUId);
    }
    jsonGenerator.writeNumberField("start", object.start);
    // Passing false stops the parent from opening a nested object, so its keys sit beside start.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
