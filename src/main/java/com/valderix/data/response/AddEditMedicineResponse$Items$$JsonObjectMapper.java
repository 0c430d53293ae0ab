/*
 * Reads and writes the one-field Items object. parse walks its fields, and parseField keeps
 * medicineMasterId and ignores every other name.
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
public final class AddEditMedicineResponse$Items$$JsonObjectMapper extends JsonMapper<AddEditMedicineResponse.Items> {
  @Override
  public AddEditMedicineResponse.Items parse(JsonParser jsonParser) throws IOException {
    AddEditMedicineResponse.Items instance = new AddEditMedicineResponse.Items();
    if (jsonParser.getCurrentToken() == null) {
      // A fresh parser has no current token, so it is moved to the first one.
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Non-object input gives null instead of an Items holding 0.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unknown fields holding objects or arrays are skipped whole here.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddEditMedicineResponse.Items instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("medicineMasterId".equals(fieldName)) {
      // getValueAsInt gives 0 for null or non-numeric values, and a missing field also stays 0, so
      // these cases read the same.
      instance.medicineMasterId = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(AddEditMedicineResponse.Items object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Always written, since an int cannot be null; an unset id goes out as 0.
    jsonGenerator.writeNumberField("medicineMasterId", object.medicineMasterId);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
