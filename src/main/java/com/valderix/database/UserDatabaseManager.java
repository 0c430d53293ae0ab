/*
 * Holds the stored user record in SQLite and caches it as a UserConfig. A single process-wide
 * instance is created lazily through getUserDatabaseManager, and getUserConfig loads the record on
 * first use. Each write method runs its generated statement and then calls invalidateCache, so the
 * next read reloads from the database.
 */
package com.valderix.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valderix.UserConfig;
import com.valderix.bo.UserInfoModel;
import com.squareup.sqldelight.SqlDelightStatement;

public class UserDatabaseManager {

	private final SQLiteDatabase sqLiteDatabase;

	private final UserInfoModel.Insert_user_from_login insert_user_from_login;
	private final UserInfoModel.Update_user_account_config update_user_account_config;
	private final UserInfoModel.Update_user_account_details update_user_account_details;
	private final UserInfoModel.Update_user_details update_user_details;
	private final UserInfoModel.Delete_user delete_user;

	private static UserDatabaseManager userDatabaseManager;
	private UserConfig userConfig;

	/**
	 * Only the database passed on the first call is used; later arguments are ignored once the
	 * instance exists.
	 */
	public static synchronized UserDatabaseManager getUserDatabaseManager(
		SQLiteDatabase DB) {
		if (userDatabaseManager == null) {
			userDatabaseManager = new UserDatabaseManager(DB);
		}
		return userDatabaseManager;
	}

	/**
	 * Checks the cached value, then checks it again inside the lock so that concurrent callers
	 * load from the database only once. If no row exists the result is null and nothing is cached,
	 * so every call queries again.
	 */
	public UserConfig getUserConfig() {
		UserConfig config = userConfig;
		if (config == null) {
			synchronized (this) {
				config = userConfig;
				if (config == null) {
					config = getUserConfigFromDB();
					userConfig = config;
				}
			}
		}

		return config;
	}

	public void invalidateCache() {
		userConfig = null;
	}

	private UserDatabaseManager(
		SQLiteDatabase DB) {
		this.sqLiteDatabase = DB;
		this.insert_user_from_login = new UserInfoModel.Insert_user_from_login(DB);
		this.update_user_account_config = new UserInfoModel.Update_user_account_config(DB);
		this.update_user_account_details = new UserInfoModel.Update_user_account_details(DB);
		this.update_user_details = new UserInfoModel.Update_user_details(DB);
		this.delete_user = new UserInfoModel.Delete_user(DB);
	}

	/**
	 * Maps only the first row and returns null for an empty table or when the query throws.
	 */
	public UserConfig getUserConfigFromDB() {
		SqlDelightStatement select_user_info = UserConfig.FACTORY.select_user_info();
		Cursor cursor = null;
		UserConfig userConfig = null;
		try {
			cursor = sqLiteDatabase.rawQuery(select_user_info.statement, select_user_info.args);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				userConfig = UserConfig.USER_CONFIG_ROW_MAPPER.map(cursor);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return userConfig;
	}

	public void insertUserDataFromLogin(String userID, String fullName, String mobile,
		String clinicId,
		boolean networkAllowed, boolean showOnPatientWeb, boolean skipWorkDetail,
		boolean student) {
		// Runs the delete statement first, so the login's row replaces the stored user data
		// instead of adding to it.
		delete_user.program.executeUpdateDelete();

		insert_user_from_login
			.bind(userID, "", fullName, mobile, clinicId, networkAllowed, showOnPatientWeb,
				skipWorkDetail, student);
		insert_user_from_login.program.executeInsert();
		insert_user_from_login.program.clearBindings();

		invalidateCache();
	}

	public void updateUserData(String personId, String namePrefix, String fullName,
		String profilePic,
		String nameInitials, String city, String userId) {
		update_user_details.bind(personId, namePrefix, fullName, profilePic, nameInitials, city, userId);
		update_user_details.program.executeUpdateDelete();

		update_user_details.program.clearBindings();

		invalidateCache();
	}

	public void updateAccountConfig(boolean networkAllowed, boolean isStudent,
		boolean skipWorkDetail,
		boolean showOnPatientWeb, String userId) {
		update_user_account_config.bind(networkAllowed, isStudent, skipWorkDetail, showOnPatientWeb, userId);
		update_user_account_config.program.executeUpdateDelete();

		update_user_account_config.program.clearBindings();

		invalidateCache();
	}

	public void updateAccountInfo(String verificationStatus, int clinicCount, boolean mrnRequired, String primaryClinicId, String userId) {
		update_user_account_details
			.bind(verificationStatus, (long) clinicCount, mrnRequired, primaryClinicId, userId);
		update_user_account_details.program.executeUpdateDelete();

		update_user_account_details.program.clearBindings();

		invalidateCache();
	}

}
