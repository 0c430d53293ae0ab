/*
 * Reads and writes GoodMDChatSearchRequest as JSON using Jackson's streaming parser and generator.
 * parseField sets maxResults, page and query, and hands any other key to the BaseServiceRequest
 * mapper. serialize writes the same three and then has that mapper append the inherited keys
 * inside the object this method opened.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GoodMDChatSearchRequest$$JsonObjectMapper extends JsonMapper<GoodMDChatSearchRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public GoodMDChatSearchRequest parse(JsonParser jsonParser) throws IOException {
    GoodMDChatSearchRequest instance = new GoodMDChatSearchRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // skipChildren passes over a whole array root before null is returned, leaving the parser on
    // its closing token.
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
  public void parseField(GoodMDChatSearchRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("maxResults".equals(fieldName)) {
      // Both numbers fall back to 0 when the key is missing, null, or not numeric.
      instance.maxResults = jsonParser.getValueAsInt();
    } else if ("page".equals(fieldName)) {
      instance.page = jsonParser.getValueAsInt();
    } else if ("query".equals(fieldName)) {
      instance.query = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GoodMDChatSearchRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("maxResults", object.maxResults);
    jsonGenerator.writeNumberField("page", object.page);
    // query is left out when null, so the body then has no query key at all.
    if (object.query != null) {
      jsonGenerator.writeStringField("query", object.query);
    }
    // Parent keys are written after query, inside the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
