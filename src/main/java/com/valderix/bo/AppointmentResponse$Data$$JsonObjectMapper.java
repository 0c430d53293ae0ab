/*
 * Maps the data part of an appointment reply: an object holding appointmentSRO and patientSRO,
 * each read and written by the mapper for its own type. Keys other than these two are ignored, and
 * the parse loop skips their contents.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AppointmentResponse$Data$$JsonObjectMapper extends JsonMapper<AppointmentResponse.Data> {
  /**
   * Each mapper is fetched once when the class loads and shared by all parse and serialize calls.
   */
  private static final JsonMapper<AppointmentSRO> APPOINTMENTSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(AppointmentSRO.class);
  private static final JsonMapper<PatientSRO> PATIENTSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(PatientSRO.class);

  @Override
  public AppointmentResponse.Data parse(JsonParser jsonParser) throws IOException {
    AppointmentResponse.Data instance = new AppointmentResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object data value, such as JSON null, makes the whole Data null rather than an empty
    // instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array left unread under an ignored key, so the next nextToken reaches
      // the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AppointmentResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("appointmentSRO".equals(fieldName)) {
      instance.appointmentSRO = APPOINTMENTSRO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("patientSRO".equals(fieldName)) {
      instance.patientSRO = PATIENTSRO__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(AppointmentResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null part is left out of the output altogether instead of being written as JSON null.
    if (object.appointmentSRO != null) {
      jsonGenerator.writeFieldName("appointmentSRO");
      APPOINTMENTSRO__JSONOBJECTMAPPER.serialize(object.appointmentSRO, jsonGenerator, true);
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
