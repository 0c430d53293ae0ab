/*
 * Maps MarkGoodMDMessageReadRequest to JSON. It handles messageCode itself and passes every other
 * key to the BaseServiceRequest mapper. parse walks one object through parseField, and serialize
 * writes messageCode first, only when it is set, and then the parent's fields inside the same
 * braces.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class MarkGoodMDMessageReadRequest$$JsonObjectMapper extends JsonMapper<MarkGoodMDMessageReadRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public MarkGoodMDMessageReadRequest parse(JsonParser jsonParser) throws IOException {
    MarkGoodMDMessageReadRequest instance = new MarkGoodMDMessageReadRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object value, including JSON null, makes parse return null instead of an empty
      // request.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value the parent's parseField left unread, so the loop resumes
      // at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MarkGoodMDMessageReadRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("messageCode".equals(fieldName)) {
      // JSON null, objects and arrays give null here; numbers and booleans come back as their
      // text.
      instance.messageCode = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MarkGoodMDMessageReadRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.messageCode != null) {
      jsonGenerator.writeStringField("messageCode", object.messageCode);
    }
    // false stops the parent from opening a second object, so its fields join messageCode in one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
