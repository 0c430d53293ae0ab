/*
 * Holds one notification event's sendEmail, sendPn and sendSms flags, and serves as a JSON body, a
 * Parcelable and a notification_settings row. FACTORY and NOTIFICATION_SETTINGS_ROW_MAPPER build
 * instances from database rows through NOTIFICATION_SETTINGS_CREATOR, while CREATOR and the Parcel
 * constructor rebuild them from a Parcel.
 */
package com.valderix.network.data.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.network.data.NotificationSettingsModel;
import com.squareup.sqldelight.RowMapper;

@JsonObject
public class EventNotificationSettings implements Parcelable, NotificationSettingsModel {

	@JsonField(name = "sendEmail")
	public boolean sendEmail;
	@JsonField(name = "sendPn")
	public boolean sendPn;
	@JsonField(name = "sendSms")
	public boolean sendSms;
	@JsonField(name = "userNotificationEvent")
	public String userNotificationEvent;

	/**
	 * This is declared before FACTORY because static fields initialise in text order; Factory
	 * stores the creator when it is built, so moving this below FACTORY would leave it null.
	 */
	private static final NotificationSettingsModel.Creator<EventNotificationSettings> NOTIFICATION_SETTINGS_CREATOR =
			new NotificationSettingsModel.Creator<EventNotificationSettings>() {
				@Override
				public EventNotificationSettings create(String userNotificationEvent, boolean sendEmail, boolean sendPn, boolean sendSms) {
					EventNotificationSettings eventNotificationSettings = new EventNotificationSettings();
					eventNotificationSettings.userNotificationEvent = userNotificationEvent;
					eventNotificationSettings.sendSms = sendSms;
					eventNotificationSettings.sendPn = sendPn;
					eventNotificationSettings.sendEmail = sendEmail;

					return eventNotificationSettings;
				}
			};

	public static final NotificationSettingsModel.Factory<EventNotificationSettings> FACTORY =
			new NotificationSettingsModel.Factory<>(NOTIFICATION_SETTINGS_CREATOR);

	public static final RowMapper<EventNotificationSettings> NOTIFICATION_SETTINGS_ROW_MAPPER =
			FACTORY.select_settingsMapper();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Booleans are written as the bytes 1 or 0, in the order sendEmail, sendPn, sendSms, then
		// the event name; the Parcel constructor must read them in the same order.
		dest.writeByte(this.sendEmail ? (byte) 1 : (byte) 0);
		dest.writeByte(this.sendPn ? (byte) 1 : (byte) 0);
		dest.writeByte(this.sendSms ? (byte) 1 : (byte) 0);
		dest.writeString(this.userNotificationEvent);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		if (o == null || getClass() != o.getClass())
			return false;

		EventNotificationSettings that = (EventNotificationSettings) o;

		// Equality uses only userNotificationEvent, so two settings for the same event with
		// different flags are equal.
		return userNotificationEvent != null ? userNotificationEvent.equals(that.userNotificationEvent) : that.userNotificationEvent == null;
	}

	public EventNotificationSettings() {
	}

	protected EventNotificationSettings(Parcel in) {
		// Any non-zero byte reads as true.
		this.sendEmail = in.readByte() != 0;
		this.sendPn = in.readByte() != 0;
		this.sendSms = in.readByte() != 0;
		this.userNotificationEvent = in.readString();
	}

	public static final Parcelable.Creator<EventNotificationSettings> CREATOR = new Parcelable.Creator<EventNotificationSettings>() {
		@Override
		public EventNotificationSettings createFromParcel(Parcel source) {
			return new EventNotificationSettings(source);
		}

		@Override
		public EventNotificationSettings[] newArray(int size) {
			return new EventNotificationSettings[size];
		}
	};

	/**
	 * These accessors are what the JSON mapper's serialize reads the flags through.
	 */
	public boolean sendEmail() {
		return sendEmail;
	}

	public boolean sendPn() {
		return sendPn;
	}

	public boolean sendSms() {
		return sendSms;
	}
}
