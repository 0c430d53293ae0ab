/*
 * Reads and writes MedicineGroupSyncResponse: a status object, an array of MedicineGroupSRO and
 * the updated number. Each nested value goes to a mapper fetched once from LoganSquare into a
 * static field. parse hands every key to parseField and then skips any object or array left
 * unread, so keys other than these three are ignored, as there is no parent mapper to defer to.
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
 * LoganSquare mapper for MedicineGroupSyncResponse.
 */
public final class MedicineGroupSyncResponse$$JsonObjectMapper extends JsonMapper<MedicineGroupSyncResponse> {
  private static final JsonMapper<com.valderix.im4a.object.BaseResponseModel.Status> COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.valderix.im4a.object.BaseResponseModel.Status.class);
  private static final JsonMapper<MedicineGroupSRO> MEDICINEGROUPSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(MedicineGroupSRO.class);

  @Override
  public MedicineGroupSyncResponse parse(JsonParser jsonParser) throws IOException {
    MedicineGroupSyncResponse instance = new MedicineGroupSyncResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, JSON null included, gives null instead of an empty response.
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
  public void parseField(MedicineGroupSyncResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("medicineGroupSROs".equals(fieldName)) {
      // A non-array value, JSON null included, leaves medicineGroupSROs null, so
      // getMedicineGroupSROs can return null even when the key is present.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MedicineGroupSRO> collection = new ArrayList<MedicineGroupSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          MedicineGroupSRO value = MEDICINEGROUPSRO__JSONOBJECTMAPPER.parse(jsonParser);
          // Elements that are not objects parse to null and are not added, so the list holds only
          // parsed groups.
          if (value != null) {
            collection.add(value);
          }
        }
        instance.medicineGroupSROs = collection;
      } else {
        instance.medicineGroupSROs = null;
      }
    } else if ("updated".equals(fieldName)) {
      // JSON null or non-numeric text becomes 0 through getValueAsLong.
      instance.updated = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(MedicineGroupSyncResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    final List<MedicineGroupSRO> lslocalmedicineGroupSROs = object.medicineGroupSROs;
    // A null list leaves out the key; null elements are skipped, so the written array can be
    // shorter than the list.
    if (lslocalmedicineGroupSROs != null) {
      jsonGenerator.writeFieldName("medicineGroupSROs");
      jsonGenerator.writeStartArray();
      for (MedicineGroupSRO element : lslocalmedicineGroupSROs) {
        if (element != null) {
          MEDICINEGROUPSRO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Written even when 0, because updated is a primitive with no absent state.
    jsonGenerator.writeNumberField("updated", object.updated);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
