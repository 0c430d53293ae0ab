/*
 * Turns a JSON object into an AppBaseConfigResponse.Signature and back, using only its
 * thumbnailUrl and imageUrl strings. parse walks the object's keys and hands each value to
 * parseField, which fills the matching field and ignores any other key. serialize writes each
 * non-null field, and adds the braces only when writeStartAndEnd is set.
 */
package com.valderix.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * LoganSquare mapper for AppBaseConfigResponse.Signature.
 */
public final class AppBaseConfigResponse$Signature$$JsonObjectMapper extends JsonMapper<AppBaseConfigResponse.Signature> {

  @Override
  public AppBaseConfigResponse.Signature parse(JsonParser jsonParser) throws IOException {
    AppBaseConfigResponse.Signature instance = new AppBaseConfigResponse.Signature();
    // A parser that has not been advanced yet sits on no token, so it is moved onto the first one
    // before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as JSON null or a string, is skipped whole and gives
    // null instead of an empty Signature.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // skipChildren steps over an unknown key's object or array value, so the loop resumes at the
      // next key; on a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AppBaseConfigResponse.Signature instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("thumbnailUrl".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null or for an object or array value, and gives
      // the text form of a number or boolean.
      instance.thumbnailUrl = jsonParser.getValueAsString(null);
    } else if ("imageUrl".equals(fieldName)) {
      instance.imageUrl = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AppBaseConfigResponse.Signature object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out rather than written as JSON null, so a round trip keeps them null.
    if (object.thumbnailUrl != null) {
      jsonGenerator.writeStringField("thumbnailUrl", object.thumbnailUrl);
    }
    if (object.imageUrl != null) {
      jsonGenerator.writeStringField("imageUrl", object.imageUrl);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
