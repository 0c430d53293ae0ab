/*
 * Reads and writes one Medicine entry as JSON: two int ids and eleven text fields covering the
 * name, type, instructions and the dosage, duration, take-time and timing picked. parse finds the
 * opening object and sends each field to parseField, a chain of key comparisons that sets one
 * field per known key and ignores the rest. serialize writes the same thirteen keys back. The
 * medicine search reply mapper calls both methods for each element of medicineList.
 */
package com.valderix.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * LoganSquare mapper for SearchMedicineResponse.Medicine.
 */
public final class SearchMedicineResponse$Medicine$$JsonObjectMapper extends JsonMapper<SearchMedicineResponse.Medicine> {

  @Override
  public SearchMedicineResponse.Medicine parse(JsonParser jsonParser) throws IOException {
    // A new instance starts with id -1 and medicineId 0, and keys the JSON omits keep these
    // values.
    SearchMedicineResponse.Medicine instance = new SearchMedicineResponse.Medicine();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as a null array element, yields null; an array is skipped first so
    // the caller resumes after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Also skips an object or array sent where a known key expects a scalar, after parseField
      // has read it as null or 0.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SearchMedicineResponse.Medicine instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // A JSON null or non-numeric text gives 0, which replaces the -1 default; numeric text such
      // as "12" gives 12.
      instance.id = jsonParser.getValueAsInt();
    } else if ("medicineId".equals(fieldName)) {
      instance.medicineId = jsonParser.getValueAsInt();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("instructions".equals(fieldName)) {
      instance.instructions = jsonParser.getValueAsString(null);
    } else if ("selectedDosage".equals(fieldName)) {
      // Scalars are stored as text, so a JSON number 2.5 becomes "2.5"; a JSON null, an object or
      // an array gives null, and the same holds for every text field here.
      instance.selectedDosage = jsonParser.getValueAsString(null);
    } else if ("selectedDosageType".equals(fieldName)) {
      instance.selectedDosageType = jsonParser.getValueAsString(null);
    } else if ("selectedDurationCondition".equals(fieldName)) {
      instance.selectedDurationCondition = jsonParser.getValueAsString(null);
    } else if ("selectedDurationNumber".equals(fieldName)) {
      instance.selectedDurationNumber = jsonParser.getValueAsString(null);
    } else if ("selectedDurationUnit".equals(fieldName)) {
      instance.selectedDurationUnit = jsonParser.getValueAsString(null);
    } else if ("selectedMedicineTakeTime".equals(fieldName)) {
      instance.selectedMedicineTakeTime = jsonParser.getValueAsString(null);
    } else if ("selectedTimingNumber".equals(fieldName)) {
      instance.selectedTimingNumber = jsonParser.getValueAsString(null);
    } else if ("selectedTimingUnit".equals(fieldName)) {
      instance.selectedTimingUnit = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(SearchMedicineResponse.Medicine object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Both ids are always written, so an unset id goes out as -1 and an unset medicineId as 0.
    jsonGenerator.writeNumberField("id", object.id);
    jsonGenerator.writeNumberField("medicineId", object.medicineId);
    // Text fields are written only when non-null, and parsing the output again leaves omitted
    // fields null.
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.instructions != null) {
      jsonGenerator.writeStringField("instructions", object.instructions);
    }
    if (object.selectedDosage != null) {
      jsonGenerator.writeStringField("selectedDosage", object.selectedDosage);
    }
    if (object.selectedDosageType != null) {
      jsonGenerator.writeStringField("selectedDosageType", object.selectedDosageType);
    }
    if (object.selectedDurationCondition != null) {
      jsonGenerator.writeStringField("selectedDurationCondition", object.selectedDurationCondition);
    }
    if (object.selectedDurationNumber != null) {
      jsonGenerator.writeStringField("selectedDurationNumber", object.selectedDurationNumber);
    }
    if (object.selectedDurationUnit != null) {
      jsonGenerator.writeStringField("selectedDurationUnit", object.selectedDurationUnit);
    }
    if (object.selectedMedicineTakeTime != null) {
      jsonGenerator.writeStringField("selectedMedicineTakeTime", object.selectedMedicineTakeTime);
    }
    if (object.selectedTimingNumber != null) {
      jsonGenerator.writeStringField("selectedTimingNumber", object.selectedTimingNumber);
    }
    if (object.selectedTimingUnit != null) {
      jsonGenerator.writeStringField("selectedTimingUnit", object.selectedTimingUnit);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
