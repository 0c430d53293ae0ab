/*
 * Reads and writes an expense type made of an id, a name and an editable flag. parse walks the
 * keys, parseField converts each known value to its field type, and other keys are skipped.
 * serialize writes the fields back.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;

@SuppressWarnings("unsafe,unchecked")
public final class ClinicExpenseTypeSRO$$JsonObjectMapper extends JsonMapper<ClinicExpenseTypeSRO> {
  @Override
  public ClinicExpenseTypeSRO parse(JsonParser jsonParser) throws IOException {
    ClinicExpenseTypeSRO instance = new ClinicExpenseTypeSRO();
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
  public void parseField(ClinicExpenseTypeSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("editable".equals(fieldName)) {
      instance.editable = jsonParser.getValueAsBoolean();
    } else if ("id".equals(fieldName)) {
      // A missing id key leaves the field at 0, and a value Jackson cannot turn into a number,
      // such as JSON null, also gives 0.
      instance.id = jsonParser.getValueAsLong();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ClinicExpenseTypeSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // editable and id are primitives and so are always written: a type never given an id comes out
    // as "id":0, while a null name is left out.
    jsonGenerator.writeBooleanField("editable", object.editable);
    jsonGenerator.writeNumberField("id", object.id);
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
