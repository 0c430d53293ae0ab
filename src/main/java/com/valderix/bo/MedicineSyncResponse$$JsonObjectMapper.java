/*
 * Reads and writes MedicineSyncResponse: a status object, the array of medicines stored under the
 * key medicineSearchSROs, and the updated number. Status and each medicine are handled by mappers
 * looked up once from LoganSquare and held in static fields. Keys other than these three are
 * ignored, because parseField has no fallback and parse skips whatever value it leaves unread.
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
 * LoganSquare mapper for MedicineSyncResponse.
 */
public final class MedicineSyncResponse$$JsonObjectMapper extends JsonMapper<MedicineSyncResponse> {
  private static final JsonMapper<com.valderix.im4a.object.BaseResponseModel.Status> COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.valderix.im4a.object.BaseResponseModel.Status.class);
  private static final JsonMapper<MedicineSRO> MEDICINESRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(MedicineSRO.class);

  @Override
  public MedicineSyncResponse parse(JsonParser jsonParser) throws IOException {
    MedicineSyncResponse instance = new MedicineSyncResponse();
    // Only a parser with no current token is advanced; when this mapper is nested, the parser
    // already sits on the value.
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
  public void parseField(MedicineSyncResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("medicineSearchSROs".equals(fieldName)) {
      // A value that is not an array, JSON null included, makes medicineSearchSROs null rather
      // than an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MedicineSRO> collection = new ArrayList<MedicineSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          MedicineSRO value = MEDICINESRO__JSONOBJECTMAPPER.parse(jsonParser);
          // A non-object element yields null from the MedicineSRO mapper and is skipped, so
          // [{...}, 7] gives a one-item list.
          if (value != null) {
            collection.add(value);
          }
        }
        instance.medicineSearchSROs = collection;
      } else {
        instance.medicineSearchSROs = null;
      }
    } else if ("updated".equals(fieldName)) {
      // getValueAsLong maps JSON null or text such as abc to 0.
      instance.updated = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(MedicineSyncResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // false leaves out the braces so a caller can write these keys into an object it has already
    // opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_IM4A_OBJECT_BASERESPONSEMODEL_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    final List<MedicineSRO> lslocalmedicineSearchSROs = object.medicineSearchSROs;
    if (lslocalmedicineSearchSROs != null) {
      jsonGenerator.writeFieldName("medicineSearchSROs");
      jsonGenerator.writeStartArray();
      for (MedicineSRO element : lslocalmedicineSearchSROs) {
        if (element != null) {
          MEDICINESRO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // updated has no null form, so it is written on every call, as 0 when never set.
    jsonGenerator.writeNumberField("updated", object.updated);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
