/*
 * Reads and writes UserExperience JSON objects that hold id, role and company. parse loops over
 * the keys and parseField sets the matching field; any other key is ignored, and the loop skips
 * its value.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * LoganSquare mapper for UserExperience.
 */
public final class UserExperience$$JsonObjectMapper extends JsonMapper<UserExperience> {

  @Override
  public UserExperience parse(JsonParser jsonParser) throws IOException {
    UserExperience instance = new UserExperience();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, including JSON null, gives null instead of an instance.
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
  public void parseField(UserExperience instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // getValueAsInt yields 0 when the value is null or not numeric, so a bad id and a missing id
      // both end up as 0.
      instance.id = jsonParser.getValueAsInt();
    } else if ("role".equals(fieldName)) {
      // Passing null as the default makes a JSON null give null; a number comes back as its text.
      instance.role = jsonParser.getValueAsString(null);
    } else if ("company".equals(fieldName)) {
      instance.company = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(UserExperience object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // id is a primitive and is always written, as 0 when never set; role and company are left out
    // when null.
    jsonGenerator.writeNumberField("id", object.id);
    if (object.role != null) {
      jsonGenerator.writeStringField("role", object.role);
    }
    if (object.company != null) {
      jsonGenerator.writeStringField("company", object.company);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
