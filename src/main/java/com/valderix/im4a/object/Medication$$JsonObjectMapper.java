/*
 * Converts Medication to and from JSON for LoganSquare, using the single string key
 * medicineMasterName. parse steps through one object and passes every key to parseField, which
 * ignores all but that one. serialize leaves the key out when the name is null.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Medication$$JsonObjectMapper extends JsonMapper<Medication> {

  @Override
  public Medication parse(JsonParser jsonParser) throws IOException {
    Medication instance = new Medication();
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
      // Skips the full value of an ignored key that holds an object or array. After a plain value
      // it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Medication instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("medicineMasterName".equals(fieldName)) {
      instance.medicineMasterName = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Medication object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null name is left out rather than written as JSON null, so parsing the output leaves the
    // field null too.
    if (object.medicineMasterName != null) {
      jsonGenerator.writeStringField("medicineMasterName", object.medicineMasterName);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
