package com.valderix.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import com.valderix.bo.PatientSRO;
import com.valderix.lib.composer4a.model.SharedContact;
import com.valderix.object.MasterCategorySRO;
import com.valderix.object.MasterServiceItemDetailSRO;
import com.valderix.object.MasterServiceSRO;
import com.valderix.object.ServiceSRO;
import com.valderix.utils.EntityValidatorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each add method first tries an update keyed on the record's id columns. It inserts only when no
 * row matched, so repeated adds of the same record do not create duplicates.
 */
public class DBAdapter {
    private DatabaseHelper databaseHelper = null;
    private SQLiteDatabase db = null;

    /**
     * Returns true only when a new row was inserted. It returns false when an existing row was
     * updated, when databaseHelper is null, or on an exception. Null text fields are stored as ""
     * on insert.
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
                    // payment_due is credit minus debit; for example credit 500 and debit 200
                    // store 300. It is negative when debit exceeds credit. updatePatientSRO
                    // computes it the same way.
                    long paymentDue = patientSRO.getCredit() - patientSRO.getDebit();
                    // Only the insert is inside the transaction; the update attempt before it runs
                    // on its own.
                    db.beginTransactionNonExclusive();
                    SQLiteStatement stmt = db.compileStatement(sql);
                    // The id is bound without a null check, and bindString rejects null, so a
                    // patient without an id ends in the catch block and nothing is inserted.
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
                    stmt.bindLong(12, patientSRO.getPatientAge());
                    stmt.bindLong(13, patientSRO.getPaymentDueDate());
                    stmt.bindLong(14, paymentDue);
                    stmt.bindString(15, patientSRO.getClinicLocationId() == null ? "" : patientSRO.getClinicLocationId());
                    stmt.bindString(16, patientSRO.getDocRecoState() == null ? "" : patientSRO.getDocRecoState());
                    stmt.bindString(17, patientSRO.getCId() == null ? "" : patientSRO.getCId());
                    // Booleans are stored as 1 and 0.
                    stmt.bindLong(18, patientSRO.isShareDataEnabled() ? 1 : 0);
                    stmt.bindLong(19, patientSRO.isDndActive() ? 1 : 0);
                    stmt.executeInsert();
                    stmt.clearBindings();
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the transaction is still marked successful before it ends, so nothing
                // done inside it is rolled back.
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        }
        return false;
    }

    /**
     * A null list is ignored. Each patient goes through addPatientSRO, which catches its own
     * failures, so one bad entry does not stop the rest. The per-item results are discarded.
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
     * Same insert as addPatientSRO, but the preceding update touches only appointment fields, and
     * the outcome is not reported to the caller.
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
                    stmt.bindLong(12, patientSRO.getPatientAge());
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
     * Updates only the fields an appointment carries; landline, email, credit, debit and the rest
     * stay as stored.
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
            // The update always resets dndActive to 0, whatever the patient's flag, while the
            // insert path stores isDndActive().
            initialValues.put("dndActive", 0);
            return db.update("PatientSRO", initialValues, WHERE,
                    new String[]{String.valueOf(patientSRO.getId())}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null, not an empty list, when the table has no rows. Contact ids run 0, 1, 2… in
     * name order, so they are positions, not patient ids.
     */
    public ArrayList<SharedContact> getPatientContactSROs() {
        ArrayList<SharedContact> patientList = null;
        // An empty column array selects every column, which PatientSRO(Cursor) reads from.
        Cursor cursor = db.query("PatientSRO", new String[]{}, null, null, null, null, "name");
        int patientCount = cursor.getCount();
        if (patientCount > 0) {
            patientList = new ArrayList<>();
            int i = 0;
            while (cursor.moveToNext()) {
                PatientSRO patientSRO = new PatientSRO(cursor);
                SharedContact contact = new SharedContact();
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

    private Cursor getLimitPatientsAlphabetically() {
        // Builds the literal condition patientId!='-1', leaving out the row whose id is -1.
        String WHERE = String.format("%s!='%s'", "patientId", -1);
        return db.query("PatientSRO", null, WHERE, null, null, null, "name");
    }

    /**
     * Returns null when no row matches; with several matches, only the first is used.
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

    public PatientSRO getPatientSROByMobile(String mobileNumber) {
        PatientSRO patientSRO = null;
        try {
            String WHERE = String.format("%s=?", "mobile");
            // String.valueOf on a null result yields the text "null", so an invalid number matches
            // only rows whose mobile is literally "null". Any exception is logged and the method
            // returns null.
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
     * Deletes every row with this patientId; no matching row is not an error.
     */
    public void removePatientSRO(String patientId) {
        String WHERE = String.format("%s=?", "patientId");
        db.delete("PatientSRO", WHERE, new String[]{String.valueOf(patientId)});
    }

    /**
     * This writes null getters as SQL NULL, while the insert path writes "" for the same fields.
     * shareDataEnabled is not written here, and dndActive is reset to 0. It returns true only when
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
            initialValues.put("dndActive", 0);
            return db.update("PatientSRO", initialValues, WHERE,
                    new String[]{String.valueOf(patientSRO.getId())}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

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
     * With OR, any non-NULL tag passes, since no value equals both 'null' and ''. Rows where
     * tagNames is SQL NULL fail both tests and are dropped. Grouping and ordering by tagNames
     * gives each distinct tag string once, sorted.
     */
    public ArrayList<String> getUploadDocsTags() {
        ArrayList<String> uploadDocsTags = new ArrayList<>();
        String WHERE = String.format("%s<>'%s' OR %s<>'%s'", "tagNames", "null", "tagNames", "");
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
     * Returns true whether the row was updated or inserted, unlike addPatientSRO. The match key is
     * serviceItemId, MservicesroID and categoryID together.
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
     * Returns true on both update and insert. Rows are matched on id and categoryID together, so
     * one id can exist once per category.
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
     * With a null or empty categoryID, the first row with this id is returned, whatever its
     * category. It returns null when nothing matches.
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
            // ContentValues stores these booleans as 1 and 0, the same values the insert path
            // binds.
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
     * Unlike the other add methods, this does not check databaseHelper. It returns true on update
     * or insert and false only when an exception is caught.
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
}
