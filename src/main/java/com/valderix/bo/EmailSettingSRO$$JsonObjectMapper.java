/*
 * Converts EmailSettingSRO objects to and from JSON with Jackson's streaming parser and generator,
 * as a LoganSquare mapper. parse places the parser on an object and loops over its fields. For
 * each field it hands the name and value to parseField, which copies the value into the matching
 * public field and ignores names it does not know. serialize writes the id as a number and the
 * sixteen flags as booleans, in alphabetical key order, and can optionally wrap them in braces.
 * The key strings here match the names in EmailSettingSRO's JsonField annotations, so a renamed
 * key has to change in both places.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EmailSettingSRO$$JsonObjectMapper extends JsonMapper<EmailSettingSRO> {
  public EmailSettingSRO parse(JsonParser jsonParser) throws IOException {
    EmailSettingSRO instance = new EmailSettingSRO();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one; a parser already sitting on the object's START_OBJECT is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object yields null, including a JSON null, a number or an array; for
    // an array, skipChildren moves the parser to the array's closing token.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field-name token and then steps onto its value; the loop stops on the
    // object's closing brace and leaves the parser there.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For a key that parseField does not know, the value is still the current token; if that
      // value is an object or array, skipChildren jumps to its matching end so the next pass lands
      // on the next field name, and for scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Dispatches on the exact, case-sensitive key, and an unrecognised key leaves the instance
   * untouched. getValueAsBoolean returns true for true, for nonzero integers and for the string
   * "true", and falls back to false for anything else, such as null.
   */
  public void parseField(EmailSettingSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("appointmentCancelledEnabled".equals(fieldName)) {
      instance.appointmentCancelledEnabled = jsonParser.getValueAsBoolean();
    } else if ("appointmentChangedEnabled".equals(fieldName)) {
      instance.appointmentChangedEnabled = jsonParser.getValueAsBoolean();
    } else if ("appointmentCreationEnabled".equals(fieldName)) {
      instance.appointmentCreationEnabled = jsonParser.getValueAsBoolean();
    } else if ("appointmentReminderEnabled".equals(fieldName)) {
      instance.appointmentReminderEnabled = jsonParser.getValueAsBoolean();
    } else if ("birthdayWishEnabled".equals(fieldName)) {
      instance.birthdayWishEnabled = jsonParser.getValueAsBoolean();
    } else if ("consultantAppointmentCancelledEnabled".equals(fieldName)) {
      instance.consultantAppointmentCancelledEnabled = jsonParser.getValueAsBoolean();
    } else if ("consultantAppointmentChangedEnabled".equals(fieldName)) {
      instance.consultantAppointmentChangedEnabled = jsonParser.getValueAsBoolean();
    } else if ("consultantAppointmentCreationEnabled".equals(fieldName)) {
      instance.consultantAppointmentCreationEnabled = jsonParser.getValueAsBoolean();
    } else if ("dailyApptSummaryEnabled".equals(fieldName)) {
      instance.dailyApptSummaryEnabled = jsonParser.getValueAsBoolean();
    } else if ("halfyearlyAutoCheckupReminderEnabled".equals(fieldName)) {
      instance.halfyearlyAutoCheckupReminderEnabled = jsonParser.getValueAsBoolean();
    } else if ("id".equals(fieldName)) {
      // getValueAsInt falls back to 0 when the value cannot be converted, for example a JSON null
      // or a non-numeric string.
      instance.id = jsonParser.getValueAsInt();
    } else if ("monthlyAutoCheckupReminderEnabled".equals(fieldName)) {
      instance.monthlyAutoCheckupReminderEnabled = jsonParser.getValueAsBoolean();
    } else if ("paymentAcptEnabled".equals(fieldName)) {
      instance.paymentAcptEnabled = jsonParser.getValueAsBoolean();
    } else if ("paymentReminderEnabled".equals(fieldName)) {
      instance.paymentReminderEnabled = jsonParser.getValueAsBoolean();
    } else if ("prescriptionEnabled".equals(fieldName)) {
      instance.prescriptionEnabled = jsonParser.getValueAsBoolean();
    } else if ("priorApptPatientReminderEmailEnabled".equals(fieldName)) {
      instance.priorApptPatientReminderEmailEnabled = jsonParser.getValueAsBoolean();
    } else if ("quarterlyAutoCheckupReminderEnabled".equals(fieldName)) {
      instance.quarterlyAutoCheckupReminderEnabled = jsonParser.getValueAsBoolean();
    }
  }

  /**
   * With writeStartAndEnd false, only the key/value pairs are written, so a caller can embed them
   * in an object it opened itself. Every field is always written because primitives have no null
   * case, and a flag that was never set is written as false.
   */
  public void serialize(EmailSettingSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeBooleanField("appointmentCancelledEnabled", object.appointmentCancelledEnabled);
    jsonGenerator.writeBooleanField("appointmentChangedEnabled", object.appointmentChangedEnabled);
    jsonGenerator.writeBooleanField("appointmentCreationEnabled", object.appointmentCreationEnabled);
    jsonGenerator.writeBooleanField("appointmentReminderEnabled", object.appointmentReminderEnabled);
    jsonGenerator.writeBooleanField("birthdayWishEnabled", object.birthdayWishEnabled);
    jsonGenerator.writeBooleanField("consultantAppointmentCancelledEnabled", object.consultantAppointmentCancelledEnabled);
    jsonGenerator.writeBooleanField("consultantAppointmentChangedEnabled", object.consultantAppointmentChangedEnabled);
    jsonGenerator.writeBooleanField("consultantAppointmentCreationEnabled", object.consultantAppointmentCreationEnabled);
    jsonGenerator.writeBooleanField("dailyApptSummaryEnabled", object.dailyApptSummaryEnabled);
    jsonGenerator.writeBooleanField("halfyearlyAutoCheckupReminderEnabled", object.halfyearlyAutoCheckupReminderEnabled);
    jsonGenerator.writeNumberField("id", object.id);
    jsonGenerator.writeBooleanField("monthlyAutoCheckupReminderEnabled", object.monthlyAutoCheckupReminderEnabled);
    jsonGenerator.writeBooleanField("paymentAcptEnabled", object.paymentAcptEnabled);
    jsonGenerator.writeBooleanField("paymentReminderEnabled", object.paymentReminderEnabled);
    jsonGenerator.writeBooleanField("prescriptionEnabled", object.prescriptionEnabled);
    jsonGenerator.writeBooleanField("priorApptPatientReminderEmailEnabled", object.priorApptPatientReminderEmailEnabled);
    jsonGenerator.writeBooleanField("quarterlyAutoCheckupReminderEnabled", object.quarterlyAutoCheckupReminderEnabled);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
