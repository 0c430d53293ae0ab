/*
 * Converts SmsSettingsSRO to and from JSON through the LoganSquare JsonMapper contract, using
 * Jackson's streaming parser and generator. parse walks the tokens of one JSON object and passes
 * each key, with the parser placed on its value, to parseField, which sets the matching field and
 * leaves unknown keys alone. serialize writes the two string fields only when they are non-null
 * and writes every boolean field each time. Each JSON key matches the @JsonField name on
 * SmsSettingsSRO, so renaming a key means changing parseField, serialize and the annotation
 * together.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SmsSettingsSRO$$JsonObjectMapper extends JsonMapper<SmsSettingsSRO> {
	/**
	 * Returns null when the value is not a JSON object, after skipping it; for example, input
	 * [1,2] is skipped whole and gives null, while {} gives an instance with every boolean false
	 * and both strings null.
	 */
	public SmsSettingsSRO parse(JsonParser jsonParser) throws IOException {
		SmsSettingsSRO instance = new SmsSettingsSRO();
		// A null current token means the parser has not been advanced yet, as for a top-level
		// document; a parent mapper calling this for a nested field has already placed the parser
		// on START_OBJECT, so this step is then skipped.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		// Each pass starts on a FIELD_NAME token: the name is read first, then nextToken moves to
		// the value that parseField reads.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// When parseField did not consume an object or array value (an unknown key holding
			// nested data), skipChildren jumps to its closing token so the next nextToken lands on
			// the following key; for scalar values it does nothing.
			jsonParser.skipChildren();
		}
		return instance;
	}

	/**
	 * Matching is exact and case-sensitive; a key that matches nothing leaves the instance
	 * unchanged, and a key repeated in the input overwrites the earlier value, so the last one
	 * wins.
	 */
	public void parseField(SmsSettingsSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("addonMobile".equals(fieldName)) {
			// getValueAsString(null) gives the text of a scalar value, so 123 becomes "123", and
			// null for JSON null, so a null key keeps the field null.
			instance.addonMobile = jsonParser.getValueAsString(null);
		} else if ("addonMobilePaymentAck".equals(fieldName)) {
			instance.addonMobilePaymentAck = jsonParser.getValueAsString(null);
		} else if ("appointmentCancelledSms".equals(fieldName)) {
			// getValueAsBoolean() gives true for JSON true, a non-zero integer or the string
			// "true", and false for false, null, 0 or any other text, so bad input quietly turns a
			// setting off.
			instance.appointmentCancelledSms = jsonParser.getValueAsBoolean();
		} else if ("appointmentChangedSms".equals(fieldName)) {
			instance.appointmentChangedSms = jsonParser.getValueAsBoolean();
		} else if ("appointmentCreatedSms".equals(fieldName)) {
			instance.appointmentCreatedSms = jsonParser.getValueAsBoolean();
		} else if ("apptCancelledConsultantEnabled".equals(fieldName)) {
			instance.apptCancelledConsultantEnabled = jsonParser.getValueAsBoolean();
		} else if ("apptChangedConsultantEnabled".equals(fieldName)) {
			instance.apptChangedConsultantEnabled = jsonParser.getValueAsBoolean();
		} else if ("apptCreatedConsultantEnabled".equals(fieldName)) {
			instance.apptCreatedConsultantEnabled = jsonParser.getValueAsBoolean();
		} else if ("dailyApptSumAddonMobileEnabled".equals(fieldName)) {
			instance.dailyApptSumAddonMobileEnabled = jsonParser.getValueAsBoolean();
		} else if ("dailyApptSumNotesEnabled".equals(fieldName)) {
			instance.dailyApptSumNotesEnabled = jsonParser.getValueAsBoolean();
		} else if ("dailyApptSumPatientMobileEnabled".equals(fieldName)) {
			instance.dailyApptSumPatientMobileEnabled = jsonParser.getValueAsBoolean();
		} else if ("dailyApptSummaryConsultantEnabled".equals(fieldName)) {
			instance.dailyApptSummaryConsultantEnabled = jsonParser.getValueAsBoolean();
		} else if ("doctorAppointmentReminderEnabled".equals(fieldName)) {
			instance.doctorAppointmentReminderEnabled = jsonParser.getValueAsBoolean();
		} else if ("halfyearlyCheckupReminder".equals(fieldName)) {
			instance.halfyearlyCheckupReminder = jsonParser.getValueAsBoolean();
		} else if ("includeClinicAddress".equals(fieldName)) {
			instance.includeClinicAddress = jsonParser.getValueAsBoolean();
		} else if ("includePatientName".equals(fieldName)) {
			instance.includePatientName = jsonParser.getValueAsBoolean();
		} else if ("monthlyCheckupReminder".equals(fieldName)) {
			instance.monthlyCheckupReminder = jsonParser.getValueAsBoolean();
		} else if ("patientBirthdayReminderEnabled".equals(fieldName)) {
			instance.patientBirthdayReminderEnabled = jsonParser.getValueAsBoolean();
		} else if ("patientFeedbackEnabled".equals(fieldName)) {
			instance.patientFeedbackEnabled = jsonParser.getValueAsBoolean();
		} else if ("paymentAckDocSmsEnabled".equals(fieldName)) {
			instance.paymentAckDocSmsEnabled = jsonParser.getValueAsBoolean();
		} else if ("paymentAckSmsEnabled".equals(fieldName)) {
			instance.paymentAckSmsEnabled = jsonParser.getValueAsBoolean();
		} else if ("paymentReminderSms".equals(fieldName)) {
			instance.paymentReminderSms = jsonParser.getValueAsBoolean();
		} else if ("prescriptionSmsEnabled".equals(fieldName)) {
			instance.prescriptionSmsEnabled = jsonParser.getValueAsBoolean();
		} else if ("priorApptPatientReminderEnabled".equals(fieldName)) {
			instance.priorApptPatientReminderEnabled = jsonParser.getValueAsBoolean();
		} else if ("quarterlyCheckupReminder".equals(fieldName)) {
			instance.quarterlyCheckupReminder = jsonParser.getValueAsBoolean();
		} else if ("showNotes".equals(fieldName)) {
			instance.showNotes = jsonParser.getValueAsBoolean();
		} else if ("upcomingAppointmentSms".equals(fieldName)) {
			instance.upcomingAppointmentSms = jsonParser.getValueAsBoolean();
		}
	}

	/**
	 * writeStartAndEnd false lets an enclosing mapper write these fields into its own object; with
	 * true this method opens and closes the object itself.
	 */
	public void serialize(SmsSettingsSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// Null strings are left out rather than written as JSON null, so a round trip keeps them
		// null.
		if (object.addonMobile != null) {
			jsonGenerator.writeStringField("addonMobile", object.addonMobile);
		}
		if (object.addonMobilePaymentAck != null) {
			jsonGenerator.writeStringField("addonMobilePaymentAck", object.addonMobilePaymentAck);
		}
		// Booleans have no null state and are always written, so a key missing from parsed input
		// comes back out as false.
		jsonGenerator.writeBooleanField("appointmentCancelledSms", object.appointmentCancelledSms);
		jsonGenerator.writeBooleanField("appointmentChangedSms", object.appointmentChangedSms);
		jsonGenerator.writeBooleanField("appointmentCreatedSms", object.appointmentCreatedSms);
		jsonGenerator.writeBooleanField("apptCancelledConsultantEnabled", object.apptCancelledConsultantEnabled);
		jsonGenerator.writeBooleanField("apptChangedConsultantEnabled", object.apptChangedConsultantEnabled);
		jsonGenerator.writeBooleanField("apptCreatedConsultantEnabled", object.apptCreatedConsultantEnabled);
		jsonGenerator.writeBooleanField("dailyApptSumAddonMobileEnabled", object.dailyApptSumAddonMobileEnabled);
		jsonGenerator.writeBooleanField("dailyApptSumNotesEnabled", object.dailyApptSumNotesEnabled);
		jsonGenerator.writeBooleanField("dailyApptSumPatientMobileEnabled", object.dailyApptSumPatientMobileEnabled);
		jsonGenerator.writeBooleanField("dailyApptSummaryConsultantEnabled", object.dailyApptSummaryConsultantEnabled);
		jsonGenerator.writeBooleanField("doctorAppointmentReminderEnabled", object.doctorAppointmentReminderEnabled);
		jsonGenerator.writeBooleanField("halfyearlyCheckupReminder", object.halfyearlyCheckupReminder);
		jsonGenerator.writeBooleanField("includeClinicAddress", object.includeClinicAddress);
		jsonGenerator.writeBooleanField("includePatientName", object.includePatientName);
		jsonGenerator.writeBooleanField("monthlyCheckupReminder", object.monthlyCheckupReminder);
		jsonGenerator.writeBooleanField("patientBirthdayReminderEnabled", object.patientBirthdayReminderEnabled);
		jsonGenerator.writeBooleanField("patientFeedbackEnabled", object.patientFeedbackEnabled);
		jsonGenerator.writeBooleanField("paymentAckDocSmsEnabled", object.paymentAckDocSmsEnabled);
		jsonGenerator.writeBooleanField("paymentAckSmsEnabled", object.paymentAckSmsEnabled);
		jsonGenerator.writeBooleanField("paymentReminderSms", object.paymentReminderSms);
		jsonGenerator.writeBooleanField("prescriptionSmsEnabled", object.prescriptionSmsEnabled);
		jsonGenerator.writeBooleanField("priorApptPatientReminderEnabled", object.priorApptPatientReminderEnabled);
		jsonGenerator.writeBooleanField("quarterlyCheckupReminder", object.quarterlyCheckupReminder);
		jsonGenerator.writeBooleanField("showNotes", object.showNotes);
		jsonGenerator.writeBooleanField("upcomingAppointmentSms", object.upcomingAppointmentSms);
		// Must match the writeStartObject check above, or the generator is left with an unbalanced
		// object.
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
