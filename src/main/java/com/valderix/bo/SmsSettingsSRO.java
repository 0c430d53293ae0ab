/*
 * Holds a set of on/off SMS notification flags plus two string fields. The class is read and
 * written as JSON through the @JsonField names by SmsSettingsSRO$$JsonObjectMapper, and passed
 * between Android components as a Parcelable. The Parcel path depends on field order:
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same sequence,
 * because a Parcel stores values without names.
 */
package com.valderix.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SmsSettingsSRO implements Parcelable {

	@JsonField(name = "appointmentCreatedSms")
	public boolean appointmentCreatedSms;

	@JsonField(name = "appointmentChangedSms")
	public boolean appointmentChangedSms;

	@JsonField(name = "appointmentCancelledSms")
	public boolean appointmentCancelledSms;

	@JsonField(name = "paymentReminderSms")
	public boolean paymentReminderSms;

	@JsonField(name = "upcomingAppointmentSms")
	public boolean upcomingAppointmentSms;

	@JsonField(name = "doctorAppointmentReminderEnabled")
	public boolean doctorAppointmentReminderEnabled;

	@JsonField(name = "monthlyCheckupReminder")
	public boolean monthlyCheckupReminder;

	@JsonField(name = "quarterlyCheckupReminder")
	public boolean quarterlyCheckupReminder;

	@JsonField(name = "halfyearlyCheckupReminder")
	public boolean halfyearlyCheckupReminder;

	@JsonField(name = "paymentAckSmsEnabled")
	public boolean paymentAckSmsEnabled;

	@JsonField(name = "patientBirthdayReminderEnabled")
	public boolean patientBirthdayReminderEnabled;

	@JsonField(name = "prescriptionSmsEnabled")
	public boolean prescriptionSmsEnabled;

	@JsonField(name = "dailyApptSumPatientMobileEnabled")
	public boolean dailyApptSumPatientMobileEnabled;

	@JsonField(name = "dailyApptSumNotesEnabled")
	public boolean dailyApptSumNotesEnabled;

	@JsonField(name = "dailyApptSumAddonMobileEnabled")
	public boolean dailyApptSumAddonMobileEnabled;

	@JsonField(name = "patientFeedbackEnabled")
	public boolean patientFeedbackEnabled;

	@JsonField(name = "apptCreatedConsultantEnabled")
	public boolean apptCreatedConsultantEnabled;

	@JsonField(name = "apptChangedConsultantEnabled")
	public boolean apptChangedConsultantEnabled;

	@JsonField(name = "apptCancelledConsultantEnabled")
	public boolean apptCancelledConsultantEnabled;

	@JsonField(name = "dailyApptSummaryConsultantEnabled")
	public boolean dailyApptSummaryConsultantEnabled;

	@JsonField(name = "priorApptPatientReminderEnabled")
	public boolean priorApptPatientReminderEnabled;

	@JsonField(name = "includePatientName")
	public boolean includePatientName;

	@JsonField(name = "includeClinicAddress")
	public boolean includeClinicAddress;

	@JsonField(name = "showNotes")
	public boolean showNotes;

	/**
	 * One of only two nullable fields: the JSON mapper omits it when null, and the Parcel code
	 * writes and reads it with writeString/readString, which carry null across.
	 */
	@JsonField(name = "addonMobile")
	public String addonMobile;

	@JsonField(name = "addonMobilePaymentAck")
	public String addonMobilePaymentAck;

	@JsonField(name = "paymentAckDocSmsEnabled")
	public boolean paymentAckDocSmsEnabled;

	/**
	 * Required by the Parcelable contract; createFromParcel hands off to the protected Parcel
	 * constructor, and newArray returns an array whose elements are all null.
	 */
	public static final Parcelable.Creator<SmsSettingsSRO> CREATOR = new Parcelable.Creator<SmsSettingsSRO>() {
		@Override
		public SmsSettingsSRO createFromParcel(Parcel source) {
			return new SmsSettingsSRO(source);
		}

		@Override
		public SmsSettingsSRO[] newArray(int size) {
			return new SmsSettingsSRO[size];
		}
	};

	/**
	 * The JSON mapper builds instances with this constructor before filling fields, so a fresh
	 * object has all booleans false and both strings null.
	 */
	public SmsSettingsSRO() {

	}

	/**
	 * Reads one byte per boolean and treats any non-zero byte as true, in the exact order
	 * writeToParcel writes them; reading a field out of turn shifts every later value onto the
	 * wrong field.
	 */
	protected SmsSettingsSRO(Parcel in) {
		this.appointmentCreatedSms = in.readByte() != 0;
		this.appointmentChangedSms = in.readByte() != 0;
		this.appointmentCancelledSms = in.readByte() != 0;
		this.paymentReminderSms = in.readByte() != 0;
		this.upcomingAppointmentSms = in.readByte() != 0;
		this.doctorAppointmentReminderEnabled = in.readByte() != 0;
		this.monthlyCheckupReminder = in.readByte() != 0;
		this.quarterlyCheckupReminder = in.readByte() != 0;
		this.halfyearlyCheckupReminder = in.readByte() != 0;
		this.paymentAckSmsEnabled = in.readByte() != 0;
		this.patientBirthdayReminderEnabled = in.readByte() != 0;
		this.prescriptionSmsEnabled = in.readByte() != 0;
		this.dailyApptSumPatientMobileEnabled = in.readByte() != 0;
		this.dailyApptSumNotesEnabled = in.readByte() != 0;
		this.dailyApptSumAddonMobileEnabled = in.readByte() != 0;
		this.patientFeedbackEnabled = in.readByte() != 0;
		this.apptCreatedConsultantEnabled = in.readByte() != 0;
		this.apptChangedConsultantEnabled = in.readByte() != 0;
		this.apptCancelledConsultantEnabled = in.readByte() != 0;
		this.dailyApptSummaryConsultantEnabled = in.readByte() != 0;
		this.priorApptPatientReminderEnabled = in.readByte() != 0;
		this.includePatientName = in.readByte() != 0;
		this.includeClinicAddress = in.readByte() != 0;
		this.showNotes = in.readByte() != 0;
		// The two strings sit between showNotes and paymentAckDocSmsEnabled in the stream, so the
		// final boolean must be read after them, matching the write side.
		this.addonMobile = in.readString();
		this.addonMobilePaymentAck = in.readString();
		this.paymentAckDocSmsEnabled = in.readByte() != 0;
	}

	/**
	 * Returns 0 because no file descriptors are written into the Parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes true as 1 and false as 0; the reader turns any non-zero byte back into true.
		dest.writeByte(this.appointmentCreatedSms ? (byte) 1 : (byte) 0);
		dest.writeByte(this.appointmentChangedSms ? (byte) 1 : (byte) 0);
		dest.writeByte(this.appointmentCancelledSms ? (byte) 1 : (byte) 0);
		dest.writeByte(this.paymentReminderSms ? (byte) 1 : (byte) 0);
		dest.writeByte(this.upcomingAppointmentSms ? (byte) 1 : (byte) 0);
		dest.writeByte(this.doctorAppointmentReminderEnabled ? (byte) 1 : (byte) 0);
		dest.writeByte(this.monthlyCheckupReminder ? (byte) 1 : (byte) 0);
		dest.writeByte(this.quarterlyCheckupReminder ? (byte) 1 : (byte) 0);
		dest.writeByte(this.halfyearlyCheckupReminder ? (byte) 1 : (byte) 0);
		dest.writeByte(this.paymentAckSmsEnabled ? (byte) 1 : (byte) 0);
		dest.writeByte(this.patientBirthdayReminderEnabled ? (byte) 1 : (byte) 0);
		dest.writeByte(this.prescriptionSmsEnabled ? (byte) 1 : (byte) 0);
		dest.writeByte(this.dailyApptSumPatientMobileEnabled ? (byte) 1 : (byte) 0);
		dest.writeByte(this.dailyApptSumNotesEnabled ? (byte) 1 : (byte) 0);
		dest.writeByte(this.dailyApptSumAddonMobileEnabled ? (byte) 1 : (byte) 0);
		dest.writeByte(this.patientFeedbackEnabled ? (byte) 1 : (byte) 0);
		dest.writeByte(this.apptCreatedConsultantEnabled ? (byte) 1 : (byte) 0);
		dest.writeByte(this.apptChangedConsultantEnabled ? (byte) 1 : (byte) 0);
		dest.writeByte(this.apptCancelledConsultantEnabled ? (byte) 1 : (byte) 0);
		dest.writeByte(this.dailyApptSummaryConsultantEnabled ? (byte) 1 : (byte) 0);
		dest.writeByte(this.priorApptPatientReminderEnabled ? (byte) 1 : (byte) 0);
		dest.writeByte(this.includePatientName ? (byte) 1 : (byte) 0);
		dest.writeByte(this.includeClinicAddress ? (byte) 1 : (byte) 0);
		dest.writeByte(this.showNotes ? (byte) 1 : (byte) 0);
		dest.writeString(this.addonMobile);
		dest.writeString(this.addonMobilePaymentAck);
		dest.writeByte(this.paymentAckDocSmsEnabled ? (byte) 1 : (byte) 0);
	}
}
