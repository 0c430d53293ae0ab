/*
 * Reads and writes an AllergySRO as a JSON object with one optional "allergyName" string; parse
 * hands each key to parseField and skips any key it does not know, along with that key's nested
 * content.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AllergySRO$$JsonObjectMapper extends JsonMapper<AllergySRO> {

  @Override
  public AllergySRO parse(JsonParser jsonParser) throws IOException {
    AllergySRO instance = new AllergySRO();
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
  public void parseField(AllergySRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("allergyName".equals(fieldName)) {
      // getValueAsString turns a number into its text, so 5 becomes "5", and gives null for JSON
      // null, an object or an array.
      instance.allergyName = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AllergySRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null name is left out of the output, so reading that output back leaves the name null
    // again.
    if (object.allergyName != null) {
      jsonGenerator.writeStringField("allergyName", object.allergyName);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
