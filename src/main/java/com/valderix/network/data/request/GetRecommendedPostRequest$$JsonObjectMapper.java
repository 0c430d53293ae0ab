/*
 * Reads and writes GetRecommendedPostRequest as JSON with Jackson's streaming API. parse loops
 * over one object's keys and calls parseField, which builds the feedCodes list element by element,
 * sets pageType, and gives other keys to the BaseServiceRequest mapper. serialize mirrors this and
 * then lets that mapper add the inherited keys to the same object.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetRecommendedPostRequest$$JsonObjectMapper extends JsonMapper<GetRecommendedPostRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public GetRecommendedPostRequest parse(JsonParser jsonParser) throws IOException {
    GetRecommendedPostRequest instance = new GetRecommendedPostRequest();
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
  public void parseField(GetRecommendedPostRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("feedCodes".equals(fieldName)) {
      // Only an array fills the list, and a JSON null or any scalar leaves feedCodes null rather
      // than empty.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null element in the array is kept as a null entry, so ["a", null] gives a list of
          // size two.
          String value1 = jsonParser.getValueAsString(null);
          collection1.add(value1);
        }
        instance.feedCodes = collection1;
      } else {
        instance.feedCodes = null;
      }
    } else if ("pageType".equals(fieldName)) {
      instance.pageType = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetRecommendedPostRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<String> lslocalfeedCodes = object.feedCodes;
    // A null list omits the key entirely, while an empty list writes feedCodes as [].
    if (lslocalfeedCodes != null) {
      jsonGenerator.writeFieldName("feedCodes");
      jsonGenerator.writeStartArray();
      for (String element1 : lslocalfeedCodes) {
        // Null entries are dropped, so a list of "a", null, "b" is written as ["a","b"] and parses
        // back with two elements.
        if (element1 != null) {
          jsonGenerator.writeString(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.pageType != null) {
      jsonGenerator.writeStringField("pageType", object.pageType);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
