/*
 * Converts one availability entry, a day field with start and end times and a numeric id, between
 * JSON and UserAvailablityDTOs. parse walks the object, and parseField fills the four known names
 * while ignoring the rest. serialize writes the strings only when set and writes the id every
 * time. The ClinicLocationRequest mapper calls both once per element of its userAvailablityDTOs
 * array.
 */
package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AddClinicRequest$ClinicLocationRequest$UserAvailablityDTOs$$JsonObjectMapper extends JsonMapper<AddClinicRequest.ClinicLocationRequest.UserAvailablityDTOs> {

  @Override
  public AddClinicRequest.ClinicLocationRequest.UserAvailablityDTOs parse(JsonParser jsonParser) throws IOException {
    AddClinicRequest.ClinicLocationRequest.UserAvailablityDTOs instance = new AddClinicRequest.ClinicLocationRequest.UserAvailablityDTOs();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returning null here gives a null entry in the enclosing list.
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
  public void parseField(AddClinicRequest.ClinicLocationRequest.UserAvailablityDTOs instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dayOfWeeks".equals(fieldName)) {
      instance.dayOfWeeks = jsonParser.getValueAsString(null);
    }
    else if ("endTime".equals(fieldName)) {
      instance.endTime = jsonParser.getValueAsString(null);
    }
    else if ("id".equals(fieldName)) {
      // id is a primitive, so a missing key leaves 0, and a JSON null or non-numeric value also
      // becomes 0; serialize then writes "id":0 either way.
      instance.id = jsonParser.getValueAsInt();
    }
    else if ("startTime".equals(fieldName)) {
      instance.startTime = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AddClinicRequest.ClinicLocationRequest.UserAvailablityDTOs object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // The list writer passes true here, so each entry becomes its own object inside the array.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.dayOfWeeks != null) {
      jsonGenerator.writeStringField("dayOfWeeks", object.dayOfWeeks);
    }
    if (object.endTime != null) {
      jsonGenerator.writeStringField("endTime", object.endTime);
    }
    jsonGenerator.writeNumberField("id", object.id);
    if (object.startTime != null) {
      jsonGenerator.writeStringField("startTime", object.startTime);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
