/*
 * Converts GetDoctorsRequest to and from JSON. parse reads one object and parseField sets
 * maxResults and query, handing other keys to the BaseServiceRequest mapper. serialize writes both
 * values and then the base fields into the same object.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetDoctorsRequest$$JsonObjectMapper extends JsonMapper<GetDoctorsRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public GetDoctorsRequest parse(JsonParser jsonParser) throws IOException {
    GetDoctorsRequest instance = new GetDoctorsRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null, not an instance, for any non-object input.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // skipChildren moves past unread nested values so the loop stays on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetDoctorsRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("maxResults".equals(fieldName)) {
      // A present but unreadable maxResults becomes 0, replacing the default 10.
      instance.maxResults = jsonParser.getValueAsInt();
    } else if ("query".equals(fieldName)) {
      instance.query = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetDoctorsRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Always written, so an untouched request sends "maxResults":10.
    jsonGenerator.writeNumberField("maxResults", object.maxResults);
    if  (object.query != null) {
      jsonGenerator.writeStringField("query", object.query);
    }
    // Base fields are appended inside the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
