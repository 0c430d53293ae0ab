/*
 * Keeps the app's local SQLite cache of appointments, patients, service masters, profile details,
 * medicines, consultants, holidays and small lookup lists. The nested DatabaseHelper builds the
 * schema from the static create-table methods, and on a version change it drops every table and
 * rebuilds it; clearDatabase does the same on demand. The adapter opens one writable handle in its
 * constructor, and every method shares it. Most writers first try an update keyed on the entity's
 * id and insert only when no row changed. Readers turn cursor rows into model objects, sometimes
 * joining appointments to patients or nesting child lists under a profile.
 */
package com.valderix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import com.valderix.R;
import com.valderix.bo.PatientSRO;
import com.valderix.object.MasterServiceItemDetailSRO;
import com.valderix.object.MasterServiceSRO;
import com.valderix.object.ServiceSRO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import android.content.ContentValues;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import com.valderix.bo.AppointmentSRO;
import com.valderix.bo.ApptSRO;
import com.valderix.bo.ConsultantSRO;
import com.valderix.im4a.utils.ColumnIndexCache;
import com.valderix.network.data.response.CityListResponse;
import java.util.Calendar;
import com.valderix.lib.composer4a.model.SharedContact;
import com.valderix.object.MasterCategorySRO;
import com.valderix.utils.EntityValidatorUtils;
import android.database.DatabaseUtils;
import com.valderix.object.CalendarAppointment;
import com.valderix.utils.AppPreferences;
import java.util.Date;
import com.valderix.bo.Availability;
import com.valderix.bo.HolidaySRO;
import com.valderix.bo.ProfileSRO;
import com.valderix.bo.UserClinicLocationMapping;
import com.valderix.bo.UserEducation;
import com.valderix.bo.UserEducationSRO;
import com.valderix.bo.UserExperience;
import com.valderix.bo.UserMembership;
import com.valderix.bo.UserSubSpeciality;
import com.valderix.im4a.object.ClinicLocation;
import com.valderix.im4a.object.Photo;
import com.valderix.bo.MedicineGroupSRO;
import com.valderix.bo.MedicineSRO;
import com.valderix.bo.MembershipSRO;
import com.valderix.bo.ClinicExpenseTypeSRO;
import com.valderix.bo.SubSpeciality;
import com.valderix.object.TipSRO;
import android.database.sqlite.SQLiteOpenHelper;
import com.valderix.bo.UserInfoModel;
import com.valderix.fragment.AddSignatureFragment;
import com.valderix.object.AppBaseConfigResponse;
import com.valderix.utils.ValderixLogger;

/**
 * Every query and statement below runs on the db field that open() fills during construction, so
 * an adapter can be used as soon as it exists. Writes either autocommit or open their own short
 * transactions. Some, such as updateTipSRO, addMedicineGroupMedicine and deleteAllRowsFromHoliday,
 * are also called inside a transaction that another method here has opened.
 */
public class DBAdapter {
    private static String TAG = "DBAdapter";

    /**
     * Kept for resource and preference lookups: getAppointmentSROList reads a string resource with
     * it, getCalendarAppointments(Date) reads the selected clinic with it, and getContext hands it
     * out.
     */
    private Context mContext;
    /**
     * Set once by the constructor and used by open(). Many write methods check it for null and
     * then do nothing at all, returning false where they return a value.
     */
    private DatabaseHelper databaseHelper = null;
    /**
     * Writable handle cached by open(). It is null only until the constructor has called open().
     */
    private SQLiteDatabase db = null;

    /**
     * Static, so it is shared by every adapter instance; open() increments it on each call.
     */
    private static AtomicInteger openCount = new AtomicInteger();

    /**
     * open() runs here, so building an adapter may trigger DatabaseHelper.onCreate on a fresh
     * install, or onUpgrade after a version bump, before the constructor returns.
     */
    public DBAdapter(Context ctx, DatabaseHelper databaseHelper) {
        mContext = ctx;
        this.databaseHelper = databaseHelper;
        open();
    }

    // The writable database is fetched on the first open of each adapter.
    public SQLiteDatabase open() throws SQLException {
        // Counted on every call, even when the cached handle below is reused.
        openCount.incrementAndGet();
        if (db == null) {
            // getWritableDatabase throws an SQLiteException, a subclass of SQLException, when the
            // file cannot be opened; it propagates out of open() and out of the constructor.
            db = databaseHelper.getWritableDatabase();
        }
        return db;
    }

    /**
     * Only _id has a declared type. The other columns have no affinity in SQLite, so each keeps
     * whatever type a value is written with.
     */
    private static void createTableCountryCode(SQLiteDatabase database) {
        String sql = "create table %s (%s integer primary key autoincrement, %s , %s , %s);";
        sql = String.format(sql, "countries", "_id", "country_name", "country_code", "calling_code");
        database.execSQL(sql);
    }

    /**
     * feed_content keeps a local autoincrement _id next to a separate integer id column, and
     * nothing makes that id unique across rows.
     */
    private static void createTableFeedContent(SQLiteDatabase db) {
        String sql = "create table %s (%s integer primary key autoincrement, %s integer, %s);";
        sql = String.format(sql, "feed_content",
                "_id", "id", "tipContent");
        db.execSQL(sql);
    }

    private static void createTableFeed(SQLiteDatabase db) {
        // Fifteen column names follow the table name, and the format arguments must keep the same
        // count and order as the placeholders. A missing argument makes String.format throw, while
        // an extra one is silently ignored.
        String sql = "create table %s (%s integer primary key autoincrement, %s integer , %s integer, %s, %s, %s, %s integer, %s, %s integer, %s, %s, %s, %s, %s integer, %s);";
        sql = String.format(sql, "feeds",
                "_id", "id", "thanksCount", "appSummary", "postedOn", "appContent", "view_count", "profile_pic", "number_shared_contact", "shared_social_providers", "userName", "user_name_prefix", "tip_id", "self_feed", "title");
        db.execSQL(sql);

    }

    /**
     * CityList has no key, so inserting the same name twice keeps both rows. All readers take the
     * name from column 0.
     */
    private static void createTableCityList(SQLiteDatabase database) {
        String cityList = "create table %s (%s text);";
        cityList = String.format(cityList, "CityList",
                "cityName");
        database.execSQL(cityList);
    }

    /**
     * There is no primary key. getClinicPhotos finds rows by clinicLocationId, and
     * deleteClinicPhoto removes them one at a time by clinicPhotoID.
     */
    private static void createTableClinicPhoto(SQLiteDatabase database) {
        String clinicPhoto = "create table %s (%s integer, %s integer, %s text, %s text);";
        clinicPhoto = String.format(clinicPhoto, "ClinicPhoto",
                "clinicLocationId", "clinicPhotoID", "clinicPhotoThumbNail", "clinicPhotoURL");
        database.execSQL(clinicPhoto);
    }

    private static void createTableAppointmentSRO(SQLiteDatabase database) {
        // _id is only a local row number. The id column holds the appointment id that updates,
        // lookups and removals match on. Rows whose id is -1 are left out of the calendar queries,
        // the count and the oldest-start lookup.
        String sql = "create table %s (%s integer primary key autoincrement, %s,%s integer,%s integer,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s);";
        sql = String.format(sql, "AppointmentSRO",
                "_id", "id", "title", "start", "end", "notes", "appointmentTimeForDisplay", "patientId", "clinic_location_id", "appointment_mode", "rfAppointmentCode",
                "patientName", "firstName", "lastName", "gender", "dob", "ageYear", "ageMonth", "ageDisp_Str", "customPatientId", "cCode", "cancelled");
        database.execSQL(sql);
    }

    private static void createTableHoliday(SQLiteDatabase database) {
        // holidayID is declared INTEGER PRIMARY KEY, which makes it the rowid. Inserting an id
        // that is already stored fails with a constraint error instead of adding a second row.
        String holiday = "create table %s (%s integer primary key , %s, %s , %s , %s , %s, %s);";
        holiday = String.format(holiday, "Holiday",
                "holidayID", "holidayDCode", "holidayFrom", "holidayTo", "holidayClinicName", "holidayClinicFriendlyName", "holidayDoctorName");
        database.execSQL(holiday);
    }

    private static void createTableExpenseType(SQLiteDatabase database) {
        // expenseTypeID is a plain column beside the autoincrement _id, so the same type id can be
        // stored more than once.
        String expenseType = "create table %s (%s integer primary key autoincrement ,%s integer , %s, %s integer);";
        expenseType = String.format(expenseType, "ExpenseType",
                "_id", "expenseTypeID", "expenseTypeName", "expenseTypeEditable");
        database.execSQL(expenseType);
    }

    /**
     * No key. getMembershipList reads membershipId from column 0 and membershipName from column 1,
     * so this column order must stay.
     */
    private static void createTableMembershipList(SQLiteDatabase database) {
        String membershipList = "create table %s (%s integer, %s text)";
        membershipList = String.format(membershipList, "MembershipList",
                "membershipId", "membershipName");
        database.execSQL(membershipList);
    }

    /**
     * One row per clinic, holding its name, its phone and several SMS and reminder flag columns
     * beside the local _id.
     */
    private static void createTableClinicSRO(SQLiteDatabase database) {
        String Clinic = "create table %s (%s integer primary key autoincrement,%s, %s , %s , %s , %s , %s, %s, %s, %s);";
        Clinic = String.format(Clinic, "ClinicSRO",
                "_id", "clinicSROId", "name", "phone", "appointmentCreatedSmsEnabled", "appointmentChangedSmsEnabled", "appointmentCancelledSmsEnabled", "paymentReminderSmsEnabled", "upcomingAppointmentSmsEnabled", "doctorAppointmentReminderEnabled");
        database.execSQL(Clinic);
    }

    /**
     * getUploadDocsTags reads the distinct non-empty values of this table's tagNames column.
     */
    private static void createTableMedicalDocumentSRO(SQLiteDatabase database) {
        String MedicalDocument = "create table %s (%s integer primary key autoincrement,%s, %s , %s, %s, %s, %s);";
        MedicalDocument = String.format(MedicalDocument, "MedicalDocumentSRO",
                "_id", "id", "contentPath", "thumbnailPath", "tagNames", "updated", "patientId");
        database.execSQL(MedicalDocument);
    }

    /**
     * Each row holds a heading, a message body and a hyperlink beside the local _id.
     */
    private static void createTableMessage(SQLiteDatabase database) {
        String Message = "create table %s (%s integer primary key autoincrement,%s, %s, %s, %s);";
        Message = String.format(Message, "Message",
                "_id", "id", "heading", "message", "hyperlink");
        database.execSQL(Message);
    }

    /**
     * patientId is not declared unique, so keeping one row per patient relies on the
     * update-before-insert pattern in addPatientSRO and addPatientFromAppointment. payment_due
     * holds credit minus debit as written by those methods and by updatePatientSRO.
     */
    private static void createTablePatientSRO(SQLiteDatabase database) {
        String PatientSRO = "create table %s (%s integer primary key autoincrement, %s, %s , %s , %s , %s , %s , %s , %s , %s , %s , %s, %s integer, %s, %s, %s, %s, %s, %s, %s integer);";
        PatientSRO = String.format(PatientSRO, "PatientSRO",
                "_id", "patientId", "landline", "mobile", "name", "email", "gender", "dateOfBirth", "credit", "debit", "referredBy", "patientAge", "paymentDueDate", "profilePic", "payment_due", "clinic_location_id", "recommendation_status", "cId", "shareDataEnabled", "dndActive");
        database.execSQL(PatientSRO);
    }

    /**
     * visitSROId ties each detail row to a visit, but nothing in the schema enforces that link.
     */
    private static void createTableServiceItemDetailSRO(SQLiteDatabase database) {
        String ServiceItemDetailSRO = "create table %s (%s integer primary key autoincrement,%s , %s , %s , %s, %s, %s);";
        ServiceItemDetailSRO = String.format(ServiceItemDetailSRO, "ServiceItemDetailSRO",
                "_id", "serviceItemId", "displayType", "values1", "categoryID", "id", "visitSROId");
        database.execSQL(ServiceItemDetailSRO);
    }

    /**
     * getServiceSROByCode looks rows up by code. visitSROId groups services under a visit.
     */
    private static void createTableServiceSRO(SQLiteDatabase database) {
        String ServiceSRO = "create table %s (%s integer primary key autoincrement, %s , %s , %s , %s, %s, %s);";
        ServiceSRO = String.format(ServiceSRO, "ServiceSRO",
                "_id", "id", "code", "discount", "price", "name", "visitSROId");
        database.execSQL(ServiceSRO);
    }

    /**
     * Each row holds a heading and a message beside the local _id.
     */
    private static void createTableSubscriptionSRO(SQLiteDatabase database) {
        String SubscriptionSRO = "create table %s (%s integer primary key autoincrement, %s, %s , %s);";
        SubscriptionSRO = String.format(SubscriptionSRO, "SubscriptionSRO",
                "_id", "id", "heading", "message");
        database.execSQL(SubscriptionSRO);
    }

    /**
     * Per-visit category rows holding id, name, code and an enabled flag.
     */
    private static void createTableTreatmentCategorySRO(SQLiteDatabase database) {
        String TreatmentCategorySRO = "create table %s (%s integer primary key autoincrement,%s, %s, %s, %s);";
        TreatmentCategorySRO = String.format(TreatmentCategorySRO, "TreatmentCategorySRO",
                "_id", "id", "name", "code", "enabled");
        database.execSQL(TreatmentCategorySRO);
    }

    /**
     * Each visit carries its charges, tax, totals and amount paid, and is tied to a patient and a
     * clinic location by id.
     */
    private static void createTableVisitSRO(SQLiteDatabase database) {
        String VisitSRO = "create table %s (%s integer primary key autoincrement, %s, %s , %s , %s , %s , %s , %s, %s, %s, %s, %s);";
        VisitSRO = String.format(VisitSRO, "VisitSRO",
                "_id", "visitSROId", "code", "visitDate", "charges", "serviceTax", "totalCharges", "chargesPaid", "patientProblem", "doctorConsultation", "patientId", "clinic_location_id");
        database.execSQL(VisitSRO);
    }

    /**
     * Master category list. updateMasterTreatmentCategorySRO matches rows on id, and enabled is
     * stored as 1 or 0 by both write paths.
     */
    private static void createTableMasterTreatmentCategorySRO(SQLiteDatabase database) {
        String MasterTreatmentCategorySRO = "create table %s (%s integer primary key autoincrement,%s, %s, %s, %s);";
        MasterTreatmentCategorySRO = String.format(MasterTreatmentCategorySRO, "MasterTreatmentCategorySRO",
                "_id", "id", "name", "code", "enabled");
        database.execSQL(MasterTreatmentCategorySRO);
    }

    /**
     * A detail row is identified by the triple serviceItemId, MservicesroID and categoryID, which
     * is what updateMasterServiceItemDetailSRO matches on.
     */
    private static void createTableMasterServiceItemDetailSRO(SQLiteDatabase database) {
        String MasterServiceItemDetailSRO = "create table %s (%s integer primary key autoincrement,%s , %s , %s , %s, %s, %s , %s );";
        MasterServiceItemDetailSRO = String.format(MasterServiceItemDetailSRO, "MasterServiceItemDetailSRO",
                "_id", "categoryID", "MservicesroID", "defaultValues", "serviceItemId", "displayType", "name", "displayOrder");
        database.execSQL(MasterServiceItemDetailSRO);
    }

    /**
     * A master service is identified by the pair id and categoryID. The same id may appear under
     * several categories, which is why getMasterServiceSRO can filter by both.
     */
    private static void createTableMasterServiceSRO(SQLiteDatabase database) {
        String MasterServiceSRO = "create table %s (%s integer primary key autoincrement, %s , %s , %s , %s, %s, %s, %s);";
        MasterServiceSRO = String.format(MasterServiceSRO, "MasterServiceSRO",
                "_id", "categoryID", "id", "code", "price", "name", "starred", "enabled");
        database.execSQL(MasterServiceSRO);
    }

    /**
     * _id is an INTEGER PRIMARY KEY without autoincrement, so it aliases the rowid and must be
     * unique.
     */
    private static void createTableClinicSpecialities(SQLiteDatabase database) {
        String ClinicSpecSRO = "create table %s (%s integer primary key, %s)";
        ClinicSpecSRO = String.format(ClinicSpecSRO, "ClinicSpecialities",
                "_id", "name");
        database.execSQL(ClinicSpecSRO);
    }

    /**
     * Eleven searchMedicine columns follow the local _id. Readers fetch each of them by name, so
     * renaming one here means renaming it in every query.
     */
    private static void createTableSearchMedicine(SQLiteDatabase database) {
        String searchMedicine = "create table %s (%s integer primary key autoincrement,%s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s);";
        searchMedicine = String.format(searchMedicine, "MedicineSearch",
                "_id", "searchMedicineID", "searchMedicineName", "searchMedicineType", "searchMedicineInstruction", "searchMedicineDosage", "searchMedicineTakeTime", "searchMedicineFrequency", "searchMedicineDuration", "searchMedicineDosageType", "searchMedicineDurationType", "searchMedicineTermForDisplay");
        database.execSQL(searchMedicine);
    }

    /**
     * Stored medicine groups. Their searchMedicineGroupID is the value that MedicineGroupMedicines
     * rows point to.
     */
    private static void createTableSearchMedicineGroup(SQLiteDatabase database) {
        String searchMedicine = "create table %s (%s integer primary key autoincrement, %s,%s, %s);";
        searchMedicine = String.format(searchMedicine, "MedicineGroupSearch",
                "_id", "searchMedicineGroupID", "searchMedicineGroupName", "searchMedicineGroupType");
        database.execSQL(searchMedicine);
    }

    /**
     * medicineGroupID links each medicine to a MedicineGroupSearch row by its
     * searchMedicineGroupID. getMedicineGroupMedicines and deleteMedicineGroup both filter on it.
     */
    private static void createTableMedicineGroupMedicines(SQLiteDatabase database) {
        String searchMedicine = "create table %s (%s integer primary key autoincrement , %s integer ,%s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s);";
        searchMedicine = String.format(searchMedicine, "MedicineGroupMedicines",
                "_id", "medicineID", "medicineGroupID", "medicineName", "medicineType", "medicineInstruction", "medicineDosage", "medicineTakeTime", "medicineFrequency", "medicineDuration", "medicineDosageType", "medicineDurationType", "medicineTermForDisplay");
        database.execSQL(searchMedicine);
    }

    /**
     * Link table between an appointment id and its consultants. addAppointmentSRO deletes and
     * rewrites the links of an appointment on every save.
     */
    private static void createTableConsultantsInAppointment(SQLiteDatabase database) {
        String consultantsInAppointment = "create table %s (%s integer primary key autoincrement, %s integer,%s integer, %s text);";
        consultantsInAppointment = String.format(consultantsInAppointment, "ConsultantsInAppointment",
                "_id", "appointmentID", "consultantID", "consultantName");
        database.execSQL(consultantsInAppointment);
    }

    /**
     * Searchable consultant list. Rows are matched by searchConsultantID in updateConsultant and
     * deleteConsultant.
     */
    private static void createTableSearchConsultant(SQLiteDatabase database) {
        String searchConsultant = "create table %s (%s integer primary key autoincrement ,%s, %s , %s, %s, %s);";
        searchConsultant = String.format(searchConsultant, "ConsultantSearch",
                "_id", "searchConsultantID", "searchConsultantName", "searchConsultantMobile", "searchConsultantDefaultCut", "searchConsultantEmail");
        database.execSQL(searchConsultant);
    }

    /**
     * userId is the INTEGER PRIMARY KEY. getUserProfile reads these columns by position 0 to 5, so
     * their order here must not change.
     */
    private static void createTableUserProfile(SQLiteDatabase database) {
        String userProfile = "create table %s (%s integer primary key, %s text,%s text, %s integer, %s integer, %s text)";
        userProfile = String.format(userProfile, "UserProfile",
                "userId", "userName", "userThumbnailURL", "lastUpdated", "recommendationCount", "userWebsite");
        database.execSQL(userProfile);
    }

    /**
     * No key and no local _id. No method of this class inserts into or deletes from this table; it
     * is only emptied by being dropped with the schema.
     */
    private static void createTableUnconfirmedAppointments(SQLiteDatabase database) {
        String unconfirmedAppointments = "create table %s (%s text, %s text, %s integer, %s text, %s text, %s text, %s text);";
        unconfirmedAppointments = String.format(unconfirmedAppointments, "UnconfirmedAppointments",
                "unconfirmedAppointmentCode", "patientName", "patientId", "clinicName", "displayTimings", "patientMobileNo", "appointment_mode");
        database.execSQL(unconfirmedAppointments);
    }

    /**
     * No key, so several timings can share one locationMappingId. getDisplayTimingList reads
     * displayTime from column 1.
     */
    private static void createTableUserDisplayTimings(SQLiteDatabase database) {
        String displayTimings = "create table %s (%s integer , %s text)";
        displayTimings = String.format(displayTimings, "DisplayTimings", "locationMappingId", "displayTime");
        database.execSQL(displayTimings);
    }


    /**
     * The table name is Avilability as spelled, and every insert, read and delete uses that same
     * spelling. getAvailabilityList reads daysOfWeek, startTime and endTime from columns 2, 3 and
     * 4.
     */
    private static void createTableAvailability(SQLiteDatabase database) {
        String userAvailability = "create table %s (%s integer, %s integer, %s text, %s text, %s text)";
        userAvailability = String.format(userAvailability, "Avilability",
                "locationMappingId", "availableSlotId", "daysOfWeek", "startTime",
                "endTime");
        database.execSQL(userAvailability);
    }

    /**
     * degreeId is the INTEGER PRIMARY KEY, so inserting an id already present fails.
     * getUserEducation reads the four columns by position.
     */
    private static void createTableUserEducation(SQLiteDatabase database) {
        String userEducation = "create table %s (%s integer primary key,  %s text, %s text, %s text)";

        userEducation = String.format(userEducation, "UserEducation",
                "degreeId", "degreeName", "instituteName",
                "yearOfPassing");

        database.execSQL(userEducation);
    }

    /**
     * membershipId is the primary key. getUserMemberships reads the id from column 0 and the name
     * from column 1.
     */
    private static void createTableUserMemberships(SQLiteDatabase database) {

        String userMemberships = "create table %s (%s integer primary key, %s text)";
        userMemberships = String.format(userMemberships, "UserMemberships",
                "membershipId", "membershipName");

        database.execSQL(userMemberships);
    }

    /**
     * subSpecialityId is the primary key. getUserSubSpecialities reads the id and name by position
     * 0 and 1.
     */
    private static void createTableUserSubSpeciality(SQLiteDatabase database) {

        String userSubSpeciality = "create table %s (%s integer primary key, %s text)";
        userSubSpeciality = String.format(userSubSpeciality, "UserSubSpeciality",
                "subSpecialityId", "subSpecialityName");

        database.execSQL(userSubSpeciality);
    }

    /**
     * No key. getSubSpecialityList reads the id from column 0 and the name from column 1.
     */
    private static void createTableSubSpecialityList(SQLiteDatabase database) {
        String subSpecialityList = "create table %s (%s integer, %s text)";
        subSpecialityList = String.format(subSpecialityList, "SubSpecialityList",
                "subSpecialityListId", "subSpecialityListName");
        database.execSQL(subSpecialityList);
    }

    /**
     * Column order matters: getUserExperience reads the role from column 1 and the company from
     * column 2. experenceCompanyName is spelled as stored and must match in every query.
     */
    private static void createTableUserExperience(SQLiteDatabase database) {

        String userExperience = "create table %s (%s integer primary key, %s text, %s text)";
        userExperience = String.format(userExperience, "UserExperience",
                "experienceId", "experienceRole",
                "experenceCompanyName");

        database.execSQL(userExperience);
    }

    /**
     * getLocationMapping reads these five columns by position, and uses column 3,
     * clinicLocationId, to load the matching ClinicLocation row.
     */
    private static void createTableUserClinicLocationMapping(SQLiteDatabase database) {

        String clinicLocationMapping = "create table %s (%s integer primary key,  %s integer, %s integer, %s integer, %s integer)";
        clinicLocationMapping = String.format(clinicLocationMapping, "ClinicLocationMapping",
                "locationMappingId", "consultantCharges",
                "isInstantConformationEnabled", "clinicLocationId",
                "timeSlot");

        database.execSQL(clinicLocationMapping);
    }

    /**
     * getClinicObject reads columns 0 to 6 by position, so clinicLocationId through clinicPhoneNo
     * must keep this order. enabledOnWebsite and friendlyName are read back by name.
     */
    private static void createTableUserClinicLocation(SQLiteDatabase database) {
        String clinicLocation = "create table %s (%s integer primary key, %s text, %s text, %s text,  %s text, %s text, %s text, %s text, %s text,  %s integer)";
        clinicLocation = String.format(clinicLocation, "ClinicLocation",
                "clinicLocationId", "clinicName", "clinicLine1",
                "clinicCity", "clinicState", "clinicPincode",
                "clinicPhoneNo", "enabledOnWebsite",
                "friendlyName", "allowedToManage");
        database.execSQL(clinicLocation);
    }

    /**
     * Single-column lookup list. getDegreeList reads it from column 0.
     */
    private static void createTableDegreeNameList(SQLiteDatabase database) {
        String degreeList = "create table %s (%s text)";
        degreeList = String.format(degreeList, "DegreeList",
                "degreeName");
        database.execSQL(degreeList);
    }

    /**
     * Single-column lookup list. getInstituteList reads it from column 0.
     */
    private static void createTableInstituteList(SQLiteDatabase database) {
        String instituteList = "create table %s (%s text)";
        instituteList = String.format(instituteList, "InstituteList",
                "instituteName");
        database.execSQL(instituteList);
    }

    /**
     * Single-column lookup list of years, stored as text.
     */
    private static void createTableYearOfPassing(SQLiteDatabase database) {
        String yearOfPassingList = "create table %s (%s text)";
        yearOfPassingList = String.format(yearOfPassingList, "YearOfPassingList",
                "yearOfPassing");
        database.execSQL(yearOfPassingList);
    }

    /**
     * tip_id is the key that updateTipSRO matches on, not the autoincrement _id.
     */
    private static void createTableTips(SQLiteDatabase database) {
        String tipSRO = "create table %s (%s integer primary key autoincrement, %s, %s , %s, %s, %s);";
        tipSRO = String.format(tipSRO, "tipSRO",
                "_id", "tip_id", "tip_category", "tip_sub_category", "tip_app_content", "tip_app_summary");
        database.execSQL(tipSRO);
    }

    /**
     * videoSlotId has no declared type. getAddedVideoSlots reads all four columns by name.
     */
    public static void createTableAddedVideoSlots(SQLiteDatabase database) {
        String userVideoTimeSlots = "create table %s (%s, %s text, %s text, %s text)";
        userVideoTimeSlots = String.format(userVideoTimeSlots, "videoSlotSRO", "videoSlotId", "daysOfWeek", "startTime", "endTime");
        database.execSQL(userVideoTimeSlots);
    }

    /**
     * Both addSignaturePhoto overloads empty this table before inserting, so it holds at most one
     * row when written through them.
     */
    public static void createTableForSignaturePhoto(SQLiteDatabase database) {
        String signaturePhotoTable = "create table %s (%s integer primary key autoincrement, %s, %s )";
        signaturePhotoTable = String.format(signaturePhotoTable, "doctor_signature", "_id", "signature_thumbnail_url", "signature_photo_url");
        database.execSQL(signaturePhotoTable);
    }
    /**
     * Returns the names in table order, or null when the table is empty or the query fails, so
     * callers must handle null rather than an empty list.
     */
    public List<String> getDegreeList() {

        List<String> degreeList = null;
        try {

            // A null projection selects every column, but only column 0, the single degreeName
            // column, is read.
            Cursor cursor = db.query("DegreeList", null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                degreeList = new ArrayList<String>();
                do {
                    degreeList.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            closeCursor(cursor);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return degreeList;
    }

    /**
     * Same contract as getDegreeList, for InstituteList: it returns null when the table is empty.
     */
    public List<String> getInstituteList() {

        List<String> instituteList = null;
        try {

            Cursor cursor = db.query("InstituteList", null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                instituteList = new ArrayList<String>();
                do {
                    instituteList.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            closeCursor(cursor);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return instituteList;
    }




    /**
     * Appends one row per city without clearing first, so calling it twice stores every name twice
     * unless clearCityList runs in between. A null list throws inside the outer try, the exception
     * is logged, and nothing is written.
     */
    public void fillCityTable(List<CityListResponse.City> citiesList) {
        try {
            StringBuilder query;

            for (CityListResponse.City cities : citiesList) {

                // The same statement text is rebuilt and compiled again for each city.
                query = new StringBuilder();
                query.append("insert into CityList");
                query.append(String.format(" (%s) values (?);", "cityName"));

                if (databaseHelper != null) {
                    try {
                        SQLiteStatement statement = db.compileStatement(query
                                .toString());
                        // beginTransactionNonExclusive opens an IMMEDIATE transaction for this one
                        // insert. A failure on one name therefore affects only that city, and the
                        // loop goes on with the next one.
                        db.beginTransactionNonExclusive();
                        // bindString rejects a null name. The inner catch logs the exception, and
                        // the finally then ends the transaction without it being marked
                        // successful, so that city is skipped.
                        statement.bindString(1, cities.name);


                        statement.executeInsert();
                        statement.clearBindings();
                        // Without this call, endTransaction in the finally would roll the insert
                        // back.
                        db.setTransactionSuccessful();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Runs on every path, so no transaction begun in this loop is left open.
                        db.endTransaction();
                    }
                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns every stored name in table order, or null when none is stored or the query fails.
     * The finally closes the cursor on both paths.
     */
    public List<String> getCityList() {
        Cursor cursor = null;
        List<String> cityNameList = null;
        try {
            cursor = db.query("CityList", null, null, null,
                    null, null, null);

            // moveToFirst returns false on an empty result, which leaves the list null.
            if (cursor != null && cursor.moveToFirst()) {
                cityNameList = new ArrayList<>();
                do {
                    cityNameList.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return cityNameList;
    }

    /**
     * Returns the same rows as getCityList, wrapped in CityListResponse.City objects; it is null
     * when the table is empty.
     */
    public List<CityListResponse.City> getNewCityList() {
        Cursor cursor = null;
        List<CityListResponse.City> cityList = null;
        try {
            cursor = db.query("CityList", null, null, null,
                    null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                cityList = new ArrayList<>();
                do {
                    cityList.add(new CityListResponse.City(cursor.getString(0)));
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return cityList;
    }

    /**
     * Empties CityList. A failure is only logged.
     */
    public void clearCityList() {
        try {
            db.delete("CityList", null, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Saves an appointment with patient details copied into its row. Consultant links are replaced
     * first; then an update by appointment id is tried, and a new row is inserted only when that
     * update changed nothing. When the helper is null, nothing is written.
     */
    public void addAppointmentSRO(AppointmentSRO appointmentSRO, PatientSRO patientSRO) {
        final StringBuilder query = new StringBuilder();
        query.append("insert into AppointmentSRO");
        query.append(String.format(" (%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",
                "id", "title", "start",
                "end", "notes",
                "appointmentTimeForDisplay", "patientId",
                "clinic_location_id", "appointment_mode",
                "rfAppointmentCode", "patientName",
                "firstName", "lastName",
                "gender", "dob",
                "ageYear", "ageMonth",
                "ageDisp_Str", "customPatientId",
                "cCode", "cancelled"));

        if (databaseHelper != null) {
            // Old consultant links are deleted even when the new list is empty, so saving an
            // appointment without consultants clears its stored ones.
            deleteConsultantsInAppointment(appointmentSRO.getId());
            if (appointmentSRO.getConsultants() != null && !appointmentSRO.getConsultants().isEmpty()) {
                addConsultantsInAppointments(appointmentSRO.getId(), appointmentSRO.getConsultants());
            }
            // updateAppointmentSRO returns false both when no row has this id and when the update
            // throws; either case leads to the insert below.
            if (!updateAppointmentSRO(appointmentSRO, patientSRO)) {
                // The transaction covers only the insert. The consultant link changes above have
                // already committed on their own.
                db.beginTransactionNonExclusive();
                try {
                    SQLiteStatement statement = db.compileStatement(query.toString());
                    statement.bindString(1, appointmentSRO.getId());
                    // On insert, null text fields are stored as empty strings, whereas the update
                    // path writes SQL NULL for the same nulls.
                    statement.bindString(2, appointmentSRO.getTitle() == null ? "" : appointmentSRO.getTitle());
                    // start and end are bound as longs. The date filters elsewhere compare against
                    // these values numerically.
                    statement.bindLong(3, appointmentSRO.getStart());
                    statement.bindLong(4, appointmentSRO.getEnd());
                    statement.bindString(5, appointmentSRO.getNotes() == null ? "" : appointmentSRO.getNotes());
                    statement.bindString(6, appointmentSRO.getAppointmentTimeForDisplay() == null ? "" : appointmentSRO.getAppointmentTimeForDisplay());
                    statement.bindString(7, appointmentSRO.getPatientId() == null ? "" : appointmentSRO.getPatientId());
                    statement.bindString(8, appointmentSRO.getClinicLocationId() == null ? "" : appointmentSRO.getClinicLocationId());
                    statement.bindString(9, appointmentSRO.getAppointmentMode() == null ? "" : appointmentSRO.getAppointmentMode());
                    statement.bindString(10, appointmentSRO.getCode() == null ? "" : appointmentSRO.getCode());
                    statement.bindString(11, patientSRO.getName() == null ? "" : patientSRO.getName());
                    statement.bindString(12, patientSRO.getFirstName() == null ? "" : patientSRO.getFirstName());
                    statement.bindString(13, patientSRO.getLastName() == null ? "" : patientSRO.getLastName());
                    statement.bindString(14, patientSRO.getGender() == null ? "" : patientSRO.getGender());
                    statement.bindString(15, patientSRO.getDateOfBirth() == null ? "" : patientSRO.getDateOfBirth());
                    // Without an age object, both years and months are stored as 0.
                    statement.bindLong(16, patientSRO.getAgeSRO() == null ? 0 : patientSRO.getAgeSRO().getYears());
                    statement.bindLong(17, patientSRO.getAgeSRO() == null ? 0 : patientSRO.getAgeSRO().getMonths());
                    // getPatientAge is bound without a null check. bindString throws on null, the
                    // catch logs it, and the transaction ends without the row.
                    statement.bindString(18, patientSRO.getPatientAge());
                    statement.bindString(19, patientSRO.getCId() == null ? "" : patientSRO.getCId());
                    // The appointment code is written twice: to rfAppointmentCode at placeholder
                    // 10 and to cCode here.
                    statement.bindString(20, appointmentSRO.getCode() == null ? "" : appointmentSRO.getCode());
                    // This insert always stores cancelled as an empty string, and the update
                    // writes the same value.
                    statement.bindString(21, "");
                    statement.executeInsert();
                    statement.clearBindings();
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    db.endTransaction();
                }
            }
        }
    }

    /**
     * Writes one link row per consultant, each autocommitting, outside any transaction. Nothing is
     * inserted when the id is empty or the list is null.
     */
    private void addConsultantsInAppointments(String appointmentID, List<ConsultantSRO> listConsultants) {
        final StringBuilder query = new StringBuilder();
        query.append("insert into ConsultantsInAppointment");
        query.append(String.format(" (%s,%s,%s) values (?,?,?);",
                "appointmentID", "consultantID", "consultantName"));
        if (databaseHelper != null) {
            try {
                SQLiteStatement statement = db.compileStatement(query.toString());
                int consultantsCount = listConsultants != null ? listConsultants.size() : 0;
                if (!TextUtils.isEmpty(appointmentID) && listConsultants != null) {
                    for (int iCount = 0; iCount < consultantsCount; iCount++) {
                        ConsultantSRO consultantSRO = listConsultants.get(iCount);
                        // The appointment id must be numeric. A NumberFormatException on the first
                        // consultant is caught below, and no link is written for any of them.
                        statement.bindLong(1, Long.parseLong(appointmentID));
                        statement.bindLong(2, consultantSRO.getId());
                        statement.bindString(3, consultantSRO.getName());
                        statement.executeInsert();
                        statement.clearBindings();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The bound text id still matches the integer appointmentID column, because SQLite applies the
     * column's numeric affinity to the text operand before comparing. For example, "42" matches a
     * stored 42.
     */
    private void deleteConsultantsInAppointment(String appointmentID) {
        final String WHERE = "appointmentID=?";
        db.delete("ConsultantsInAppointment", WHERE, new String[]{String.valueOf(appointmentID)});
    }

    /**
     * Overwrites the appointment and patient columns of every row whose id matches, and reports
     * whether any row changed. appointment_mode and rfAppointmentCode keep their stored values
     * when the new value is empty; the other fields, cCode included, are overwritten even with
     * null.
     */
    private boolean updateAppointmentSRO(AppointmentSRO appointmentSRO, PatientSRO patientSRO) {
        boolean bIsRowUpdated = false;
        try {
            final String WHERE = "id=?";
            final ContentValues initialValues = new ContentValues();
            initialValues.put("id", appointmentSRO.getId());
            initialValues.put("title", appointmentSRO.getTitle());
            initialValues.put("start", appointmentSRO.getStart());
            initialValues.put("end", appointmentSRO.getEnd());
            initialValues.put("notes", appointmentSRO.getNotes());
            initialValues.put("appointmentTimeForDisplay", appointmentSRO.getAppointmentTimeForDisplay());
            initialValues.put("patientId", appointmentSRO.getPatientId());
            initialValues.put("clinic_location_id", appointmentSRO.getClinicLocationId());
            // An empty mode keeps the stored one rather than blanking it.
            if (!TextUtils.isEmpty(appointmentSRO.getAppointmentMode())) {
                initialValues.put("appointment_mode", appointmentSRO.getAppointmentMode());
            }
            if (!TextUtils.isEmpty(appointmentSRO.getCode())) {
                initialValues.put("rfAppointmentCode", appointmentSRO.getCode());
            }
            initialValues.put("patientName", patientSRO.getName());
            initialValues.put("firstName", patientSRO.getFirstName());
            initialValues.put("lastName", patientSRO.getLastName());
            initialValues.put("gender", patientSRO.getGender());
            initialValues.put("dob", patientSRO.getDateOfBirth());
            // Without an age object, the update writes 0 for both years and months, as the insert
            // does.
            initialValues.put("ageYear", patientSRO.getAgeSRO() == null ? 0 : patientSRO.getAgeSRO().getYears());
            initialValues.put("ageMonth", patientSRO.getAgeSRO() == null ? 0 : patientSRO.getAgeSRO().getMonths());
            initialValues.put("ageDisp_Str", patientSRO.getPatientAge());
            initialValues.put("customPatientId", patientSRO.getCId());
            initialValues.put("cCode", appointmentSRO.getCode());
            // cancelled is reset to an empty string on every update.
            initialValues.put("cancelled", "");
            // update returns the number of rows changed. A count of 0 means no row has this id,
            // which makes the caller insert one.
            int iRowCount = db.update("AppointmentSRO", initialValues, WHERE,
                    new String[]{String.valueOf(appointmentSRO.getId())});

            if (iRowCount > 0)
                bIsRowUpdated = true;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bIsRowUpdated;
    }

    /**
     * Returns the consultants linked to an appointment, or null when there are none, never an
     * empty list. Each ConsultantSRO gets only its id and name.
     */
    public List<ConsultantSRO> getConsultantsOfAppointment(String appointmentId) {
        final String WHERE = "appointmentID=?";
        // An empty projection array makes SQLiteQueryBuilder select all columns, the same as
        // passing null.
        final String columns[] = new String[0];
        final Cursor cursor = db.query("ConsultantsInAppointment", columns, WHERE,
                new String[]{String.valueOf(appointmentId)}, null, null, null);
        List<ConsultantSRO> consultantSROs = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ConsultantSRO consultantSRO = new ConsultantSRO();
                consultantSRO.setId(cursor.getInt(cursor
                        .getColumnIndex("consultantID")));
                consultantSRO.setName(cursor.getString(cursor
                        .getColumnIndex("consultantName")));
                consultantSROs.add(consultantSRO);
            } while (cursor.moveToNext());
            // closeCursor closes the cursor on this branch; the else branch closes it directly.
            closeCursor(cursor);
            return consultantSROs;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
    }

    /**
     * Loads the first row with this appointment id, or returns null when none exists. Only
     * appointment columns are read and the copied patient columns are ignored. Consultants are
     * attached only when at least one link row exists.
     */
    public AppointmentSRO getNewAppointmentSRO(String appointmentId) {
        AppointmentSRO appointmentSRO = null;
        final String WHERE = "id=?";
        final String columns[] = new String[0];
        final Cursor cursor = db.query("AppointmentSRO", columns, WHERE,
                new String[]{String.valueOf(appointmentId)}, null, null, null);
        // getCount covers the whole result, but only the first row is used even if several rows
        // share the id.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            appointmentSRO = new AppointmentSRO();
            appointmentSRO.setId(cursor.getString(cursor
                    .getColumnIndex("id")));
            appointmentSRO.setTitle(cursor.getString(cursor
                    .getColumnIndex("title")));
            // start and end are read as text and parsed. A stored 1700000000000 arrives as the
            // string "1700000000000" and becomes that long; a NULL would make parseLong throw.
            appointmentSRO.setStart(Long.parseLong(cursor.getString(cursor
                    .getColumnIndex("start"))));
            appointmentSRO.setEnd(Long.parseLong(cursor.getString(cursor
                    .getColumnIndex("end"))));
            appointmentSRO.setNotes(cursor.getString(cursor
                    .getColumnIndex("notes")));
            appointmentSRO.setAppointmentTimeForDisplay(cursor.getString(cursor
                    .getColumnIndex("appointmentTimeForDisplay")));
            appointmentSRO.setPatientId(cursor.getString(cursor
                    .getColumnIndex("patientId")));
            appointmentSRO.setClinicLocationId(cursor.getString(cursor
                    .getColumnIndex("clinic_location_id")));
            appointmentSRO.setAppointmentMode(cursor.getString(cursor
                    .getColumnIndex("appointment_mode")));
            appointmentSRO.setCode(cursor.getString(cursor
                    .getColumnIndex("rfAppointmentCode")));

            // A second query fetches the consultant links.
            List<ConsultantSRO> consultantSROList = getConsultantsOfAppointment(appointmentId);
            if (consultantSROList != null && !consultantSROList.isEmpty()) {
                appointmentSRO.setConsultants(consultantSROList);
            }
        }
        cursor.close();
        return appointmentSRO;
    }

    /**
     * Lists appointments that start after today's midnight in the requested mode, ordered by
     * start, with patient details merged in from PatientSRO. Returns null when no row matches or
     * the query fails.
     */
    public ArrayList<ApptSRO> getAppointmentSROList(String appointmentMode) {
        Cursor cursor = null;
        ArrayList<ApptSRO> appointmentSROArrayList = null;

        // The cutoff is today's date at 00:00:00 local time, so appointments that took place
        // earlier today are still included.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        try {
            final String WHERE;
            // A mode equal to the in_person string resource, ignoring case, filters on that value
            // exactly as it was passed in.
            if (!TextUtils.isEmpty(appointmentMode) && appointmentMode.equalsIgnoreCase(mContext.getString(R.string.in_person))) {
                WHERE = String.format("%s='%s' AND %s>'%s'", "appointment_mode",
                        appointmentMode, "start", calendar.getTimeInMillis());
            } else if (!TextUtils.isEmpty(appointmentMode) && appointmentMode.equalsIgnoreCase("AUD-VID")) {
                WHERE = String.format("(%s='%s' OR %s='%s') AND %s>'%s'", "appointment_mode",
                        "VID", "appointment_mode", "AUD", "start",
                        calendar.getTimeInMillis());
            } else {
                WHERE = String.format("(%s='%s' OR %s='%s' OR %s='%s') AND %s>'%s'", "appointment_mode",
                        "VID", "appointment_mode", "AUD", "appointment_mode",
                        "INP", "start", calendar.getTimeInMillis());
            }
            final String columns[] = new String[0];
            // Rows come back sorted by start, so the list is in time order.
            cursor = db.query("AppointmentSRO", columns, WHERE, null, null, null, "start");
            int appointmentCount = cursor.getCount();
            if (appointmentCount > 0) {
                // One ColumnIndexCache serves every row of this cursor.
                ColumnIndexCache columnIndexCache = new ColumnIndexCache();
                appointmentSROArrayList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    ApptSRO apptSRO = new ApptSRO();
                    apptSRO.setRfAppCode(cursor.getString(columnIndexCache.getColumnIndex(cursor, "rfAppointmentCode")));
                    apptSRO.setAppId(cursor.getLong(columnIndexCache.getColumnIndex(cursor, "id")));
                    // The title column seeds the patient name; a non-empty name from PatientSRO
                    // replaces it below.
                    apptSRO.setPatientName(cursor.getString(columnIndexCache.getColumnIndex(cursor, "title")));
                    apptSRO.setStart(Long.parseLong(cursor.getString(columnIndexCache.getColumnIndex(cursor, "start"))));
                    apptSRO.setEnd(Long.parseLong(cursor.getString(columnIndexCache.getColumnIndex(cursor, "end"))));
                    String patientID = cursor.getString(columnIndexCache.getColumnIndex(cursor, "patientId"));
                    apptSRO.setPatientId(patientID);
                    apptSRO.setClId(cursor.getString(columnIndexCache.getColumnIndex(cursor, "clinic_location_id")));
                    apptSRO.setAppointmentMode(cursor.getString(columnIndexCache.getColumnIndex(cursor, "appointment_mode")));

                    // One extra query per appointment looks up its patient.
                    PatientSRO patientSRO = getPatientSRO(patientID);
                    // Without a patient row, the appointment is kept with only its own columns
                    // set.
                    if (patientSRO == null) {
                        appointmentSROArrayList.add(apptSRO);
                        continue;
                    }
                    if (!TextUtils.isEmpty(patientSRO.getName())) {
                        apptSRO.setPatientName(patientSRO.getName());
                    }
                    if (!TextUtils.isEmpty(patientSRO.getFirstName())) {
                        apptSRO.setFirstName(patientSRO.getFirstName());
                    }
                    if (!TextUtils.isEmpty(patientSRO.getLastName())) {
                        apptSRO.setLastName(patientSRO.getLastName());
                    }
                    if (!TextUtils.isEmpty(patientSRO.getCId())) {
                        apptSRO.setCustomPatientId(patientSRO.getCId());
                    }
                    if (!TextUtils.isEmpty(patientSRO.getGender())) {
                        apptSRO.setGender(patientSRO.getGender());
                    }
                    // Age is copied even when empty, unlike the fields above, which are copied
                    // only when non-empty.
                    apptSRO.setAgeYears(patientSRO.getPatientAge());

                    appointmentSROArrayList.add(apptSRO);
                }
            }
            cursor.moveToFirst();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the cursor on every path. If a parse throws partway through the loop, the
            // rows already built are still returned.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return appointmentSROArrayList;
    }

    /**
     * Removes every row with this appointment id. Its link rows in ConsultantsInAppointment are
     * left in place.
     */
    public void removeAppointmentSRO(String appointmentId) {
        final String WHERE = "id=?";
        db.delete("AppointmentSRO", WHERE, new String[]{String.valueOf(appointmentId)});
    }

    /**
     * Deletes each appointment whose start is later than today's midnight, so today's earlier
     * appointments go too. At 15:00, an appointment at 09:00 today is removed, while one from
     * yesterday stays.
     */
    public void removeFutureAppointments() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // The timestamp is written in quotes, but start's integer affinity turns it back into a
        // number for the comparison.
        final String WHERE = String.format("%s>'%s'", "start", calendar.getTimeInMillis());
        db.delete("AppointmentSRO", WHERE, null);
    }



    /**
     * Inserts a patient unless a row with the same patientId already exists, in which case
     * updatePatientSRO overwrites that row. Returns true only for a fresh insert; an update, a
     * missing helper or a failure all return false.
     */
    public boolean addPatientSRO(PatientSRO patientSRO) {
        String sql = "insert into " + "PatientSRO"
                + String.format(" (%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s ) " +
                        "values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",
                "patientId", "name", "landline", "mobile", "email", "gender", "profilePic",
                "dateOfBirth", "credit", "debit", "referredBy", "patientAge", "paymentDueDate", "payment_due",
                "clinic_location_id", "recommendation_status", "cId", "shareDataEnabled", "dndActive");
        if (databaseHelper != null) {
            try {
                // Insert only when no existing row was updated
                if (!updatePatientSRO(patientSRO)) {
                    // The balance stored as payment_due is credit minus debit. Credit 500 and
                    // debit 200 store 300, which getPaymentDue treats as owed; equal amounts store
                    // 0 and are left out there.
                    long paymentDue = patientSRO.getCredit() - patientSRO.getDebit();
                    db.beginTransactionNonExclusive();
                    SQLiteStatement stmt = db.compileStatement(sql);
                    stmt.bindString(1, patientSRO.getId());
                    stmt.bindString(2, patientSRO.getName() == null ? "" : patientSRO.getName());
                    stmt.bindString(3, patientSRO.getLandline() == null ? "" : patientSRO.getLandline());
                    stmt.bindString(4, patientSRO.getMobile() == null ? "" : patientSRO.getMobile());
                    stmt.bindString(5, patientSRO.getEmail() == null ? "" : patientSRO.getEmail());
                    stmt.bindString(6, patientSRO.getGender() == null ? "" : patientSRO.getGender());
                    stmt.bindString(7, patientSRO.getProfilePic() == null ? "" : patientSRO.getProfilePic());
                    stmt.bindString(8, patientSRO.getDateOfBirth() == null ? "" : patientSRO.getDateOfBirth());
                    stmt.bindLong(9, patientSRO.getCredit());
                    stmt.bindLong(10, patientSRO.getDebit());
                    stmt.bindString(11, patientSRO.getReferredBy() == null ? "" : patientSRO.getReferredBy());
                    stmt.bindString(12, patientSRO.getPatientAge());
                    stmt.bindLong(13, patientSRO.getPaymentDueDate());
                    stmt.bindLong(14, paymentDue);
                    stmt.bindString(15, patientSRO.getClinicLocationId() == null ? "" : patientSRO.getClinicLocationId());
                    stmt.bindString(16, patientSRO.getDocRecoState() == null ? "" : patientSRO.getDocRecoState());
                    stmt.bindString(17, patientSRO.getCId() == null ? "" : patientSRO.getCId());
                    stmt.bindLong(18, patientSRO.isShareDataEnabled() ? 1 : 0);
                    stmt.bindLong(19, patientSRO.isDndActive() ? 1 : 0);
                    stmt.executeInsert();
                    stmt.clearBindings();
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    // true here means a new row was inserted.
                    return true;
                } else {
                    // false here means an existing row took the new values.
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        }
        return false;
    }

    /**
     * Saves each patient through addPatientSRO, one transaction per patient; a null list does
     * nothing. Failures are caught inside addPatientSRO, so one bad patient does not stop the
     * rest.
     */
    public void addPatientSROs(List<PatientSRO> listPatients) {
        if (listPatients != null) {
            try {
                for (PatientSRO patientSRO : listPatients)
                    addPatientSRO(patientSRO);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs the same insert as addPatientSRO, but refreshes an existing patient through
     * updatePatientSROFromAppointment. That method touches only identity fields, so stored contact
     * and billing details survive an appointment sync.
     */
    public void addPatientFromAppointment(PatientSRO patientSRO) {
        String sql = "insert into " + "PatientSRO"
                + String.format(" (%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s ) " +
                        "values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",
                "patientId", "name", "landline", "mobile", "email", "gender", "profilePic",
                "dateOfBirth", "credit", "debit", "referredBy", "patientAge", "paymentDueDate", "payment_due",
                "clinic_location_id", "recommendation_status", "cId", "shareDataEnabled", "dndActive");
        if (databaseHelper!= null) {
            try {
                if (!updatePatientSROFromAppointment(patientSRO)) {
                    // On this insert path the balance is still stored as credit minus debit.
                    long paymentDue = patientSRO.getCredit() - patientSRO.getDebit();
                    db.beginTransactionNonExclusive();
                    SQLiteStatement stmt = db.compileStatement(sql);
                    stmt.bindString(1, patientSRO.getId());
                    stmt.bindString(2, patientSRO.getName() == null ? "" : patientSRO.getName());
                    stmt.bindString(3, patientSRO.getLandline() == null ? "" : patientSRO.getLandline());
                    stmt.bindString(4, patientSRO.getMobile() == null ? "" : patientSRO.getMobile());
                    stmt.bindString(5, patientSRO.getEmail() == null ? "" : patientSRO.getEmail());
                    stmt.bindString(6, patientSRO.getGender() == null ? "" : patientSRO.getGender());
                    stmt.bindString(7, patientSRO.getProfilePic() == null ? "" : patientSRO.getProfilePic());
                    stmt.bindString(8, patientSRO.getDateOfBirth() == null ? "" : patientSRO.getDateOfBirth());
                    stmt.bindLong(9, patientSRO.getCredit());
                    stmt.bindLong(10, patientSRO.getDebit());
                    stmt.bindString(11, patientSRO.getReferredBy() == null ? "" : patientSRO.getReferredBy());
                    stmt.bindString(12, patientSRO.getPatientAge());
                    stmt.bindLong(13, patientSRO.getPaymentDueDate());
                    stmt.bindLong(14, paymentDue);
                    stmt.bindString(15, patientSRO.getClinicLocationId() == null ? "" : patientSRO.getClinicLocationId());
                    stmt.bindString(16, patientSRO.getDocRecoState() == null ? "" : patientSRO.getDocRecoState());
                    stmt.bindString(17, patientSRO.getCId() == null ? "" : patientSRO.getCId());
                    stmt.bindLong(18, patientSRO.isShareDataEnabled() ? 1 : 0);
                    stmt.bindLong(19, patientSRO.isDndActive() ? 1 : 0);
                    stmt.executeInsert();
                    stmt.clearBindings();
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            } catch (Exception e) {
                e.printStackTrace();
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        }
    }

    /**
     * Overwrites name, gender, date of birth, age, clinic location and cId on rows with this
     * patientId. Landline, email, credit, debit, payment_due and the other columns keep their
     * stored values. Returns true when at least one row changed.
     */
    private boolean updatePatientSROFromAppointment(PatientSRO patientSRO) {
        try {
            String WHERE = String.format("%s=?", "patientId");
            ContentValues initialValues = new ContentValues();
            initialValues.put("patientId", patientSRO.getId());
            initialValues.put("name", patientSRO.getName());
            initialValues.put("gender", patientSRO.getGender());
            initialValues.put("dateOfBirth", patientSRO.getDateOfBirth());
            initialValues.put("patientAge", patientSRO.getPatientAge());
            initialValues.put("clinic_location_id", patientSRO.getClinicLocationId());
            initialValues.put("cId", patientSRO.getCId());
            // Keep the stored mobile number when none is given
            if(!TextUtils.isEmpty(patientSRO.getMobile())) {
                initialValues.put("mobile", patientSRO.getMobile());
            }
            return db.update("PatientSRO", initialValues, WHERE,
                    new String[]{String.valueOf(patientSRO.getId())}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Turns every patient row, sorted by name, into a SharedContact. Returns null when the table
     * is empty.
     */
    public ArrayList<SharedContact> getPatientContactSROs() {
        ArrayList<SharedContact> patientList = null;
        Cursor cursor = db.query("PatientSRO", new String[]{}, null, null, null, null, "name");
        int patientCount = cursor.getCount();
        if (patientCount > 0) {
            patientList = new ArrayList<>();
            int i = 0;
            while (cursor.moveToNext()) {
                PatientSRO patientSRO = new PatientSRO(cursor);
                SharedContact contact = new SharedContact();
                // Contact ids are list positions 0, 1, 2 and so on, not patient ids; the patient
                // id goes into contactId.
                contact.setId(i++);
                contact.setContactId(String.valueOf(patientSRO.getId()));
                contact.setContactName(patientSRO.getName());
                contact.setContactNumber(patientSRO.getMobile());
                contact.setContactType("type_doctor");
                patientList.add(contact);
            }
        }
        cursor.moveToFirst();
        cursor.close();
        return patientList;
    }

    /**
     * Returns every patient except rows whose patientId is -1, sorted by name. The caller owns the
     * cursor and must close it.
     */
    private Cursor getLimitPatientsAlphabetically() {
        // patientId was stored as text, so the quoted '-1' excludes exactly the rows holding that
        // text.
        String WHERE = String.format("%s!='%s'", "patientId", -1);
        return db.query("PatientSRO", null, WHERE, null, null, null, "name");
    }

    /**
     * Returns the first row with this patientId, or null. String.valueOf turns a null id into the
     * text "null", which matches only a row stored with that text.
     */
    public PatientSRO getPatientSRO(String patientId) {
        PatientSRO patientSRO = null;
        String WHERE = String.format("%s=?", "patientId");
        Cursor cursor = db.query("PatientSRO", new String[]{}, WHERE, new String[]{String.valueOf(patientId)},
                null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            patientSRO = new PatientSRO(cursor);
        }
        cursor.close();
        return patientSRO;
    }

    /**
     * The number is normalised by EntityValidatorUtils before the lookup, so the stored mobile
     * must be in the same normalised form to match. Any exception gives null.
     */
    public PatientSRO getPatientSROByMobile(String mobileNumber) {
        PatientSRO patientSRO = null;
        try {
            String WHERE = String.format("%s=?", "mobile");
            Cursor cursor = db.query("PatientSRO", new String[]{}, WHERE,
                    new String[]{String.valueOf(EntityValidatorUtils.getValidMobileOrNull(mobileNumber))},
                    null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                patientSRO = new PatientSRO(cursor);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return patientSRO;
    }

    /**
     * Deletes every row with this patientId, in case more than one exists.
     */
    public void removePatientSRO(String patientId) {
        String WHERE = String.format("%s=?", "patientId");
        db.delete("PatientSRO", WHERE, new String[]{String.valueOf(patientId)});
    }

    /**
     * This writes null getters as SQL NULL, while the insert path writes "" for the same fields.
     * shareDataEnabled is not written here, and dndActive comes from isDndActive(). It returns true only when
     * at least one row with this patientId changed.
     */
    public boolean updatePatientSRO(PatientSRO patientSRO) {
        try {
            String WHERE = String.format("%s=?", "patientId");
            ContentValues initialValues = new ContentValues();
            initialValues.put("patientId", patientSRO.getId());
            initialValues.put("name", patientSRO.getName());
            initialValues.put("landline", patientSRO.getLandline());
            initialValues.put("mobile", patientSRO.getMobile());
            initialValues.put("email", patientSRO.getEmail());
            initialValues.put("gender", patientSRO.getGender());
            initialValues.put("profilePic", patientSRO.getProfilePic());
            initialValues.put("dateOfBirth", patientSRO.getDateOfBirth());
            initialValues.put("credit", patientSRO.getCredit());
            initialValues.put("debit", patientSRO.getDebit());
            initialValues.put("referredBy", patientSRO.getReferredBy());
            initialValues.put("patientAge", patientSRO.getPatientAge());
            initialValues.put("paymentDueDate", patientSRO.getPaymentDueDate());
            initialValues.put("payment_due", patientSRO.getCredit() - patientSRO.getDebit());
            initialValues.put("clinic_location_id", patientSRO.getClinicLocationId());
            initialValues.put("recommendation_status", patientSRO.getDocRecoState());
            initialValues.put("cId", patientSRO.getCId());
            initialValues.put("dndActive", patientSRO.isDndActive() ? 1 : 0);
            return db.update("PatientSRO", initialValues, WHERE,
                    new String[]{String.valueOf(patientSRO.getId())}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the first ServiceSRO row with this code, or null.
     */
    public ServiceSRO getServiceSROByCode(String code) {
        ServiceSRO serviceSRO = null;
        String WHERE = String.format("%s=?", "code");
        Cursor cursor = db.query("ServiceSRO", new String[]{}, WHERE, new String[]{String.valueOf(code)},
                null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            serviceSRO = new ServiceSRO(cursor);
        }
        cursor.close();
        return serviceSRO;
    }

    /**
     * With AND, a tag passes only when it is neither 'null' nor ''. Rows where
     * tagNames is SQL NULL fail both tests and are dropped. Grouping and ordering by tagNames
     * gives each distinct tag string once, sorted.
     */
    public ArrayList<String> getUploadDocsTags() {
        ArrayList<String> uploadDocsTags = new ArrayList<>();
        String WHERE = String.format("%s<>'%s' AND %s<>'%s'", "tagNames", "null", "tagNames", "");
        Cursor cursor = db.query("MedicalDocumentSRO", new String[]{"tagNames"}, WHERE, null, "tagNames", null, "tagNames");
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0, rowsCount = cursor.getCount(); i < rowsCount; i++) {
                uploadDocsTags.add(cursor.getString(cursor.getColumnIndex("tagNames")));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return uploadDocsTags;
    }

    /**
     * Stores a master item detail. When a row already shares its serviceItemId, service id and
     * category id, that row is updated instead. Returns true whether it updated or inserted, and
     * false when the helper is missing or a step throws.
     */
    public boolean addMasterServiceItemDetailSRO(MasterServiceItemDetailSRO serviceitemdetailSRO) {
        String sql = "insert into " + "MasterServiceItemDetailSRO" + String.format(
                "(%s,%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?,?);",
                "defaultValues", "serviceItemId",
                "displayType", "name",
                "displayOrder", "MservicesroID",
                "categoryID");
        if (databaseHelper!=null) {
            try {
                if (!updateMasterServiceItemDetailSRO(serviceitemdetailSRO)) {
                    db.beginTransactionNonExclusive();
                    SQLiteStatement sqLiteStatement = db.compileStatement(sql);
                    // Null fields become empty strings on insert.
                    sqLiteStatement.bindString(1, serviceitemdetailSRO.getDefaultValues() == null ? "" : serviceitemdetailSRO.getDefaultValues());
                    sqLiteStatement.bindString(2, serviceitemdetailSRO.getServiceItemId() == null ? "" : serviceitemdetailSRO.getServiceItemId());
                    sqLiteStatement.bindString(3, serviceitemdetailSRO.getDisplayType() == null ? "" : serviceitemdetailSRO.getDisplayType());
                    sqLiteStatement.bindString(4, serviceitemdetailSRO.getName() == null ? "" : serviceitemdetailSRO.getName());
                    sqLiteStatement.bindString(5, serviceitemdetailSRO.getDisplayOrder() == null ? "" : serviceitemdetailSRO.getDisplayOrder());
                    sqLiteStatement.bindString(6, serviceitemdetailSRO.getServiceId() == null ? "" : serviceitemdetailSRO.getServiceId());
                    sqLiteStatement.bindString(7, serviceitemdetailSRO.getCategoryId() == null ? "" : serviceitemdetailSRO.getCategoryId());
                    sqLiteStatement.executeInsert();
                    sqLiteStatement.clearBindings();
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
                return true;
            } catch (Exception e) {
                db.setTransactionSuccessful();
                db.endTransaction();
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Matches on all three keys. String.valueOf turns a null key into the text "null", so it
     * matches only rows holding that text. Returns whether any row changed.
     */
    public boolean updateMasterServiceItemDetailSRO(MasterServiceItemDetailSRO serviceitemdetailSRO) {
        try {
            String WHERE = String.format("%s=? AND %s=? AND %s=?", "serviceItemId",
                    "MservicesroID", "categoryID");
            String[] whereArgs = new String[]{String.valueOf(serviceitemdetailSRO.getServiceItemId()),
                    String.valueOf(serviceitemdetailSRO.getServiceId()),
                    String.valueOf(serviceitemdetailSRO.getCategoryId())};
            ContentValues initialValues = new ContentValues();
            initialValues.put("defaultValues", serviceitemdetailSRO.getDefaultValues());
            initialValues.put("serviceItemId", serviceitemdetailSRO.getServiceItemId());
            initialValues.put("displayType", serviceitemdetailSRO.getDisplayType());
            initialValues.put("name", serviceitemdetailSRO.getName());
            initialValues.put("displayOrder", serviceitemdetailSRO.getDisplayOrder());
            initialValues.put("MservicesroID", serviceitemdetailSRO.getServiceId());
            initialValues.put("categoryID", serviceitemdetailSRO.getCategoryId());
            return db.update("MasterServiceItemDetailSRO", initialValues, WHERE, whereArgs) > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same update-or-insert shape as addMasterServiceItemDetailSRO, keyed on id and categoryID.
     * starred and enabled are bound as 1 or 0.
     */
    public boolean addMasterServiceSRO(MasterServiceSRO serviceSRO) {
        String sql = "insert into " + "MasterServiceSRO" + String.format(
                " (%s,%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?,?) "
                , "code", "id", "price", "name",
                "starred", "enabled", "categoryID");
        if (databaseHelper!=null) {
            try {
                if (!updateMasterServiceSRO(serviceSRO)) {
                    db.beginTransactionNonExclusive();
                    SQLiteStatement sqLiteStatement = db.compileStatement(sql);
                    sqLiteStatement.bindString(1, serviceSRO.getCode() == null ? "" : serviceSRO.getCode());
                    sqLiteStatement.bindString(2, serviceSRO.getId() == null ? "" : serviceSRO.getId());
                    sqLiteStatement.bindString(3, serviceSRO.getPrice() == null ? "" : serviceSRO.getPrice());
                    sqLiteStatement.bindString(4, serviceSRO.getName() == null ? "" : serviceSRO.getName());
                    sqLiteStatement.bindLong(5, serviceSRO.isStarred() ? 1 : 0);
                    sqLiteStatement.bindLong(6, serviceSRO.isEnabled() ? 1 : 0);
                    sqLiteStatement.bindString(7,serviceSRO.getCategoryID() == null ? "" : serviceSRO.getCategoryID());
                    sqLiteStatement.executeInsert();
                    sqLiteStatement.clearBindings();
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
                return true;
            } catch (Exception e) {
                db.setTransactionSuccessful();
                db.endTransaction();
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * With a category, the row must match both id and category. Without one, the first row with
     * that id in any category is returned. Returns null when nothing matches.
     */
    public MasterServiceSRO getMasterServiceSRO(String categoryID, String serviceId) {
        MasterServiceSRO serviceSRO = null;
        String WHERE;
        String[] whereArgs;
        // Filter by category only when one is given
        if(categoryID!=null && !categoryID.equals("")) {
            WHERE = String.format("%s=? AND %s=?", "id", "categoryID");
            whereArgs = new String[]{String.valueOf(serviceId), categoryID};
        } else {
            WHERE = String.format("%s=?", "id");
            whereArgs = new String[]{String.valueOf(serviceId)};
        }
        Cursor cursor = db.query("MasterServiceSRO", new String[]{}, WHERE, whereArgs, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            serviceSRO = new MasterServiceSRO(cursor);
        }
        cursor.close();
        return serviceSRO;
    }

    /**
     * Boolean values put into ContentValues are written as 1 or 0, which matches what the insert
     * path binds.
     */
    public boolean updateMasterServiceSRO(MasterServiceSRO serviceSRO) {
        try {
            String WHERE = String.format("%s=? AND %s=?", "id", "categoryID");
            String[] whereArgs = new String[]{String.valueOf(serviceSRO.getId()),
                    String.valueOf(serviceSRO.getCategoryID())};
            ContentValues initialValues = new ContentValues();
            initialValues.put("code", serviceSRO.getCode());
            initialValues.put("id", serviceSRO.getId());
            initialValues.put("price", serviceSRO.getPrice());
            initialValues.put("name", serviceSRO.getName());
            initialValues.put("starred", serviceSRO.isStarred());
            initialValues.put("enabled", serviceSRO.isEnabled());
            initialValues.put("categoryID", serviceSRO.getCategoryID());
            return db.update("MasterServiceSRO", initialValues, WHERE, whereArgs) > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Updates by id, or inserts when no row changed. Unlike the other master writers, it does not
     * check databaseHelper. Returns true after either path.
     */
    public boolean addMasterTreatmentCategorySRO(MasterCategorySRO category) {
        String sql = "insert into " + "MasterTreatmentCategorySRO" + String.format(
                " (%s,%s,%s,%s) values (?,?,?,?);", "id", "name", "code", "enabled");
        try {
            if(!updateMasterTreatmentCategorySRO(category)) {
                db.beginTransactionNonExclusive();
                SQLiteStatement sqLiteStatement = db.compileStatement(sql);
                sqLiteStatement.bindString(1, category.getId() == null ? "" : category.getId());
                sqLiteStatement.bindString(2, category.getName() == null ? "" : category.getName());
                sqLiteStatement.bindString(3, category.getCode() == null ? "" : category.getCode());
                sqLiteStatement.bindLong(4, category.isEnabled() ? 1 : 0);
                sqLiteStatement.executeInsert();
                sqLiteStatement.clearBindings();
                db.setTransactionSuccessful();
                db.endTransaction();
            }
            return true;
        } catch (Exception e) {
            db.setTransactionSuccessful();
            db.endTransaction();
            e.printStackTrace();
        }
        return false;
    }




	/**
	 * Returns the details of one service within one category, in table order. The result is an
	 * empty list, never null, when nothing matches.
	 */
	public ArrayList<MasterServiceItemDetailSRO> getMasterServiceItemDetailSROs(String serviceId, String categoryId) {

		ArrayList<MasterServiceItemDetailSRO> arr = new ArrayList<MasterServiceItemDetailSRO>();

		String WHERE =  String.format("%s=? AND %s=?", "MservicesroID", "categoryID");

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
	 * Returns every master service of a category, or an empty list when there is none.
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
	 * Returns all master categories in table order, or an empty list when there is none.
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
	 * Overwrites the category row with this id and returns whether any row changed; it also
	 * returns false when the update throws.
	 */
	private boolean updateMasterTreatmentCategorySRO(MasterCategorySRO obj) {
		boolean updated = false;

		try {
			String WHERE = String.format("%s=?", "id");
			ContentValues args = new ContentValues();
			args.put("id", obj.getId());
			args.put("name", obj.getName());
			args.put("code", obj.getCode());
			// enabled is put as a Boolean and stored as 1 or 0, the same form the insert binds.
			args.put("enabled", obj.isEnabled());
			updated = db.update("MasterTreatmentCategorySRO", args, WHERE,
					new String[]{String.valueOf(obj.getId())}) > 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return updated;
	}

	/**
	 * Returns a raw cursor of patients with a positive payment_due, largest balance first; the
	 * caller must close it. shareDataEnabled is not selected, which is why
	 * getPaymentDuePatientList checks that column's index for -1.
	 */
	public Cursor getPaymentDue(){
		Cursor c = null;

		String FROM = "FROM PatientSRO";
 		String patient_clmn = "%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s, %s";
		patient_clmn = String.format(patient_clmn, "_id", "patientId", "landline", "mobile", "name", "email", "gender", "dateOfBirth", "credit", "debit", "referredBy", "patientAge", "paymentDueDate", "profilePic", "payment_due", "clinic_location_id", "recommendation_status", "cId", "dndActive");

		// payment_due was bound as an integer, so > 0 compares numbers: 300 passes, while 0 and
		// -50 do not.
		String query = "SELECT " + patient_clmn + " " + FROM + " WHERE payment_due> 0 order by payment_due DESC";
		c = db.rawQuery(query, null);

		return c;

	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * Returns the in-person appointments of one clinic whose start lies between start and end
	 * inclusive, joined with their patient rows and sorted by start. The parameters come end
	 * first, then start. Appointments whose patientId has no PatientSRO row are dropped by the
	 * join.
	 */
	public ArrayList<CalendarAppointment> getCalendarAppointmentsByCli(Date end, Date start,
	                                                                   String selectedClinicLocationId) {
		ArrayList<CalendarAppointment> arr = new ArrayList<>();

		// Both bounds are written into the SQL as plain numbers and are inclusive; rows with id -1
		// are excluded.
		String WHERE = String.format("%s <= %s AND %s >= %s AND a.%s <>'-1'", "start",
		end.getTime(), "start", start.getTime(), "id");
		// The comma join keeps only appointments that have a matching patient row. The clinic id
		// is bound as the single ? parameter.
		String FROM = "FROM AppointmentSRO as a, PatientSRO as b WHERE a.patientId=b.patientId AND " +
		"a.clinic_location_id=? AND " + WHERE + " order by a.start ASC";
		String app_clmn = "a.%s,a.%s,a.%s,a.%s,a.%s,a.%s,a.%s,a.%s,a.%s,a.%s, a.%s,  a.%s, a.%s, a.%s, a.%s, a.%s, a.%s, a.%s, a.%s, a.%s, a.%s, a.%s";
		app_clmn = String.format(app_clmn, "_id", "id", "title", "start", "end", "notes",
		"appointmentTimeForDisplay", "patientId", "clinic_location_id", "appointment_mode",
		"rfAppointmentCode", "patientName", "firstName", "lastName", "gender",
		"dob", "ageYear", "ageMonth", "ageDisp_Str", "customPatientId", "cCode", "cancelled");

		// Patient columns come from b. Both tables also have gender and clinic_location_id, so the
		// result holds two columns with each of those names.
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
				// Mode filtering happens in Java: only rows whose mode equals INP, ignoring case,
				// become CalendarAppointment objects.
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
	 * Same as getCalendarAppointmentsByCli without the clinic filter, so appointments of every
	 * clinic are included.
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
	 * Covers the whole day that contains date. to becomes that day's 00:00:00, and from becomes
	 * the next day's 00:00:00, because setHours(24) rolls over. They are passed as end=from and
	 * start=to, so the range runs from midnight to the next midnight, with both ends included.
	 */
	public ArrayList<CalendarAppointment> getCalendarAppointments(Date date) {

		date.setMinutes(0);
		Date to = new Date(date.getTime());
		to.setHours(0);
		to.setMinutes(0);
		to.setSeconds(0);

		Date from = new Date(date.getTime());
		from.setHours(24);
		from.setMinutes(0);
		from.setSeconds(0);

		// An empty selected clinic id means no clinic filter; any other value restricts the result
		// to that clinic.
		String selectedClinicLocationId = AppPreferences.getSelectedClinicLocationId(mContext);
		if("".equalsIgnoreCase(AppPreferences.getSelectedClinicLocationId(mContext))){
			return getCalendarAppointments(from , to);
		}else{
			return getCalendarAppointmentsByCli(from , to, selectedClinicLocationId);
		}
	}

	/**
	 * Counts appointments that start at or before startTime, excluding id -1.
	 * DatabaseUtils.queryNumEntries runs a COUNT with this WHERE and returns 0 when nothing
	 * matches.
	 */
	public long getAppointmentCount(long startTime) {

		String WHERE = String.format("%s <= %s AND %s <>'-1'", "start", startTime, "id");

		return DatabaseUtils.queryNumEntries(db, "AppointmentSRO", WHERE);

	}

	/**
	 * Same merge as getAppointmentSROList, but for every mode, with start between from and to
	 * inclusive. Returns null when nothing matches.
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
				ColumnIndexCache cache = new ColumnIndexCache();
				allAppArr = new ArrayList<ApptSRO>();

				while (cursor.moveToNext()) {
					ApptSRO appointmentSRO = new ApptSRO();

					appointmentSRO.setRfAppCode(cursor.getString(cache.getColumnIndex(cursor, "rfAppointmentCode")));
					appointmentSRO.setAppId(cursor.getLong(cache.getColumnIndex(cursor, "id")));
					appointmentSRO.setPatientName(cursor.getString(cache.getColumnIndex(cursor, "title")));
					appointmentSRO.setStart(Long.parseLong(cursor.getString(cache.getColumnIndex(cursor, "start"))));
					appointmentSRO.setEnd(Long.parseLong(cursor.getString(cache.getColumnIndex(cursor, "end"))));

					String pId = cursor.getString(cache.getColumnIndex(cursor, "patientId"));
					appointmentSRO.setPatientId(pId);
					String clId = cursor.getString(cache.getColumnIndex(cursor, "clinic_location_id"));
					appointmentSRO.setClId(clId);
					String appointmentMode = cursor.getString(cache.getColumnIndex(cursor, "appointment_mode"));
					appointmentSRO.setAppointmentMode(appointmentMode);

					pSro = getPatientSRO(pId);
					if (pSro == null) {
						allAppArr.add(appointmentSRO);
						continue;
					}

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
	 * Returns the earliest appointment start, or the current time when there is none. MIN over no
	 * rows yields a single NULL row, getLong reads NULL as 0, and 0 keeps the default date.
	 */
	public Date getOldestApntmntStrtTime(){
		Date date = new Date();
		String query = String.format("SELECT MIN(%s) as start from %s where %s<>'-1'", "start", "AppointmentSRO", "id");
		Cursor c = db.rawQuery(query, null);

		if(c.getCount() > 0){
			c.moveToFirst();
			long oldestStartTime = c.getLong(0);

			if(oldestStartTime!= 0){
				date = new Date(oldestStartTime);
			}
		}

		c.close();
		return date;
	}

	/**
	 * Looks up a master service by code instead of id, and returns the first match or null.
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
	 * Drops and recreates the cached tables, which empties them. notification_settings and
	 * ClinicSpecialities are neither dropped nor recreated here, so their rows survive.
	 */
	public void clearDatabase() {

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

		// Tables are rebuilt through the same create helpers that DatabaseHelper uses, so a column
		// change made in a helper applies to both paths.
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

		// user_info and enquiry_details are defined inline here, repeating the definitions in
		// DatabaseHelper. Unlike createUserTable, this path seeds no row for the logged-in user.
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





	/**
	 * Replaces the stored user profile and its related data with the given profile.
	 *
	 * @param userProfileSRO the profile to store
	 */
	public void addUserProfileData(ProfileSRO userProfileSRO) {
		//noinspection SpellCheckingInspection
        String addUserProfileTableQuery = "insert into "
                + "UserProfile"
                + String
                .format(
                        "(%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?);",
                        "userId",
                        "userName",
                        "userThumbnailURL",
                        "lastUpdated",
                        "recommendationCount",
                        "userWebsite");

		// Nothing is written when the helper is missing, not even the deletes.
		if (databaseHelper != null) {
			try {
				// Delete all the older records from the profile
				deleteAllRowsFromUserProfile();

				// The profile row gets its own transaction, which commits before any child row is
				// written.
				db.beginTransactionNonExclusive();
				SQLiteStatement insertStmt = db
						.compileStatement(addUserProfileTableQuery);
				// userId is an INTEGER PRIMARY KEY. The delete above has emptied the table, so
				// this insert cannot clash with an older profile.
				insertStmt.bindLong(1, userProfileSRO.id);
				insertStmt.bindString(2, userProfileSRO.username == null ? ""
						: userProfileSRO.username);
				insertStmt.bindString(3, userProfileSRO.profilePic == null ? ""
						: userProfileSRO.profilePic);
				insertStmt.bindLong(4, userProfileSRO.updated);
				insertStmt.bindLong(5, userProfileSRO.patientRecommendationCount);
				insertStmt.bindString(6, userProfileSRO.shortUrl == null ? ""
						: userProfileSRO.shortUrl);

				insertStmt.executeInsert();
				insertStmt.clearBindings();

				db.setTransactionSuccessful();
				db.endTransaction();


				// Each child list is written through methods that open their own transactions, so
				// each row commits separately; a null list is simply skipped.
				if (userProfileSRO.userEducations != null) {
					for (UserEducation userEducation : userProfileSRO.userEducations) {
						addUserEducation(userEducation);
					}
				}
				if (userProfileSRO.userMemberships != null) {
					for (UserMembership userMembership: userProfileSRO.userMemberships) {
						addUserMembership(userMembership);
					}
				}

				if (userProfileSRO.userSubSpecialities != null) {
					for (UserSubSpeciality userSubSpeciality : userProfileSRO.userSubSpecialities) {
						addUserSubSpeciality(userSubSpeciality);
					}
				}
				if (userProfileSRO.userExperiences != null) {
					for (UserExperience userExperience : userProfileSRO.userExperiences) {
						addUserExperience(userExperience);
					}
				}
				if
				(userProfileSRO.userClinicLocationMappings != null) {
					for (UserClinicLocationMapping userClinicLocationMapping : userProfileSRO.userClinicLocationMappings){
						addLocationMapping(userClinicLocationMapping);
					}
				}

				// Video slots are written only when the profile carries a list.
				// deleteAllRowsFromUserProfile has already emptied them, so a null list leaves
				// none stored.
				if (userProfileSRO.videoAvailabilities != null) {
					deleteVideoSlots();
					addVideoTimeSlot(userProfileSRO.videoAvailabilities);
				}

			} catch (Exception e) {
				db.setTransactionSuccessful();
				db.endTransaction();
				e.printStackTrace();
			}
		}



	}

	// Deletes all stored user profile rows and the data linked to them
	private void deleteAllRowsFromUserProfile() {

		// ClinicLocation, ClinicPhoto and the availability and timing tables are emptied as well,
		// so a clinic added through addClinicLocation alone is also removed.
		db.delete("UserProfile", null, null);
		db.delete("UserEducation", null, null);
		db.delete("UserMemberships", null, null);
		db.delete("UserSubSpeciality", null, null);
		db.delete("UserExperience", null, null);
		db.delete("ClinicLocationMapping", null, null);
		db.delete("ClinicLocation", null, null);
		db.delete("Avilability", null, null);
		db.delete("videoSlotSRO", null, null);
		db.delete("DisplayTimings", null, null);
		db.delete("ClinicPhoto", null, null);

	}

	/**
	 * Empties UserSubSpeciality only; the other profile tables are untouched.
	 */
	public void deleteAllRowsFromUserSubSpeciality(){
		db.delete("UserSubSpeciality", null, null);
	}




	/**
	 * Inserts one education row from a UserEducationSRO in its own transaction. A duplicate
	 * degreeId makes the insert throw; the catch ends the transaction and returns, so nothing is
	 * stored.
	 */
	public void addUserEducation(UserEducationSRO userEducation) {
		//noinspection SpellCheckingInspection
        String addUserEducationTableQuery = "insert into "
				+ "UserEducation"
				+ String
				.format(
						" (%s,%s,%s,%s) values (?,?,?,?);",
						"degreeId",
						"degreeName",
						"instituteName",
						"yearOfPassing"
				);

		db.beginTransactionNonExclusive();
		SQLiteStatement insertStmt = db
				.compileStatement(addUserEducationTableQuery);
		try {
			insertStmt.bindLong(1, userEducation.getId());
            insertStmt.bindString(2, userEducation.getDegree() == null ? "" : userEducation.getDegree());
            insertStmt.bindString(3, userEducation.getInstitute() == null ? ""
					: userEducation.getInstitute());
            insertStmt.bindString(4, userEducation.getYearOfPassing() == null ? "" : userEducation.getYearOfPassing());

			insertStmt.executeInsert();
			insertStmt.clearBindings();

		} catch (Exception e) {
			db.setTransactionSuccessful();
			db.endTransaction();
			e.printStackTrace();
			return;
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * Same insert for the profile's UserEducation model, read from its public fields. On failure
	 * the transaction ends without being marked successful, so nothing is stored.
	 */
	public void addUserEducation(UserEducation userEducation) {
		//noinspection SpellCheckingInspection
        String addUserEducationTableQuery = "insert into "
				+ "UserEducation"
				+ String
				.format(
						" (%s,%s,%s,%s) values (?,?,?,?);",
						"degreeId",
						"degreeName",
						"instituteName",
						"yearOfPassing"
				);

		db.beginTransactionNonExclusive();
		try {
			SQLiteStatement insertStmt = db
					.compileStatement(addUserEducationTableQuery);
			insertStmt.bindLong(1, userEducation.id);
			insertStmt.bindString(2, userEducation.degree == null ? ""
					: userEducation.degree);
			insertStmt.bindString(3, userEducation.institute == null ? ""
					: userEducation.institute);
			insertStmt.bindString(4, userEducation.yearOfPassing == null ? "" : userEducation.yearOfPassing);

			insertStmt.executeInsert();
			insertStmt.clearBindings();
			db.setTransactionSuccessful();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Rewrites the education row with this id. The id is embedded as quoted text, so id 7 gives
	 * degreeId='7', which still matches because the column has integer affinity.
	 */
	public void updateUserEducation(UserEducationSRO userEducationSRO) {
		try {

			String WHERE = String.format("%s='%s'", "degreeId", userEducationSRO.getId());
			ContentValues initialValues = new ContentValues();

			initialValues.put("degreeId",userEducationSRO.getId());
			initialValues.put("degreeName",userEducationSRO.getDegree());
			initialValues.put("instituteName",userEducationSRO.getInstitute());
			initialValues.put("yearOfPassing",userEducationSRO.getYearOfPassing());


			db.update("UserEducation", initialValues, WHERE, null);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}



	/**
	 * Renames the membership with this id. A null argument does nothing, and failures are only
	 * logged.
	 */
	public void updateUserMembership(UserMembership userMemberhsipSRO) {
        if (userMemberhsipSRO != null) {
            try {
                String WHERE = String.format("%s='%s'", "membershipId", userMemberhsipSRO.id);
                ContentValues initialValues = new ContentValues();

                initialValues.put("membershipId",userMemberhsipSRO.id);
                initialValues.put("membershipName",userMemberhsipSRO.name);

                db.update("UserMemberships", initialValues, WHERE, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
	}



	/**
	 * Rewrites the role and company of the experience with this id. No result is reported, so a
	 * missing row goes unnoticed.
	 */
	public void updateUserExpereince(UserExperience userExperienceSRO) {
		try {
			String WHERE = String.format("%s='%s'", "experienceId", userExperienceSRO.id);
			ContentValues initialValues = new ContentValues();

			initialValues.put("experienceId", userExperienceSRO.id);
			initialValues.put("experenceCompanyName", userExperienceSRO.company);
			initialValues.put("experienceRole", userExperienceSRO.role);


			db.update("UserExperience", initialValues, WHERE, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Deletes the education row with this id; an unknown id deletes nothing.
	 */
	public void deleteUserEducation(UserEducation userEducation){
        try {
            String WHERE = String.format("%s='%s'", "degreeId", userEducation.id);
            db.delete("UserEducation", WHERE, null);
        } catch (Exception e){
            e.printStackTrace();
        }

	}

	/**
	 * Removes one photo by its id; the clinic's other photos stay.
	 */
	public void deleteClinicPhoto(long clinicPhotoID){
		try {
			String WHERE = String.format("%s='%s'", "clinicPhotoID", clinicPhotoID);
			db.delete("ClinicPhoto", WHERE, null);
		} catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Removes one membership by id; a null membership does nothing.
	 */
	public void deleteUserMembership(UserMembership userMembership) {
        if (userMembership != null) {
            try {
                String WHERE = String.format("%s='%s'", "membershipId", userMembership.id);
                db.delete("UserMemberships", WHERE, null);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
	}


	/**
	 * Removes one holiday by id; a null holiday does nothing.
	 */
	public void deleteHoliday(HolidaySRO holidaySRO) {
        if (holidaySRO != null) {
            try {
                String WHERE = String.format("%s='%s'", "holidayID", holidaySRO.getHId());
                db.delete("Holiday", WHERE, null);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
	}


	/**
	 * Deletes the experience row with this id; failures are only logged.
	 */
	public void deleteUserExperience(UserExperience userExperience){
        try {
            String WHERE = String.format("%s='%s'", "experienceId", userExperience.id);
            db.delete("UserExperience", WHERE, null);
        } catch (Exception e){

            e.printStackTrace();
        }

	}

	/**
	 * membershipId is the primary key, so adding an id that is already stored throws. The catch
	 * logs it, and the finally rolls the transaction back because success was never marked.
	 */
	public void addUserMembership(UserMembership userMembership) {
        String addUserMembershipTableQuery = "insert into "
                + "UserMemberships"
                + String.format(" (%s,%s) values (?,?);", "membershipId",
                "membershipName");

        db.beginTransactionNonExclusive();
        try {

            SQLiteStatement insertStmt = db
                    .compileStatement(addUserMembershipTableQuery);
            insertStmt.bindLong(1, userMembership.id);
            insertStmt.bindString(2, userMembership.name == null ? ""
                    : userMembership.name);
            insertStmt.executeInsert();
            insertStmt.clearBindings();
            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }
	/**
	 * Both null and empty names are stored as empty strings. The id is the primary key, so a
	 * duplicate fails and is rolled back.
	 */
	public void addUserSubSpeciality(UserSubSpeciality userSubSpeciality) {
		String addUserSubSpecialityTableQuery = "insert into "
				+ "UserSubSpeciality"
				+ String.format(" (%s,%s) values (?,?);",
				"subSpecialityId", "subSpecialityName");

		db.beginTransactionNonExclusive();
		try {
			SQLiteStatement insertStmt = db
					.compileStatement(addUserSubSpecialityTableQuery);
			insertStmt.bindLong(1, userSubSpeciality.id);
			insertStmt.bindString(2, TextUtils.isEmpty(userSubSpeciality.name) ? ""
					: userSubSpeciality.name);
			insertStmt.executeInsert();
			insertStmt.clearBindings();
			db.setTransactionSuccessful();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Inserts one experience in its own transaction. Failures, including a duplicate experienceId,
	 * are logged and rolled back.
	 */
	public void addUserExperience(UserExperience userExperience) {
		//noinspection SpellCheckingInspection
        String addUserExperienceTableQuery = "insert into "
				+ "UserExperience"
				+ String
				.format(
						" (%s,%s,%s) "
								+ "values (?,?,?);",
						"experienceId",
						"experienceRole",
						"experenceCompanyName"

				);
		db.beginTransactionNonExclusive();
		try {
			SQLiteStatement insertStmt = db
					.compileStatement(addUserExperienceTableQuery);
			insertStmt.bindLong(1, userExperience.id);
			insertStmt.bindString(2, userExperience.role == null ? ""
					: userExperience.role);
			insertStmt.bindString(3, userExperience.company == null ? ""
					: userExperience.company);
			insertStmt.executeInsert();
			insertStmt.clearBindings();
			db.setTransactionSuccessful();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}



	}

	/**
	 * Stores a clinic location mapping, then its clinic, its availability slots and its display
	 * timings, each in separate transactions. The mapping's clinicLocation is dereferenced for its
	 * id, so it must be set.
	 */
	public void addLocationMapping
			(UserClinicLocationMapping userClinicLocationMapping) {

        //noinspection SpellCheckingInspection
        String addClinicLocationMappingTableQuery = "insert into "
                + "ClinicLocationMapping"
                + String.format(" (%s,%s,%s,%s,%s) values (?,?,?,?,?);",
                "locationMappingId", "consultantCharges",
                "isInstantConformationEnabled",
                "clinicLocationId", "timeSlot");

        if (databaseHelper != null) {

            db.beginTransactionNonExclusive();
            SQLiteStatement insertStmt = db.compileStatement(addClinicLocationMappingTableQuery);

            insertStmt.bindLong(1, userClinicLocationMapping.id);
            insertStmt.bindLong(2, userClinicLocationMapping.consultationCharges);
            // Instant appointments are stored as 1 or 0, and getLocationMapping treats only 1 as
            // allowed.
            insertStmt.bindLong(3, userClinicLocationMapping.instantAppointmentAllowed ? 1 : 0);
            insertStmt.bindString(4, userClinicLocationMapping.clinicLocation.id);
            insertStmt.bindLong(5, userClinicLocationMapping.timeSlotDuration);


            insertStmt.executeInsert();
            insertStmt.clearBindings();

            db.setTransactionSuccessful();
            db.endTransaction();

            // This path always stores the clinic as enabled on the website. The mapping id is the
            // key under which the availability slots and timings are filed.
            addClinicLocation(userClinicLocationMapping.clinicLocation, true);
            addAvailability(userClinicLocationMapping.availablities, userClinicLocationMapping.id);
            addDisplayTimings(userClinicLocationMapping.displayTimings, userClinicLocationMapping.id);
        }
    }


	/**
	 * Updates the clinic row with the same id or, when none exists, inserts it and then its
	 * photos. Returns true after either path and false when a step throws. The update path leaves
	 * the photos of an existing clinic untouched.
	 */
	public boolean addClinicLocation(ClinicLocation clinicLocation, boolean isEnabledOnWebsite) {
        //noinspection SpellCheckingInspection
        String addClinicLocationTableQuery = "insert into "
                + "ClinicLocation"
                + String
                .format("(%s,%s,%s,%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?,?,?,?);",
                        "clinicLocationId", "clinicName", "clinicLine1",
                        "clinicCity", "clinicState",
                        "clinicPincode", "clinicPhoneNo",
                        "enabledOnWebsite", "friendlyName");
        try {

            if (!updateClinicLocation(clinicLocation, isEnabledOnWebsite)) {
                db.beginTransactionNonExclusive();
                SQLiteStatement insertStmt = db.compileStatement(addClinicLocationTableQuery);
                insertStmt.bindString(1, clinicLocation.id);
                insertStmt.bindString(2, clinicLocation.name == null ? ""
                        : clinicLocation.name);
                insertStmt.bindString(3, clinicLocation.line1 == null ? ""
                        : clinicLocation.line1);
                insertStmt.bindString(4, clinicLocation.city == null ? ""
                        : clinicLocation.city);
                insertStmt.bindString(5,
                        clinicLocation.state == null ? "" : clinicLocation.state);
                insertStmt.bindString(6,
                        clinicLocation.pincode == null ? "" : clinicLocation.pincode);
                insertStmt
                        .bindString(7, clinicLocation.phone == null ? "" : clinicLocation.phone);
                // Stored as 1 or 0; getClinicObject reads any value of 1 or more as enabled.
                insertStmt.bindLong(8, isEnabledOnWebsite ? 1 : 0);
                insertStmt.bindString(9, clinicLocation.friendlyName == null ? ""
                        : clinicLocation.friendlyName);
                insertStmt.executeInsert();
                insertStmt.clearBindings();
                db.setTransactionSuccessful();
                db.endTransaction();
                // Photos are added after the clinic row has committed, in a transaction of their
                // own.
                addClinicPhotos(clinicLocation);
            }
            return true;

        } catch (Exception e) {
            db.setTransactionSuccessful();
            db.endTransaction();
            e.printStackTrace();
            return false;
        }
    }


	/**
	 * Inserts every photo of the clinic with one compiled statement inside one transaction. A null
	 * clinic or a null photo list adds nothing, and rows are appended rather than replaced.
	 */
	public void addClinicPhotos(ClinicLocation clinicLocation) {
		//noinspection SpellCheckingInspection
        String addClinicPhotoTableQuery = "insert into "
				+ "ClinicPhoto"
				+ String
				.format(" (%s,%s,%s,%s) values (?,?,?,?);",
						"clinicLocationId", "clinicPhotoID", "clinicPhotoThumbNail",
						"clinicPhotoURL");

		if (databaseHelper != null && clinicLocation != null) {
			try {
				if(clinicLocation.photos!=null) {
					db.beginTransactionNonExclusive();
					SQLiteStatement insertStmt = 
							db.compileStatement(addClinicPhotoTableQuery);

					for (int i = 0; i < clinicLocation.photos.size(); i++) {
						Photo photo = clinicLocation.photos.get(i);
						insertStmt.bindString(1, clinicLocation.id);
						insertStmt.bindLong(2, photo.id);
						// Null paths are stored as empty strings.
						insertStmt.bindString(3, photo.thumbnailPath==null?"":photo.thumbnailPath);
						insertStmt.bindString(4, photo.contentPath==null?"":photo.contentPath);

						insertStmt.executeInsert();
						insertStmt.clearBindings();

					}
					db.setTransactionSuccessful();
					db.endTransaction();
				}

			} catch (Exception e) {
				db.setTransactionSuccessful();
				db.endTransaction();
				e.printStackTrace();
			}
		}
	}

	/**
	 * Empties ClinicLocation only; mappings, photos and timings that refer to those clinics stay.
	 */
	public void clearClinicLocation() {

		db.delete("ClinicLocation", null, null);

	}


	/**
	 * Overwrites the clinic with this id and reports whether a row changed. An empty friendlyName
	 * leaves the stored one in place, and enabledOnWebsite is written as 1 or 0 from the flag.
	 */
	public boolean updateClinicLocation(ClinicLocation clinicLocation, boolean isEnabledOnWebsite) {
		try {

			String WHERE = String.format("%s=?", "clinicLocationId");
			ContentValues initialValues = new ContentValues();

			initialValues.put("clinicLocationId", clinicLocation.id);
			initialValues.put("clinicName", clinicLocation.name);
			initialValues.put("clinicLine1", clinicLocation.line1);
			initialValues.put("clinicCity", clinicLocation.city);
			initialValues.put("clinicState", clinicLocation.state);
			initialValues.put("clinicPincode", clinicLocation.pincode);
			initialValues.put("clinicPhoneNo", clinicLocation.phone);
			initialValues.put("enabledOnWebsite", isEnabledOnWebsite);
			if(!TextUtils.isEmpty(clinicLocation.friendlyName))
			initialValues.put("friendlyName", clinicLocation.friendlyName);


			return db.update("ClinicLocation", initialValues, WHERE,
					new String[]{String.valueOf(clinicLocation.id)}) > 0;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Stores the timings of one mapping in one transaction. Returns false for a null or empty list
	 * or a missing helper, and true once all rows are written. Null entries become empty strings.
	 */
	public boolean addDisplayTimings(List<String> displayTimingsList,
			long id) {
		//noinspection SpellCheckingInspection
        String addDisplayTimingTableQuery = "insert into "
				+ "DisplayTimings"
				+ String.format("(%s,%s) values (?,?);",
						"locationMappingId", "displayTime");
		if (databaseHelper != null) {
			if (displayTimingsList != null && displayTimingsList.size() > 0) {
				try {

					db.beginTransactionNonExclusive();
					SQLiteStatement insertStmt =
							db.compileStatement(addDisplayTimingTableQuery);
					// Every timing is filed under the same mapping id.
					for (String displayTimings : displayTimingsList) {
						insertStmt.bindLong(1, id);
						insertStmt.bindString(2, displayTimings == null ? ""
								: displayTimings);
						insertStmt.executeInsert();
						insertStmt.clearBindings();
					}

					db.setTransactionSuccessful();
					db.endTransaction();
					return true;
				} catch (Exception e) {
					db.setTransactionSuccessful();
					db.endTransaction();
					e.printStackTrace();
					return false;
				}
			} else {
				return false;
			}

		} else {
			return false;
		}
	}

	/**
	 * Stores the availability slots of one mapping under locationMappingId. Returns false for a
	 * null list or a missing helper. An empty list opens and commits an empty transaction and
	 * returns true.
	 */
	public boolean addAvailability(List<Availability> availablityList, long locationMappingId) {
		//noinspection SpellCheckingInspection
        String addAvilabilityTableQuery = "insert into "
				+ "Avilability"
				+ String
				.format("(%s,%s,%s,%s,%s) values (?,?,?,?,?);",
						"locationMappingId",
						"availableSlotId", "daysOfWeek",
						"startTime", "endTime");

		if (databaseHelper != null) {
			if (availablityList != null) {

				db.beginTransactionNonExclusive();
				SQLiteStatement insertStmt =
						db.compileStatement(addAvilabilityTableQuery);
				for (Availability availablity : availablityList) {
					try {
						// Each slot is filed under the mapping id passed in; its own id goes into
						// availableSlotId.
						insertStmt.bindLong(1, locationMappingId);
						insertStmt.bindString(2, availablity.id == null ? ""
								: availablity.id);
						insertStmt.bindString(3,
								availablity.dayOfWeeks == null ? ""
										: availablity.dayOfWeeks);
						insertStmt.bindString(4,
								availablity.startTime == null ? ""
										: availablity.startTime);
						insertStmt.bindString(5,
								availablity.endTime == null ? ""
										: availablity.endTime);
						insertStmt.executeInsert();
						insertStmt.clearBindings();

					} catch (Exception e) {
						db.setTransactionSuccessful();
						db.endTransaction();
						e.printStackTrace();
						return false;
					}
				}
				db.setTransactionSuccessful();
				db.endTransaction();
				return true;
			} else {
				return false;
			}

		} else {
			return false;
		}
	}
	/**
	 * Same as addAvailability, but for video slots, which carry no mapping id. Rows are appended,
	 * so replacing them means running deleteVideoSlots first, as addUserProfileData does.
	 */
	public boolean addVideoTimeSlot(List<Availability> availablityList) {
		//noinspection SpellCheckingInspection
        String addAvilabilityTableQuery = "insert into "
				+ "videoSlotSRO"
				+ String
				.format("(%s,%s,%s,%s) values (?,?,?,?);",
						"videoSlotId", "daysOfWeek",
						"startTime", "endTime");

		if (databaseHelper != null) {
			if (availablityList != null) {

				db.beginTransactionNonExclusive();
				SQLiteStatement insertStmt =
						db.compileStatement(addAvilabilityTableQuery);
				for (Availability availablity : availablityList) {
					try {
						insertStmt.bindString(1, availablity.id == null ? ""
								: availablity.id);
						insertStmt.bindString(2,
								availablity.dayOfWeeks == null ? ""
										: availablity.dayOfWeeks);
						insertStmt.bindString(3,
								availablity.startTime == null ? ""
										: availablity.startTime);
						insertStmt.bindString(4,
								availablity.endTime == null ? ""
										: availablity.endTime);
						insertStmt.executeInsert();
						insertStmt.clearBindings();

					} catch (Exception e) {
						db.setTransactionSuccessful();
						db.endTransaction();
						e.printStackTrace();
						return false;
					}
				}
				db.setTransactionSuccessful();
				db.endTransaction();
				return true;
			} else {
			return false;
			}

		} else {
			return false;
		}
	}



    /**
     * Empties videoSlotSRO.
     */
    public void deleteVideoSlots() {
        db.execSQL("DELETE FROM videoSlotSRO");
    }

    /**
     * Rebuilds the profile from the UserProfile row and its child tables, and returns null when no
     * profile is stored. Columns are read by position, matching createTableUserProfile.
     */
    public ProfileSRO getUserProfile() {
        ProfileSRO profileSRO;
        Cursor cursor = null;
        try {
            cursor = db.query("UserProfile", null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                profileSRO = new ProfileSRO();
                // Positions 0 to 5 are userId, userName, userThumbnailURL, lastUpdated,
                // recommendationCount and userWebsite.
                profileSRO.id = cursor.getInt(0);
                profileSRO.username = cursor.getString(1);
                profileSRO.profilePic = cursor.getString(2);
                profileSRO.updated = cursor.getLong(3);
                profileSRO.patientRecommendationCount = (int) cursor.getLong(4);
                profileSRO.shortUrl = cursor.getString(5);
                // Each child reader returns null rather than an empty list when its table has no
                // rows.
                profileSRO.userExperiences = getUserExperience();
                profileSRO.userSubSpecialities = getUserSubSpecialities();
                profileSRO.userEducations = getUserEducation();
                profileSRO.userMemberships = getUserMemberships();
                profileSRO.userClinicLocationMappings = getLocationMapping();
                profileSRO.videoAvailabilities = getAddedVideoSlots();
                closeCursor(cursor);
                return profileSRO;
            } else {
                return null;
            }
        } catch (Exception e) {
            // Any failure, including one in the nested list reads, creates the UserProfile table if missing
            // and falls through to return null. Callers cannot tell a failure apart from a missing
            // profile.
            e.printStackTrace();
            // the profile table may be missing, so it is created again
            try {
                createTableUserProfile(db);
            } catch (SQLException ignored) {
                // the table already exists
            }
        } finally {
            // The finally also runs on the return paths above, so the cursor is closed when no
            // profile row exists as well.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return null;
    }
    /**
     * Returns every education row read by position, or null when the table is empty.
     */
    private List<UserEducation> getUserEducation() {
        List<UserEducation> userEducationList;
        UserEducation userEducation;
        Cursor cursor = db.query("UserEducation", new String[]{},
                null, null, null, null, null);
        userEducationList = new ArrayList<UserEducation>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                userEducation = new UserEducation();
                userEducation.id = cursor.getInt(0);
                userEducation.degree = cursor.getString(1);
                userEducation.institute = cursor.getString(2);
                userEducation.yearOfPassing = cursor.getString(3);
                userEducationList.add(userEducation);
            } while (cursor.moveToNext());
            closeCursor(cursor);
        } else {
            return null;
        }
        return userEducationList;
    }

    /**
     * Reads every patient except id -1, sorted by name, field by field through a ColumnIndexCache.
     * Returns an empty list, never null, when there are none.
     */
    public List<PatientSRO> getPatientList() {
        Cursor cursor = getLimitPatientsAlphabetically();
        List<PatientSRO> patientList = new ArrayList<PatientSRO>();
        if (cursor != null && cursor.moveToFirst()) {
            ColumnIndexCache columnIndexCache = new ColumnIndexCache();
            do {
                PatientSRO patientSRO = new PatientSRO();
                patientSRO.setId(cursor.getString(columnIndexCache.getColumnIndex(cursor,
                        "patientId")));
                patientSRO.setName(cursor.getString(columnIndexCache.getColumnIndex(cursor,
                        "name")));
                patientSRO.setLandline(cursor.getString(columnIndexCache.getColumnIndex(cursor,
                        "landline")));
                patientSRO.setMobile(cursor.getString(columnIndexCache.getColumnIndex(cursor,
                        "mobile")));
                patientSRO.setEmail(cursor.getString(columnIndexCache.getColumnIndex(cursor,
                        "email")));
                patientSRO.setGender(cursor.getString(columnIndexCache.getColumnIndex(cursor,
                        "gender")));
                patientSRO.setProfilePic(cursor.getString(columnIndexCache.getColumnIndex(cursor,
                        "profilePic")));
                patientSRO.setDateOfBirth(cursor.getString(columnIndexCache.getColumnIndex(
                        cursor, "dateOfBirth")));
                patientSRO.setCredit(cursor.getLong(columnIndexCache.getColumnIndex(cursor,
                        "credit")));
                patientSRO.setDebit(cursor.getLong(columnIndexCache.getColumnIndex(cursor,
                        "debit")));
                patientSRO.setReferredBy(cursor.getString(columnIndexCache.getColumnIndex(cursor,
                        "referredBy")));
                patientSRO.setPatientAge(cursor.getInt(columnIndexCache.getColumnIndex(cursor,
                        "patientAge")));
                patientSRO.setPaymentDueDate(cursor.getLong(columnIndexCache.getColumnIndex(
                        cursor, "paymentDueDate")));
                patientSRO.setPaymentDue(cursor.getInt(
                        columnIndexCache.getColumnIndex(cursor, "payment_due")));
                patientSRO.setClinicLocationId(cursor.getString(
                        columnIndexCache.getColumnIndex(cursor,
                                "clinic_location_id")));
                // Only a stored 1 counts as DND active.
                patientSRO.setDndActive(
                        cursor.getInt(columnIndexCache.getColumnIndex(cursor,
                                "dndActive")) == 1);
                patientSRO.setCId(cursor.getString(columnIndexCache.getColumnIndex(cursor,
                        "cId")));
                // getColumnIndex yields -1 for a column the cursor lacks, so optional columns are
                // read only when present.
                if (columnIndexCache.getColumnIndex(cursor,
                        "recommendation_status") != -1)
                    patientSRO.setDocRecoState(
                            cursor.getString(columnIndexCache.getColumnIndex(cursor,
                                    "recommendation_status")));
                if (columnIndexCache.getColumnIndex(cursor,
                        "shareDataEnabled") != -1) {
                    patientSRO.setShareDataEnabled(
                            cursor.getInt(cursor.getColumnIndex(
                                    "shareDataEnabled")) == 1);
                }

                patientList.add(patientSRO);
            } while (cursor.moveToNext());
            closeCursor(cursor);
            columnIndexCache.clear();
        }

        return patientList;
    }

    /**
     * Builds patients from getPaymentDue's cursor, highest balance first, and returns an empty
     * list when nobody owes anything. That cursor has no shareDataEnabled column, so the -1 check
     * below never sets the flag from it.
     */
    public List<PatientSRO> getPaymentDuePatientList() {
        Cursor cursor = getPaymentDue();
        List<PatientSRO> patientList = new ArrayList<PatientSRO>();
        if (cursor != null && cursor.moveToFirst()) {
            ColumnIndexCache columnIndexCache;
            do {
                columnIndexCache = new ColumnIndexCache();
                PatientSRO patientSRO = new PatientSRO();
                patientSRO.setId(cursor.getString(columnIndexCache.getColumnIndex(cursor,
                        "patientId")));
                patientSRO.setName(cursor.getString(columnIndexCache.getColumnIndex(cursor,
                        "name")));
                patientSRO.setLandline(cursor.getString(columnIndexCache.getColumnIndex(cursor,
                        "landline")));
                patientSRO.setMobile(cursor.getString(columnIndexCache.getColumnIndex(cursor,
                        "mobile")));
                patientSRO.setEmail(cursor.getString(columnIndexCache.getColumnIndex(cursor,
                        "email")));
                patientSRO.setGender(cursor.getString(columnIndexCache.getColumnIndex(cursor,
                        "gender")));
                patientSRO.setProfilePic(cursor.getString(columnIndexCache.getColumnIndex(cursor,
                        "profilePic")));
                patientSRO.setDateOfBirth(cursor.getString(columnIndexCache.getColumnIndex(
                        cursor, "dateOfBirth")));
                patientSRO.setCredit(cursor.getLong(columnIndexCache.getColumnIndex(cursor,
                        "credit")));
                patientSRO.setDebit(cursor.getLong(columnIndexCache.getColumnIndex(cursor,
                        "debit")));
                patientSRO.setReferredBy(cursor.getString(columnIndexCache.getColumnIndex(cursor,
                        "referredBy")));
                patientSRO.setPatientAge(cursor.getInt(columnIndexCache.getColumnIndex(cursor,
                        "patientAge")));
                patientSRO.setPaymentDueDate(cursor.getLong(columnIndexCache.getColumnIndex(
                        cursor, "paymentDueDate")));
                patientSRO.setPaymentDue(cursor.getInt(
                        columnIndexCache.getColumnIndex(cursor, "payment_due")));
                patientSRO.setClinicLocationId(cursor.getString(
                        columnIndexCache.getColumnIndex(cursor,
                                "clinic_location_id")));
                patientSRO.setDndActive(
                        cursor.getInt(columnIndexCache.getColumnIndex(cursor,
                                "dndActive")) == 1);
                patientSRO.setCId(cursor.getString(columnIndexCache.getColumnIndex(cursor,
                        "cId")));
                if (columnIndexCache.getColumnIndex(cursor,
                        "recommendation_status") != -1)
                    patientSRO.setDocRecoState(
                            cursor.getString(columnIndexCache.getColumnIndex(cursor,
                                    "recommendation_status")));
                if (columnIndexCache.getColumnIndex(cursor,
                        "shareDataEnabled") != -1) {
                    patientSRO.setShareDataEnabled(
                            cursor.getInt(cursor.getColumnIndex(
                                    "shareDataEnabled")) == 1);
                }
                patientList.add(patientSRO);
            } while (cursor.moveToNext());
            columnIndexCache.clear();
            closeCursor(cursor);
        }

        return patientList;
    }

    /**
     * Returns patients whose name or mobile contains filterString anywhere, sorted by name, or
     * null when none match. SQLite's LIKE ignores case for ASCII letters, so "an" also matches An
     * and AN. A % or _ typed in the filter acts as a wildcard.
     */
    public List<PatientSRO> filterPatient(String filterString) {
        String patientSROsString = "FROM PatientSRO WHERE name LIKE ? OR mobile LIKE ? ORDER BY name ASC";
        String patient_clmn = "%s,%s,%s,%s,%s,%s,%s,%s,%s,%s," +
                "%s,%s,%s,%s,%s,%s,%s,%s,%s,%s";
        patient_clmn = String.format(patient_clmn, "_id",
                "patientId", "landline",
                "mobile", "name",
                "email", "gender",
                "dateOfBirth", "credit",
                "debit", "referredBy",
                "patientAge", "paymentDueDate",
                "profilePic", "payment_due",
                "clinic_location_id",
                "recommendation_status", "cId",
                "shareDataEnabled", "dndActive");
        String query = "SELECT " + patient_clmn + " " + patientSROsString;
        // Wrapping the text in % makes the match a substring search: 98 becomes %98% and matches
        // any mobile containing 98.
        String pattern = "%" + filterString + "%";

        // The same pattern is bound twice, once for name and once for mobile.
        Cursor cursor = db.rawQuery(query, new String[]{pattern, pattern});
        List<PatientSRO> patientList = new ArrayList<PatientSRO>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                PatientSRO patientSRO = new PatientSRO(cursor);
                patientList.add(patientSRO);
            } while (cursor.moveToNext());
            closeCursor(cursor);
        } else {
            return null;
        }
        return patientList;
    }

    /**
     * Returns every membership read by position, or null when there is none.
     */
    public List<UserMembership> getUserMemberships() {
        UserMembership userMembership;
        Cursor cursor = db.query("UserMemberships", new String[]{}, null, null, null, null, null);
        List<UserMembership> userMembershipList = new ArrayList<UserMembership>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                userMembership = new UserMembership();
                userMembership.id = cursor.getInt(0);
                userMembership.name = cursor.getString(1);
                userMembershipList.add(userMembership);
            } while (cursor.moveToNext());
            closeCursor(cursor);
        } else {
            return null;
        }
        return userMembershipList;
    }

    /**
     * Returns the membership lookup list read by position, or null when it is empty.
     */
    public List<MembershipSRO> getMembershipList() {
        MembershipSRO membershipSRO;
        Cursor cursor = db.query("MembershipList", new String[]{}, null, null, null, null, null);
        List<MembershipSRO> MembershipList = new ArrayList<MembershipSRO>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                membershipSRO = new MembershipSRO();
                membershipSRO.setId(cursor.getInt(0));
                membershipSRO.setName(cursor.getString(1));
                MembershipList.add(membershipSRO);
            } while (cursor.moveToNext());
            closeCursor(cursor);
        } else {
            return null;
        }
        return MembershipList;
    }

    /**
     * Returns null when the table is empty, like the other profile child readers.
     */
    private List<UserSubSpeciality> getUserSubSpecialities() {
        List<UserSubSpeciality> userSubSpecialityList;
        UserSubSpeciality userSubSpeciality;
        Cursor cursor = db.query("UserSubSpeciality", new String[]{},
                null, null, null, null, null);
        userSubSpecialityList = new ArrayList<UserSubSpeciality>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                userSubSpeciality = new UserSubSpeciality();
                userSubSpeciality.id = cursor.getInt(0);
                userSubSpeciality.name = cursor.getString(1);
                userSubSpecialityList.add(userSubSpeciality);
            } while (cursor.moveToNext());
            closeCursor(cursor);
        } else {
            return null;
        }
        return userSubSpecialityList;
    }

    /**
     * Returns every experience with its role and company, or null when there is none.
     */
    private List<UserExperience> getUserExperience() {
        List<UserExperience> userExperienceList;
        UserExperience userExperience;
        Cursor cursor = db.query("UserExperience", new String[]{},
                null, null, null, null, null);
        userExperienceList = new ArrayList<UserExperience>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                userExperience = new UserExperience();
                userExperience.id = cursor.getInt(0);
                userExperience.role = cursor.getString(1);
                userExperience.company = cursor.getString(2);
                userExperienceList.add(userExperience);
            } while (cursor.moveToNext());
            closeCursor(cursor);
        } else {
            return null;
        }
        return userExperienceList;
    }

    /**
     * For each mapping, three further lookups fill in the clinic, the availability slots and the
     * display timings filed under that mapping id. Returns null when no mapping is stored.
     */
    private List<UserClinicLocationMapping> getLocationMapping() {
        List<UserClinicLocationMapping> userClinicLocationMappingList;
        UserClinicLocationMapping userClinicLocationMapping;
        Cursor cursor = db.query("ClinicLocationMapping", null,
                null, null, null, null, null);
        userClinicLocationMappingList = new ArrayList<UserClinicLocationMapping>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                userClinicLocationMapping = new UserClinicLocationMapping();
                userClinicLocationMapping.id = cursor.getInt(0);
                userClinicLocationMapping.consultationCharges = cursor.getInt(1);
                // a stored 1 allows instant appointments
                userClinicLocationMapping.instantAppointmentAllowed =
                        cursor.getInt(2) == 1;
                // Column 3 is clinicLocationId. A mapping whose clinic row is gone gets a null
                // clinicLocation.
                userClinicLocationMapping.clinicLocation = getClinicLocation(cursor.getString(3));
                // timeSlot is read as a long and narrowed to int.
                userClinicLocationMapping.timeSlotDuration = (int) cursor.getLong(4);
                userClinicLocationMapping.availablities = getAvailabilityList(
                        userClinicLocationMapping.id);
                userClinicLocationMapping.displayTimings = getDisplayTimingList(
                        userClinicLocationMapping.id);
                userClinicLocationMappingList.add(userClinicLocationMapping);
            } while (cursor.moveToNext());
        } else {
            return null;
        }
        closeCursor(cursor);
        return userClinicLocationMappingList;
    }

    /**
     * Returns the medicines filed under one group, or null when there are none or reading fails.
     * The numeric group id is appended directly into the WHERE text.
     */
    private List<MedicineSRO> getMedicineGroupMedicines(long medicineGroupId) {
        List<MedicineSRO> MedicineSROsList = null;
        Cursor cursor = db.query("MedicineGroupMedicines", null, "medicineGroupID="
                + medicineGroupId, null, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    MedicineSROsList = new ArrayList<>();
                    do {
                        MedicineSRO medicineSRO = new MedicineSRO();
                        medicineSRO.setId(cursor.getLong(
                                cursor.getColumnIndex("medicineID")));
                        medicineSRO.setMedicineName(cursor.getString(
                                cursor.getColumnIndex("medicineName")));
                        medicineSRO.setMedicineType(cursor.getString(
                                cursor.getColumnIndex("medicineType")));
                        medicineSRO.setInstruction(cursor.getString(
                                cursor.getColumnIndex("medicineInstruction")));
                        medicineSRO.setMedicineDosage(cursor.getString(
                                cursor.getColumnIndex("medicineDosage")));
                        medicineSRO.setMedicineTakeTime(cursor.getString(
                                cursor.getColumnIndex("medicineTakeTime")));
                        medicineSRO.setMedicineFrequency(cursor.getString(
                                cursor.getColumnIndex("medicineFrequency")));
                        medicineSRO.setMedicineDuration(cursor.getString(
                                cursor.getColumnIndex("medicineDuration")));
                        medicineSRO.setMedicineDurationType(cursor.getString(
                                cursor.getColumnIndex("medicineDurationType")));
                        medicineSRO.setMedicineDosageType(cursor.getString(
                                cursor.getColumnIndex("medicineDosageType")));
                        MedicineSROsList.add(medicineSRO);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MedicineSROsList = null;
        } finally {
            closeCursor(cursor);
        }
        return MedicineSROsList;
    }

    /**
     * Returns the photos of one clinic in table order; the list is empty when there are none and
     * also after a read error.
     */
    private List<Photo> getClinicPhotos(long locationID) {
        List<Photo> PhotosList = new ArrayList<>();
        Cursor cursor = db.query("ClinicPhoto", null, "clinicLocationId=" +
                locationID, null, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        Photo photo = new Photo();
                        photo.id = cursor.getLong(
                                cursor.getColumnIndex("clinicPhotoID"));
                        photo.thumbnailPath = cursor.getString(
                                cursor.getColumnIndex("clinicPhotoThumbNail"));
                        photo.contentPath = cursor.getString(
                                cursor.getColumnIndex("clinicPhotoURL"));
                        PhotosList.add(photo);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return PhotosList;
    }

    /**
     * Returns every stored medicine group with its medicines attached; a group without medicines
     * gets null from getMedicineGroupMedicines. The result is an empty list when no group exists.
     */
    public List<MedicineGroupSRO> getAllMedicineGroup() {
        List<MedicineGroupSRO> MedicineGroupSROsList = new ArrayList<>();
        Cursor cursor = db.query("MedicineGroupSearch", null, null, null, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        MedicineGroupSRO medicineGroupSRO = new MedicineGroupSRO();
                        medicineGroupSRO.setId(cursor.getLong(cursor.getColumnIndex(
                                "searchMedicineGroupID")));
                        medicineGroupSRO.setMedicineName(cursor.getString(cursor.getColumnIndex(
                                "searchMedicineGroupName")));
                        medicineGroupSRO.setMedicineType(cursor.getString(cursor.getColumnIndex(
                                "searchMedicineGroupType")));
                        medicineGroupSRO.setMedicines(getMedicineGroupMedicines(cursor.getLong(
                                cursor.getColumnIndex("searchMedicineGroupID"))));
                        MedicineGroupSROsList.add(medicineGroupSRO);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return MedicineGroupSROsList;
    }


    /**
     * Returns the clinic with this id, or null. A null id becomes the text "null" and finds
     * nothing.
     */
    public ClinicLocation getClinicLocation(String clinicId) {
        Cursor cursor = db.query("ClinicLocation", null,
                "clinicLocationId=?",
                new String[]{"" + clinicId}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            ClinicLocation clinicLocation = getClinicObject(cursor);
            closeCursor(cursor);
            return clinicLocation;
        }
        closeCursor(cursor);
        return null;
    }

    /**
     * Builds a ClinicLocation from the current row, which must come from a query over all
     * ClinicLocation columns in table order, and then loads its photos by id.
     */
    private ClinicLocation getClinicObject(Cursor cursor) {
        ClinicLocation clinicLocation = new ClinicLocation();
        // The id is read as an int and turned back into text, so a stored 12 comes back as "12".
        clinicLocation.id = String.valueOf(cursor.getInt(0));
        clinicLocation.name = cursor.getString(1);
        clinicLocation.line1 = cursor.getString(2);
        clinicLocation.city = cursor.getString(3);
        clinicLocation.state = cursor.getString(4);
        clinicLocation.pincode = cursor.getString(5);
        clinicLocation.phone = cursor.getString(6);
        clinicLocation.friendlyName=cursor.getString(cursor.getColumnIndex
                ("friendlyName"));
        // enabledOnWebsite is read as text and parsed: 1 gives true and 0 gives false.
        int webViewEnabledField=Integer.valueOf(cursor.getString(cursor.getColumnIndex("enabledOnWebsite")));
        clinicLocation.webViewEnabled=webViewEnabledField >= 1;
        clinicLocation.photos = getClinicPhotos(cursor.getInt(0));
        return clinicLocation;
    }

    /**
     * Returns all clinics with their photos in table order, or an empty list when there is none.
     */
    public List<ClinicLocation> getAllClinics() {
        List<ClinicLocation> clinicList = new ArrayList<>();
        Cursor cursor = db.query("ClinicLocation", null, null, null, null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            clinicList.add(getClinicObject(cursor));
            cursor.moveToNext();
        }
        closeCursor(cursor);
        return clinicList;
    }

    /**
     * Returns the slots of one mapping, with days and times read from columns 2 to 4, or null when
     * there is none.
     */
    private List<Availability> getAvailabilityList(long mappingId) {
        List<Availability> availablityList = null;
        Availability availablity;

        Cursor c = db.query("Avilability", null, "locationMappingId=?", new String[]
                {"" + mappingId}, null, null, null);
        if (c != null && c.moveToFirst()) {
            availablityList = new ArrayList<Availability>();
            do {
                availablity = new Availability();
                availablity.dayOfWeeks = c.getString(2);
                availablity.startTime = c.getString(3);
                availablity.endTime = c.getString(4);
                availablityList.add(availablity);
            } while (c.moveToNext());
            closeCursor(c);
        }
        return availablityList;
    }



	/**
	 * Returns every stored video slot read by column name, or null when there is none.
	 */
	public List<Availability> getAddedVideoSlots() {
		String STimingLocTable = "videoSlotSRO";
		String columns[] = { "videoSlotId", "daysOfWeek", "startTime", "endTime" };
		Cursor cur = db.query(STimingLocTable, null, null, null, null, null, null);
		if (cur != null && cur.moveToFirst()) {
			List<Availability> availablityList = new ArrayList<Availability>();
			do {
				Availability availablity = new Availability();
				availablity.id = cur.getString(cur.getColumnIndex(columns[0]));
				availablity.dayOfWeeks = cur.getString(cur.getColumnIndex(columns[1]));
				availablity.startTime = cur.getString(cur.getColumnIndex(columns[2]));
				availablity.endTime = cur.getString(cur.getColumnIndex(columns[3]));
				availablityList.add(availablity);
			} while (cur.moveToNext());
			closeCursor(cur);
			return availablityList;
		} else {
			return null;
		}
	}

	/**
	 * Returns the timings of one mapping from column 1, or null when there is none.
	 */
	private List<String> getDisplayTimingList(long locationMappingid) {
		String locationTimingTable = "DisplayTimings";
		Cursor cur = db.query(locationTimingTable, null, "locationMappingId=?", new String[] { "" + locationMappingid }, null, null, null);
		if (cur != null && cur.moveToFirst()) {
			List<String> displayTimingsList = new ArrayList<String>();
			do {
				displayTimingsList.add(cur.getString(1));
			} while (cur.moveToNext());
			closeCursor(cur);
			return displayTimingsList;
		}
		return null;
	}

	/**
	 * Returns every stored holiday read by column name, or an empty list when there is none.
	 */
	public List<HolidaySRO> getAllHolidays() {
		String hTable = "Holiday";
		String column[] = { "holidayID", "holidayDCode", "holidayFrom", "holidayTo", "holidayDoctorName", "holidayClinicName", "holidayClinicFriendlyName" };
		Cursor cur = db.query(hTable, null, null, null, null, null, null);
		List<HolidaySRO> holidaysList = new ArrayList<HolidaySRO>();
		if (cur != null && cur.moveToFirst()) {
			do {
				HolidaySRO holidaySRO = new HolidaySRO();
				holidaySRO.setHId(cur.getLong(cur.getColumnIndex(column[0])));
				holidaySRO.setDCode(cur.getString(cur.getColumnIndex(column[1])));
				holidaySRO.setFrom(cur.getString(cur.getColumnIndex(column[2])));
				holidaySRO.setTo(cur.getString(cur.getColumnIndex(column[3])));
				holidaySRO.setDoctorName(cur.getString(cur.getColumnIndex(column[4])));
				holidaySRO.setClinicName(cur.getString(cur.getColumnIndex(column[5])));
				holidaySRO.setClFriendlyName(cur.getString(cur.getColumnIndex(column[6])));
				holidaysList.add(holidaySRO);
			} while (cur.moveToNext());
			closeCursor(cur);
		}
		return holidaysList;
	}

	/**
	 * Inserts holidays inside one transaction. When isDeleteAllRows is set, the table is emptied
	 * first, so the wipe and the new rows commit together. Nothing happens for a null list or a
	 * missing helper. Without the wipe, a holidayID that is already stored makes that insert
	 * throw.
	 */
	public void addHolidays(List<HolidaySRO> holidaysArrayList, boolean isDeleteAllRows) {
		String hTable = "Holiday";
		String column[] = { "holidayID", "holidayDCode", "holidayFrom", "holidayTo", "holidayDoctorName", "holidayClinicName", "holidayClinicFriendlyName" };
		// Columns are listed as indexes 0, 1, 2, 3, 5, 6, 4. That puts the clinic name at
		// placeholder 5, the friendly name at 6 and the doctor name at 7, which matches the binds
		// below.
		String insertHoliday = "insert into " + hTable + String.format(" (%s,%s,%s,%s,%s,%s,%s)" + " values " + "(?,?,?,?,?,?,?);", column[0], column[1], column[2], column[3], column[5], column[6], column[4]);
		if (databaseHelper != null) {
			if (holidaysArrayList != null) {
				db.beginTransactionNonExclusive();
				// The wipe runs on the same connection inside the open transaction, so it commits
				// together with the inserts.
				if (isDeleteAllRows) {
					deleteAllRowsFromHoliday();
				}
				try {
					if (holidaysArrayList != null) {
						SQLiteStatement stmt = null;
						HolidaySRO holidaySRO;
						stmt = db.compileStatement(insertHoliday);
						for (int i = 0; i < holidaysArrayList.size(); i++) {
							holidaySRO = holidaysArrayList.get(i);
							stmt.bindLong(1, holidaySRO.getHId());
							stmt.bindString(2, (holidaySRO.getDCode() == null ? "" : holidaySRO.getDCode()));
							stmt.bindString(3, (holidaySRO.getFrom() == null ? "" : holidaySRO.getFrom()));
							stmt.bindString(4, (holidaySRO.getTo() == null ? "" : holidaySRO.getTo()));
							stmt.bindString(5, (holidaySRO.getClinicName() == null ? "" : holidaySRO.getClinicName()));
							stmt.bindString(6, (holidaySRO.getClFriendlyName() == null ? "" : holidaySRO.getClFriendlyName()));
							stmt.bindString(7, (holidaySRO.getDoctorName() == null ? "" : holidaySRO.getDoctorName()));
							stmt.executeInsert();
							stmt.clearBindings();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					db.setTransactionSuccessful();
					db.endTransaction();
				}
			}
		}
	}

	/**
	 * Returns the sub-speciality lookup list read by position, or null when it is empty or reading
	 * fails.
	 */
	public List<SubSpeciality> getSubSpecialityList() {
		String SUBSPECIALITIES_TABLE = "SubSpecialityList";
		List<SubSpeciality> subSpecialityList = null;
		Cursor cursor = null;
		try {
			cursor = db.query(SUBSPECIALITIES_TABLE, null, null, null, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				subSpecialityList = new ArrayList<SubSpeciality>();
				do {
					SubSpeciality subSpeciality = new SubSpeciality();
					subSpeciality.setId(cursor.getLong(0));
					subSpeciality.setName(cursor.getString(1));
					subSpecialityList.add(subSpeciality);
				} while (cursor.moveToNext());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			cursor.close();
		}
		return subSpecialityList;
	}

	/**
	 * Empties Holiday; addHolidays calls it inside its own transaction.
	 */
	public void deleteAllRowsFromHoliday() {
		db.execSQL("DELETE FROM Holiday");
	}

	/**
	 * Null-safe close used by most of the readers.
	 */
	private void closeCursor(Cursor cur) {
		if (cur != null) {
			cur.close();
		}
	}

	/**
	 * Updates by tip_id or inserts, inside one transaction started here. Returns true on success
	 * and false when a step throws.
	 */
	public boolean addTipSRO(TipSRO tipSRO) {
		String table = "tipSRO";
		String[] column = { "tip_id", "tip_category", "tip_sub_category", "tip_app_content", "tip_app_summary" };
		// The String[] is passed as the varargs array of String.format, so its five names fill the
		// five %s in order.
		String insertTipSRO = "insert into " + table + String.format(" (%s,%s,%s,%s,%s) values (?,?,?,?,?);", column);
		SQLiteStatement stmt = null;
		try {
			db.beginTransactionNonExclusive();
			// The update runs inside the transaction opened above, so its change and any insert
			// commit together.
			if (updateTipSRO(tipSRO) == false) {
				stmt = db.compileStatement(insertTipSRO);
				stmt.bindString(1, (tipSRO.getTipId() == null ? "" : tipSRO.getTipId()));
				stmt.bindString(2, (tipSRO.getCategory() == null ? "" : tipSRO.getCategory()));
				stmt.bindString(3, (tipSRO.getSubCategory() == null ? "" : tipSRO.getSubCategory()));
				stmt.bindString(4, (tipSRO.getAppContent() == null ? "" : tipSRO.getAppContent()));
				stmt.bindString(5, (tipSRO.getAppSummary() == null ? "" : tipSRO.getAppSummary()));
				stmt.executeInsert();
				stmt.clearBindings();
			}
			db.setTransactionSuccessful();
			db.endTransaction();
			return true;
		} catch (Exception e) {
			db.setTransactionSuccessful();
			db.endTransaction();
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Overwrites every tip column of the row with this tip_id and returns true when a row changed.
	 * A null tip id becomes the text "null" in the key.
	 */
	public boolean updateTipSRO(TipSRO tipSRO) {

		boolean isUpdated = false;
		String table = "tipSRO";

		try {
			String[] column = { "tip_id", "tip_category", "tip_sub_category", "tip_app_content", "tip_app_summary" };

			String where = String.format("%s=?", column[0]);
			String[] whereArgs = { String.valueOf(tipSRO.getTipId()) };
			ContentValues newRow = new ContentValues();
			newRow.put(column[0], tipSRO.getTipId());
			newRow.put(column[1], tipSRO.getCategory());
			newRow.put(column[2], tipSRO.getSubCategory());
			newRow.put(column[3], tipSRO.getAppContent());
			newRow.put(column[4], tipSRO.getAppSummary());

			if (db.update(table, newRow, where, whereArgs) > 0) {
				isUpdated = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return isUpdated;
	}

	/**
	 * Returns every stored tip, or null when the table is empty.
	 */
	public ArrayList<TipSRO> getTipSROs() {
		ArrayList<TipSRO> tipSROs = null;
		Cursor cursor = db.query("tipSRO", new String[] {}, null, null, null, null, null);
		if (cursor.getCount() > 0) {
			tipSROs = new ArrayList<TipSRO>();
			cursor.moveToFirst();
			for (int i = 0, size = cursor.getCount(); i < size; i++) {
				tipSROs.add(new TipSRO(cursor));
				cursor.moveToNext();
			}
		}

		cursor.close();
		return tipSROs;
	}

	/**
	 * Appends every medicine with one compiled statement in one transaction. Existing rows are not
	 * replaced, so adding the same list again stores duplicates. A null list does nothing.
	 */
	public void addSearchMedicines(List<MedicineSRO> medicineSearchSROsList) {
		if (medicineSearchSROsList != null) {
			try {

				String searchMedicineTable = "MedicineSearch";
				String searchMedicine[] = { "searchMedicineID", "searchMedicineName", "searchMedicineType", "searchMedicineInstruction", "searchMedicineDosage", "searchMedicineTakeTime", "searchMedicineFrequency", "searchMedicineDuration", "searchMedicineDosageType",
						"searchMedicineDurationType", "searchMedicineTermForDisplay" };
				String insertMedicineSearchSqlStmt = "insert into " + searchMedicineTable + String.format(" (%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s ) values (?,?,?,?,?,?,?,?,?,?,?);", searchMedicine);
				if (databaseHelper != null) {
					if (medicineSearchSROsList != null) {
						db.beginTransactionNonExclusive();
						SQLiteStatement stmt = null;
						MedicineSRO medicineSearchSRO;
						stmt = db.compileStatement(insertMedicineSearchSqlStmt);
						for (int i = 0; i < medicineSearchSROsList.size(); i++) {
							medicineSearchSRO = medicineSearchSROsList.get(i);
							stmt.bindLong(1, medicineSearchSRO.getId());
							stmt.bindString(2, (medicineSearchSRO.getMedicineName() == null ? "" : medicineSearchSRO.getMedicineName()));
							stmt.bindString(3, (medicineSearchSRO.getMedicineType() == null ? "" : medicineSearchSRO.getMedicineType()));
							stmt.bindString(4, (medicineSearchSRO.getInstruction() == null ? "" : medicineSearchSRO.getInstruction()));
							stmt.bindString(5, (medicineSearchSRO.getMedicineDosage() == null ? "" : medicineSearchSRO.getMedicineDosage()));
							stmt.bindString(6, (medicineSearchSRO.getMedicineTakeTime() == null ? "" : medicineSearchSRO.getMedicineTakeTime()));
							stmt.bindString(7, (medicineSearchSRO.getMedicineFrequency() == null ? "" : medicineSearchSRO.getMedicineFrequency()));
							stmt.bindString(8, (medicineSearchSRO.getMedicineDuration() == null ? "" : medicineSearchSRO.getMedicineDuration()));
							stmt.bindString(9, (medicineSearchSRO.getMedicineDosageType() == null ? "" : medicineSearchSRO.getMedicineDosageType()));
							stmt.bindString(10, (medicineSearchSRO.getMedicineDurationType() == null ? "" : medicineSearchSRO.getMedicineDurationType()));
							stmt.bindString(11, (medicineSearchSRO.getTermForDisplay() == null ? "" : medicineSearchSRO.getTermForDisplay()));

							stmt.executeInsert();
							stmt.clearBindings();
						}
						db.setTransactionSuccessful();
						db.endTransaction();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Inserts every group and, through addMedicineGroupMedicine, its medicines, all inside one
	 * transaction. addMedicineGroupMedicine rethrows failures, so any error reaches the catch here
	 * before setTransactionSuccessful, and the whole batch is rolled back.
	 */
	public void addMedicineGroups(List<MedicineGroupSRO> medicineGroupSROsList) {
		try {
			if (medicineGroupSROsList != null) {
				String searchMedicineGroupTable = "MedicineGroupSearch";
				String searchMedicineGroup[] = { "searchMedicineGroupID", "searchMedicineGroupName", "searchMedicineGroupType" };
				String insertMedicineGroupSearchSqlStmt = "insert into " + searchMedicineGroupTable + String.format(" (%s,%s,%s) values (?,?,?);", searchMedicineGroup);
				if (databaseHelper != null) {
					db.beginTransactionNonExclusive();
					SQLiteStatement stmt = null;
					MedicineGroupSRO medicineGroupSearchSRO;
					stmt = db.compileStatement(insertMedicineGroupSearchSqlStmt);
					for (int i = 0; i < medicineGroupSROsList.size(); i++) {
						medicineGroupSearchSRO = medicineGroupSROsList.get(i);
						stmt.bindLong(1, medicineGroupSearchSRO.getId());
						stmt.bindString(2, (medicineGroupSearchSRO.getMedicineName() == null ? "" : medicineGroupSearchSRO.getMedicineName()));
						stmt.bindString(3, (medicineGroupSearchSRO.getMedicineType() == null ? "" : medicineGroupSearchSRO.getMedicineType()));
						// A group's medicines are inserted before the group row itself; both land
						// in the same transaction.
						addMedicineGroupMedicine(medicineGroupSearchSRO.getId(), medicineGroupSearchSRO.getMedicines());
						stmt.executeInsert();
						stmt.clearBindings();
					}
					db.setTransactionSuccessful();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// a transaction is only opened when there is a list to insert
			if (databaseHelper != null && medicineGroupSROsList != null)
				db.endTransaction();
		}

	}

	/**
	 * Single-group variant of addMedicineGroups, with the same all-or-nothing transaction.
	 */
	public void addMedicineGroup(MedicineGroupSRO medicineGroupSearchSRO) {
		String table = "MedicineGroupSearch";
		String column[] = { "searchMedicineGroupID", "searchMedicineGroupName", "searchMedicineGroupType" };
		String insertMedicineGroupSearchStmt = "insert into " + table + String.format(" (%s,%s,%s) values (?,?,?);", column[0], column[1], column[2]);
		if (databaseHelper != null) {
			db.beginTransactionNonExclusive();
			SQLiteStatement stmt = null;
			try {
				stmt = db.compileStatement(insertMedicineGroupSearchStmt);
				stmt.bindLong(1, medicineGroupSearchSRO.getId());
				stmt.bindString(2, (medicineGroupSearchSRO.getMedicineName() == null ? "" : medicineGroupSearchSRO.getMedicineName()));
				stmt.bindString(3, (medicineGroupSearchSRO.getMedicineType() == null ? "" : medicineGroupSearchSRO.getMedicineType()));
				addMedicineGroupMedicine(medicineGroupSearchSRO.getId(), medicineGroupSearchSRO.getMedicines());
				stmt.executeInsert();
				stmt.clearBindings();
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
			}
		}
	}

	/**
	 * Deletes the group's medicines, then the group row, matching on the numeric id.
	 */
	public void deleteMedicineGroup(MedicineGroupSRO medicineGroupSearchSRO) {
		if (medicineGroupSearchSRO != null) {
			try {
				String medwhere = String.format("%s=%s", "medicineGroupID", "" + medicineGroupSearchSRO.getId());
				db.delete("MedicineGroupMedicines", medwhere, null);
				String where = String.format("%s=%s", "searchMedicineGroupID", "" + medicineGroupSearchSRO.getId());
				db.delete("MedicineGroupSearch", where, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Opens no transaction of its own and expects to run inside the caller's. Any failure is
	 * rethrown as a RuntimeException, so the caller's catch skips marking the transaction
	 * successful. A null list or a missing helper inserts nothing.
	 */
	public void addMedicineGroupMedicine(long medicineGroupID, List<MedicineSRO> medicinesList) {
		String MedicineGroupMedicinesTable = "MedicineGroupMedicines";
		String MedicineGroupMedicinesColumns[] = { "medicineGroupID", "medicineID", "medicineName", "medicineType", "medicineTakeTime", "medicineDosage", "medicineDosageType", "medicineDuration", "medicineDurationType", "medicineInstruction",
												"medicineFrequency", "medicineTermForDisplay" };
		String insertMedicineGroupMedicinesStmt = "insert into " + MedicineGroupMedicinesTable
												+ String.format("(%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?,?,?,?,?,?,?);", MedicineGroupMedicinesColumns);
		if (databaseHelper != null) {
			if (medicinesList != null) {

				SQLiteStatement stmt = null;
				try {
					stmt = db.compileStatement(insertMedicineGroupMedicinesStmt);
					for (MedicineSRO templateMedicineSRO : medicinesList) {
						stmt.bindLong(1, medicineGroupID);
						stmt.bindLong(2, templateMedicineSRO.getId());
						stmt.bindString(3, (templateMedicineSRO.getMedicineName() == null ? "" : templateMedicineSRO.getMedicineName()));
						stmt.bindString(4, (templateMedicineSRO.getMedicineType() == null ? "" : templateMedicineSRO.getMedicineType()));
						stmt.bindString(5, (templateMedicineSRO.getMedicineTakeTime() == null ? "" : templateMedicineSRO.getMedicineTakeTime()));
						stmt.bindString(6, (templateMedicineSRO.getMedicineDosage() == null ? "" : templateMedicineSRO.getMedicineDosage()));
						stmt.bindString(7, (templateMedicineSRO.getMedicineDosageType() == null ? "" : templateMedicineSRO.getMedicineDosageType()));
						stmt.bindString(8, (templateMedicineSRO.getMedicineDuration() == null ? "" : templateMedicineSRO.getMedicineDuration()));
						stmt.bindString(9, (templateMedicineSRO.getMedicineDurationType() == null ? "" : templateMedicineSRO.getMedicineDurationType()));
						stmt.bindString(10, (templateMedicineSRO.getInstruction() == null ? "" : templateMedicineSRO.getInstruction()));
						stmt.bindString(11, (templateMedicineSRO.getMedicineFrequency() == null ? "" : templateMedicineSRO.getMedicineFrequency()));
						stmt.bindString(12, (templateMedicineSRO.getTermForDisplay() == null ? "" : templateMedicineSRO.getTermForDisplay()));
						stmt.executeInsert();
						stmt.clearBindings();
					}

				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	/**
	 * Appends every consultant in one transaction. Rows are not replaced, so reloading the full
	 * list stores each consultant again unless deleteAllConsultants runs first.
	 */
	public void addSearchConsultants(List<ConsultantSRO> consultantsList) {
		String fpContactTable = "ConsultantSearch";
		String fpContactColumns[] = { "searchConsultantID", "searchConsultantName", "searchConsultantMobile", "searchConsultantDefaultCut", "searchConsultantEmail" };
		String insertFpContactSqlStmt = "insert into " + fpContactTable + String.format(" (%s,%s,%s,%s,%s) values (?,?,?,?,?);", fpContactColumns);
		if (databaseHelper != null) {
			if (consultantsList != null) {
				SQLiteStatement stmt = null;
				try {
					db.beginTransactionNonExclusive();
					stmt = db.compileStatement(insertFpContactSqlStmt);
					for (ConsultantSRO templateConsultantSRO : consultantsList) {
						stmt.bindLong(1, templateConsultantSRO.getId());
						stmt.bindString(2, (templateConsultantSRO.getName() == null ? "" : templateConsultantSRO.getName()));
						stmt.bindString(3, (templateConsultantSRO.getMobile() == null ? "" : templateConsultantSRO.getMobile()));
						stmt.bindLong(4, templateConsultantSRO.getDefaultCut());
						stmt.bindString(5, (templateConsultantSRO.getEmail() == null ? "" : templateConsultantSRO.getEmail()));
						stmt.executeInsert();
						stmt.clearBindings();
					}
					db.setTransactionSuccessful();
					db.endTransaction();
				} catch (Exception e) {
					db.setTransactionSuccessful();
					db.endTransaction();
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Stores only the expense types marked editable and skips the others, so every stored row has
	 * expenseTypeEditable 1.
	 */
	public void addExpenseType(List<ClinicExpenseTypeSRO> expenseTypeList) {

		String expenseTypeTable = "ExpenseType";
		String expenseTypeColumns[] = { "expenseTypeID", "expenseTypeName", "expenseTypeEditable" };
		String insertExpenseTypeSqlStmt = "insert into " + expenseTypeTable + String.format(" (%s,%s,%s) values (?,?,?);", expenseTypeColumns);
		if (databaseHelper != null) {
			if (expenseTypeList != null) {
				SQLiteStatement stmt = null;
				try {
					db.beginTransactionNonExclusive();
					stmt = db.compileStatement(insertExpenseTypeSqlStmt);
					for (ClinicExpenseTypeSRO templateExpenseTypeSRO : expenseTypeList) {
						if (templateExpenseTypeSRO.editable) {
							stmt.bindLong(1, templateExpenseTypeSRO.id);
							stmt.bindString(2, (templateExpenseTypeSRO.name == null ? "" : templateExpenseTypeSRO.name));
							// Always 1 here, because only editable types reach this bind.
							stmt.bindLong(3, templateExpenseTypeSRO.editable ? 1 : 0);
							stmt.executeInsert();
							stmt.clearBindings();
						}
					}

					db.setTransactionSuccessful();
					db.endTransaction();

				} catch (Exception e) {
					db.setTransactionSuccessful();
					db.endTransaction();
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Returns every stored expense type, or an empty list when there is none. Only a stored 1
	 * reads back as editable.
	 */
	public List<ClinicExpenseTypeSRO> getAllExpenseType() {
		String table = "ExpenseType";
		String column[] = { "expenseTypeID", "expenseTypeName", "expenseTypeEditable" };
		Cursor cur = db.query(table, null, null, null, null, null, null);
		List<ClinicExpenseTypeSRO> expenseTypeList = new ArrayList<ClinicExpenseTypeSRO>();
		if (cur != null && cur.moveToFirst()) {
			do {
				ClinicExpenseTypeSRO expenseTypeSRO = new ClinicExpenseTypeSRO();
				expenseTypeSRO.id = cur.getLong(cur.getColumnIndex(column[0]));
				expenseTypeSRO.name = cur.getString(cur.getColumnIndex(column[1]));
				int editable = cur.getInt(cur.getColumnIndex(column[2]));
				expenseTypeSRO.editable = editable == 1 ? true : false;
				expenseTypeList.add(expenseTypeSRO);
			} while (cur.moveToNext());
			closeCursor(cur);
		}
		return expenseTypeList;
	}




    /****************************************************** ConsultantSRO *****************************************************/


    public void deleteConsultant(ConsultantSRO consutlantToBeDeleted)
    {
        // Removes the consultant with this id. A null argument does nothing, and failures are only
        // logged.
        if(consutlantToBeDeleted != null) {
            try {
                // The id is written unquoted into the WHERE, so 42 gives searchConsultantID=42,
                // which compares as a number.
                String Query = String.format("%s=%s", "searchConsultantID", consutlantToBeDeleted.getId());
                db.delete("ConsultantSearch", Query, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empties ConsultantSearch.
     */
    public void deleteAllConsultants(){
        db.execSQL("DELETE FROM " + "ConsultantSearch");
    }

    /**
     * A null medicine does nothing, and failures are only logged.
     */
    public void deleteMedicine(MedicineSRO medicineSearchSROTobeDeleted)
    {
        if(medicineSearchSROTobeDeleted != null) {
            try {
                String Query = String.format("%s='%s'", "searchMedicineID", medicineSearchSROTobeDeleted.getId());
                db.delete("MedicineSearch", Query, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rewrites the consultant row that has this numeric id. A null consultant does nothing.
     */
    public void updateConsultant(ConsultantSRO consultantSRO)
    {
        if(consultantSRO != null) {
            try {
                String Query = String.format("%s=%s", "searchConsultantID", consultantSRO.getId());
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

    /**
     * A null medicine does nothing. The eleven search columns are rewritten from the model, and
     * failures are only logged.
     */
    public void updateMedicine(MedicineSRO medicineSearchSRO)
    {
        if(medicineSearchSRO != null) {
            try {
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
                db.update("MedicineSearch", initialValues, Query, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends one medicine in its own transaction. A null medicine or a missing helper does
     * nothing.
     */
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


        if (databaseHelper != null) {
            if (medicineSearchSRO != null) {
                db.beginTransactionNonExclusive();
                try {
                    SQLiteStatement InsertMedicine = db.compileStatement(CREATE_TABLE_MEDICINES);

                    InsertMedicine.bindLong(1, medicineSearchSRO.getId());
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
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        }
    }

    /**
     * Returns every stored medicine read by column name, or an empty list when there is none or
     * reading fails.
     */
    public List<MedicineSRO> getSearchMedicineSROList() {

        List<MedicineSRO> searchMedicineSROList = new ArrayList<MedicineSRO>();

        try {

            Cursor cursor = db.query("MedicineSearch", null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {

                searchMedicineSROList = new ArrayList<MedicineSRO>();
                do {
                    MedicineSRO medicineSearchSRO = new MedicineSRO();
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
            closeCursor(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchMedicineSROList;
    }

    /**
     * Returns every stored consultant read by column name, or an empty list when there is none or
     * reading fails.
     */
    public List<ConsultantSRO> getSearchConsultantSROList() {

        List<ConsultantSRO> searchConsultantSROList = new ArrayList<ConsultantSRO>();

        try {

            Cursor cursor = db.query("ConsultantSearch", null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {

                searchConsultantSROList = new ArrayList<ConsultantSRO>();
                do {
                    ConsultantSRO consultantSRO = new ConsultantSRO();
                    consultantSRO.setId(cursor.getLong(cursor.getColumnIndex("searchConsultantID")));
                    consultantSRO.setName(cursor.getString(cursor.getColumnIndex("searchConsultantName")));
                    consultantSRO.setMobile(cursor.getString(cursor.getColumnIndex("searchConsultantMobile")));
                    consultantSRO.setDefaultCut(cursor.getLong(cursor.getColumnIndex("searchConsultantDefaultCut")));
                    consultantSRO.setEmail(cursor.getString(cursor.getColumnIndex("searchConsultantEmail")));
                    searchConsultantSROList.add(consultantSRO);
                }
                while (cursor.moveToNext());
            }
            closeCursor(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return searchConsultantSROList;
    }

    /**
     * Replaces the stored signature. The table is emptied first, even when the argument is null,
     * so passing null removes the signature. Nothing is inserted when the helper is missing.
     */
    public void addSignaturePhoto(final AddSignatureFragment.SignatureDataItem uploadedSignature) {

        clearPreviouslyUploadedSignature();

        if(uploadedSignature == null){
            return;
        }

        String insertSignatureTableQuery = "insert into " + "doctor_signature" +
                                                String.format(" (%s, %s) values (?, ?);",
                                                "signature_thumbnail_url",
                                                "signature_photo_url"
                                        );

        if (databaseHelper != null) {

            db.beginTransactionNonExclusive();
            SQLiteStatement insertSignatureDetail = db.compileStatement(insertSignatureTableQuery);

            // Both URLs must be non-null, because bindString rejects null.
            insertSignatureDetail.bindString(1, uploadedSignature.getSignatureThumbnailUrl());
            insertSignatureDetail.bindString(2, uploadedSignature.getSignatureImageUrl());

            insertSignatureDetail.executeInsert();
            insertSignatureDetail.clearBindings();
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    /**
     * Same replacement, taking the URLs from the config response's signature.
     */
    public void addSignaturePhoto(final AppBaseConfigResponse.Signature uploadedSignature) {

        clearPreviouslyUploadedSignature();

        if(uploadedSignature == null){
            return;
        }

        String insertSignatureTableQuery = "insert into " + "doctor_signature" +
                String.format(" (%s, %s) values (?, ?);",
                        "signature_thumbnail_url",
                        "signature_photo_url"
                );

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
     * Empties doctor_signature; both addSignaturePhoto overloads call it first.
     */
    public void clearPreviouslyUploadedSignature(){

        db.delete("doctor_signature", null, null);
    }

    /**
     * Returns the first stored signature, or null when none is stored.
     */
    public AddSignatureFragment.SignatureDataItem getUploadedSignature(){

        Cursor signatureCursor = db.query("doctor_signature", new String[] {}, null, null, null, null, null);

        AddSignatureFragment.SignatureDataItem signatureDataItem = null;

        if(signatureCursor != null && signatureCursor.moveToFirst()){

            signatureDataItem = new AddSignatureFragment.SignatureDataItem(signatureCursor);

            closeCursor(signatureCursor);
        }

        return signatureDataItem;
    }

    /**
     * Owns schema creation and upgrade for the adapter. SQLiteOpenHelper calls onCreate when the
     * database file is new, and onUpgrade when the stored version is lower than the one passed to
     * super.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper
    {
        /**
         * Used to read the auth token and user id while seeding user_info, and to clear
         * preferences after an upgrade.
         */
        private Context mContext;

        public DatabaseHelper(Context context)
        {
            // Raising the version number passed here makes the next open call onUpgrade, which
            // drops and rebuilds every table listed there.
            super(context, "com.ssl.promo.sampleclinic", null, 37);
            this.mContext = context;
        }


        /**
         * Creates every table inside one try block, so an exception in any create skips the
         * remaining ones and is only logged. The start and end times are logged around the work.
         */
        @Override
        public void onCreate(SQLiteDatabase db)
        {
            ValderixLogger.i("Start Time", String.valueOf(System.currentTimeMillis()));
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
                // notification_settings is created only here and dropped only in onUpgrade.
                db.execSQL("create table notification_settings(\n" +
                        "    userNotificationEvent TEXT NOT NULL PRIMARY KEY,\n" +
                        "    sendEmail INTEGER NOT NULL DEFAULT 0,\n" +
                        "    sendPn INTEGER NOT NULL DEFAULT 0,\n" +
                        "    sendSms INTEGER NOT NULL DEFAULT 0\n" +
                        ")");

                // Runs last, so user_info exists before its row is seeded.
                createUserTable(db);
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
            ValderixLogger.i("End Time", String.valueOf(System.currentTimeMillis()));

        }

        /**
         * Creates user_info and, when an auth token is stored, inserts a row for the current
         * doctor through UserInfoModel.Insert_user.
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
            if (!TextUtils.isEmpty(authToken)){
                // The insert runs on the database handed to onCreate, during the framework's open,
                // not through an adapter.
                UserInfoModel.Insert_user insertUser= new UserInfoModel.Insert_user(database);
                insertUser.bind(AppPreferences.getDoctorUserid(mContext));
                insertUser.program.executeInsert();
                insertUser.program.clearBindings();
            }
        }

        /**
         * Ignores both version numbers. Every listed table is dropped and onCreate builds the
         * schema again, so all cached rows are lost on any upgrade. Cleanable preferences are
         * cleared afterwards when a context is available.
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
            // Rebuilds the schema, which also seeds user_info when an auth token is stored.
            onCreate(db);
            if(mContext!=null)
            AppPreferences.clearCleanableAppPreference(mContext);
        }
    }
}
