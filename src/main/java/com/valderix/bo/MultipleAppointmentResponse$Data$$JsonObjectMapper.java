/*
 * Turns the data object of a multiple-appointment reply to and from JSON with Jackson's streaming
 * parser and generator. parse walks the object's keys and hands each value to parseField, which
 * fills the appointment list and the patient through the AppointmentSRO and PatientSRO mappers.
 * serialize writes the same two keys back. Any other key is ignored and its value skipped.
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

public final class MultipleAppointmentResponse$Data$$JsonObjectMapper extends JsonMapper<MultipleAppointmentResponse.Data> {
  /**
   * Nested mappers, looked up once from LoganSquare when the class loads and shared by every call.
   */
  private static final JsonMapper<AppointmentSRO> APPOINTMENTSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(AppointmentSRO.class);
  private static final JsonMapper<PatientSRO> PATIENTSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(PatientSRO.class);

  @Override
  public MultipleAppointmentResponse.Data parse(JsonParser jsonParser) throws IOException {
    MultipleAppointmentResponse.Data instance = new MultipleAppointmentResponse.Data();
    // A fresh parser has no current token yet, so it is advanced once; a parser already on a
    // value, as inside an array, is left where it is. Anything but an object, such as JSON null,
    // gives null, and skipChildren jumps past a whole array if one was found.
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
  public void parseField(MultipleAppointmentResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("appointmentSROs".equals(fieldName)) {
      // An array becomes a new list in element order; any other value, JSON null included, leaves
      // the list null. A null element is kept as a null entry here, though serialize drops it.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AppointmentSRO> collection = new ArrayList<AppointmentSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(APPOINTMENTSRO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.appointmentSROs = collection;
      } else {
        instance.appointmentSROs = null;
      }
    } else if ("patientSRO".equals(fieldName)) {
      instance.patientSRO = PATIENTSRO__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(MultipleAppointmentResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<AppointmentSRO> listappointmentSROs = object.appointmentSROs;
    if (listappointmentSROs != null) {
      jsonGenerator.writeFieldName("appointmentSROs");
      jsonGenerator.writeStartArray();
      for (AppointmentSRO element : listappointmentSROs) {
        if (element != null) {
          APPOINTMENTSRO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.patientSRO != null) {
      jsonGenerator.writeFieldName("patientSRO");
      PATIENTSRO__JSONOBJECTMAPPER.serialize(object.patientSRO, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
