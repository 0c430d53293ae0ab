/*
 * Keeps per-event notification settings in SQLite using generated insert and update statements,
 * compiled once in the constructor against the given database. getAllSettings maps every row of
 * the generated select into a new list. insertNotificationSettings stores one entry by updating
 * first and inserting only if no row changed.
 */
package com.valderix.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valderix.network.data.NotificationSettingsModel;
import com.valderix.network.data.request.EventNotificationSettings;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.List;

public class NotificationSettingsDataManager {
	private final NotificationSettingsModel.Insert_settings insert_settings;
	private final NotificationSettingsModel.Update_settings update_settings;
	private SQLiteDatabase sqLiteDatabase;

	public NotificationSettingsDataManager(
		SQLiteDatabase DB) {
		this.insert_settings = new NotificationSettingsModel.Insert_settings(DB);
		this.update_settings = new NotificationSettingsModel.Update_settings(DB);
		this.sqLiteDatabase = DB;
	}

	/**
	 * Yields an empty list when there are no rows; on any exception the rows mapped so far are
	 * returned, and the cursor is still closed in finally.
	 */
	public List<EventNotificationSettings> getAllSettings() {
		List<EventNotificationSettings> eventNotificationSettingsList = new ArrayList<>();
		Cursor cursor = null;
		try {
			SqlDelightStatement select_settings = EventNotificationSettings.FACTORY
				.select_settings();
			cursor = sqLiteDatabase
				.rawQuery(select_settings.statement, select_settings.args);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				int totalCount = cursor.getCount();
				for (int currentCount = 0; currentCount < totalCount; currentCount++) {
					EventNotificationSettings eventNotificationSettings = EventNotificationSettings.NOTIFICATION_SETTINGS_ROW_MAPPER
						.map(cursor);
					eventNotificationSettingsList.add(eventNotificationSettings);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return eventNotificationSettingsList;
	}

	/**
	 * Exceptions from either the update or the insert are printed and swallowed, so callers cannot
	 * tell whether the write happened.
	 */
	public void insertNotificationSettings(EventNotificationSettings eventNotificationSettings) {
		try {
			boolean updated = updateNotificationSettings(eventNotificationSettings);

			if (!updated) {
				insert_settings
					.bind(eventNotificationSettings.userNotificationEvent,
						eventNotificationSettings.sendEmail, eventNotificationSettings.sendPn,
						eventNotificationSettings.sendSms);
				insert_settings.program.executeInsert();
				insert_settings.program.clearBindings();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private boolean updateNotificationSettings(EventNotificationSettings eventNotificationSettings) {
		// userNotificationEvent is bound last, after the three flags, to follow the parameter
		// order of the generated update; the insert binds it first.
		update_settings
			.bind(eventNotificationSettings.sendEmail, eventNotificationSettings.sendPn,
				eventNotificationSettings.sendSms,
				eventNotificationSettings.userNotificationEvent);
		int numberOfRowsEffected = update_settings.program.executeUpdateDelete();

		return (numberOfRowsEffected) > 0;
	}

}
