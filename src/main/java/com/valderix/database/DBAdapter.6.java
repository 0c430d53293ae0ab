package com.valderix.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.valderix.bo.Availability;
import com.valderix.bo.MedicineGroupSRO;
import com.valderix.bo.MedicineSRO;
import com.valderix.bo.MembershipSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.bo.ProfileSRO;
import com.valderix.bo.UserClinicLocationMapping;
import com.valderix.bo.UserEducation;
import com.valderix.bo.UserExperience;
import com.valderix.bo.UserMembership;
import com.valderix.bo.UserSubSpeciality;
import com.valderix.im4a.object.ClinicLocation;
import com.valderix.im4a.object.Photo;
import com.valderix.im4a.utils.ColumnIndexCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the local SQLite tables into business objects. Every method dereferences db, so it must be
 * non-null before any call.
 */
public class DBAdapter {
    private SQLiteDatabase db = null;

    /**
     * Removes every row but keeps the table.
     */
    public void deleteVideoSlots() {
        db.execSQL("DELETE FROM videoSlotSRO");
    }

    /**
     * Only the first UserProfile row is used. Each nested list below is null, not empty, when its
     * table has no rows.
     */
    public ProfileSRO getUserProfile() {
        ProfileSRO profileSRO;
        Cursor cursor = null;
        try {
            cursor = db.query("UserProfile", null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                profileSRO = new ProfileSRO();
                // Columns are read by position 0 to 5, so they depend on the table's column order.
                profileSRO.id = cursor.getInt(0);
                profileSRO.username = cursor.getString(1);
                profileSRO.profilePic = cursor.getString(2);
                profileSRO.updated = cursor.getLong(3);
                profileSRO.patientRecommendationCount = (int) cursor.getLong(4);
                profileSRO.shortUrl = cursor.getString(5);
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
            // Any failure, including one in the nested list reads, recreates the UserProfile table
            // and falls through to return null. Callers cannot tell a failure apart from a missing
            // profile.
            e.printStackTrace();
            // the profile table may be missing, so it is created again
            createTableUserProfile(db);
        } finally {
            // On the exception path the cursor is closed here, so an error does not leave it open.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return null;
    }
    private List<UserEducation> getUserEducation() {
        List<UserEducation> userEducationList;
        UserEducation userEducation;
        // An empty column array selects every column, the same as passing null.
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
            // No rows gives null rather than an empty list; callers must check for it.
            return null;
        }
        return userEducationList;
    }

    public List<PatientSRO> getPatientList() {
        // Unlike most readers here, this returns an empty list when there are no patients.
        Cursor cursor = getLimitPatientsAlphabetically();
        List<PatientSRO> patientList = new ArrayList<PatientSRO>();
        if (cursor != null && cursor.moveToFirst()) {
            // A single cache serves the whole cursor, because column positions are the same on
            // every row.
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
                // Only the value 1 counts as active; any other number, including null read as 0,
                // is false.
                patientSRO.setDndActive(
                        cursor.getInt(columnIndexCache.getColumnIndex(cursor,
                                "dndActive")) == 1);
                patientSRO.setCId(cursor.getString(columnIndexCache.getColumnIndex(cursor,
                        "cId")));
                // These two columns may be absent from the cursor. getColumnIndex then gives -1,
                // and the field keeps its default instead of the read failing.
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

    public List<PatientSRO> getPaymentDuePatientList() {
        Cursor cursor = getPaymentDue();
        List<PatientSRO> patientList = new ArrayList<PatientSRO>();
        if (cursor != null && cursor.moveToFirst()) {
            ColumnIndexCache columnIndexCache;
            do {
                // The cache is rebuilt on every row, so column lookups are repeated for each
                // patient.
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

    public List<PatientSRO> filterPatient(String filterString) {
        String patientSROsString = "FROM PatientSRO WHERE name LIKE ? OR mobile LIKE ? ORDER BY name ASC";
        // The format string has twenty %s slots for the twenty names below. Adding a column means
        // adding both a slot and a name, or String.format throws or drops values. This column set
        // is what the cursor handed to PatientSRO(cursor) holds.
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
        // The filter is wrapped in % for a substring match, so "ram" matches "Sriram". It is bound
        // as a parameter, so quotes cannot break the SQL, but % and _ inside it still act as LIKE
        // wildcards. A null filter becomes the text "%null%".
        String pattern = "%" + filterString + "%";

        Cursor cursor = db.rawQuery(query, new String[]{pattern, pattern});
        List<PatientSRO> patientList = new ArrayList<PatientSRO>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                PatientSRO patientSRO = new PatientSRO(cursor);
                patientList.add(patientSRO);
            } while (cursor.moveToNext());
            closeCursor(cursor);
        } else {
            // No match gives null, not an empty list. LIKE in SQLite ignores case only for ASCII
            // letters.
            return null;
        }
        return patientList;
    }

    /**
     * Column 0 is the id and column 1 the name. Returns null when the table is empty.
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
     * Same layout as UserMemberships: id in column 0, name in column 1, and null when the table is
     * empty.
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
     * Each mapping row triggers further queries for its clinic location, availabilities and
     * display timings, so cost grows with the number of rows.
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
                // appointment type 2 allows instant appointments
                userClinicLocationMapping.instantAppointmentAllowed =
                        cursor.getInt(2) == 2;
                // Column 3 holds the clinic id as text. The location is null when no
                // ClinicLocation row matches it.
                userClinicLocationMapping.clinicLocation = getClinicLocation(cursor.getString(3));
                // The stored long is narrowed to int; values outside int range wrap.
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

    private List<MedicineSRO> getMedicineGroupMedicines(long medicineGroupId) {
        // Stays null when the group has no medicines or the read fails, so each group's medicines
        // list may be null.
        List<MedicineSRO> MedicineSROsList = null;
        // The id is a long, so concatenating it cannot inject quotes into the selection.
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
            // A failure part-way discards medicines already read rather than returning a partial
            // list.
            MedicineSROsList = null;
        } finally {
            closeCursor(cursor);
        }
        return MedicineSROsList;
    }

    private List<Photo> getClinicPhotos(long locationID) {
        // Always returns a list. It is empty when there are no photos, and it keeps the photos
        // read before any error.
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

    public List<MedicineGroupSRO> getAllMedicineGroup() {
        // Never null. An error mid-loop returns the groups read so far, and each group's medicines
        // may be null.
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
                        // Runs one extra query per group for its medicines.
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


    public ClinicLocation getClinicLocation(String clinicId) {
        Cursor cursor = db.query("ClinicLocation", null,
                "clinicLocationId=?",
                new String[]{"" + clinicId}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            ClinicLocation clinicLocation = getClinicObject(cursor);
            closeCursor(cursor);
            return clinicLocation;
        }
        return null;
    }

    /**
     * Reads the cursor's current row without moving it. Columns 0 to 6 are read by position, so
     * their order in ClinicLocation must not change; friendlyName and enabledOnWebsite are looked
     * up by name.
     */
    private ClinicLocation getClinicObject(Cursor cursor) {
        ClinicLocation clinicLocation = new ClinicLocation();
        clinicLocation.id = String.valueOf(cursor.getInt(0));
        clinicLocation.name = cursor.getString(1);
        clinicLocation.line1 = cursor.getString(2);
        clinicLocation.city = cursor.getString(3);
        clinicLocation.state = cursor.getString(4);
        clinicLocation.pincode = cursor.getString(5);
        clinicLocation.phone = cursor.getString(6);
        clinicLocation.friendlyName=cursor.getString(cursor.getColumnIndex
                ("friendlyName"));
        // enabledOnWebsite is stored as text and parsed here. A null or non-numeric value makes
        // Integer.valueOf throw NumberFormatException. Any value of 1 or more enables the web
        // view, so "2" gives true and "0" gives false.
        int webViewEnabledField=Integer.valueOf(cursor.getString(cursor.getColumnIndex("enabledOnWebsite")));
        clinicLocation.webViewEnabled=webViewEnabledField >= 1;
        // Runs one ClinicPhoto query per clinic row, keyed by column 0.
        clinicLocation.photos = getClinicPhotos(cursor.getInt(0));
        return clinicLocation;
    }

    public List<ClinicLocation> getAllClinics() {
        List<ClinicLocation> clinicList = new ArrayList<>();
        Cursor cursor = db.query("ClinicLocation", null, null, null, null, null, null);
        // On an empty table moveToFirst returns false and isAfterLast is already true, so the loop
        // is skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            clinicList.add(getClinicObject(cursor));
            cursor.moveToNext();
        }
        closeCursor(cursor);
        return clinicList;
    }

    private List<Availability> getAvailabilityList(long mappingId) {
        List<Availability> availablityList = null;
        Availability availablity;

        // The table name is spelled "Avilability"; it must match the table name exactly.
        Cursor c = db.query("Avilability", null, "locationMappingId=?", new String[]
                {"" + mappingId}, null, null, null);
        if (c != null && c.moveToFirst()) {
            availablityList = new ArrayList<Availability>();
            do {
                availablity = new Availability();
                // Columns 0 and 1 are skipped; day, start and end come from positions 2 to 4.
                availablity.dayOfWeeks = c.getString(2);
                availablity.startTime = c.getString(3);
                availablity.endTime = c.getString(4);
                availablityList.add(availablity);
            } while (c.moveToNext());
            closeCursor(c);
        }
        // Null when the mapping has no availability rows.
        return availablityList;
    }

}
