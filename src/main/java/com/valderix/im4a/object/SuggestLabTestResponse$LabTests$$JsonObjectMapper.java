/*
 * Maps one LabTests entry, three plain strings named code, displayName and name, to and from a
 * JSON object. There is no parent mapper: parseField ignores any other key, and parse's
 * skipChildren steps over that key's value if it is an object or array. serialize writes only the
 * non-null strings, so a missing key and a null value read back the same.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class SuggestLabTestResponse$LabTests$$JsonObjectMapper extends JsonMapper<SuggestLabTestResponse.LabTests> {

  @Override
  public SuggestLabTestResponse.LabTests parse(JsonParser jsonParser) throws IOException {
    SuggestLabTestResponse.LabTests instance = new SuggestLabTestResponse.LabTests();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, JSON null included, yields null; the array loop in the
    // SuggestLabTestResponse mapper adds that null to its list.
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
  public void parseField(SuggestLabTestResponse.LabTests instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // Text comes from getValueAsString, so a number such as 5 reads as "5" and an object or
      // array as null.
      instance.code = jsonParser.getValueAsString(null);
    } else if ("displayName".equals(fieldName)) {
      instance.displayName = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(SuggestLabTestResponse.LabTests object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    if (object.displayName != null) {
      jsonGenerator.writeStringField("displayName", object.displayName);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
