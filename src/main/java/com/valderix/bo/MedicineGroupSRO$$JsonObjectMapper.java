/*
 * Reads and writes MedicineGroupSRO through its setters and getters. parse moves key by key
 * through parseField, which handles id, medicineName, medicineType and a medicines array read
 * element by element with the MedicineSRO mapper; any other key is passed over by the skipChildren
 * call that follows each field.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * LoganSquare mapper for MedicineGroupSRO.
 */
public final class MedicineGroupSRO$$JsonObjectMapper extends JsonMapper<MedicineGroupSRO> {
  private static final JsonMapper<MedicineSRO> MEDICINESRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(MedicineSRO.class);

  @Override
  public MedicineGroupSRO parse(JsonParser jsonParser) throws IOException {
    MedicineGroupSRO instance = new MedicineGroupSRO();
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
  public void parseField(MedicineGroupSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // getValueAsLong turns JSON null or non-numeric text into 0.
      instance.setId(jsonParser.getValueAsLong());
    } else if ("medicineName".equals(fieldName)) {
      instance.setMedicineName(jsonParser.getValueAsString(null));
    } else if ("medicineType".equals(fieldName)) {
      instance.setMedicineType(jsonParser.getValueAsString(null));
    } else if ("medicines".equals(fieldName)) {
      // Any non-array value, JSON null included, stores null rather than an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MedicineSRO> collection = new ArrayList<MedicineSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          MedicineSRO value = MEDICINESRO__JSONOBJECTMAPPER.parse(jsonParser);
          // Non-object elements come back null from the element mapper and are dropped, so [{...},
          // null, {...}] yields two medicines.
          if (value != null) {
            collection.add(value);
          }
        }
        instance.setMedicines(collection);
      } else {
        instance.setMedicines(null);
      }
    }
  }

  @Override
  public void serialize(MedicineGroupSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // id is primitive and is written every time, as 0 if never set.
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getMedicineName() != null) {
      jsonGenerator.writeStringField("medicineName", object.getMedicineName());
    }
    if (object.getMedicineType() != null) {
      jsonGenerator.writeStringField("medicineType", object.getMedicineType());
    }
    final List<MedicineSRO> lslocalmedicines = object.getMedicines();
    // A null list leaves out medicines; null elements inside a list are skipped.
    if (lslocalmedicines != null) {
      jsonGenerator.writeFieldName("medicines");
      jsonGenerator.writeStartArray();
      for (MedicineSRO element : lslocalmedicines) {
        if (element != null) {
          MEDICINESRO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
