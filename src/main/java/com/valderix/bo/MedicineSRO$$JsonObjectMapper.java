/*
 * Converts MedicineSRO objects to and from JSON through LoganSquare's JsonMapper contract, using
 * Jackson's streaming parser and generator. parse walks the tokens of one JSON object and passes
 * each field's value to parseField. parseField matches the key against fixed strings and calls the
 * matching setter. serialize writes the id and each string property that is not null, and wraps
 * them in braces only when asked.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MedicineSRO$$JsonObjectMapper extends JsonMapper<MedicineSRO> {
  @Override
  public MedicineSRO parse(JsonParser jsonParser) throws IOException {
    com.valderix.bo.MedicineSRO instance = new com.valderix.bo.MedicineSRO();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one; a parser already positioned on an object is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as a JSON null or an array, is skipped and yields null
    // rather than an exception.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads one field name, and the nextToken call below moves onto its value so
    // parseField sees the value token.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField did not consume a nested object or array, for example under an unknown key,
      // this skips it so the loop lands on the next field name; for scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MedicineSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys that match none of these branches are ignored. For id, Jackson's getValueAsLong returns
    // 0 when the value cannot be converted, such as a JSON null.
    if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsLong());
    } else if ("instruction".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null, an object or an array, so such values
      // clear the property; numbers and booleans come back as their text.
      instance.setInstruction(jsonParser.getValueAsString(null));
    } else if ("medicineDosage".equals(fieldName)) {
      instance.setMedicineDosage(jsonParser.getValueAsString(null));
    } else if ("medicineDosageType".equals(fieldName)) {
      instance.setMedicineDosageType(jsonParser.getValueAsString(null));
    } else if ("medicineDuration".equals(fieldName)) {
      instance.setMedicineDuration(jsonParser.getValueAsString(null));
    } else if ("medicineDurationType".equals(fieldName)) {
      instance.setMedicineDurationType(jsonParser.getValueAsString(null));
    } else if ("medicineFrequency".equals(fieldName)) {
      instance.setMedicineFrequency(jsonParser.getValueAsString(null));
    } else if ("medicineMasterId".equals(fieldName)) {
      instance.setMedicineMasterId(jsonParser.getValueAsString(null));
    } else if ("medicineName".equals(fieldName)) {
      instance.setMedicineName(jsonParser.getValueAsString(null));
    } else if ("medicineTakeTime".equals(fieldName)) {
      instance.setMedicineTakeTime(jsonParser.getValueAsString(null));
    } else if ("medicineType".equals(fieldName)) {
      instance.setMedicineType(jsonParser.getValueAsString(null));
    } else if ("termForDisplay".equals(fieldName)) {
      instance.setTermForDisplay(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(MedicineSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // id is a primitive long, so it is always written, even when it is 0. The string fields are
    // left out when null, which still round-trips because parse leaves absent fields null.
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getInstruction() != null) {
      jsonGenerator.writeStringField("instruction", object.getInstruction());
    }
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
    if (object.getMedicineMasterId() != null) {
      jsonGenerator.writeStringField("medicineMasterId", object.getMedicineMasterId());
    }
    if (object.getMedicineName() != null) {
      jsonGenerator.writeStringField("medicineName", object.getMedicineName());
    }
    if (object.getMedicineTakeTime() != null) {
      jsonGenerator.writeStringField("medicineTakeTime", object.getMedicineTakeTime());
    }
    if (object.getMedicineType() != null) {
      jsonGenerator.writeStringField("medicineType", object.getMedicineType());
    }
    if (object.getTermForDisplay() != null) {
      jsonGenerator.writeStringField("termForDisplay", object.getTermForDisplay());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
