/*
 * Reads and writes SavePanDetailsRequest as JSON for LoganSquare. The path matches the other
 * request mappers: parse loops over an object's fields, and parseField sets consent, imagePath or
 * panNum, or hands unknown names to the BaseServiceRequest mapper. serialize writes these fields
 * and then appends the base fields into the same object.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SavePanDetailsRequest$$JsonObjectMapper extends JsonMapper<SavePanDetailsRequest> {
  private static final JsonMapper<BaseServiceRequest> parentObjectMapper = LoganSquare.mapperFor(BaseServiceRequest.class);

  @Override
  public SavePanDetailsRequest parse(JsonParser jsonParser) throws IOException {
    SavePanDetailsRequest instance = new SavePanDetailsRequest();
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
  public void parseField(SavePanDetailsRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("consent".equals(fieldName)) {
      // Jackson's getValueAsBoolean yields false for values it cannot read as a boolean, so a
      // missing or malformed consent reads as false.
      instance.consent = jsonParser.getValueAsBoolean();
    } else if ("imagePath".equals(fieldName)) {
      // Passing null makes a JSON null, object or array come back as null rather than as text.
      instance.imagePath = jsonParser.getValueAsString(null);
    } else if ("panNum".equals(fieldName)) {
      instance.panNum = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SavePanDetailsRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A primitive has no absent state, so consent is written on every call, false included.
    jsonGenerator.writeBooleanField("consent", object.consent);
    // Null strings are left out of the output entirely instead of being written as JSON null.
    if (object.imagePath != null) {
      jsonGenerator.writeStringField("imagePath", object.imagePath);
    }
    if (object.panNum != null) {
      jsonGenerator.writeStringField("panNum", object.panNum);
    }
    // false tells the base mapper not to open or close an object, so its fields land in the one
    // this method started.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
