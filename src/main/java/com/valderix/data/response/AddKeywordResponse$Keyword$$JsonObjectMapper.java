/*
 * Reads and writes a Keyword object with three fields. parseField sets id, name and type by field
 * name and silently drops any other name, so unknown fields are skipped, not kept.
 */
package com.valderix.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;

@SuppressWarnings("unsafe,unchecked")
public final class AddKeywordResponse$Keyword$$JsonObjectMapper extends JsonMapper<AddKeywordResponse.Keyword> {
  @Override
  public AddKeywordResponse.Keyword parse(JsonParser jsonParser) throws IOException {
    AddKeywordResponse.Keyword instance = new AddKeywordResponse.Keyword();
    // A fresh parser has no current token, so it is moved to the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Non-object input yields null instead of a Keyword.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested values under unknown names so the loop stays on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddKeywordResponse.Keyword instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // A null or non-numeric id reads as 0, the same as a missing one.
      instance.id = jsonParser.getValueAsInt();
    } else if ("name".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null, objects and arrays.
      instance.name = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AddKeywordResponse.Keyword object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // id is always written, even when it was never set and holds 0.
    jsonGenerator.writeNumberField("id", object.id);
    // Null strings are left out rather than written as JSON null.
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
