/*
 * Maps MarkWebinarViewRequest to JSON through a chain of three mappers. webinarCode is handled
 * here, and other keys go to the MarkNotificationAsReadRequest mapper, which handles pnCode and
 * passes the rest on to the BaseServiceRequest mapper. serialize follows the same chain, so one
 * object is written with webinarCode first, then pnCode, then the base fields.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes MarkWebinarViewRequest. Unknown keys are skipped, or go to the parent mapper.
 */
public final class MarkWebinarViewRequest$$JsonObjectMapper extends JsonMapper<MarkWebinarViewRequest> {
  /**
   * Typed to the direct superclass rather than BaseServiceRequest, so pnCode is read and written
   * without being listed here.
   */
  private static final JsonMapper<MarkNotificationAsReadRequest> parentObjectMapper = LoganSquare.mapperFor(MarkNotificationAsReadRequest.class);

  @Override
  public MarkWebinarViewRequest parse(JsonParser jsonParser) throws IOException {
    MarkWebinarViewRequest instance = new MarkWebinarViewRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object value, JSON null included, makes parse return null.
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
  public void parseField(MarkWebinarViewRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("webinarCode".equals(fieldName)) {
      // JSON null, objects and arrays give null; numbers and booleans come back as their text.
      instance.webinarCode = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MarkWebinarViewRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.webinarCode != null) {
      jsonGenerator.writeStringField("webinarCode", object.webinarCode);
    }
    // false keeps both parent mappers from writing braces of their own, so every field lands in
    // this one object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
