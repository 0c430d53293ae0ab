/*
 * Converts ClinicSRO, a clinic's name, phone, calendar colour and a set of notification switches,
 * to and from JSON for LoganSquare through Jackson's streaming API. parse checks that the input is
 * an object and then loops over its keys. parseField assigns each recognised key to its public
 * field, and unknown keys are skipped. serialize writes every boolean flag and the id
 * unconditionally and writes the three string fields only when they are non-null. It can either
 * wrap the output in its own braces or add fields to an object the caller has already opened.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ClinicSRO$$JsonObjectMapper extends JsonMapper<ClinicSRO> {
  @Override
  public ClinicSRO parse(JsonParser jsonParser) throws IOException {
    ClinicSRO instance = new ClinicSRO();
    // Advances a parser that has not been started, so parse works both on a new parser and on one
    // the caller has already moved onto the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // If the input is not an object, for example a JSON null, the value is skipped and null is
    // returned. Callers must therefore handle a null result.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The loop ends at the matching END_OBJECT. Each turn starts on a key, reads its name, then
    // steps onto the value for parseField.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested arrays or objects under a key so they cannot be mistaken for this object's
      // own keys; for scalar values this is a no-op.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClinicSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Example: for {"id":7,"name":"A","calendarColor":null,"extra":[1]}, id becomes 7 and name
    // becomes "A". calendarColor stays null because getValueAsString(null) returns its default for
    // a JSON null. The key "extra" matches nothing here, and its array is skipped by the caller.
    // Every flag not present keeps false.
    if ("appointmentCancelledSmsEnabled".equals(fieldName)) {
      // getValueAsBoolean turns a JSON null, or a value it cannot read as a boolean, into false,
      // so a missing or malformed flag cannot be told apart from a real false.
      instance.appointmentCancelledSmsEnabled = jsonParser.getValueAsBoolean();
    } else if ("appointmentChangedSmsEnabled".equals(fieldName)) {
      instance.appointmentChangedSmsEnabled = jsonParser.getValueAsBoolean();
    } else if ("appointmentCreatedSmsEnabled".equals(fieldName)) {
      instance.appointmentCreatedSmsEnabled = jsonParser.getValueAsBoolean();
    } else if ("calendarColor".equals(fieldName)) {
      instance.calendarColor = jsonParser.getValueAsString(null);
    } else if ("doctorAppointmentReminderEnabled".equals(fieldName)) {
      instance.doctorAppointmentReminderEnabled = jsonParser.getValueAsBoolean();
    } else if ("halfyearlyCheckupReminder".equals(fieldName)) {
      instance.halfyearlyCheckupReminder = jsonParser.getValueAsBoolean();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsInt();
    } else if ("monthlyCheckupReminder".equals(fieldName)) {
      instance.monthlyCheckupReminder = jsonParser.getValueAsBoolean();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("patientBirthdayReminderEnabled".equals(fieldName)) {
      instance.patientBirthdayReminderEnabled = jsonParser.getValueAsBoolean();
    } else if ("paymentAckSmsEnabled".equals(fieldName)) {
      instance.paymentAckSmsEnabled = jsonParser.getValueAsBoolean();
    } else if ("paymentReminderSmsEnabled".equals(fieldName)) {
      instance.paymentReminderSmsEnabled = jsonParser.getValueAsBoolean();
    } else if ("phone".equals(fieldName)) {
      instance.phone = jsonParser.getValueAsString(null);
    } else if ("prescriptionSmsEnabled".equals(fieldName)) {
      instance.prescriptionSmsEnabled = jsonParser.getValueAsBoolean();
    } else if ("quarterlyCheckupReminder".equals(fieldName)) {
      instance.quarterlyCheckupReminder = jsonParser.getValueAsBoolean();
    } else if ("upcomingAppointmentSmsEnabled".equals(fieldName)) {
      instance.upcomingAppointmentSmsEnabled = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(ClinicSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, the caller owns the surrounding braces and must write both of
    // them.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Booleans are primitive, so they are always written. After a round trip, a flag that was
    // absent in the input comes back as an explicit false.
    jsonGenerator.writeBooleanField("appointmentCancelledSmsEnabled", object.appointmentCancelledSmsEnabled);
    jsonGenerator.writeBooleanField("appointmentChangedSmsEnabled", object.appointmentChangedSmsEnabled);
    jsonGenerator.writeBooleanField("appointmentCreatedSmsEnabled", object.appointmentCreatedSmsEnabled);
    // A null string is omitted instead of written as JSON null. Continuing the example, serialize
    // writes id and name but no calendarColor key.
    if (object.calendarColor != null) {
      jsonGenerator.writeStringField("calendarColor", object.calendarColor);
    }
    jsonGenerator.writeBooleanField("doctorAppointmentReminderEnabled", object.doctorAppointmentReminderEnabled);
    jsonGenerator.writeBooleanField("halfyearlyCheckupReminder", object.halfyearlyCheckupReminder);
    jsonGenerator.writeNumberField("id", object.id);
    jsonGenerator.writeBooleanField("monthlyCheckupReminder", object.monthlyCheckupReminder);
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    jsonGenerator.writeBooleanField("patientBirthdayReminderEnabled", object.patientBirthdayReminderEnabled);
    jsonGenerator.writeBooleanField("paymentAckSmsEnabled", object.paymentAckSmsEnabled);
    jsonGenerator.writeBooleanField("paymentReminderSmsEnabled", object.paymentReminderSmsEnabled);
    if (object.phone != null) {
      jsonGenerator.writeStringField("phone", object.phone);
    }
    jsonGenerator.writeBooleanField("prescriptionSmsEnabled", object.prescriptionSmsEnabled);
    jsonGenerator.writeBooleanField("quarterlyCheckupReminder", object.quarterlyCheckupReminder);
    jsonGenerator.writeBooleanField("upcomingAppointmentSmsEnabled", object.upcomingAppointmentSmsEnabled);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
