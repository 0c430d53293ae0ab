/*
 * Maps the doctorProfileOverview block, whose only field is the thanks count; parse walks the
 * object's keys and parseField reads just that one, dropping any other.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class DoctorRoiResponse$Data$DoctorProfileOverview$$JsonObjectMapper extends JsonMapper<DoctorRoiResponse.Data.DoctorProfileOverview> {

  @Override
  public DoctorRoiResponse.Data.DoctorProfileOverview parse(JsonParser jsonParser) throws IOException {
    DoctorRoiResponse.Data.DoctorProfileOverview instance = new DoctorRoiResponse.Data.DoctorProfileOverview();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A null or non-object value yields null, leaving Data.doctorProfileOverview unset.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Jumps past nested values under ignored keys, so the loop stays on this object's keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DoctorRoiResponse.Data.DoctorProfileOverview instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("thanks".equals(fieldName)) {
      // A null or missing value gives 0; "4" as a string gives 4.
      instance.thanks = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(DoctorRoiResponse.Data.DoctorProfileOverview object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Always written, even when 0, so {} reads back and writes out as {"thanks":0}.
    jsonGenerator.writeNumberField("thanks", object.thanks);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
