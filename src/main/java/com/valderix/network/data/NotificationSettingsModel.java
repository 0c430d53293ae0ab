/*
 * Describes the notification_settings table for SQLDelight. Factory wraps a Creator that builds
 * model objects, its select_settings statement reads every row, and the Mapper it hands out turns
 * each cursor row into an object through that Creator. Insert_settings and Update_settings compile
 * parameterised statements on a given database; callers bind values and then run them. Booleans
 * are stored as integers, 1 for true and 0 for false.
 */
package com.valderix.network.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightCompiledStatement;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.Collections;

@SuppressWarnings("WeakerAccess")
public interface NotificationSettingsModel {

	interface Creator<T extends NotificationSettingsModel> {
		T create(String userNotificationEvent, boolean sendEmail, boolean sendPn, boolean sendSms);
	}

	final class Mapper<T extends NotificationSettingsModel> implements RowMapper<T> {
		private final Factory<T> notificationSettingsModelFactory;

		public Mapper(Factory<T> notificationSettingsModelFactory) {
			this.notificationSettingsModelFactory = notificationSettingsModelFactory;
		}

		@Override
		public T map(Cursor cursor) {
			// Columns are read by position, so SELECT * must return userNotificationEvent,
			// sendEmail, sendPn and sendSms in that order. Only 1 counts as true: a row ("event",
			// 1, 0, 2) gives true, false, false.
			return notificationSettingsModelFactory.creator.create(
					cursor.getString(0),
					cursor.getInt(1) == 1,
					cursor.getInt(2) == 1,
					cursor.getInt(3) == 1);
		}
	}

	final class Factory<T extends NotificationSettingsModel> {
		public final Creator<T> creator;

		public Factory(Creator<T> creator) {
			this.creator = creator;
		}

		public SqlDelightStatement select_settings() {
			String sql = "" +
					"SELECT * from notification_settings";
			// There are no bind arguments because the SQL has none, and the table set names the
			// table the query reads.
			return new SqlDelightStatement("" +
					sql,
					new String[] { },
					Collections.singleton("notification_settings"));
		}

		public Mapper<T> select_settingsMapper() {
			return new Mapper<>(this);
		}
	}

	final class Insert_settings extends SqlDelightCompiledStatement.Insert {
		public Insert_settings(SQLiteDatabase database) {
			super("notification_settings", database.compileStatement("" +
					"INSERT\n" +
					"INTO notification_settings(userNotificationEvent, sendEmail, sendPn, sendSms)\n" +
					"VALUES (?, ?, ?, ?)"));
		}

		public void bind(String userNotificationEvent, boolean sendEmail, boolean sendPn, boolean sendSms) {
			program.bindString(1, userNotificationEvent);
			program.bindLong(2, sendEmail ? 1L : 0L);
			program.bindLong(3, sendPn ? 1L : 0L);
			program.bindLong(4, sendSms ? 1L : 0L);
		}
	}

	final class Update_settings extends SqlDelightCompiledStatement.Update {
		public Update_settings(SQLiteDatabase database) {
			super("notification_settings", database.compileStatement("" +
					"UPDATE\n" +
					"notification_settings\n" +
					"SET sendEmail = ?, sendPn = ?, sendSms = ?\n" +
					"WHERE userNotificationEvent = ?"));
		}

		/**
		 * Parameters follow the order of the SQL, so the event name that selects the row is bound
		 * last, at index 4; if no row has that name, nothing is updated.
		 */
		public void bind(boolean sendEmail, boolean sendPn, boolean sendSms, String userNotificationEvent) {
			program.bindLong(1, sendEmail ? 1L : 0L);
			program.bindLong(2, sendPn ? 1L : 0L);
			program.bindLong(3, sendSms ? 1L : 0L);
			program.bindString(4, userNotificationEvent);
		}
	}
}
