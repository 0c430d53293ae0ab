package com.valderix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import com.valderix.bo.ConsultantSRO;
import com.valderix.bo.MedicineSRO;
import com.valderix.bo.UserInfoModel;
import com.valderix.fragment.AddSignatureFragment;
import com.valderix.object.AppBaseConfigResponse;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.ValderixLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the app's SQLite database: search caches for medicines and consultants plus the stored
 * doctor signature, all reached through the db handle.
 */
public class DBAdapter {

    private DatabaseHelper databaseHelper = null; // (android.database.sqlite.SQLiteOpenHelper) db handler
    private SQLiteDatabase db = null; // (android.database.sqlite) for sql query statements
    private Context mContext;

    /****************************************************** ConsultantSRO *****************************************************/


    public void deleteConsultant(ConsultantSRO consutlantToBeDeleted)
    {
        if(consutlantToBeDeleted != null) {
            try {
                // Removes every row whose id matches; a null argument or no match leaves the table
                // unchanged.
                String Query = String.format("%s='%s'", "searchConsultantID", consutlantToBeDeleted.getId());
                db.delete("ConsultantSearch", Query, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empties the table but keeps it, so later inserts need no re-create.
     */
    public void deleteAllConsultants(){
        db.execSQL("DELETE FROM " + "ConsultantSearch");
    }

    public void deleteMedicine(MedicineSRO medicineSearchSROTobeDeleted)
    {
        if(medicineSearchSROTobeDeleted != null) {
            try {
                // Removes every row whose id matches; a null argument or no match leaves the table
                // unchanged.
                String Query = String.format("%s='%s'", "searchMedicineID", medicineSearchSROTobeDeleted.getId());
                db.delete("MedicineSearch", Query, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void updateConsultant(ConsultantSRO consultantSRO)
    {
        if(consultantSRO != null) {
            try {
                // Matches on the stored id; if no row has this id nothing is written, since update
                // does not insert.
                String Query = String.format("%s='%s'", "searchConsultantID", consultantSRO.getId());
                ContentValues initialValues = new ContentValues();
                initialValues.put("searchConsultantID", consultantSRO.getId());
                initialValues.put("searchConsultantName", consultantSRO.getName());
                initialValues.put("searchConsultantMobile", consultantSRO.getMobile());
                initialValues.put("searchConsultantDefaultCut", consultantSRO.getDefaultCut());
                initialValues.put("searchConsultantEmail", consultantSRO.getEmail());
                db.update("ConsultantSearch", initialValues, Query, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void updateMedicine(MedicineSRO medicineSearchSRO)
    {
        if(medicineSearchSRO != null) {
            try {
                // Matches on the stored id; if no row has this id nothing is written, since update
                // does not insert.
                String Query = String.format("%s='%s'", "searchMedicineID", medicineSearchSRO.getId());
                ContentValues initialValues = new ContentValues();
                initialValues.put("searchMedicineID", medicineSearchSRO.getId());
                initialValues.put("searchMedicineName", medicineSearchSRO.getMedicineName());
                initialValues.put("searchMedicineType", medicineSearchSRO.getMedicineType());
                initialValues.put("searchMedicineInstruction", medicineSearchSRO.getInstruction());
                initialValues.put("searchMedicineDosage", medicineSearchSRO.getMedicineDosage());
                initialValues.put("searchMedicineTakeTime", medicineSearchSRO.getMedicineTakeTime());
                initialValues.put("searchMedicineFrequency", medicineSearchSRO.getMedicineFrequency());
                initialValues.put("searchMedicineDuration", medicineSearchSRO.getMedicineDuration());
                initialValues.put("searchMedicineDosageType", medicineSearchSRO.getMedicineDosageType());
                initialValues.put("searchMedicineDurationType", medicineSearchSRO.getMedicineDurationType());
                initialValues.put("searchMedicineTermForDisplay", medicineSearchSRO.getTermForDisplay());
                // Every listed column is overwritten, including with null when a getter returns
                // null.
                db.update("MedicineSearch", initialValues, Query, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void addMedicine(MedicineSRO medicineSearchSRO) {
        String CREATE_TABLE_MEDICINES = "insert into " + "MedicineSearch" +
                String.format("(%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?,?,?,?,?,?);",
                        "searchMedicineID",
                        "searchMedicineName",
                        "searchMedicineType",
                        "searchMedicineInstruction",
                        "searchMedicineDosage",
                        "searchMedicineTakeTime",
                        "searchMedicineFrequency",
                        "searchMedicineDuration",
                        "searchMedicineDosageType",
                        "searchMedicineDurationType",
                        "searchMedicineTermForDisplay"
                );


        // Nothing is written when no helper is set or the medicine is null.
        if (databaseHelper != null) {
            if (medicineSearchSRO != null) {
                // Non-exclusive mode starts an IMMEDIATE transaction, so other connections can
                // keep reading while the insert runs.
                db.beginTransactionNonExclusive();
                try {
                    SQLiteStatement InsertMedicine = db.compileStatement(CREATE_TABLE_MEDICINES);

                    // The id is bound as a long and must be set, since getId feeds bindLong
                    // directly.
                    InsertMedicine.bindLong(1, medicineSearchSRO.getId());
                    // bindString does not accept null, so missing text fields are stored as empty
                    // strings rather than NULL. Reading back gives "" for these fields, not null.
                    InsertMedicine.bindString(2, medicineSearchSRO.getMedicineName() == null ? "" : medicineSearchSRO.getMedicineName());
                    InsertMedicine.bindString(3, medicineSearchSRO.getMedicineType() == null ? "" : medicineSearchSRO.getMedicineType());
                    InsertMedicine.bindString(4, medicineSearchSRO.getInstruction() == null ? "" : medicineSearchSRO.getInstruction());
                    InsertMedicine.bindString(5, medicineSearchSRO.getMedicineDosage() == null ? "" : medicineSearchSRO.getMedicineDosage());
                    InsertMedicine.bindString(6, medicineSearchSRO.getMedicineTakeTime() == null ? "" : medicineSearchSRO.getMedicineTakeTime());
                    InsertMedicine.bindString(7, medicineSearchSRO.getMedicineFrequency() == null ? "" : medicineSearchSRO.getMedicineFrequency());
                    InsertMedicine.bindString(8, medicineSearchSRO.getMedicineDuration() == null ? "" : medicineSearchSRO.getMedicineDuration());
                    InsertMedicine.bindString(9, medicineSearchSRO.getMedicineDosageType() == null ? "" : medicineSearchSRO.getMedicineDosageType());
                    InsertMedicine.bindString(10, medicineSearchSRO.getMedicineDurationType() == null ? "" : medicineSearchSRO.getMedicineDurationType());
                    InsertMedicine.bindString(11, medicineSearchSRO.getTermForDisplay() == null ? "" : medicineSearchSRO.getTermForDisplay());
                    InsertMedicine.executeInsert();
                    InsertMedicine.clearBindings();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The transaction is marked successful after the catch, so it ends as committed
                // even when binding or inserting threw.
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        }
    }

    /**
     * Returns every cached medicine in the order the query yields them.
     */
    public List<MedicineSRO> getSearchMedicineSROList() {

        List<MedicineSRO> searchMedicineSROList = new ArrayList<MedicineSRO>();

        try {

            Cursor cursor = db.query("MedicineSearch", null, null, null, null, null, null);
            // An empty table or a null cursor yields an empty list, never null.
            if (cursor != null && cursor.moveToFirst()) {

                searchMedicineSROList = new ArrayList<MedicineSRO>();
                do {
                    MedicineSRO medicineSearchSRO = new MedicineSRO();
                    // Columns are looked up by name, so a missing column gives index -1 and
                    // throws; the catch then returns the rows read so far.
                    medicineSearchSRO.setId(cursor.getLong(cursor.getColumnIndex("searchMedicineID")));
                    medicineSearchSRO.setMedicineName(cursor.getString(cursor.getColumnIndex("searchMedicineName")));
                    medicineSearchSRO.setMedicineType(cursor.getString(cursor.getColumnIndex("searchMedicineType")));
                    medicineSearchSRO.setInstruction(cursor.getString(cursor.getColumnIndex("searchMedicineInstruction")));
                    medicineSearchSRO.setMedicineDosage(cursor.getString(cursor.getColumnIndex("searchMedicineDosage")));
                    medicineSearchSRO.setMedicineTakeTime(cursor.getString(cursor.getColumnIndex("searchMedicineTakeTime")));
                    medicineSearchSRO.setMedicineFrequency(cursor.getString(cursor.getColumnIndex("searchMedicineFrequency")));
                    medicineSearchSRO.setMedicineDuration(cursor.getString(cursor.getColumnIndex("searchMedicineDuration")));
                    medicineSearchSRO.setMedicineDosageType(cursor.getString(cursor.getColumnIndex("searchMedicineDosageType")));
                    medicineSearchSRO.setMedicineDurationType(cursor.getString(cursor.getColumnIndex("searchMedicineDurationType")));
                    medicineSearchSRO.setTermForDisplay(cursor.getString(cursor.getColumnIndex("searchMedicineTermForDisplay")));
                    searchMedicineSROList.add(medicineSearchSRO);
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchMedicineSROList;
    }

    /**
     * Returns every cached consultant in the order the query yields them.
     */
    public List<ConsultantSRO> getSearchConsultantSROList() {

        List<ConsultantSRO> searchConsultantSROList = new ArrayList<ConsultantSRO>();

        try {

            Cursor cursor = db.query("ConsultantSearch", null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {

                searchConsultantSROList = new ArrayList<ConsultantSRO>();
                do {
                    ConsultantSRO consultantSRO = new ConsultantSRO();
                    // Columns are looked up by name; if a read throws, the rows read so far are
                    // returned.
                    consultantSRO.setId(cursor.getLong(cursor.getColumnIndex("searchConsultantID")));
                    consultantSRO.setName(cursor.getString(cursor.getColumnIndex("searchConsultantName")));
                    consultantSRO.setMobile(cursor.getString(cursor.getColumnIndex("searchConsultantMobile")));
                    consultantSRO.setDefaultCut(cursor.getLong(cursor.getColumnIndex("searchConsultantDefaultCut")));
                    consultantSRO.setEmail(cursor.getString(cursor.getColumnIndex("searchConsultantEmail")));
                    searchConsultantSROList.add(consultantSRO);
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return searchConsultantSROList;
    }

    public void addSignaturePhoto(final AddSignatureFragment.SignatureDataItem uploadedSignature) {

        // The previous signature is removed before the null check, so passing null still empties
        // doctor_signature. Clearing before each insert keeps at most one row through these
        // methods.
        clearPreviouslyUploadedSignature();

        if(uploadedSignature == null){
            return;
        }

        String insertSignatureTableQuery = "insert into " + "doctor_signature" +
                                                String.format(" (%s, %s) values (?, ?);",
                                                "signature_thumbnail_url",
                                                "signature_photo_url"
                                        );

        // Nothing is written when no helper is set, but the earlier clear has already run.
        if (databaseHelper != null) {

            db.beginTransactionNonExclusive();
            SQLiteStatement insertSignatureDetail = db.compileStatement(insertSignatureTableQuery);

            insertSignatureDetail.bindString(1, uploadedSignature.getSignatureThumbnailUrl());
            insertSignatureDetail.bindString(2, uploadedSignature.getSignatureImageUrl());

            insertSignatureDetail.executeInsert();
            insertSignatureDetail.clearBindings();
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    public void addSignaturePhoto(final AppBaseConfigResponse.Signature uploadedSignature) {

        // The previous signature is removed before the null check, so passing null still empties
        // doctor_signature.
        clearPreviouslyUploadedSignature();

        if(uploadedSignature == null){
            return;
        }

        String insertSignatureTableQuery = "insert into " + "doctor_signature" +
                String.format(" (%s, %s) values (?, ?);",
                        "signature_thumbnail_url",
                        "signature_photo_url"
                );

        // Nothing is written when no helper is set, but the earlier clear has already run.
        if (databaseHelper != null) {

            db.beginTransactionNonExclusive();
            SQLiteStatement insertSignatureDetail = db.compileStatement(insertSignatureTableQuery);

            insertSignatureDetail.bindString(1, uploadedSignature.thumbnailUrl);
            insertSignatureDetail.bindString(2, uploadedSignature.imageUrl);

            insertSignatureDetail.executeInsert();
            insertSignatureDetail.clearBindings();
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    /**
     * A null where clause deletes all rows in doctor_signature.
     */
    public void clearPreviouslyUploadedSignature(){

        db.delete("doctor_signature", null, null);
    }

    public AddSignatureFragment.SignatureDataItem getUploadedSignature(){

        // An empty column array selects every column, the same as passing null, which
        // SignatureDataItem needs to read its fields from the cursor.
        Cursor signatureCursor = db.query("doctor_signature", new String[] {}, null, null, null, null, null);

        AddSignatureFragment.SignatureDataItem signatureDataItem = null;

        // Returns null when the table is empty; the cursor is closed only when a row was found.
        if(signatureCursor != null && signatureCursor.moveToFirst()){

            signatureDataItem = new AddSignatureFragment.SignatureDataItem(signatureCursor);

            closeCursor(signatureCursor);
        }

        return signatureDataItem;
    }

    /**
     * Owns the schema, creating every table on first open and rebuilding them on version changes.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper
    {
        private Context mContext;

        public DatabaseHelper(Context context)
        {
            // Raising this version number makes SQLiteOpenHelper call onUpgrade on existing
            // installs, which wipes every table listed there.
            super(context, "com.ssl.promo.sampleclinic", null, 37);
            this.mContext = context;
        }


        /**
         * Runs once, when the database file has no schema yet, and from onUpgrade after all tables
         * are dropped.
         */
        @Override
        public void onCreate(SQLiteDatabase db)
        {
            ValderixLogger.i("Start Time", String.valueOf(System.currentTimeMillis()));
            // A single try wraps every create statement, so the first one that throws stops all
            // the tables after it from being created; the error is only printed and the helper
            // still treats the database as created.
            try
            {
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
                createTableClinicSpecialities(db);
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
                createTableHoliday(db);
                createTableExpenseType(db);
                createTableClinicPhoto(db);
                createTableFeed(db);
                createTableFeedContent(db);
                createTableAddedVideoSlots(db);
                createTableForSignaturePhoto(db);
                createTableTips(db);
                // Text and flag columns default to 0 so rows inserted without them still satisfy
                // NOT NULL.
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
                // One row per notification event, keyed by the event name; each channel flag
                // defaults to 0.
                db.execSQL("create table notification_settings(\n" +
                        "    userNotificationEvent TEXT NOT NULL PRIMARY KEY,\n" +
                        "    sendEmail INTEGER NOT NULL DEFAULT 0,\n" +
                        "    sendPn INTEGER NOT NULL DEFAULT 0,\n" +
                        "    sendSms INTEGER NOT NULL DEFAULT 0\n" +
                        ")");

                createUserTable(db);
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
            ValderixLogger.i("End Time", String.valueOf(System.currentTimeMillis()));

        }

        /**
         * Creates user_info and, when logged in, inserts the current user's row keyed by the
         * stored doctor user id.
         */
        private void createUserTable(SQLiteDatabase database){
            database.execSQL("create table user_info(\n" +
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
            // Seed the current user's row only when logged in
            String authToken = AppPreferences.getAuthToken(mContext);
            // The user_info row is seeded only when an auth token is stored; with no token the
            // table starts empty.
            if (!TextUtils.isEmpty(authToken)){
                UserInfoModel.Insert_user insertUser= new UserInfoModel.Insert_user(database);
                insertUser.bind(AppPreferences.getDoctorUserid(mContext));
                insertUser.program.executeInsert();
                insertUser.program.clearBindings();
            }
        }

        /**
         * Any version change drops every table and rebuilds it through onCreate, whatever
         * oldVersion was, so all local rows are lost. A table added to onCreate must also be
         * dropped here, or its create statement fails on the next upgrade and stops the rest of
         * onCreate.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {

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
            db.execSQL("DROP TABLE IF EXISTS ClinicSpecialities");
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
            db.execSQL("DROP TABLE IF EXISTS tipSRO");
            db.execSQL("DROP TABLE IF EXISTS MedicineSearch");
            db.execSQL("DROP TABLE IF EXISTS ConsultantSearch");
            db.execSQL("DROP TABLE IF EXISTS MedicineGroupSearch");
            db.execSQL("DROP TABLE IF EXISTS MedicineGroupMedicines");
            db.execSQL("DROP TABLE IF EXISTS ConsultantsInAppointment");
            db.execSQL("DROP TABLE IF EXISTS countries");
            db.execSQL("DROP TABLE IF EXISTS feeds");
            db.execSQL("DROP TABLE IF EXISTS feed_content");
            db.execSQL("DROP TABLE IF EXISTS Holiday");
            db.execSQL("DROP TABLE IF EXISTS ExpenseType");
            db.execSQL("DROP TABLE IF EXISTS ClinicPhoto");
            db.execSQL("DROP TABLE IF EXISTS videoSlotSRO");
            db.execSQL("DROP TABLE IF EXISTS " + "doctor_signature");
            db.execSQL("DROP TABLE IF EXISTS enquiry_details");
            db.execSQL("DROP TABLE IF EXISTS user_info");
            db.execSQL("DROP TABLE IF EXISTS notification_settings");
            // onCreate runs before the preferences are cleared, so createUserTable can still read
            // the auth token and user id to seed user_info.
            onCreate(db);
            // Preferences are cleared only when a context was given, since clearing needs one.
            if(mContext!=null)
            AppPreferences.clearCleanableAppPreference(mContext);
        }
    }
}
