/*
 * Converts PrescriptionSROs to and from JSON with Jackson's streaming parser and generator, for
 * LoganSquare. parse walks one object token by token and hands each value to parseField, which
 * matches the key against thirteen names and calls the setter; serialize writes the same keys from
 * the getters.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class PrescriptionSROs$$JsonObjectMapper extends JsonMapper<PrescriptionSROs> {
  /**
   * Returns null when the value at the parser is not an object; fields absent from the JSON keep
   * their defaults.
   */
  public PrescriptionSROs parse(JsonParser jsonParser) throws java.io.IOException {
    PrescriptionSROs instance = new PrescriptionSROs();
    // A fresh parser has no current token yet, so it is advanced once.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // For JSON null or an array, null is returned after skipChildren consumes any array contents.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an unknown key's nested object or array so the next nextToken lands on the following
      // key; after a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Unrecognised keys match no branch and are ignored.
   */
  public void parseField(PrescriptionSROs instance, String fieldName, JsonParser jsonParser) throws java.io.IOException {
    if ("id".equals(fieldName)) {
      // getValueAsInt yields 0 for JSON null or non-numeric text and truncates 3.7 to 3.
      instance.setId(jsonParser.getValueAsInt());
    } else if ("medicineDosage".equals(fieldName)) {
      // A JSON null leaves the field null; other scalars become text, so 5 becomes "5".
      instance.setMedicineDosage(jsonParser.getValueAsString(null));
    } else if ("medicineDosageType".equals(fieldName)) {
      instance.setMedicineDosageType(jsonParser.getValueAsString(null));
    } else if ("medicineDuration".equals(fieldName)) {
      instance.setMedicineDuration(jsonParser.getValueAsString(null));
    } else if ("medicineDurationType".equals(fieldName)) {
      instance.setMedicineDurationType(jsonParser.getValueAsString(null));
    } else if ("medicineFrequency".equals(fieldName)) {
      instance.setMedicineFrequency(jsonParser.getValueAsString(null));
    } else if ("medicineId".equals(fieldName)) {
      instance.setMedicineId(jsonParser.getValueAsInt());
    } else if ("medicineInstruction".equals(fieldName)) {
      instance.setMedicineInstruction(jsonParser.getValueAsString(null));
    } else if ("medicineMasterId".equals(fieldName)) {
      instance.setMedicineMasterId(jsonParser.getValueAsInt());
    } else if ("medicineName".equals(fieldName)) {
      instance.setMedicineName(jsonParser.getValueAsString(null));
    } else if ("medicineTableName".equals(fieldName)) {
      instance.setMedicineTableName(jsonParser.getValueAsString(null));
    } else if ("medicineTakeTime".equals(fieldName)) {
      instance.setMedicineTakeTime(jsonParser.getValueAsString(null));
    } else if ("medicineType".equals(fieldName)) {
      instance.setMedicineType(jsonParser.getValueAsString(null));
    }
  }

  /**
   * Passing false writes only the fields, for a caller that already opened the object.
   */
  public void serialize(PrescriptionSROs object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Int fields are always written, so an unset id appears as 0.
    jsonGenerator.writeNumberField("id", object.getId());
    // Null strings are omitted rather than written as JSON null; parsing then leaves them null
    // again.
    if (object.getMedicineDosage() != null) {
      jsonGenerator.writeStringField("medicineDosage", object.getMedicineDosage());
    }
    if (object.getMedicineDosageType() != null) {
      jsonGenerator.writeStringField("medicineDosageType", object.getMedicineDosageType());
    }
    if (object.getMedicineDuration() != null) {
      jsonGenerator.writeStringField("medicineDuration", object.getMedicineDuration());
    }
    if (object.getMedicineDurationType() != null) {
      jsonGenerator.writeStringField("medicineDurationType", object.getMedicineDurationType());
    }
    if (object.getMedicineFrequency() != null) {
      jsonGenerator.writeStringField("medicineFrequency", object.getMedicineFrequency());
    }
    jsonGenerator.writeNumberField("medicineId", object.getMedicineId());
    if (object.getMedicineInstruction() != null) {
      jsonGenerator.writeStringField("medicineInstruction", object.getMedicineInstruction());
    }
    jsonGenerator.writeNumberField("medicineMasterId", object.getMedicineMasterId());
    if (object.getMedicineName() != null) {
      jsonGenerator.writeStringField("medicineName", object.getMedicineName());
    }
    if (object.getMedicineTableName() != null) {
      jsonGenerator.writeStringField("medicineTableName", object.getMedicineTableName());
    }
    if (object.getMedicineTakeTime() != null) {
      jsonGenerator.writeStringField("medicineTakeTime", object.getMedicineTakeTime());
    }
    if (object.getMedicineType() != null) {
      jsonGenerator.writeStringField("medicineType", object.getMedicineType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
