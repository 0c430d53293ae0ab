/*
 * Maps SearchLocalityRequest to and from JSON for LoganSquare. parse walks an object and routes
 * each field through parseField: five names are handled here and the rest go to the
 * BaseServiceRequest mapper. serialize writes the numbers unconditionally and the strings only
 * when non-null, then adds the base fields to the same object.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SearchLocalityRequest$$JsonObjectMapper extends JsonMapper<SearchLocalityRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public SearchLocalityRequest parse(JsonParser jsonParser) throws IOException {
    SearchLocalityRequest instance = new SearchLocalityRequest();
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
  public void parseField(SearchLocalityRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cityId".equals(fieldName)) {
      // Jackson's getValueAsInt yields 0 when the value is not numeric and cannot be converted, so
      // "cityId": "abc" reads as 0.
      instance.cityId = jsonParser.getValueAsInt();
    } else if ("cityName".equals(fieldName)) {
      instance.cityName = jsonParser.getValueAsString(null);
    } else if ("keyword".equals(fieldName)) {
      instance.keyword = jsonParser.getValueAsString(null);
    } else if ("maxResults".equals(fieldName)) {
      instance.maxResults = jsonParser.getValueAsInt();
    } else if ("start".equals(fieldName)) {
      instance.start = jsonParser.getValueAsInt();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SearchLocalityRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The int fields have no absent state: an unset cityId, maxResults or start is sent as 0.
    jsonGenerator.writeNumberField("cityId", object.cityId);
    // A null cityName or keyword is left out, so the receiver sees the key missing rather than
    // null.
    if (object.cityName != null) {
      jsonGenerator.writeStringField("cityName", object.cityName);
    }
    if (object.keyword != null) {
      jsonGenerator.writeStringField("keyword", object.keyword);
    }
    jsonGenerator.writeNumberField("maxResults", object.maxResults);
    jsonGenerator.writeNumberField("start", object.start);
    // Written last, with false so no second pair of braces is opened.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
