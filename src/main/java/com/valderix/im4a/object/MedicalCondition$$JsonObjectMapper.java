/*
 * Converts MedicalCondition to and from JSON for LoganSquare, using one string key,
 * medicalConditionName. parse reads one object and passes each key to parseField. serialize writes
 * the name only when it is set, so an empty condition becomes {}.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MedicalCondition$$JsonObjectMapper extends JsonMapper<MedicalCondition> {

  @Override
  public MedicalCondition parse(JsonParser jsonParser) throws IOException {
    MedicalCondition instance = new MedicalCondition();
    // A parser that has not yet read any token is moved to its first one. A parser already on a
    // nested object's opening brace is used as is.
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
  public void parseField(MedicalCondition instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("medicalConditionName".equals(fieldName)) {
      // A string, number or boolean value is taken as text. A JSON null or a nested value leaves
      // the field null.
      instance.medicalConditionName = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(MedicalCondition object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.medicalConditionName != null) {
      jsonGenerator.writeStringField("medicalConditionName", object.medicalConditionName);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
