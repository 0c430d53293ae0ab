/*
 * Converts AwardsAndHonors to and from JSON with Jackson streaming calls. parse creates the
 * instance, walks the object's fields and hands each to parseField, which fills the matching
 * property, while serialize writes the same three keys back. The JSON key "keyword" maps to the
 * name field in both directions, so a parsed object serializes back under that same key.
 */
package com.valderix.network.data.response.profileDetail;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AwardsAndHonors$$JsonObjectMapper extends JsonMapper<AwardsAndHonors> {
  @Override
  public AwardsAndHonors parse(JsonParser jsonParser) throws IOException {
    com.valderix.network.data.response.profileDetail.AwardsAndHonors instance = new com.valderix.network.data.response.profileDetail.AwardsAndHonors();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as JSON null or an array, yields null; skipChildren consumes an
    // array or object so the parser ends past it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over a nested object or array value that parseField left unread, so unknown or
      // non-scalar fields never throw the field loop out of step.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(com.valderix.network.data.response.profileDetail.AwardsAndHonors instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("logoPath".equals(fieldName)) {
      instance.logoPath = jsonParser.getValueAsString(null);
    } else if ("keyword".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("year".equals(fieldName)) {
      // getValueAsString turns any scalar into text, so a numeric year such as 2015 becomes
      // "2015", while JSON null or a nested structure gives null.
      instance.year = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(com.valderix.network.data.response.profileDetail.AwardsAndHonors object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened; null
    // fields are left out rather than written as null.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.logoPath != null) {
      jsonGenerator.writeStringField("logoPath", object.logoPath);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("keyword", object.name);
    }
    if (object.year != null) {
      jsonGenerator.writeStringField("year", object.year);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
