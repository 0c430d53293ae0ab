/*
 * Reads and writes MedicineGroupDTO: the group name and an array of PrescriptionSROs, each element
 * handled by the PrescriptionSROs mapper. parse walks the object key by key through parseField and
 * ignores keys other than name and prescriptionSROs; serialize reads the object through its
 * getters.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unsafe,unchecked")
public final class MedicineGroupDTO$$JsonObjectMapper extends JsonMapper<MedicineGroupDTO> {
  private static final JsonMapper<PrescriptionSROs> COM_VALDERIX_BO_PRESCRIPTIONSROS__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrescriptionSROs.class);

  @Override
  public MedicineGroupDTO parse(JsonParser jsonParser) throws IOException {
    MedicineGroupDTO instance = new MedicineGroupDTO();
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
  public void parseField(MedicineGroupDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("prescriptionSROs".equals(fieldName)) {
      // A value that is not an array, JSON null included, sets the list to null, replacing the
      // empty list the field starts with; an absent key keeps that empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PrescriptionSROs> collection1 = new ArrayList<PrescriptionSROs>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PrescriptionSROs value1;
          value1 = COM_VALDERIX_BO_PRESCRIPTIONSROS__JSONOBJECTMAPPER.parse(jsonParser);
          // Each result is added even when null, so an array like [{...}, 5] gives a two-entry
          // list whose second entry is null, since the element mapper returns null for a
          // non-object.
          collection1.add(value1);
        }
        instance.prescriptionSROsList = collection1;
      } else {
        instance.prescriptionSROsList = null;
      }
    }
  }

  @Override
  public void serialize(MedicineGroupDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    // A null list leaves out the key entirely, while an empty list writes prescriptionSROs as an
    // empty array.
    final List<PrescriptionSROs> lslocalprescriptionSROs = object.getPrescriptionSROsList();
    if (lslocalprescriptionSROs != null) {
      jsonGenerator.writeFieldName("prescriptionSROs");
      jsonGenerator.writeStartArray();
      for (PrescriptionSROs element1 : lslocalprescriptionSROs) {
        // Null entries are dropped on output, so that two-entry list is written back as a
        // one-element array.
        if (element1 != null) {
          COM_VALDERIX_BO_PRESCRIPTIONSROS__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
