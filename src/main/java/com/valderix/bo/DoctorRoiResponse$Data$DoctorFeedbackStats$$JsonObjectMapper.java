/*
 * Maps one feedback tally, an element of the doctorFeedbackStats array, between JSON and three
 * long counters; parse runs the key loop and parseField assigns by key name.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class DoctorRoiResponse$Data$DoctorFeedbackStats$$JsonObjectMapper extends JsonMapper<DoctorRoiResponse.Data.DoctorFeedbackStats> {

  @Override
  public DoctorRoiResponse.Data.DoctorFeedbackStats parse(JsonParser jsonParser) throws IOException {
    DoctorRoiResponse.Data.DoctorFeedbackStats instance = new DoctorRoiResponse.Data.DoctorFeedbackStats();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // An element that is not an object, such as null, yields null and leaves the parser on that
    // token for the array loop to move past.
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
  public void parseField(DoctorRoiResponse.Data.DoctorFeedbackStats instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("helpful".equals(fieldName)) {
      // Read as long, so counts beyond the int range still fit; null or non-numeric values give 0,
      // and a missing key leaves the default 0.
      instance.helpful = jsonParser.getValueAsLong();
    } else if ("notHelpful".equals(fieldName)) {
      instance.notHelpful = jsonParser.getValueAsLong();
    } else if ("ok".equals(fieldName)) {
      instance.ok = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(DoctorRoiResponse.Data.DoctorFeedbackStats object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // All three keys are always written, so an object read from {} writes back as zeros.
    jsonGenerator.writeNumberField("helpful", object.helpful);
    jsonGenerator.writeNumberField("notHelpful", object.notHelpful);
    jsonGenerator.writeNumberField("ok", object.ok);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
