/*
 * Maps SubSpecialities to and from JSON. parse walks an object's keys and fills
 * clinicSpecialityId, id, name and pageUrl, skipping unknown keys and nested values, while
 * serialize writes them back.
 */
package com.valderix.network.data.response.profileDetail;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SubSpecialities$$JsonObjectMapper extends JsonMapper<SubSpecialities> {
  @Override
  public SubSpecialities parse(JsonParser jsonParser) throws IOException {
    SubSpecialities instance = new SubSpecialities();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for anything that is not an object, after skipping over it.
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
  public void parseField(SubSpecialities instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clinicSpecialityId".equals(fieldName)) {
      // Both int fields use getValueAsInt, which gives 0 for a null or non-numeric value; for
      // example, "clinicSpecialityId": null becomes 0.
      instance.clinicSpecialityId = jsonParser.getValueAsInt();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsInt();
    } else if ("keyword".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("pageUrl".equals(fieldName)) {
      instance.pageUrl = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(SubSpecialities object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, only the field entries are emitted, for a caller that manages
    // the enclosing braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Both ints are written unconditionally, so an object parsed from {"keyword":"x"} serializes
    // as clinicSpecialityId 0, id 0, keyword "x".
    jsonGenerator.writeNumberField("clinicSpecialityId", object.clinicSpecialityId);
    jsonGenerator.writeNumberField("id", object.id);
    if (object.name != null) {
      jsonGenerator.writeStringField("keyword", object.name);
    }
    if (object.pageUrl != null) {
      jsonGenerator.writeStringField("pageUrl", object.pageUrl);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
