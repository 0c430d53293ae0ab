package com.valderix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.valderix.bo.ApptSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.im4a.utils.ColumnIndexCache;
import com.valderix.object.CalendarAppointment;
import com.valderix.object.MasterCategorySRO;
import com.valderix.object.MasterServiceItemDetailSRO;
import com.valderix.object.MasterServiceSRO;
import com.valderix.utils.AppPreferences;

import java.util.ArrayList;
import java.util.Date;

/**
 * Reads and rewrites the app's SQLite tables through the db handle; every method assumes db is
 * already open.
 */
public class DBAdapter{

	private Context mContext = null;
	private SQLiteDatabase db = null;

	/**
	 * Returns every item detail matching both the service id and the category id, or an empty list
	 * when none match.
	 */
	public ArrayList<MasterServiceItemDetailSRO> getMasterServiceItemDetailSROs(String serviceId, String categoryId) {

		ArrayList<MasterServiceItemDetailSRO> arr = new ArrayList<MasterServiceItemDetailSRO>();

		String WHERE =  String.format("%s=? AND %s=?", "MservicesroID", "categoryID");

		// An empty projection array makes SQLiteDatabase.query select all columns, so the
		// MasterServiceItemDetailSRO constructor can read whichever columns it needs.
		Cursor c = db.query("MasterServiceItemDetailSRO", new String[]{}, WHERE,
				new String[]{String.valueOf(serviceId), String.valueOf(categoryId)}, null, null, null);

		if(c.getCount() > 0){
			c.moveToFirst();
			int count = c.getCount();

			for(int i=0;i<count;i++){
				MasterServiceItemDetailSRO obj = new MasterServiceItemDetailSRO(c);
				arr.add(obj);
				c.moveToNext();
			}
		}

		c.close();
		return arr;
	}

	/**
	 * Returns all services in one category, or an empty list when none match.
	 */
	public ArrayList<MasterServiceSRO> getMasterServiceSROs(String cagetegoryId) {
		ArrayList<MasterServiceSRO> arr = new ArrayList<MasterServiceSRO>();
		String WHERE =  String.format("%s=?", "categoryID");
		Cursor c = db.query("MasterServiceSRO", new String[]{}, WHERE,
				new String[]{String.valueOf(cagetegoryId)}, null, null, null);

		if(c.getCount() > 0){
			c.moveToFirst();

			int count = c.getCount();
			for(int i=0;i<count;i++){
				MasterServiceSRO obj = new MasterServiceSRO(c);
				arr.add(obj);
				c.moveToNext();
			}
		}

		c.close();
		return arr;
	}

	/**
	 * Returns every row of MasterTreatmentCategorySRO with no filter or ordering.
	 */
	public ArrayList<MasterCategorySRO> getMasterCategorySROs() {
		ArrayList<MasterCategorySRO> arr = new ArrayList<MasterCategorySRO>();
		Cursor c = db.query("MasterTreatmentCategorySRO", new String[]{}, null, null, null, null, null);

		if(c.getCount() > 0){
			c.moveToFirst();
			int count = c.getCount();

			for(int i=0;i<count;i++){
				MasterCategorySRO obj = new MasterCategorySRO(c);
				arr.add(obj);
				c.moveToNext();
			}
		}

		c.close();
		return arr;	}

	/**
	 * Returns true only when at least one row with this id was changed; a missing row or any
	 * exception gives false.
	 */
	private boolean updateMasterTreatmentCategorySRO(MasterCategorySRO obj) {
		boolean updated = false;

		try {
			String WHERE = String.format("%s=?", "id");
			ContentValues args = new ContentValues();
			args.put("id", obj.getId());
			args.put("name", obj.getName());
			args.put("code", obj.getCode());
			args.put("enabled", obj.isEnabled());
			updated = db.update("MasterTreatmentCategorySRO", args, WHERE,
					new String[]{String.valueOf(obj.getId())}) > 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return updated;
	}

	/**
	 * The caller owns the returned cursor and must close it.
	 */
	public Cursor getPaymentDue(){
		Cursor c = null;

		String FROM = "FROM PatientSRO";
 		// The format has 19 placeholders, matching the 19 column names passed below; adding a
 		// column means changing both.
 		String patient_clmn = "%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s, %s";
		patient_clmn = String.format(patient_clmn, "_id", "patientId", "landline", "mobile", "name", "email", "gender", "dateOfBirth", "credit", "debit", "referredBy", "patientAge", "paymentDueDate", "profilePic", "payment_due", "clinic_location_id", "recommendation_status", "cId", "dndActive");

		// Only patients with a positive payment_due are returned, largest amount first.
		String query = "SELECT " + patient_clmn + " " + FROM + " WHERE payment_due> 0 order by payment_due DESC";
		c = db.rawQuery(query, null);

		return c;

	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * Like getCalendarAppointments(Date, Date) but limited to one clinic location, bound as the
	 * single "?" in FROM.
	 */
	public ArrayList<CalendarAppointment> getCalendarAppointmentsByCli(Date end, Date start,
	                                                                   String selectedClinicLocationId) {
		ArrayList<CalendarAppointment> arr = new ArrayList<>();

		// The millisecond bounds are written into the SQL as numbers and both ends are inclusive;
		// appointments whose id is '-1' are always left out.
		String WHERE = String.format("%s <= %s AND %s >= %s AND a.%s <>'-1'", "start",
		end.getTime(), "start", start.getTime(), "id");
		String FROM = "FROM AppointmentSRO as a, PatientSRO as b WHERE a.patientId=b.patientId AND " +
		"a.clinic_location_id=? AND " + WHERE + " order by a.start ASC";
		// 22 appointment columns; the count of "a.%s" must match the names passed to format.
		String app_clmn = "a.%s,a.%s,a.%s,a.%s,a.%s,a.%s,a.%s,a.%s,a.%s,a.%s, a.%s,  a.%s, a.%s, a.%s, a.%s, a.%s, a.%s, a.%s, a.%s, a.%s, a.%s, a.%s";
		app_clmn = String.format(app_clmn, "_id", "id", "title", "start", "end", "notes",
		"appointmentTimeForDisplay", "patientId", "clinic_location_id", "appointment_mode",
		"rfAppointmentCode", "patientName", "firstName", "lastName", "gender",
		"dob", "ageYear", "ageMonth", "ageDisp_Str", "customPatientId", "cCode", "cancelled");

		// 18 patient columns, prefixed with "b." so they come from the joined PatientSRO row.
		String patient_clmn = "b.%s, b.%s, b.%s, b.%s, b.%s, b.%s, b.%s, b.%s, b.%s, b.%s, b.%s, " +
		"b.%s, b.%s, b.%s, b.%s, b.%s, b.%s, b.%s";
		patient_clmn = String.format(patient_clmn, "landline", "mobile", "name", "email",
		"gender", "dateOfBirth", "credit", "debit", "referredBy", "patientAge",
		"paymentDueDate", "profilePic", "payment_due", "clinic_location_id",
		"recommendation_status","cId","shareDataEnabled", "dndActive");

		String query = "SELECT " + app_clmn + "," + patient_clmn + " " + FROM;

		Cursor c = db.rawQuery(query, new String[] { selectedClinicLocationId });

		if (c.getCount() > 0) {
			c.moveToFirst();

			int count = c.getCount();

			for (int i = 0; i < count; i++) {
				// Only rows whose appointment_mode equals "INP", ignoring case, become
				// CalendarAppointment objects; the rest are skipped.
				String appointmentMode = c.getString(c.getColumnIndex("appointment_mode"));
				if (appointmentMode.equalsIgnoreCase("INP")) {
					arr.add(new CalendarAppointment(c));
				}
				c.moveToNext();
			}
		}

		c.close();
		return arr;
	}



	/**
	 * Same join and "INP" filter as getCalendarAppointmentsByCli, but across all clinic locations,
	 * so no query arguments are bound.
	 */
	public ArrayList<CalendarAppointment> getCalendarAppointments(Date end, Date start) {
		ArrayList<CalendarAppointment> arr = new ArrayList<>();

		String WHERE = String.format("%s <= %s AND %s >= %s AND a.%s <>'-1'", "start",
				end.getTime(), "start", start.getTime(), "id");

		String FROM = "FROM AppointmentSRO as a, PatientSRO as b WHERE a.patientId=b.patientId AND " + WHERE + " order by a.start ASC";
		String app_clmn = "a.%s,a.%s,a.%s,a.%s,a.%s,a.%s,a.%s,a.%s,a.%s,a.%s, a.%s,     a.%s, a.%s, a.%s, a.%s, a.%s, a.%s, a.%s, a.%s, a.%s, a.%s, a.%s";
		app_clmn = String.format(app_clmn, "_id", "id", "title", "start", "end", "notes", "appointmentTimeForDisplay", "patientId", "clinic_location_id", "appointment_mode", "rfAppointmentCode",
				"patientName", "firstName", "lastName", "gender", "dob", "ageYear", "ageMonth", "ageDisp_Str", "customPatientId", "cCode", "cancelled");

		String patient_clmn = "b.%s, b.%s, b.%s, b.%s, b.%s, b.%s, b.%s, b.%s, b.%s, b.%s, b.%s, b.%s, b.%s, b.%s, b.%s, b.%s, b.%s, b.%s";
		patient_clmn = String.format(patient_clmn, "landline", "mobile", "name", "email", "gender", "dateOfBirth", "credit", "debit", "referredBy", "patientAge", "paymentDueDate", "profilePic", "payment_due", "clinic_location_id", "recommendation_status","cId","shareDataEnabled","dndActive");

		String query = "SELECT " + app_clmn + "," + patient_clmn + " " + FROM;
		Cursor c = db.rawQuery(query, null);

		if (c.getCount() > 0) {
			c.moveToFirst();

			int count = c.getCount();

			for (int i = 0; i < count; i++) {
				String appointmentMode = c.getString(c.getColumnIndex("appointment_mode"));
				if (appointmentMode.equalsIgnoreCase("INP")) {
					arr.add(new CalendarAppointment(c));
				}
				c.moveToNext();
			}
		}

		c.close();
		return arr;
	}

	/**
	 * Builds a one-day window around the given date and picks the clinic-filtered or unfiltered
	 * query.
	 */
	public ArrayList<CalendarAppointment> getCalendarAppointments(Date date) {

		date.setMinutes(0);
		// "to" becomes 00:00:00 on the given day and is passed as the start bound.
		Date to = new Date(date.getTime());
		to.setHours(0);
		to.setMinutes(0);
		to.setSeconds(0);

		Date from = new Date(date.getTime());
		// Setting hours to 24 rolls over to 00:00:00 on the next day; for input 15:40, "to" is
		// 00:00 that day and "from" is 00:00 the day after.
		from.setHours(24);
		from.setMinutes(0);
		from.setSeconds(0);

		String selectedClinicLocationId = AppPreferences.getSelectedClinicLocationId(mContext);
		// An empty selected clinic location id means no clinic filter is applied.
		if("".equalsIgnoreCase(AppPreferences.getSelectedClinicLocationId(mContext))){
			// Argument order is (end, start), so "from" (next midnight) is the end and "to" (this
			// midnight) is the start.
			return getCalendarAppointments(from , to);
		}else{
			return getCalendarAppointmentsByCli(from , to, selectedClinicLocationId);
		}
	}

	/**
	 * Counts appointments starting at or before startTime, ignoring rows whose id is '-1'.
	 */
	public long getAppointmentCount(long startTime) {

		String WHERE = String.format("%s <= %s AND %s <>'-1'", "start", startTime, "id");

		return DatabaseUtils.queryNumEntries(db, "AppointmentSRO", WHERE);

	}

	/**
	 * Returns appointments with start between from and to inclusive, ordered by start; returns
	 * null, not an empty list, when nothing matches or an exception is caught.
	 */
	public ArrayList<ApptSRO> getCalendarAppointmentByTime(long from, long to) {

		Cursor cursor = null;
		PatientSRO pSro = null;
		ArrayList<ApptSRO> allAppArr = null;

		try {

			String WHERE = String.format("%s <= %s AND %s >= %s AND %s <>'-1'", "start", to, "start", from, "id");

			cursor = db.query("AppointmentSRO", new String[] {}, WHERE, null, null, null, "start");
			int cursorCount = cursor.getCount();

			if (cursorCount > 0) {
				// Caches column indexes so repeated lookups in the loop don't scan the column
				// names again.
				ColumnIndexCache cache = new ColumnIndexCache();
				allAppArr = new ArrayList<ApptSRO>();

				// moveToNext on a fresh cursor moves to the first row, so no moveToFirst is needed
				// before the loop.
				while (cursor.moveToNext()) {
					ApptSRO appointmentSRO = new ApptSRO();

					appointmentSRO.setRfAppCode(cursor.getString(cache.getColumnIndex(cursor, "rfAppointmentCode")));
					appointmentSRO.setAppId(cursor.getLong(cache.getColumnIndex(cursor, "id")));
					appointmentSRO.setPatientName(cursor.getString(cache.getColumnIndex(cursor, "title")));
					// start and end are read as strings and parsed, so a non-numeric value throws
					// and ends the whole method through the catch.
					appointmentSRO.setStart(Long.parseLong(cursor.getString(cache.getColumnIndex(cursor, "start"))));
					appointmentSRO.setEnd(Long.parseLong(cursor.getString(cache.getColumnIndex(cursor, "end"))));

					String pId = cursor.getString(cache.getColumnIndex(cursor, "patientId"));
					appointmentSRO.setPatientId(pId);
					String clId = cursor.getString(cache.getColumnIndex(cursor, "clinic_location_id"));
					appointmentSRO.setClId(clId);
					String appointmentMode = cursor.getString(cache.getColumnIndex(cursor, "appointment_mode"));
					appointmentSRO.setAppointmentMode(appointmentMode);

					// The patient row fills in name and identity fields; each one overrides the
					// appointment's value only when it is non-empty.
					pSro = getPatientSRO(pId);

					if (!TextUtils.isEmpty(pSro.getName())) {
						appointmentSRO.setPatientName(pSro.getName());
					}

					if (!TextUtils.isEmpty(pSro.getFirstName())) {
						appointmentSRO.setFirstName(pSro.getFirstName());
					}

					if (!TextUtils.isEmpty(pSro.getLastName())) {
						appointmentSRO.setLastName(pSro.getLastName());
					}

					if (!TextUtils.isEmpty(pSro.getCId())) {
						appointmentSRO.setCustomPatientId(pSro.getCId());
					}

					if (!TextUtils.isEmpty(pSro.getGender())) {
						appointmentSRO.setGender(pSro.getGender());
					}
					// Age is copied even when empty or zero, unlike the fields above.
					appointmentSRO.setAgeYears(pSro.getPatientAge());
					allAppArr.add(appointmentSRO);
				}
			}

			cursor.moveToFirst();

		}catch (Exception e){
			e.printStackTrace();
		}
		finally {
			if(cursor != null && !cursor.isClosed()){
				cursor.close();
			}
		}

		return allAppArr;
	}

	/**
	 * Returns the earliest start among appointments whose id is not '-1', or the current time when
	 * there are none.
	 */
	public Date getOldestApntmntStrtTime(){
		Date date = new Date();
		String query = String.format("SELECT MIN(%s) as start from %s where %s<>'-1'", "start", "AppointmentSRO", "id");
		Cursor c = db.rawQuery(query, null);

		if(c.getCount() > 0){
			c.moveToFirst();
			// MIN over no rows still gives one row holding NULL, which getLong reads as 0.
			long oldestStartTime = c.getLong(0);

			if(oldestStartTime!= 0){
				date = new Date(oldestStartTime);
			}
		}

		c.close();
		return date;
	}

	/**
	 * Returns the first service with this code, or null when none exists.
	 */
	public MasterServiceSRO getMasterServiceSRO(String code) {

		MasterServiceSRO sro = null;
		String WHERE =  String.format("%s=?", "code");

		Cursor c = db.query("MasterServiceSRO", new String[]{}, WHERE,
				new String[]{String.valueOf(code)}, null, null, null);

		if(c.getCount() > 0){

			c.moveToFirst();
			sro = new MasterServiceSRO(c);
		}

		c.close();
		return sro;
	}

	/**
	 * Drops and recreates every listed table, so all locally stored data in them is lost.
	 */
	public void clearDatabase() {

		// IF EXISTS lets this run even when a table was never created.
		db.execSQL("DROP TABLE IF EXISTS AppointmentSRO");
		db.execSQL("DROP TABLE IF EXISTS ClinicSRO");
		db.execSQL("DROP TABLE IF EXISTS MedicalDocumentSRO");
		db.execSQL("DROP TABLE IF EXISTS Message");
		db.execSQL("DROP TABLE IF EXISTS PatientSRO");
		db.execSQL("DROP TABLE IF EXISTS ServiceItemDetailSRO");
		db.execSQL("DROP TABLE IF EXISTS ServiceSRO");
		db.execSQL("DROP TABLE IF EXISTS SubscriptionSRO");
		db.execSQL("DROP TABLE IF EXISTS TreatmentCategorySRO");
		db.execSQL("DROP TABLE IF EXISTS VisitSRO");
		db.execSQL("DROP TABLE IF EXISTS MasterTreatmentCategorySRO");
		db.execSQL("DROP TABLE IF EXISTS MasterServiceItemDetailSRO");
		db.execSQL("DROP TABLE IF EXISTS MasterServiceSRO");

		db.execSQL("DROP TABLE IF EXISTS UserProfile");
		db.execSQL("DROP TABLE IF EXISTS UserEducation");
		db.execSQL("DROP TABLE IF EXISTS UserExperience");
		db.execSQL("DROP TABLE IF EXISTS UserMemberships");
		db.execSQL("DROP TABLE IF EXISTS UserSubSpeciality");
		db.execSQL("DROP TABLE IF EXISTS ClinicLocationMapping");
		db.execSQL("DROP TABLE IF EXISTS ClinicLocation");
		db.execSQL("DROP TABLE IF EXISTS DegreeList");
		db.execSQL("DROP TABLE IF EXISTS InstituteList");
		db.execSQL("DROP TABLE IF EXISTS YearOfPassingList");
		db.execSQL("DROP TABLE IF EXISTS UnconfirmedAppointments");
		db.execSQL("DROP TABLE IF EXISTS CityList");
		db.execSQL("DROP TABLE IF EXISTS MembershipList");
		db.execSQL("DROP TABLE IF EXISTS Avilability");
		db.execSQL("DROP TABLE IF EXISTS DisplayTimings");
		db.execSQL("DROP TABLE IF EXISTS SubSpecialityList");

		db.execSQL("DROP TABLE IF EXISTS MedicineSearch");
		db.execSQL("DROP TABLE IF EXISTS MedicineGroupSearch");
		db.execSQL("DROP TABLE IF EXISTS MedicineGroupMedicines");
		db.execSQL("DROP TABLE IF EXISTS ConsultantSearch");
		db.execSQL("DROP TABLE IF EXISTS ConsultantsInAppointment");

		db.execSQL("DROP TABLE IF EXISTS countries");
		db.execSQL("DROP TABLE IF EXISTS tipSRO");
		db.execSQL("DROP TABLE IF EXISTS feeds");
		db.execSQL("DROP TABLE IF EXISTS feed_content");

		db.execSQL("DROP TABLE IF EXISTS Holiday");
		db.execSQL("DROP TABLE IF EXISTS ExpenseType");
		db.execSQL("DROP TABLE IF EXISTS ClinicPhoto");

		db.execSQL("DROP TABLE IF EXISTS videoSlotSRO");
		db.execSQL("DROP TABLE IF EXISTS doctor_signature");
		db.execSQL("DROP TABLE IF EXISTS enquiry_details");
		db.execSQL("DROP TABLE IF EXISTS user_info");

		// Recreation starts only after all drops, so a table present in both lists always ends up
		// empty.
		createTableAppointmentSRO(db);
		createTableClinicSRO(db);
		createTableMedicalDocumentSRO(db);
		createTableMessage(db);
		createTablePatientSRO(db);
		createTableServiceItemDetailSRO(db);
		createTableServiceSRO(db);
		createTableSubscriptionSRO(db);
		createTableTreatmentCategorySRO(db);
		createTableVisitSRO(db);
		createTableMasterTreatmentCategorySRO(db);
		createTableMasterServiceItemDetailSRO(db);
		createTableMasterServiceSRO(db);

		createTableUserProfile(db);
		createTableUserEducation(db);
		createTableUserMemberships(db);
		createTableUserSubSpeciality(db);
		createTableUserExperience(db);
		createTableUserClinicLocationMapping(db);
		createTableUserClinicLocation(db);
		createTableDegreeNameList(db);
		createTableInstituteList(db);
		createTableYearOfPassing(db);
		createTableMembershipList(db);
		createTableAvailability(db);
		createTableUserDisplayTimings(db);
		createTableSubSpecialityList(db);
		createTableUnconfirmedAppointments(db);
		createTableCityList(db);

		createTableSearchMedicine(db);
		createTableSearchConsultant(db);
		createTableSearchMedicineGroup(db);
		createTableMedicineGroupMedicines(db);
		createTableConsultantsInAppointment(db);

		createTableFeed(db);
		createTableFeedContent(db);
		createTableHoliday(db);
		createTableExpenseType(db);
		createTableClinicPhoto(db);
		createTableTips(db);
		createTableAddedVideoSlots(db);
		createTableForSignaturePhoto(db);
		createTableCountryCode(db);

		// user_info and enquiry_details are created here inline rather than through a createTable
		// helper.
		db.execSQL("create table user_info(\n" +
				"    userId  TEXT NOT NULL PRIMARY KEY,\n" +
				"    personId TEXT,\n" +
				"    usename TEXT,\n" +
				"    namePrefix TEXT,\n" +
				"    fullName TEXT,\n" +
				"    nameInitials TEXT,\n" +
				"    gender TEXT,\n" +
				"    city TEXT,\n" +
				"    speciality TEXT,\n" +
				"    profilePicURL TEXT,\n" +
				"    verificationStatus TEXT,\n" +
				"    mobile TEXT,\n" +
				"    clinicCount INTEGER,\n" +
				"    primaryClincId TEXT,\n" +
				"    networkAllowed INTEGER NOT NULL DEFAULT 0,\n" +
				"    isStudent INTEGER NOT NULL DEFAULT 0,\n" +
				"    skipWorkDetail INTEGER NOT NULL DEFAULT 0,\n" +
				"    showOnPatientWeb INTEGER NOT NULL DEFAULT 0,\n" +
				"    mrnRequired INTEGER NOT NULL DEFAULT 0\n" +
				")");

		db.execSQL("create table enquiry_details(\n" +
				"    enquiryId TEXT NOT NULL PRIMARY KEY,\n" +
				"    relation TEXT,\n" +
				"    patientName TEXT,\n" +
				"    relativeName TEXT,\n" +
				"    gender TEXT,\n" +
				"    ageYears INTEGER NOT NULL DEFAULT 0,\n" +
				"    ageMonths INTEGER NOT NULL DEFAULT 0,\n" +
				"    locality TEXT,\n" +
				"    enquiryTime INTEGER,\n" +
				"    contextString TEXT,\n" +
				"    status TEXT,\n" +
				"    refCodeType TEXT,\n" +
				"    conversationCode TEXT,\n" +
				"    displayName TEXT,\n" +
				"    chatAllowed INTEGER NOT NULL DEFAULT 0,\n" +
				"    callAllowed INTEGER NOT NULL DEFAULT 0,\n" +
				"    nearestDistance INTEGER NOT NULL DEFAULT 0,\n" +
				"    tag TEXT\n" +
				")");
	}
}
