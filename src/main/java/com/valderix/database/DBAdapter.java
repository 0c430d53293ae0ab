package com.valderix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import com.valderix.bo.PatientSRO;
import com.valderix.object.MasterServiceItemDetailSRO;
import com.valderix.object.MasterServiceSRO;
import com.valderix.object.ServiceSRO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DBAdapter {
    private static String TAG = "DBAdapter";

    private Context mContext;
    private DatabaseHelper databaseHelper = null;
    private SQLiteDatabase db = null;

    private static AtomicInteger openCount = new AtomicInteger();

    public DBAdapter(Context ctx, DatabaseHelper databaseHelper) {
        mContext = ctx;
        this.databaseHelper = databaseHelper;
        open();
    }

    // The writable database is only fetched on the first open across all adapters.
    public SQLiteDatabase open() throws SQLException {
        // openCount is static, so it counts opens across every DBAdapter instance, and the
        // constructor calls open(), so each new adapter adds one. A later open() on the same
        // instance skips the fetch and returns the db field it already holds.
        if (openCount.incrementAndGet() == 1) {
            db = databaseHelper.getWritableDatabase();
        }
        return db;
    }

    private static void createTableCountryCode(SQLiteDatabase database) {
        // Columns declared without a type, like the last three here, get no type affinity in
        // SQLite, so each value keeps the storage class it was bound with.
        String sql = "create table %s (%s integer primary key autoincrement, %s , %s , %s);";
        sql = String.format(sql, "countries", "_id", "country_name", "country_code", "calling_code");
        // Plain "create table" makes execSQL throw SQLException if the table already exists. Every
        // create method in this class behaves the same way, so each must run only against a
        // database that lacks its table.
        database.execSQL(sql);
    }

    private static void createTableFeedContent(SQLiteDatabase db) {
        // With autoincrement, _id values are never reused, even after the highest row is deleted.
        // SQLite records the largest id handed out in sqlite_sequence.
        String sql = "create table %s (%s integer primary key autoincrement, %s integer, %s);";
        sql = String.format(sql, "feed_content",
                "_id", "id", "tipContent");
        db.execSQL(sql);
    }

    private static void createTableFeed(SQLiteDatabase db) {
        // Column types attach by position in this format string, so adding a name to the argument
        // list shifts every type after it. Here 16 placeholders match 16 arguments: "feeds", then
        // 15 columns, with view_count in the 8th placeholder taking integer. A missing argument
        // throws MissingFormatArgumentException, and an extra one is ignored.
        String sql = "create table %s (%s integer primary key autoincrement, %s integer , %s integer, %s, %s, %s, %s integer, %s, %s integer, %s, %s, %s, %s, %s integer, %s);";
        sql = String.format(sql, "feeds",
                "_id", "id", "thanksCount", "appSummary", "postedOn", "appContent", "view_count", "profile_pic", "number_shared_contact", "shared_social_providers", "userName", "user_name_prefix", "tip_id", "self_feed", "title");
        db.execSQL(sql);

    }

    private static void createTableCityList(SQLiteDatabase database) {
        // There is no primary key or unique constraint, so inserting the same cityName twice
        // stores two rows. The other keyless tables here, such as DegreeList and DisplayTimings,
        // keep duplicates the same way.
        String cityList = "create table %s (%s text);";
        cityList = String.format(cityList, "CityList",
                "cityName");
        database.execSQL(cityList);
    }

    private static void createTableClinicPhoto(SQLiteDatabase database) {
        String clinicPhoto = "create table %s (%s integer, %s integer, %s text, %s text);";
        clinicPhoto = String.format(clinicPhoto, "ClinicPhoto",
                "clinicLocationId", "clinicPhotoID", "clinicPhotoThumbNail", "clinicPhotoURL");
        database.execSQL(clinicPhoto);
    }

    private static void createTableAppointmentSRO(SQLiteDatabase database) {
        // Types bind by position here too, so title and start get integer affinity and id has
        // none. With integer affinity, text that reads as a number is stored as an integer and
        // other text stays text.
        String sql = "create table %s (%s integer primary key autoincrement, %s,%s integer,%s integer,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s);";
        sql = String.format(sql, "AppointmentSRO",
                "_id", "id", "title", "start", "end", "notes", "appointmentTimeForDisplay", "patientId", "clinic_location_id", "appointment_mode", "rfAppointmentCode",
                "patientName", "firstName", "lastName", "gender", "dob", "ageYear", "ageMonth", "ageDisp_Str", "customPatientId", "cCode", "cancelled");
        database.execSQL(sql);
    }

    private static void createTableHoliday(SQLiteDatabase database) {
        // holidayID is an integer primary key without autoincrement, which makes it the rowid. A
        // supplied id is stored as given, and inserting an id already present fails with a
        // constraint error.
        String holiday = "create table %s (%s integer primary key , %s, %s , %s , %s , %s, %s);";
        holiday = String.format(holiday, "Holiday",
                "holidayID", "holidayDCode", "holidayFrom", "holidayTo", "holidayClinicName", "holidayClinicFriendlyName", "holidayDoctorName");
        database.execSQL(holiday);
    }

    private static void createTableExpenseType(SQLiteDatabase database) {
        String expenseType = "create table %s (%s integer primary key autoincrement ,%s integer , %s, %s integer);";
        expenseType = String.format(expenseType, "ExpenseType",
                "_id", "expenseTypeID", "expenseTypeName", "expenseTypeEditable");
        database.execSQL(expenseType);
    }

    private static void createTableMembershipList(SQLiteDatabase database) {
        String membershipList = "create table %s (%s integer, %s text)";
        membershipList = String.format(membershipList, "MembershipList",
                "membershipId", "membershipName");
        database.execSQL(membershipList);
    }

    private static void createTableClinicSRO(SQLiteDatabase database) {
        String Clinic = "create table %s (%s integer primary key autoincrement,%s, %s , %s , %s , %s , %s, %s, %s, %s);";
        Clinic = String.format(Clinic, "ClinicSRO",
                "_id", "clinicSROId", "name", "phone", "appointmentCreatedSmsEnabled", "appointmentChangedSmsEnabled", "appointmentCancelledSmsEnabled", "paymentReminderSmsEnabled", "upcomingAppointmentSmsEnabled", "doctorAppointmentReminderEnabled");
        database.execSQL(Clinic);
    }

    private static void createTableMedicalDocumentSRO(SQLiteDatabase database) {
        String MedicalDocument = "create table %s (%s integer primary key autoincrement,%s, %s , %s, %s, %s, %s);";
        MedicalDocument = String.format(MedicalDocument, "MedicalDocumentSRO",
                "_id", "id", "contentPath", "thumbnailPath", "tagNames", "updated", "patientId");
        database.execSQL(MedicalDocument);
    }

    private static void createTableMessage(SQLiteDatabase database) {
        String Message = "create table %s (%s integer primary key autoincrement,%s, %s, %s, %s);";
        Message = String.format(Message, "Message",
                "_id", "id", "heading", "message", "hyperlink");
        database.execSQL(Message);
    }

    private static void createTablePatientSRO(SQLiteDatabase database) {
        String PatientSRO = "create table %s (%s integer primary key autoincrement, %s, %s , %s , %s , %s , %s , %s , %s , %s , %s , %s, %s integer, %s, %s, %s, %s, %s, %s, %s integer);";
        PatientSRO = String.format(PatientSRO, "PatientSRO",
                "_id", "patientId", "landline", "mobile", "name", "email", "gender", "dateOfBirth", "credit", "debit", "referredBy", "patientAge", "paymentDueDate", "profilePic", "payment_due", "clinic_location_id", "recommendation_status", "cId", "shareDataEnabled", "dndActive");
        database.execSQL(PatientSRO);
    }

    private static void createTableServiceItemDetailSRO(SQLiteDatabase database) {
        // visitSROId is a plain column with no foreign key, so SQLite does not link these rows to
        // VisitSRO. Deleting a visit leaves its item details in place.
        String ServiceItemDetailSRO = "create table %s (%s integer primary key autoincrement,%s , %s , %s , %s, %s, %s);";
        ServiceItemDetailSRO = String.format(ServiceItemDetailSRO, "ServiceItemDetailSRO",
                "_id", "serviceItemId", "displayType", "values1", "categoryID", "id", "visitSROId");
        database.execSQL(ServiceItemDetailSRO);
    }

    private static void createTableServiceSRO(SQLiteDatabase database) {
        // visitSROId has no foreign key here either, so service rows outlive the visit they name.
        String ServiceSRO = "create table %s (%s integer primary key autoincrement, %s , %s , %s , %s, %s, %s);";
        ServiceSRO = String.format(ServiceSRO, "ServiceSRO",
                "_id", "id", "code", "discount", "price", "name", "visitSROId");
        database.execSQL(ServiceSRO);
    }

    private static void createTableSubscriptionSRO(SQLiteDatabase database) {
        String SubscriptionSRO = "create table %s (%s integer primary key autoincrement, %s, %s , %s);";
        SubscriptionSRO = String.format(SubscriptionSRO, "SubscriptionSRO",
                "_id", "id", "heading", "message");
        database.execSQL(SubscriptionSRO);
    }

    private static void createTableTreatmentCategorySRO(SQLiteDatabase database) {
        String TreatmentCategorySRO = "create table %s (%s integer primary key autoincrement,%s, %s, %s, %s);";
        TreatmentCategorySRO = String.format(TreatmentCategorySRO, "TreatmentCategorySRO",
                "_id", "id", "name", "code", "enabled");
        database.execSQL(TreatmentCategorySRO);
    }

    private static void createTableVisitSRO(SQLiteDatabase database) {
        String VisitSRO = "create table %s (%s integer primary key autoincrement, %s, %s , %s , %s , %s , %s , %s, %s, %s, %s, %s);";
        VisitSRO = String.format(VisitSRO, "VisitSRO",
                "_id", "visitSROId", "code", "visitDate", "charges", "serviceTax", "totalCharges", "chargesPaid", "patientProblem", "doctorConsultation", "patientId", "clinic_location_id");
        database.execSQL(VisitSRO);
    }

    private static void createTableMasterTreatmentCategorySRO(SQLiteDatabase database) {
        String MasterTreatmentCategorySRO = "create table %s (%s integer primary key autoincrement,%s, %s, %s, %s);";
        MasterTreatmentCategorySRO = String.format(MasterTreatmentCategorySRO, "MasterTreatmentCategorySRO",
                "_id", "id", "name", "code", "enabled");
        database.execSQL(MasterTreatmentCategorySRO);
    }

    private static void createTableMasterServiceItemDetailSRO(SQLiteDatabase database) {
        String MasterServiceItemDetailSRO = "create table %s (%s integer primary key autoincrement,%s , %s , %s , %s, %s, %s , %s );";
        MasterServiceItemDetailSRO = String.format(MasterServiceItemDetailSRO, "MasterServiceItemDetailSRO",
                "_id", "categoryID", "MservicesroID", "defaultValues", "serviceItemId", "displayType", "name", "displayOrder");
        database.execSQL(MasterServiceItemDetailSRO);
    }

    private static void createTableMasterServiceSRO(SQLiteDatabase database) {
        String MasterServiceSRO = "create table %s (%s integer primary key autoincrement, %s , %s , %s , %s, %s, %s, %s);";
        MasterServiceSRO = String.format(MasterServiceSRO, "MasterServiceSRO",
                "_id", "categoryID", "id", "code", "price", "name", "starred", "enabled");
        database.execSQL(MasterServiceSRO);
    }

    private static void createTableClinicSpecialities(SQLiteDatabase database) {
        // As with Holiday, _id has no autoincrement. A duplicate supplied id fails the insert, and
        // an omitted one takes the current highest rowid plus one, so the id of a deleted highest
        // row can come back.
        String ClinicSpecSRO = "create table %s (%s integer primary key, %s)";
        ClinicSpecSRO = String.format(ClinicSpecSRO, "ClinicSpecialities",
                "_id", "name");
        database.execSQL(ClinicSpecSRO);
    }

    private static void createTableSearchMedicine(SQLiteDatabase database) {
        String searchMedicine = "create table %s (%s integer primary key autoincrement,%s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s);";
        searchMedicine = String.format(searchMedicine, "MedicineSearch",
                "_id", "searchMedicineID", "searchMedicineName", "searchMedicineType", "searchMedicineInstruction", "searchMedicineDosage", "searchMedicineTakeTime", "searchMedicineFrequency", "searchMedicineDuration", "searchMedicineDosageType", "searchMedicineDurationType", "searchMedicineTermForDisplay");
        database.execSQL(searchMedicine);
    }

    private static void createTableSearchMedicineGroup(SQLiteDatabase database) {
        String searchMedicine = "create table %s (%s integer primary key autoincrement, %s,%s, %s);";
        searchMedicine = String.format(searchMedicine, "MedicineGroupSearch",
                "_id", "searchMedicineGroupID", "searchMedicineGroupName", "searchMedicineGroupType");
        database.execSQL(searchMedicine);
    }

    private static void createTableMedicineGroupMedicines(SQLiteDatabase database) {
        String searchMedicine = "create table %s (%s integer primary key autoincrement , %s integer ,%s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s);";
        searchMedicine = String.format(searchMedicine, "MedicineGroupMedicines",
                "_id", "medicineID", "medicineGroupID", "medicineName", "medicineType", "medicineInstruction", "medicineDosage", "medicineTakeTime", "medicineFrequency", "medicineDuration", "medicineDosageType", "medicineDurationType", "medicineTermForDisplay");
        database.execSQL(searchMedicine);
    }

    private static void createTableConsultantsInAppointment(SQLiteDatabase database) {
        String consultantsInAppointment = "create table %s (%s integer primary key autoincrement, %s integer,%s integer, %s text);";
        consultantsInAppointment = String.format(consultantsInAppointment, "ConsultantsInAppointment",
                "_id", "appointmentID", "consultantID", "consultantName");
        database.execSQL(consultantsInAppointment);
    }

    private static void createTableSearchConsultant(SQLiteDatabase database) {
        String searchConsultant = "create table %s (%s integer primary key autoincrement ,%s, %s , %s, %s, %s);";
        searchConsultant = String.format(searchConsultant, "ConsultantSearch",
                "_id", "searchConsultantID", "searchConsultantName", "searchConsultantMobile", "searchConsultantDefaultCut", "searchConsultantEmail");
        database.execSQL(searchConsultant);
    }

    private static void createTableUserProfile(SQLiteDatabase database) {
        // userId is the rowid here, so inserting a profile whose userId already exists fails
        // unless the row is replaced or updated instead.
        String userProfile = "create table %s (%s integer primary key, %s text,%s text, %s integer, %s integer, %s text)";
        userProfile = String.format(userProfile, "UserProfile",
                "userId", "userName", "userThumbnailURL", "lastUpdated", "recommendationCount", "userWebsite");
        database.execSQL(userProfile);
    }

    private static void createTableUnconfirmedAppointments(SQLiteDatabase database) {
        String unconfirmedAppointments = "create table %s (%s text, %s text, %s integer, %s text, %s text, %s text, %s text);";
        unconfirmedAppointments = String.format(unconfirmedAppointments, "UnconfirmedAppointments",
                "unconfirmedAppointmentCode", "patientName", "patientId", "clinicName", "displayTimings", "patientMobileNo", "appointment_mode");
        database.execSQL(unconfirmedAppointments);
    }

    private static void createTableUserDisplayTimings(SQLiteDatabase database) {
        String displayTimings = "create table %s (%s integer , %s text)";
        displayTimings = String.format(displayTimings, "DisplayTimings", "locationMappingId", "displayTime");
        database.execSQL(displayTimings);
    }


    private static void createTableAvailability(SQLiteDatabase database) {
        String userAvailability = "create table %s (%s integer, %s integer, %s text, %s text, %s text)";
        // Every query must use this exact table name, "Avilability", or it will not find the
        // table.
        userAvailability = String.format(userAvailability, "Avilability",
                "locationMappingId", "availableSlotId", "daysOfWeek", "startTime",
                "endTime");
        database.execSQL(userAvailability);
    }

    private static void createTableUserEducation(SQLiteDatabase database) {
        String userEducation = "create table %s (%s integer primary key,  %s text, %s text, %s text)";

        userEducation = String.format(userEducation, "UserEducation",
                "degreeId", "degreeName", "instituteName",
                "yearOfPassing");

        database.execSQL(userEducation);
    }

    private static void createTableUserMemberships(SQLiteDatabase database) {

        String userMemberships = "create table %s (%s integer primary key, %s text)";
        userMemberships = String.format(userMemberships, "UserMemberships",
                "membershipId", "membershipName");

        database.execSQL(userMemberships);
    }

    private static void createTableUserSubSpeciality(SQLiteDatabase database) {

        String userSubSpeciality = "create table %s (%s integer primary key, %s text)";
        userSubSpeciality = String.format(userSubSpeciality, "UserSubSpeciality",
                "subSpecialityId", "subSpecialityName");

        database.execSQL(userSubSpeciality);
    }

    private static void createTableSubSpecialityList(SQLiteDatabase database) {
        String subSpecialityList = "create table %s (%s integer, %s text)";
        subSpecialityList = String.format(subSpecialityList, "SubSpecialityList",
                "subSpecialityListId", "subSpecialityListName");
        database.execSQL(subSpecialityList);
    }

    private static void createTableUserExperience(SQLiteDatabase database) {

        String userExperience = "create table %s (%s integer primary key, %s text, %s text)";
        userExperience = String.format(userExperience, "UserExperience",
                "experienceId", "experienceRole",
                "experenceCompanyName");

        database.execSQL(userExperience);
    }

    private static void createTableUserClinicLocationMapping(SQLiteDatabase database) {

        String clinicLocationMapping = "create table %s (%s integer primary key,  %s integer, %s integer, %s integer, %s integer)";
        clinicLocationMapping = String.format(clinicLocationMapping, "ClinicLocationMapping",
                "locationMappingId", "consultantCharges",
                "isInstantConformationEnabled", "clinicLocationId",
                "timeSlot");

        database.execSQL(clinicLocationMapping);
    }

    private static void createTableUserClinicLocation(SQLiteDatabase database) {
        String clinicLocation = "create table %s (%s integer primary key, %s text, %s text, %s text,  %s text, %s text, %s text, %s text, %s text,  %s integer)";
        clinicLocation = String.format(clinicLocation, "ClinicLocation",
                "clinicLocationId", "clinicName", "clinicLine1",
                "clinicCity", "clinicState", "clinicPincode",
                "clinicPhoneNo", "enabledOnWebsite",
                "friendlyName", "allowedToManage");
        database.execSQL(clinicLocation);
    }

    private static void createTableDegreeNameList(SQLiteDatabase database) {
        String degreeList = "create table %s (%s text)";
        degreeList = String.format(degreeList, "DegreeList",
                "degreeName");
        database.execSQL(degreeList);
    }

    private static void createTableInstituteList(SQLiteDatabase database) {
        String instituteList = "create table %s (%s text)";
        instituteList = String.format(instituteList, "InstituteList",
                "instituteName");
        database.execSQL(instituteList);
    }

    private static void createTableYearOfPassing(SQLiteDatabase database) {
        String yearOfPassingList = "create table %s (%s text)";
        yearOfPassingList = String.format(yearOfPassingList, "YearOfPassingList",
                "yearOfPassing");
        database.execSQL(yearOfPassingList);
    }

    private static void createTableTips(SQLiteDatabase database) {
        String tipSRO = "create table %s (%s integer primary key autoincrement, %s, %s , %s, %s, %s);";
        tipSRO = String.format(tipSRO, "tipSRO",
                "_id", "tip_id", "tip_category", "tip_sub_category", "tip_app_content", "tip_app_summary");
        database.execSQL(tipSRO);
    }

    public static void createTableAddedVideoSlots(SQLiteDatabase database) {
        // videoSlotId has no declared type and no key, so the same slot id can be stored in
        // several rows.
        String userVideoTimeSlots = "create table %s (%s, %s text, %s text, %s text)";
        userVideoTimeSlots = String.format(userVideoTimeSlots, "videoSlotSRO", "videoSlotId", "daysOfWeek", "startTime", "endTime");
        database.execSQL(userVideoTimeSlots);
    }

    public static void createTableForSignaturePhoto(SQLiteDatabase database) {
        String signaturePhotoTable = "create table %s (%s integer primary key autoincrement, %s, %s )";
        signaturePhotoTable = String.format(signaturePhotoTable, "doctor_signature", "_id", "signature_thumbnail_url", "signature_photo_url");
        database.execSQL(signaturePhotoTable);
    }
    public List<String> getDegreeList() {

        List<String> degreeList = null;
        try {

            // All columns are selected with no ordering, so the list follows whatever row order
            // SQLite returns.
            Cursor cursor = db.query("DegreeList", null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                degreeList = new ArrayList<String>();
                do {
                    // Column 0 is degreeName, the only column in DegreeList.
                    degreeList.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Null, not an empty list, is returned when the table has no rows or the query throws, so
        // callers must check for null before iterating.
        return degreeList;
    }

    public List<String> getInstituteList() {

        List<String> instituteList = null;
        try {

            Cursor cursor = db.query("InstituteList", null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                instituteList = new ArrayList<String>();
                do {
                    // Column 0 is instituteName, the only column in InstituteList.
                    instituteList.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Returns null under the same conditions as getDegreeList: no rows, or an exception that
        // is printed and swallowed.
        return instituteList;
    }

}
