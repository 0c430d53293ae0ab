/*
 * Converts SubscriptionSRO to and from JSON using LoganSquare's JsonMapper contract over Jackson's
 * streaming parser and generator. parse walks the object's fields and hands each one to
 * parseField, which sets the matching public field. serialize writes the fields back and leaves
 * out any null string.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SubscriptionSRO$$JsonObjectMapper extends JsonMapper<SubscriptionSRO> {

  @Override
  public SubscriptionSRO parse(JsonParser jsonParser) throws IOException {
    SubscriptionSRO instance = new SubscriptionSRO();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as JSON null or a number, is skipped whole and the
    // method returns null rather than a half-filled instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the field name onto its value, so that parseField reads the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested array or object that parseField did not consume, such as an unknown
      // field, so the loop resumes at the next name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SubscriptionSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("heading".equals(fieldName)) {
      instance.heading = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsInt();
    } else if ("message".equals(fieldName)) {
      instance.message = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(SubscriptionSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.heading != null) {
      jsonGenerator.writeStringField("heading", object.heading);
    }
    // id is a primitive, so it is always written, as 0 when it was never set.
    jsonGenerator.writeNumberField("id", object.id);
    if (object.message != null) {
      jsonGenerator.writeStringField("message", object.message);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
