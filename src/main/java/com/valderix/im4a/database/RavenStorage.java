/*
 * Keeps the app's chat data in a local SQLite database: private messages and their media, people
 * taking part in chats, raw JSON per conversation, conversation list entries, and notification ids
 * already seen. One DatabaseHelper per process defines schema version 25. When a device holds an
 * older file, the helper drops its tables and rebuilds them without migrating any data. Each
 * RavenStorage takes that helper and opens the writable database into its db field, and every
 * later call goes through that handle. Most writes run an UPDATE keyed by a code column first and
 * INSERT only when no row changed. Shared binders fill both statements, so their placeholder order
 * must match. Reads rebuild model objects from cursors and join media rows by message code.
 */
package com.valderix.im4a.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Log;

import com.valderix.im4a.object.Contact;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.object.MinChat;
import com.valderix.im4a.object.PrivateMessage;
import com.valderix.im4a.utils.ColumnIndexCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance shares the process-wide helper but holds its own db handle. Every method except
 * getAllConversationsByCategory uses db without a null check, so they rely on the constructor
 * having run open().
 */
public class RavenStorage {

	/**
	 * Set by open() and reused for as long as it stays open. All queries, statements and
	 * transactions in this class run on it.
	 */
	private SQLiteDatabase db = null;

	/**
	 * Returns the cached handle and asks the helper for a writable database only when none is held
	 * or the held one was closed. The first getWritableDatabase call is where SQLiteOpenHelper
	 * runs onCreate for a new file, or onUpgrade when the stored version is older than 25. Schema
	 * work therefore happens lazily here and may throw SQLException.
	 */
	public SQLiteDatabase open() throws SQLException {

		if (db == null || !db.isOpen()) {
			db = dbHelper.getWritableDatabase();
		}
		return db;
	}

	public static class DatabaseHelper extends SQLiteOpenHelper {
		/**
		 * Process-wide single instance. getInstance fills it on first use, and every later call
		 * returns the same helper whatever Context is passed.
		 */
		private static DatabaseHelper databaseHelper;

		static DatabaseHelper getInstance(Context context) {
			if (databaseHelper == null) {
				// The application context is kept instead of the caller's, so the static helper
				// does not hold on to a short-lived Activity or Service.
				databaseHelper = new DatabaseHelper(context.getApplicationContext());
			}
			return databaseHelper;
		}

		private DatabaseHelper(Context context) {
			// Database file name and schema version. Raising the version makes onUpgrade drop and
			// rebuild the tables on devices holding an older file, and all stored rows are lost.
			super(context, "com.valderix.core.im4a.database", null, 25);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Tables are created in order inside one try. If a creator that does not catch its own
			// exceptions fails, the tables after it are skipped and the error is only printed.
			// createGoodMDMessageTable, createTableConversation and createTableDoctorConversation
			// catch internally, so a failure in one of them does not stop the rest.
			try {
				createTableMessages(db);
				createMediaListTable(db);
				createTablePerson(db);
				createGoodMDMessageTable(db);
				createTableConversation(db);                     /*Create table table_conversation*/
				createTablePatientAdditionalData(db);            /*Create table table_patient_additional_data*/
				createTableDoctorConversation(db);
				createTableNotificationBuffer(db);
				//public message table
				String sql = "CREATE TABLE public_message(\n" +
						"    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
						"    body TEXT,\n" +
						"    type TEXT NOT NULL,\n" +
						"    fromPUID TEXT NOT NULL,\n" +
						"    lastMessageCode TEXT NOT NULL,\n" +
						"    questionCode TEXT NOT NULL,\n" +
						"    answerCount INTEGER NOT NULL DEFAULT 0,\n" +
						"    code TEXT,\n" +
						"    created INTEGER NOT NULL DEFAULT 0,\n" +
						"    alreadyAnswered INTEGER NOT NULL DEFAULT 0,\n" +
						"    editable INTEGER NOT NULL DEFAULT 0,\n" +
						"    alreadyAgreed INTEGER NOT NULL DEFAULT 0\n" +
						")";
				// public_message is built inline rather than by a helper. The same statement is
				// repeated in clearDatabase, so a column change has to be made in both places.
				db.execSQL(sql);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// An upgrade is handled by wiping: each known table is dropped, IF EXISTS tolerating
			// tables that were never created, and then onCreate rebuilds the schema. No rows are
			// carried over.
			db.execSQL("DROP TABLE IF EXISTS table_messages");
			db.execSQL("DROP TABLE IF EXISTS table_last_messages");
			db.execSQL("DROP TABLE IF EXISTS table_initialized_chats");
			db.execSQL("DROP TABLE IF EXISTS table_health_person");
			db.execSQL("DROP TABLE IF EXISTS health_media");
			db.execSQL("DROP TABLE IF EXISTS table_conversation");                     /*Delete table table_conversation*/
			db.execSQL("DROP TABLE IF EXISTS table_patient_additional_data");
			db.execSQL("DROP TABLE IF EXISTS table_doctor_conversation");
			db.execSQL("DROP TABLE IF EXISTS table_notification_buffer");
			db.execSQL("DROP TABLE IF EXISTS table_goodmd_chat_messages");
			db.execSQL("DROP TABLE IF EXISTS public_message");
			onCreate(db);
		}

	}

	/**
	 * Taken from DatabaseHelper.getInstance, so every RavenStorage holds the same helper object.
	 */
	private DatabaseHelper dbHelper;

	/**
	 * The instance field starts null, so every new RavenStorage fetches the shared helper and
	 * opens db at once. A SQLException from open() propagates out of the constructor.
	 */
	public RavenStorage(Context ctx) {
		if (dbHelper == null) {
			dbHelper = DatabaseHelper.getInstance(ctx);
			open();
		}
	}

	/**
	 * notification_uid is declared without a type, so SQLite gives it no type affinity and stores
	 * the bound text as it is. notification_created is an integer column.
	 */
	private static void createTableNotificationBuffer(SQLiteDatabase db) {
		String TABLE_CREATE = "create table %s (%s integer primary key autoincrement, %s, %s integer);";

		TABLE_CREATE = String.format(TABLE_CREATE, "table_notification_buffer", "_id",
				"notification_uid", "notification_created");

		db.execSQL(TABLE_CREATE);
	}

	/**
	 * Drops the same eleven tables as onUpgrade and recreates them through the db field, so open()
	 * must have run first. Beyond what onCreate builds, it also creates table_last_messages and
	 * table_initialized_chats. The drops and creates run as separate statements outside any
	 * transaction.
	 */
	public void clearDatabase() {

		db.execSQL("DROP TABLE IF EXISTS table_messages");
		db.execSQL("DROP TABLE IF EXISTS table_last_messages");
		db.execSQL("DROP TABLE IF EXISTS table_initialized_chats");
		db.execSQL("DROP TABLE IF EXISTS table_health_person");
		db.execSQL("DROP TABLE IF EXISTS health_media");
		db.execSQL("DROP TABLE IF EXISTS table_conversation");             /*Delete table table_conversation*/
		db.execSQL("DROP TABLE IF EXISTS table_patient_additional_data"); /*Delete table table_patient_additional_data*/
		db.execSQL("DROP TABLE IF EXISTS table_doctor_conversation");
		db.execSQL("DROP TABLE IF EXISTS table_notification_buffer");
		db.execSQL("DROP TABLE IF EXISTS table_goodmd_chat_messages");
		db.execSQL("DROP TABLE IF EXISTS public_message");

		createTableMessages(db);
		createTableLastMessage(db);
		createTableContacts(db);
		createMediaListTable(db);
		createTablePerson(db);
		createGoodMDMessageTable(db);
		createTableConversation(db);         /*create table table_conversation*/
		createTablePatientAdditionalData(db); /*create table table_patient_additional_data*/
		createTableDoctorConversation(db);
		createTableNotificationBuffer(db);
		//public message table
		String sql = "CREATE TABLE public_message(\n" +
				"    _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
				"    body TEXT,\n" +
				"    type TEXT NOT NULL,\n" +
				"    fromPUID TEXT NOT NULL,\n" +
				"    lastMessageCode TEXT NOT NULL,\n" +
				"    questionCode TEXT NOT NULL,\n" +
				"    answerCount INTEGER NOT NULL DEFAULT 0,\n" +
				"    code TEXT,\n" +
				"    created INTEGER NOT NULL DEFAULT 0,\n" +
				"    alreadyAnswered INTEGER NOT NULL DEFAULT 0,\n" +
				"    editable INTEGER NOT NULL DEFAULT 0,\n" +
				"    alreadyAgreed INTEGER NOT NULL DEFAULT 0\n" +
				")";
		db.execSQL(sql);
	}

	/**
	 * Nineteen columns follow _id, and only _id has a declared type, so each value keeps the
	 * storage class it was bound with. insertChatPerson binds age, weight and height as numbers,
	 * while checkIfUpdatePerson binds them as text. The same column can therefore hold a number
	 * after an insert and text after a later update.
	 */
	private static void createTablePerson(SQLiteDatabase db) {
		String TABLE_CREATE = "create table %s (%s integer primary key autoincrement, %s, %s, %s, %s , %s, %s , %s , %s , %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s)";

		TABLE_CREATE = String.format(TABLE_CREATE, "table_health_person", "_id", "first_name", "last_name", "pic_url",
				"person_type", "username", "speciality", "name_initials", "name_prefix", "degrees", "code", "weight",
				"weight_unit", "height", "height_unit", "gender", "age_years", "age_months", "city", "question_type");

		db.execSQL(TABLE_CREATE);
	}

	/**
	 * The try keeps a failure here from aborting the rest of onCreate or clearDatabase. The error
	 * is only printed.
	 */
	private static void createGoodMDMessageTable(SQLiteDatabase db) {

		try {
			String TABLE_CREATE = "create table %s (%s integer primary key autoincrement, %s, %s)";
			// Each row pairs a conversation code with one JSON text. There is no uniqueness
			// constraint, so one code can have many rows.
			TABLE_CREATE = String.format(TABLE_CREATE, "table_goodmd_chat_messages", "_id", "chat_conversation_code", "message_json");
			db.execSQL(TABLE_CREATE);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * One row per chat message. message_code identifies a row for updates and for the health_media
	 * join, and message_conversation_code groups rows for listing and deleting. Of the 35 columns
	 * after _id, the INSERT and UPDATE statements in this class write 34, so message_type stays
	 * NULL on rows written here.
	 */
	private static void createTableMessages(SQLiteDatabase db) {
		String TABLE_CREATE = "create table %s (%s integer primary key autoincrement, %s, %s, %s integer, %s integer, %s, %s, %s, %s, %s, %s, %s, %s integer, %s integer, %s integer, %s integer, %s integer, %s integer, %s integer, %s, %s, %s integer, %s integer, %s integer, %s integer, %s integer, %s integer, %s, %s, %s, %s, %s integer, %s integer, %s, %s, %s);";

		TABLE_CREATE = String.format(TABLE_CREATE, "table_messages", "_id", "message_title", "message_data",
				"message_send_state", "message_read_state", "message_send_date", "from_contact_uid", "to_contact_uid",
				"message_type", "message_data_type", "message_media_path", "message_send_type", "tu_count",
				"thanks_count", "view_count", "created", "isAnonymous", "answer_count", "last_message_id",
				"valderix_reply", "isRelative", "already_thanked", "already_agreed", "isPaid", "media_id", "answers",
				"topic_id", "question_url", "message_conversation_code", "message_code", "contact_type",
				"message_already_answered", "is_message_read", "message_sid", "message_content_type", "formattedUpdatedDate");

		db.execSQL(TABLE_CREATE);

	}

	/**
	 * Same columns as table_messages minus is_message_read and message_content_type, in a slightly
	 * different order. Apart from dropping and creating it, no method in this class reads or
	 * writes it.
	 */
	private static void createTableLastMessage(SQLiteDatabase db) {
		String TABLE_CREATE = "create table %s (%s integer primary key autoincrement, %s, %s, %s integer, %s integer, %s, %s, %s, %s, %s, %s, %s, %s integer, %s integer, %s integer, %s integer, %s integer, %s integer, %s integer, %s, %s, %s integer, %s integer, %s integer, %s integer, %s integer, %s integer, %s, %s, %s, %s, %s, %s, %s);";

		TABLE_CREATE = String.format(TABLE_CREATE, "table_last_messages", "_id", "message_title", "message_data",
				"message_send_state", "message_read_state", "message_send_date", "from_contact_uid", "to_contact_uid",
				"message_type", "message_data_type", "message_media_path", "message_send_type", "tu_count",
				"thanks_count", "view_count", "created", "isAnonymous", "answer_count", "last_message_id",
				"valderix_reply", "isRelative", "already_thanked", "already_agreed", "isPaid", "media_id", "answers",
				"topic_id", "question_url", "message_conversation_code", "message_code", "contact_type", "message_sid",
				"message_already_answered", "formattedUpdatedDate");

		db.execSQL(TABLE_CREATE);
	}

	/**
	 * Create table table_conversation
	 *
	 * @param db
	 */

	private static void createTableConversation(SQLiteDatabase db) {
		String TABLE_CREATE = null;
		try {
			// No method in this class inserts into or reads table_conversation. It is only created
			// here and dropped by onUpgrade and clearDatabase.
			TABLE_CREATE = "create table %s (%s integer primary key autoincrement, %s, %s, %s, %s integer, %s integer, %s integer, %s integer, %s , %s, %s, %s integer, %s, %s, %s, %s, %s, %s, %s, %s, %s);";
			TABLE_CREATE = String.format(TABLE_CREATE, "table_conversation", "_id", "message_title", "message_data",
					"message_type", "tu_count", "created", "isAnonymous", "answer_count", "last_message_id",
					"valderix_reply", "isRelative", "media_id", "answers", "message_conversation_code",
					"from_contact_uid", "to_contact_uid", "formattedUpdatedDate", "conversationStatus", "conversationPaymentStatus", "consultationType", "message_code");

			db.execSQL(TABLE_CREATE);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * One row per media item, linked to its message through code. duration is the only typed
	 * column, and it stays NULL unless insertMediaList sees an audio or video type.
	 */
	private static void createMediaListTable(SQLiteDatabase db) {
		String TABLE_CREATE = "create table %s (%s integer primary key autoincrement, %s, %s, %s, %s, %s integer, %s)";

		TABLE_CREATE = String.format(TABLE_CREATE, "health_media", "_id", "media_path", "type", "mime_type",
				"media_source", "duration", "code");

		db.execSQL(TABLE_CREATE);
	}

	/**
	 * Created only by clearDatabase in this class, not by onCreate. No method here reads or writes
	 * its rows.
	 */
	private static void createTableContacts(SQLiteDatabase db) {
		String TABLE_CREATE = "create table %s (%s integer primary key autoincrement, %s, %s, %s, %s, %s, %s, %s integer, %s);";

		TABLE_CREATE = String.format(TABLE_CREATE, "table_initialized_chats", "_id", "contact_display_name",
				"contact_first_name", "contact_last_name", "contact_mobile_number", "contact_profile_pic_url",
				"contact_status", "contact_is_chat_initialized", "from_contact_uid");

		db.execSQL(TABLE_CREATE);
	}

	/**
	 * Rows point back to a message through message_code. Nothing in this class writes or reads
	 * this table.
	 */
	private static void createTablePatientAdditionalData(SQLiteDatabase db) {
		String TABLE_CREATE = "create table %s (%s integer primary key autoincrement, %s, %s, %s, %s, %s, %s);";
		TABLE_CREATE = String.format(TABLE_CREATE, "table_patient_additional_data", "_id", "patient_additional_data_id", "patient_additional_data_name", "patient_additional_data_notes", "patient_additional_data_status", "patient_additional_data_type", "message_code");
		db.execSQL(TABLE_CREATE);
	}

	/**
	 * Builds a MediaSRO from the first health_media row whose code equals messageCode; any further
	 * rows for the same code are ignored. A message read back therefore carries at most one media
	 * item. Returns null when no row matches.
	 */
	private MediaSRO getMediaSRO(String messageCode) {
		MediaSRO mediaSRO = null;

		String WHERE = String.format("%s=?", "code");

		// String.valueOf turns a null code into the text "null", so a null argument matches only
		// rows holding that literal text.
		Cursor messageCursor = db.query("health_media", null, WHERE, new String[]{String.valueOf(messageCode)}, null, null, null);

		if (messageCursor.getCount() > 0) {
			messageCursor.moveToFirst();
			mediaSRO = new MediaSRO();
			mediaSRO.setMediaPath(
					messageCursor.getString(messageCursor.getColumnIndex("media_path")));
			String mediaType = messageCursor.getString(messageCursor.getColumnIndex("type"));
			mediaSRO.setMediaType(mediaType);
			mediaSRO.setMimeType(
					messageCursor.getString(messageCursor.getColumnIndex("mime_type")));
			mediaSRO.setSource(
					messageCursor.getString(messageCursor.getColumnIndex("media_source")));
			try {
				// duration is read only when the type is non-null. A failure while reading it is
				// printed, and the other fields already set are kept.
				if (mediaType != null)
					mediaSRO.setDuration(messageCursor.getInt(messageCursor.getColumnIndex("duration")));
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
		messageCursor.close();

		return mediaSRO;
	}

	/**
	 * Removes only the message rows of the conversation. The health_media rows keyed by those
	 * messages' codes stay behind. Returns the number of message rows deleted.
	 */
	public int deleteConversation(String conversationCode) {
		String WHERE = String.format("%s=?", "message_conversation_code");
		return db.delete("table_messages", WHERE, new String[]{String.valueOf(conversationCode)});
	}

	/**
	 * A null or empty code does nothing. Any other failure is printed and not rethrown.
	 */
	public void deleteGoodMDConversation(String conversationCode) {
		if (!TextUtils.isEmpty(conversationCode)) {
			try {
				String WHERE = String.format("%s=?", "chat_conversation_code");
				db.delete("table_goodmd_chat_messages", WHERE, new String[]{conversationCode});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Always appends a new row, so earlier JSON for the same conversation is kept.
	 * getGoodMDMessageJson later returns whichever row its cursor yields last. bindString rejects
	 * null, so a null argument throws inside the try, is printed, and the transaction ends without
	 * committing.
	 */
	public void saveGoodMDMessages(String conversationCode, String messageJson) {
		String sql = "INSERT INTO table_goodmd_chat_messages";
		sql += String.format(" (%s,%s) values (?,?);",
				"chat_conversation_code", "message_json");
		db.beginTransaction();
		try {
			SQLiteStatement stmt = bindGoodMDChatMessages(sql,
					conversationCode, messageJson);

			stmt.executeInsert();
			stmt.clearBindings();
			stmt.close();
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Compiles the statement and binds position 1 to the conversation code and position 2 to the
	 * JSON. The caller owns the returned statement and closes it.
	 */
	private SQLiteStatement bindGoodMDChatMessages(String sql,
												   String conversationCode, String messageJson) {
		SQLiteStatement stmt = db.compileStatement(sql);
		stmt.bindString(1, conversationCode);
		stmt.bindString(2, messageJson);
		return stmt;
	}

	/**
	 * Upsert keyed on the message's previous code. checkIfUpdateChatMessage rewrites the row whose
	 * message_code equals oldmessageCode, giving it the new code, and a new row is inserted only
	 * when nothing changed. For example, a row stored under "a1" that is saved again with code
	 * "b2" and oldmessageCode "a1" is rewritten to carry "b2" instead of being duplicated.
	 */
	public void addChatMessage(PrivateMessage chatPrivateMessage, String conversationCode, String oldmessageCode) {

		if (!checkIfUpdateChatMessage(chatPrivateMessage, conversationCode, oldmessageCode)) {

			String sql = "INSERT INTO table_messages";
			// This column order is the order in which bindChatMessage fills positions 1 to 34. It
			// must stay identical to the SET list in checkIfUpdateChatMessage.
			sql += String.format(" (%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",
					"message_title", "message_code", "message_data", "message_send_state", "message_send_date",
					"from_contact_uid", "to_contact_uid", "message_media_path", "message_data_type", "contact_type",
					"message_send_type", "tu_count", "thanks_count", "view_count", "created", "isAnonymous",
					"answer_count", "last_message_id", "valderix_reply", "isRelative", "already_thanked",
					"already_agreed", "isPaid", "media_id", "answers", "topic_id", "question_url",
					"message_conversation_code", "message_already_answered", "is_message_read", "message_sid",
					"message_content_type", "formattedUpdatedDate", "message_read_state");
			// The media rows and the message row share one transaction. If the message insert
			// throws, endTransaction runs without success and the media inserts are rolled back
			// with it.
			db.beginTransaction();
			try {
				String messageCode = chatPrivateMessage.getCode();
				List<MediaSRO> mediaSet = chatPrivateMessage.getMediaSROs();

				// This path calls size() without a null check, so a message reaching the insert
				// branch must carry a non-null media list. A null list throws inside the try and
				// nothing is stored.
				if (mediaSet.size() > 0) {
					insertMediaList(mediaSet, messageCode);
				}

				SQLiteStatement stmt = bindChatMessage(sql, chatPrivateMessage, conversationCode);

				stmt.executeInsert();
				stmt.clearBindings();
				stmt.close();
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				db.endTransaction();
			}
		} else {
			// The message row has already been rewritten by the update. Here only the media is
			// refreshed, and only when the message has media.
			List<MediaSRO> mediaSet = chatPrivateMessage.getMediaSROs();
			if (mediaSet != null && mediaSet.size() > 0) {
				checkIfUpdateMediaList(chatPrivateMessage);
			}
		}
	}

	/**
	 * Fills positions 1 to 34 in the column order shared by the INSERT and UPDATE statements; the
	 * UPDATE caller binds position 35 itself. Null strings become "" because bindString rejects
	 * null. conversationCode is bound directly, so it must not be null. The body is written to
	 * both message_title and message_data, the created time to message_send_date and created, and
	 * the type to message_send_type and message_content_type.
	 */
	private SQLiteStatement bindChatMessage(String sql, PrivateMessage chatPrivateMessage,
											String conversationCode) {
		SQLiteStatement stmt = db.compileStatement(sql);

		/**
		 * bind the parameters in the SQL.
		 */

		stmt.bindString(1, chatPrivateMessage.getBody() == null ? "" : chatPrivateMessage.getBody());
		stmt.bindString(2, chatPrivateMessage.getCode() == null ? "" : chatPrivateMessage.getCode());
		stmt.bindString(3, chatPrivateMessage.getBody() == null ? "" : chatPrivateMessage.getBody());
		stmt.bindLong(4, chatPrivateMessage.getMessageSendState() == 0 ? 0
				: chatPrivateMessage.getMessageSendState());
		stmt.bindLong(5, chatPrivateMessage.getCreated() == 0 ? 0 : chatPrivateMessage.getCreated());
		stmt.bindString(6, chatPrivateMessage.getFromPUID() == null ? "" : chatPrivateMessage.getFromPUID());
		stmt.bindString(7, chatPrivateMessage.getToPUID() == null ? "" : chatPrivateMessage.getToPUID());
		stmt.bindString(8,
				chatPrivateMessage.getLocalMediaPath() == null ? "" : chatPrivateMessage.getLocalMediaPath());
		stmt.bindString(9, chatPrivateMessage.getDataType() == null ? "" : chatPrivateMessage.getDataType());
		stmt.bindString(10, chatPrivateMessage.getFromType() == null ? "" : chatPrivateMessage.getFromType());
		stmt.bindString(11, chatPrivateMessage.getType() == null ? "" : chatPrivateMessage.getType());
		// Positions 12 to 14 are tu_count, thanks_count and view_count. They are written as 0 on
		// every insert and update, so an update also resets any counts stored earlier.
		stmt.bindLong(12, 0);
		stmt.bindLong(13, 0);
		stmt.bindLong(14, 0);
		stmt.bindLong(15, chatPrivateMessage.getCreated());
		stmt.bindLong(16, 0);
		stmt.bindLong(17, 0);
		stmt.bindLong(18, 0);
		stmt.bindString(19, chatPrivateMessage.getValderixReply() == null ? "" : chatPrivateMessage.getValderixReply());
		stmt.bindLong(20, 0);
		stmt.bindLong(21, chatPrivateMessage.isAlreadyThanked() ? 1 : 0);
		stmt.bindLong(22, 0);
		stmt.bindLong(23, 0);
		stmt.bindLong(24, 0);
		stmt.bindLong(25, 0);
		stmt.bindLong(26, 0);
		stmt.bindString(27, "");
		// Position 28 is message_conversation_code, the column getAllConversationMessages and
		// deleteConversation filter on.
		stmt.bindString(28, conversationCode);
		stmt.bindLong(29, 0);
		// is_message_read stores 1 for a read message and 0 otherwise. getAllConversationMessages
		// maps any non-zero value back to true.
		stmt.bindLong(30, !chatPrivateMessage.isRead() ? 0 : 1);
		stmt.bindString(31, chatPrivateMessage.getMessageSId() == null ? "" : chatPrivateMessage.getMessageSId());
		stmt.bindString(32,
				chatPrivateMessage.getType() == null ? "" : chatPrivateMessage.getType());
		stmt.bindString(33, "");
		// message_read_state is always written as 0 here. The read flag goes only to
		// is_message_read at position 30.
		stmt.bindLong(34, 0);

		return stmt;
	}

	/**
	 * Returns true when a row with the old code existed and was rewritten. Any exception leaves
	 * the count at 0, so the caller falls through to an insert.
	 */
	private boolean checkIfUpdateChatMessage(PrivateMessage chatPrivateMessage, String conversationCode, String oldmessageCode) {

		int numberOfRowsAffected = 0;

		String sql = "UPDATE table_messages SET ";

		// The SET list repeats the insert's 34 columns in the same order so bindChatMessage can
		// serve both statements. The 35th placeholder is the WHERE on message_code, which is
		// matched against the old code while position 2 sets the new one.
		sql += String.format("%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?, %s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=? WHERE %s=?", "message_title",
				"message_code", "message_data", "message_send_state", "message_send_date", "from_contact_uid",
				"to_contact_uid", "message_media_path", "message_data_type", "contact_type", "message_send_type",
				"tu_count", "thanks_count", "view_count", "created", "isAnonymous", "answer_count", "last_message_id",
				"valderix_reply", "isRelative", "already_thanked", "already_agreed", "isPaid", "media_id", "answers",
				"topic_id", "question_url", "message_conversation_code", "message_already_answered", "is_message_read",
				"message_sid", "message_content_type", "formattedUpdatedDate", "message_read_state", "message_code");
		db.beginTransaction();
		try {
			SQLiteStatement stmt = bindChatMessage(sql, chatPrivateMessage, conversationCode);

			// A null old code is bound as "", so it matches only rows whose message_code is empty.
			// Such rows are written for messages saved with a null code.
			stmt.bindString(35, oldmessageCode == null ? "" : oldmessageCode);

			numberOfRowsAffected = stmt.executeUpdateDelete();
			stmt.close();
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();
		}

		return (numberOfRowsAffected > 0);
	}

	// check if update is there for the same user
	public void insertChatPerson(Contact personSRO, String questionType) {

		// A null contact is ignored. Otherwise the update keyed on code, which holds the contact's
		// uid, runs first, and a row is inserted only when none matched. As long as every write
		// goes through here, one row is kept per uid.
		if (personSRO != null && !checkIfUpdatePerson(personSRO, questionType)) {
			String sql = "INSERT INTO table_health_person";

			// The bind positions follow this list, not the table's column order: age_months is 13,
			// age_years 14, weight 15 and height 16. The degrees column is never written.
			sql += String.format(" (%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",
					"first_name", "last_name", "pic_url", "person_type", "username", "speciality", "name_initials",
					"name_prefix", "code", "weight_unit", "height_unit", "gender", "age_months", "age_years",
					"weight", "height", "city", "question_type");
			db.beginTransaction();
			try {
				SQLiteStatement stmt = db.compileStatement(sql);

				/**
				 * bind the parameters in the SQL.
				 */
				stmt.bindString(1, personSRO.getFirstName() == null ? "" : personSRO.getFirstName());
				stmt.bindString(2, personSRO.getLastName() == null ? "" : personSRO.getLastName());
				stmt.bindString(3, personSRO.getPicUrl() == null ? "" : personSRO.getPicUrl());
				stmt.bindString(4, personSRO.getType() == null ? "" : personSRO.getType());
				stmt.bindString(5, personSRO.getUserName() == null ? "" : personSRO.getUserName());
				stmt.bindString(6, personSRO.getSpeciality() == null ? "" : personSRO.getSpeciality());
				stmt.bindString(7, personSRO.getNameInitials() == null ? "" : personSRO.getNameInitials());
				stmt.bindString(8, personSRO.getNamePrefix() == null ? "" : personSRO.getNamePrefix());
				stmt.bindString(9, personSRO.getUid() == null ? "" : personSRO.getUid());
				stmt.bindString(10, personSRO.getWeightUnit() == null ? "" : personSRO.getWeightUnit());
				stmt.bindString(11, personSRO.getHeightUnit() == null ? "" : personSRO.getHeightUnit());
				stmt.bindString(12, personSRO.getGender() == null ? "" : personSRO.getGender());
				stmt.bindLong(13, personSRO.getAgeMonths());
				stmt.bindLong(14, personSRO.getAgeYears());
				stmt.bindDouble(15, personSRO.getWeight());
				stmt.bindDouble(16, personSRO.getHeight());
				stmt.bindString(17, personSRO.getCity() == null ? "" : personSRO.getCity());
				// questionType has no null guard, and bindString rejects null. A null type
				// therefore makes the insert throw, and the error is printed with the transaction
				// rolled back.
				stmt.bindString(18, questionType);
				stmt.executeInsert();
				stmt.clearBindings();
				stmt.close();
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				db.endTransaction();
			}
		}

	}

	/**
	 * Sets all 18 listed columns on rows whose code equals the contact's uid. Position 9 rewrites
	 * code to that same uid, and position 19 is the WHERE value. Returns true when at least one
	 * row changed. An exception counts as no match, so insertChatPerson then tries an insert.
	 */
	private boolean checkIfUpdatePerson(Contact personSRO, String questionType) {
		String sql = "UPDATE table_health_person SET ";

		sql += String.format("%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=? WHERE %s=?", "first_name",
				"last_name", "pic_url", "person_type", "username", "speciality", "name_initials", "name_prefix", "code",
				"weight_unit", "height_unit", "gender", "age_months", "age_years", "weight", "height", "city",
				"question_type", "code");
		int numberOfRowsAffected = 0;
		db.beginTransaction();
		try {
			SQLiteStatement stmt = db.compileStatement(sql);

			stmt.bindString(1, personSRO.getFirstName() == null ? "" : personSRO.getFirstName());
			stmt.bindString(2, personSRO.getLastName() == null ? "" : personSRO.getLastName());
			stmt.bindString(3, personSRO.getPicUrl() == null ? "" : personSRO.getPicUrl());
			stmt.bindString(4, personSRO.getType() == null ? "" : personSRO.getType());
			stmt.bindString(5, personSRO.getUserName() == null ? "" : personSRO.getUserName());
			stmt.bindString(6, personSRO.getSpeciality() == null ? "" : personSRO.getSpeciality());
			stmt.bindString(7, personSRO.getNameInitials() == null ? "" : personSRO.getNameInitials());
			stmt.bindString(8, personSRO.getNamePrefix() == null ? "" : personSRO.getNamePrefix());
			stmt.bindString(9, personSRO.getUid() == null ? "" : personSRO.getUid());
			stmt.bindString(10, personSRO.getWeightUnit() == null ? "" : personSRO.getWeightUnit());
			stmt.bindString(11, personSRO.getHeightUnit() == null ? "" : personSRO.getHeightUnit());
			stmt.bindString(12, personSRO.getGender() == null ? "" : personSRO.getGender());
			// Zero values are written as "" and non-zero ones as their decimal text. For example,
			// 7 months is stored as "7", a weight of 72.5 as "72.5", and a weight of 0.0 as "".
			stmt.bindString(13, personSRO.getAgeMonths() == 0 ? "" : String.valueOf(personSRO.getAgeMonths()));
			stmt.bindString(14, personSRO.getAgeYears() == 0 ? "" : String.valueOf(personSRO.getAgeYears()));
			stmt.bindString(15, personSRO.getWeight() == 0 ? "" : String.valueOf(personSRO.getWeight()));
			stmt.bindString(16, personSRO.getHeight() == 0 ? "" : String.valueOf(personSRO.getHeight()));
			stmt.bindString(17, personSRO.getCity() == null ? "" : personSRO.getCity());
			stmt.bindString(18, questionType);
			stmt.bindString(19, personSRO.getUid() == null ? "" : personSRO.getUid());
			numberOfRowsAffected = stmt.executeUpdateDelete();
			stmt.close();
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();
		}

		return (numberOfRowsAffected > 0);
	}

	/**
	 * Rewrites the health_media rows whose code equals the message's SID so they carry the
	 * message's code. It also copies the first media item's path, type, MIME type and source. For
	 * example, with SID "s1" and code "c1", rows coded "s1" become "c1" and are then found by
	 * getMediaSRO. duration is left unchanged. Returns the number of rows updated.
	 */
	private int checkIfUpdateMediaList(PrivateMessage privMessage) {
		MediaSRO mediaSRO = privMessage.getMediaSROs().get(0);

		String mediaPath = mediaSRO.getMediaPath();
		String mediaType = mediaSRO.getMediaType();

		ContentValues contentValues = new ContentValues();
		contentValues.put("code", privMessage.getCode());
		contentValues.put("media_path", mediaPath);
		contentValues.put("type", mediaType);
		contentValues.put("mime_type", mediaSRO.getMimeType());
		contentValues.put("media_source", mediaSRO.getSource());

		String WHERE = String.format("%s=?", "code");

		return db.update("health_media", contentValues, WHERE, new String[]{String.valueOf(privMessage.getMessageSId())});
	}

	/**
	 * Inserts one row per item, all tagged with feedCode. mediaType must be non-null because
	 * equalsIgnoreCase is called on it. duration is stored only for audio or video, matched
	 * ignoring case, so "Video" counts while "image" leaves duration NULL.
	 */
	private void insertMediaList(List<MediaSRO> mediaList, String feedCode) {
		for (MediaSRO mediaSRO : mediaList) {
			String mediaPath = mediaSRO.getMediaPath();
			String mediaType = mediaSRO.getMediaType();

			ContentValues contentValues = new ContentValues();
			contentValues.put("media_path", mediaPath);
			contentValues.put("type", mediaType);
			contentValues.put("code", feedCode);
			contentValues.put("mime_type", mediaSRO.getMimeType());
			contentValues.put("media_source", mediaSRO.getSource());

			if (mediaType.equalsIgnoreCase("audio")
					|| mediaType.equalsIgnoreCase("video")) {

				contentValues.put("duration", mediaSRO.getDuration());

			}
			db.insert("health_media", null, contentValues);
		}
	}

	/**
	 * Walks every row for the code and overwrites json each time, so the result is the
	 * message_json of the last row the cursor returns. Returns null when no row matches or the
	 * query fails.
	 */
	public String getGoodMDMessageJson(String conversationCode) {
		String json = null;
		int count = 0;
		try {
			String WHERE = String.format("%s=?", "chat_conversation_code");
			Cursor cursor = db.query("table_goodmd_chat_messages", null, WHERE, new String[]{String.valueOf(conversationCode)}, null, null, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				count = cursor.getCount();
				for (int i = 0; i < count; i++) {
					json = cursor.getString(cursor.getColumnIndex("message_json"));
					cursor.moveToNext();
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Always returns a non-null list, which is empty when the conversation has no rows. Each row
	 * costs an extra health_media query through getMediaSRO. If reading a row throws, the error is
	 * printed and the rows already added are returned.
	 */
	public List<PrivateMessage> getAllConversationMessages(String conversationCode) {

		List<PrivateMessage> privateMessageSROs = new ArrayList<PrivateMessage>();
		String WHERE = String.format("%s=?", "message_conversation_code");
		Cursor cursor = db.query("table_messages", null, WHERE, new String[]{String.valueOf(conversationCode)}, null, null, null);
		try {
			if (cursor.getCount() > 0) {
				privateMessageSROs = new ArrayList<PrivateMessage>();
				cursor.moveToFirst();

				int count = cursor.getCount();
				for (int i = 0; i < count; i++) {
					PrivateMessage privateMessage = new PrivateMessage();

					privateMessage.setCode(
							cursor.getString(cursor.getColumnIndex("message_code")));
					privateMessage.setBody(
							cursor.getString(cursor.getColumnIndex("message_data")));
					// The type is read back from message_send_type and the creation time from
					// message_send_date, the columns bindChatMessage filled from getType and
					// getCreated.
					privateMessage.setType(
							cursor.getString(cursor.getColumnIndex("message_send_type")));
					privateMessage.setCreated(
							cursor.getLong(cursor.getColumnIndex("message_send_date")));
					privateMessage.setRead(
							cursor.getInt(cursor.getColumnIndex("is_message_read")) != 0);
					privateMessage.setMessageSendState(
							cursor.getInt(cursor.getColumnIndex("message_send_state")));
					privateMessage.setLocalMediaPath(
							cursor.getString(cursor.getColumnIndex("message_media_path")));
					privateMessage.setDataType(
							cursor.getString(cursor.getColumnIndex("message_data_type")));
					// The same fixed played state is applied to every message loaded here,
					// whatever was stored.
					privateMessage.setAudioPlayedState(140);
					privateMessage.setFromType(
							cursor.getString(cursor.getColumnIndex("contact_type")));
					privateMessage.setValderixReply(
							cursor.getString(cursor.getColumnIndex("valderix_reply")));
					privateMessage.setToPUID(
							cursor.getString(cursor.getColumnIndex("to_contact_uid")));
					privateMessage.setFromPUID(
							cursor.getString(cursor.getColumnIndex("from_contact_uid")));

					int thanked = cursor.getInt(cursor.getColumnIndex("already_thanked"));
					privateMessage.setAlreadyThanked(thanked == 1);

					// Media is joined by the message's code, so only rows coded with that code,
					// such as those re-keyed by checkIfUpdateMediaList, attach here.
					MediaSRO mediaSro = getMediaSRO(privateMessage.getCode());
					if (mediaSro != null) {
						List<MediaSRO> mediaSROs = new ArrayList<>();
						mediaSROs.add(mediaSro);
						privateMessage.setMediaSROs(mediaSROs);
					}
					// The SID is set only when the stored value is non-empty. A null SID was saved
					// as "", so such messages keep PrivateMessage's default.
					if (!TextUtils
							.isEmpty(cursor.getString(cursor.getColumnIndex("message_sid")))) {
						privateMessage.setMessageSId(
								cursor.getString(cursor.getColumnIndex("message_sid")));
					}

					privateMessageSROs.add(privateMessage);
					cursor.moveToNext();
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			cursor.close();
		}

		return privateMessageSROs;

	}

	/**
	 * Returns a Contact built from the cursor positioned on the first row whose code equals the
	 * uid, or null when none matches. A null uid becomes the text "null" through String.valueOf.
	 */
	public Contact getChatPersonFromUid(String contactUid) {
		String WHERE = String.format("%s=?", "code");

		Contact contact = null;
		Cursor cursor = db.query("table_health_person", new String[0], WHERE, new String[]{String.valueOf(contactUid)}, null, null, null);

		if (cursor != null) {
			if (cursor.moveToFirst()) {
				contact = new Contact(cursor);
			}
		}
		if (cursor != null) {
			cursor.close();
		}

		return contact;
	}

	/**
	 * Removes every person row stored with this question type and returns how many were deleted.
	 */
	public int deleteContactByQuestionType(String questionType) {
		String WHERE = String.format("%s=?", "question_type");

		return db.delete("table_health_person", WHERE, new String[]{String.valueOf(questionType)});

	}

	/**
	 * Matches only rows whose message_sid and message_code both equal sid. The returned message
	 * carries only its media, looked up by code, and its SID; every other field stays at
	 * PrivateMessage's defaults. Returns null when no row matches.
	 */
	public PrivateMessage getMessageFromSid(String sid) {
		PrivateMessage privateMessage = null;

		String WHERE = String.format("%s=? AND %s=?", "message_sid", "message_code");

		Cursor cursor = db.query("table_messages", null, WHERE, new String[]{String.valueOf(sid), String.valueOf(sid)}, null, null, null);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			privateMessage = new PrivateMessage();
			MediaSRO mediaSro = getMediaSRO(cursor.getString(cursor.getColumnIndex("message_code")));
			if (mediaSro != null) {
				List<MediaSRO> mediaSROs = new ArrayList<>();
				mediaSROs.add(mediaSro);
				privateMessage.setMediaSROs(mediaSROs);
			}
			if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("message_sid")))) {
				privateMessage
						.setMessageSId(cursor.getString(cursor.getColumnIndex("message_sid")));
			}

		}
		cursor.close();
		return privateMessage;
	}

	/**
	 * Uses the same filter as getMessageFromSid. Returns "" rather than null when no row matches,
	 * so callers should test for emptiness.
	 */
	public String getConversationCodeFromSid(String sid) {

		String WHERE = String.format("%s=? AND %s=?", "message_sid", "message_code");
		Cursor cursor = db.query("table_messages", null, WHERE, new String[]{String.valueOf(sid), String.valueOf(sid)}, null, null, null);
		String conversationCode = "";
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();

			conversationCode = cursor
					.getString(cursor.getColumnIndex("message_conversation_code"));

		}
		cursor.close();
		return conversationCode;
	}

	////////////////////////////////////////////
	// create table table_doctor_conversation //
	////////////////////////////////////////////
	private static void createTableDoctorConversation(SQLiteDatabase db) {
		String TABLE_CREATE = null;
		try {
			// The columns mirror MinChat's fields. actReq and unrdCnt are integer columns, so the
			// doubles bound by bindDoctorConversation are stored as integers when they have no
			// fraction; for example, 1.0 is stored as 1. code is the key updateDoctorConversation
			// matches on.
			TABLE_CREATE = "create table %s (%s integer primary key autoincrement, %s, %s, %s, %s, %s, %s, %s, %s integer, %s, %s, %s integer,%s, %s);";
			TABLE_CREATE = String.format(TABLE_CREATE,
					"table_doctor_conversation",
					"_id",
					"showTxt",
					"mediaType",
					"byName",
					"byType",
					"conversationStatus",
					"timeDStr",
					"code",
					"actReq",
					"cType",
					"conversationCategory",
					"unrdCnt",
					"personUid",
					"tag");

			db.execSQL(TABLE_CREATE);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	////////////////////////
	//insert into table doctor conversation//
	///////////////////////

	public void insertDoctorConversation(List<MinChat> minChatList, String conversationCategory) {
		// Each item gets its own update-then-insert, each in its own transaction. A failure on one
		// item is printed, the loop moves on, and earlier items stay committed. Rows are matched
		// on code alone, so an existing code under another category is moved to the new category
		// rather than duplicated.
		for (MinChat minChat: minChatList) {
			if (!updateDoctorConversation(minChat, conversationCategory)) {
				String sql = "INSERT INTO table_doctor_conversation";
				sql += String.format(" (%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?,?,?,?,?,?,?,?);",
						"showTxt",
						"mediaType",
						"byName",
						"byType",
						"conversationStatus",
						"timeDStr",
						"code",
						"actReq",
						"cType",
						"conversationCategory",
						"unrdCnt",
						"personUid",
						"tag");
				db.beginTransaction();
				try {
					SQLiteStatement stmt = bindDoctorConversation(sql, minChat, conversationCategory);
					stmt.executeInsert();
					stmt.clearBindings();
					stmt.close();
					db.setTransactionSuccessful();
				} catch (Exception ex) {
					ex.printStackTrace();
				} finally {
					db.endTransaction();
				}
			}
		}
	}

	/**
	 * Position 7 sets code to the same value that position 14 matches. The conversationType
	 * argument is written into the conversationCategory column. cCode is bound at 14 without the
	 * null guard used at 7, so a null code throws. That exception is caught and counted as no
	 * update, and the caller then inserts a row with code "".
	 */
	private boolean updateDoctorConversation(MinChat minChat, String conversationType) {
		int numberOfRowsAffected = 0;

		String sql = "UPDATE table_doctor_conversation SET ";
		sql += String.format("%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=? WHERE %s=?",
				"showTxt", "mediaType",
				"byName", "byType",
				"conversationStatus", "timeDStr",
				"code", "actReq", "cType",
				"conversationCategory", "unrdCnt", "personUid", "tag", "code");
		db.beginTransaction();
		try {
			SQLiteStatement stmt = bindDoctorConversation(sql, minChat, conversationType);
			stmt.bindString(14, minChat.cCode);
			numberOfRowsAffected = stmt.executeUpdateDelete();
			stmt.close();
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();
		}

		return (numberOfRowsAffected > 0);
	}

	/**
	 * Fills positions 1 to 13 in the column order shared by the INSERT and UPDATE statements,
	 * turning null strings into "". The caller binds any WHERE value and closes the statement.
	 */
	private SQLiteStatement bindDoctorConversation(String sql,
												   MinChat minChat, String conversationCategory) {
		SQLiteStatement statement = db.compileStatement(sql);

		String showTxt = minChat.showTxt;
		statement.bindString(1, showTxt == null ? "" : showTxt);

		String mediaType = minChat.mediaType;
		statement.bindString(2, mediaType == null ? "" : mediaType);

		String byName = minChat.byName;
		statement.bindString(3, byName == null ? "" : byName);

		String byType = minChat.byType;
		statement.bindString(4, byType == null ? "" : byType);

		String cStatus = minChat.cStatus;
		statement.bindString(5, cStatus == null ? "" : cStatus);

		String timeDStr = minChat.timeDStr;
		statement.bindString(6, timeDStr == null ? "" : timeDStr);

		String cCode = minChat.cCode;
		statement.bindString(7, cCode == null ? "" : cCode);

		// actReq is bound as 1.0 or 0.0. getAllConversationsByCategory reads it back with getInt
		// and treats only 1 as true.
		statement.bindDouble(8, minChat.actReq ? 1 : 0);

		String cType = minChat.cType;
		statement.bindString(9, cType == null ? "" : cType);

		statement.bindString(10, conversationCategory == null ? "" : conversationCategory);

		// unrdCnt goes through bindDouble and, in the integer column, is stored as a whole number
		// that getInt reads back unchanged.
		statement.bindDouble(11, minChat.unrdCnt);

		String personUid = minChat.personUid;
		statement.bindString(12, personUid == null ? "" : personUid);

		String tag = minChat.tag;
		statement.bindString(13, tag == null ? "" : tag);

		return statement;
	}

	/////////////////////////////////////
	//get all conversation from database//
	////////////////////////////////////

	public List<MinChat> getAllConversationsByCategory(String conversationCategory, String tag) {

		String WHERE = null;
		String[] whereArgs = null;
		// The only db null check in the class. With no open handle, an empty list is returned
		// before any query.
		if (db == null) {
			return new ArrayList<>();
		}
		// A tag narrows the filter unless it is empty or "all", matched ignoring case. For
		// example, tag "All" or null selects the whole category, while "urgent" selects rows whose
		// category and tag both match.
		if (!TextUtils.isEmpty(tag) && !tag.equalsIgnoreCase("all")) {
			WHERE = String.format("%s=? AND %s=?", "conversationCategory", "tag");
			whereArgs = new String[]{String.valueOf(conversationCategory), tag};

		} else {
			WHERE = String.format("%s=?", "conversationCategory");
			whereArgs = new String[]{String.valueOf(conversationCategory)};

		}
		List<MinChat> minChatList = new ArrayList<>();
		Cursor cursor = null;
		ColumnIndexCache mindChatCacheColumn = null;
		try {
			// Column positions are looked up through the ColumnIndexCache created here, which the
			// finally block clears.
			cursor = db.query("table_doctor_conversation", null, WHERE, whereArgs, null, null, null);
			mindChatCacheColumn = new ColumnIndexCache();
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				int count = cursor.getCount();
				for (int i = 0; i < count; i++) {
					MinChat minChat = new MinChat();
					minChat.showTxt = cursor.getString(mindChatCacheColumn.getColumnIndex(cursor, "showTxt"));
					minChat.mediaType = cursor.getString(mindChatCacheColumn.getColumnIndex(cursor, "mediaType"));
					minChat.byName = cursor.getString(mindChatCacheColumn.getColumnIndex(cursor, "byName"));
					minChat.byType = cursor.getString(mindChatCacheColumn.getColumnIndex(cursor, "byType"));
					minChat.cStatus = cursor.getString(mindChatCacheColumn.getColumnIndex(cursor, "conversationStatus"));
					minChat.timeDStr = cursor.getString(mindChatCacheColumn.getColumnIndex(cursor, "timeDStr"));
					minChat.cCode = cursor.getString(mindChatCacheColumn.getColumnIndex(cursor, "code"));
					// actReq is true only when the stored value is exactly 1.
					minChat.actReq = cursor.getInt(mindChatCacheColumn.getColumnIndex(cursor, "actReq")) == 1;
					minChat.cType = cursor.getString(mindChatCacheColumn.getColumnIndex(cursor, "cType"));
					minChat.unrdCnt = cursor.getInt(mindChatCacheColumn.getColumnIndex(cursor, "unrdCnt"));
					minChat.personUid = cursor.getString(mindChatCacheColumn.getColumnIndex(cursor, "personUid"));
					minChat.tag = cursor.getString(mindChatCacheColumn.getColumnIndex(cursor, "tag"));
					minChatList.add(minChat);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			// the table may be missing; recreate it so later reads succeed
			createTableDoctorConversation(db);
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			if (mindChatCacheColumn != null)
				mindChatCacheColumn.clear();
		}
		// Logged on both the normal and the exception path, but not when db is null.
		Log.d("RavenStorage", "Fetch Stop");
		return minChatList;
	}

	/**
	 * Removes every row of the category whatever its tag, and returns how many were deleted.
	 */
	public int deleteDoctorConversations(String conversationCategory) {
		String WHERE = String.format("%s=?", "conversationCategory");
		return db.delete("table_doctor_conversation", WHERE, new String[]{String.valueOf(conversationCategory)});
	}

	/**
	 * Called only from checkIfNotificationExist, on the first sighting of an id.
	 */
	private void addNotificationToBuffer(String notificationId, long notificationCreated) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("notification_uid", notificationId);
		contentValues.put("notification_created", notificationCreated);
		db.insert("table_notification_buffer", null, contentValues);
	}

	/**
	 * Checks the id and records it in one step. The first call for "n1" finds no row, inserts it
	 * with its creation time and returns false; every later call for "n1" returns true. The stored
	 * time is never updated afterwards. Rows leave this buffer only when the table is dropped by
	 * onUpgrade or clearDatabase.
	 */
	public boolean checkIfNotificationExist(String notificationId, long notificationCreated) {
		boolean isNotificationExist = false;
		String WHERE = String.format("%s=?", "notification_uid");
		Cursor cursor = null;
		try {
			cursor = db.query("table_notification_buffer", null, WHERE, new String[]{String.valueOf(notificationId)}, null, null, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				isNotificationExist = true;
			} else {
				addNotificationToBuffer(notificationId, notificationCreated);
				isNotificationExist = false;
			}
		} catch (Exception ex) {
			// If the query throws, the flag is still false, so the notification is reported as new
			// even though nothing was recorded.
			ex.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return isNotificationExist;
	}
}
