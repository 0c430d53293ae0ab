/*
 * Reads and writes a consultant through its getters and setters. parse walks the keys, and
 * parseField converts id and defaultCut to long and name, email and mobile to strings, skipping
 * other keys. serialize writes the same five values back.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * LoganSquare mapper for ConsultantSRO.
 */
public final class ConsultantSRO$$JsonObjectMapper extends JsonMapper<ConsultantSRO> {

  @Override
  public ConsultantSRO parse(JsonParser jsonParser) throws IOException {
    ConsultantSRO instance = new ConsultantSRO();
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
  public void parseField(ConsultantSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // getValueAsLong turns a quoted "12" into 12, while JSON null or non-numeric text gives 0,
      // so a bad id cannot be told apart from id 0.
      instance.setId(jsonParser.getValueAsLong());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("email".equals(fieldName)) {
      instance.setEmail(jsonParser.getValueAsString(null));
    } else if ("mobile".equals(fieldName)) {
      instance.setMobile(jsonParser.getValueAsString(null));
    } else if ("defaultCut".equals(fieldName)) {
      // The cut is held as a long, so only whole values fit.
      instance.setDefaultCut(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(ConsultantSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // id and defaultCut are primitives and are always written, as 0 when never set; the three
    // strings are left out when null.
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }
    if (object.getMobile() != null) {
      jsonGenerator.writeStringField("mobile", object.getMobile());
    }
    jsonGenerator.writeNumberField("defaultCut", object.getDefaultCut());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
