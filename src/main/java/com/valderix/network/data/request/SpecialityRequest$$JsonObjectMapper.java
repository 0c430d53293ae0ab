/*
 * Converts SpecialityRequest to and from JSON with Jackson's streaming API, handling the som key
 * here and leaving all other keys to the BaseServiceRequest mapper. parse calls parseField once
 * per key; serialize writes som and then the parent fields into the same object, opening and
 * closing it only when writeStartAndEnd is true.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SpecialityRequest$$JsonObjectMapper extends JsonMapper<SpecialityRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public SpecialityRequest parse(JsonParser jsonParser) throws IOException {
    SpecialityRequest instance = new SpecialityRequest();
    // A parser that has not yet been advanced has no current token, so the first token is read
    // before checking for an object.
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
  public void parseField(SpecialityRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("som".equals(fieldName)) {
      instance.som = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SpecialityRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null som is left out entirely rather than written as JSON null.
    if (object.som != null) {
      jsonGenerator.writeStringField("som", object.som);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
