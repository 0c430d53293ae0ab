package com.valderix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.valderix.bo.AppointmentSRO;
import com.valderix.bo.ApptSRO;
import com.valderix.bo.ConsultantSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.im4a.utils.ColumnIndexCache;
import com.valderix.network.data.response.CityListResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Reads and writes the CityList, AppointmentSRO and ConsultantsInAppointment tables through db.
 * Every write is skipped while databaseHelper is null.
 */
public class DBAdapter {
    private SQLiteDatabase db = null;
    private DatabaseHelper databaseHelper = null;

    private Context mContext = null;

    /**
     * Each city is inserted in its own transaction. A row that fails is logged and skipped, and
     * the rows around it are still stored. An empty list writes nothing.
     */
    public void fillCityTable(List<CityListResponse.City> citiesList) {
        try {
            StringBuilder query;

            for (CityListResponse.City cities : citiesList) {

                query = new StringBuilder();
                query.append("insert into CityList");
                query.append(String.format(" (%s) values (?);", "cityName"));

                if (databaseHelper != null) {
                    try {
                        SQLiteStatement statement = db.compileStatement(query
                                .toString());
                        // The transaction is opened after the statement is compiled.
                        // endTransaction in the finally block commits only if
                        // setTransactionSuccessful was reached.
                        db.beginTransactionNonExclusive();
                        statement.bindString(1, cities.name);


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

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns null, not an empty list, when the table has no rows or the query fails.
     */
    public List<String> getCityList() {
        Cursor cursor = null;
        List<String> cityNameList = null;
        try {
            cursor = db.query("CityList", null, null, null,
                    null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                cityNameList = new ArrayList<>();
                do {
                    // Column 0 is read from a query over all columns, so this relies on cityName
                    // being the first column of CityList.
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
     * Same rules as getCityList: null when empty or on failure, and the name is taken from column
     * 0.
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
     * Removes every city row. Any error is logged and not rethrown.
     */
    public void clearCityList() {
        try {
            db.delete("CityList", null, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Upserts one appointment. Consultant links are replaced first, then the existing row is
     * updated, and a new row is inserted only when no row with this id was updated.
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
            // The consultant rows are written outside the appointment transaction. They stay
            // changed even if the later insert fails.
            deleteConsultantsInAppointment(appointmentSRO.getId());
            if (appointmentSRO.getConsultants() != null && !appointmentSRO.getConsultants().isEmpty()) {
                addConsultantsInAppointments(appointmentSRO.getId(), appointmentSRO.getConsultants());
            }
            if (!updateAppointmentSRO(appointmentSRO, patientSRO)) {
                db.beginTransactionNonExclusive();
                try {
                    SQLiteStatement statement = db.compileStatement(query.toString());
                    // bindString does not accept null, so every optional text field is bound as ""
                    // instead.
                    statement.bindString(1, appointmentSRO.getId());
                    statement.bindString(2, appointmentSRO.getTitle() == null ? "" : appointmentSRO.getTitle());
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
                    // With no age object, both the year and month columns store 0.
                    statement.bindLong(16, patientSRO.getAgeSRO() == null ? 0 : patientSRO.getAgeSRO().getYears());
                    statement.bindLong(17, patientSRO.getAgeSRO() == null ? 0 : patientSRO.getAgeSRO().getMonths());
                    statement.bindLong(18, patientSRO.getPatientAge());
                    statement.bindString(19, patientSRO.getCId() == null ? "" : patientSRO.getCId());
                    // cCode receives the same value as rfAppointmentCode.
                    statement.bindString(20, appointmentSRO.getCode() == null ? "" : appointmentSRO.getCode());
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
     * Inserts one link row per consultant, with no transaction. Nothing is written when the id is
     * empty or the list is null.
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
                        // A non-numeric id throws NumberFormatException, which is caught below.
                        // Rows inserted before the failure are kept.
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

    private void deleteConsultantsInAppointment(String appointmentID) {
        final String WHERE = "appointmentID=?";
        // String.valueOf turns a null id into the text "null", and that text is what gets matched.
        db.delete("ConsultantsInAppointment", WHERE, new String[]{String.valueOf(appointmentID)});
    }

    /**
     * Returns true only when a row with this id was changed. An exception also yields false, which
     * makes the caller attempt an insert.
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
            // Mode and code are written only when non-empty, so an update with blank values keeps
            // the stored ones.
            if (!TextUtils.isEmpty(appointmentSRO.getAppointmentMode())) {
                initialValues.put("appointment_mode", appointmentSRO.getAppointmentMode());
            }
            if (!TextUtils.isEmpty(appointmentSRO.getCode())) {
                initialValues.put("rfAppointmentCode", appointmentSRO.getCode());
            }
            // Unlike the insert path, null patient fields are stored as SQL NULL here rather than
            // "".
            initialValues.put("patientName", patientSRO.getName());
            initialValues.put("firstName", patientSRO.getFirstName());
            initialValues.put("lastName", patientSRO.getLastName());
            initialValues.put("gender", patientSRO.getGender());
            initialValues.put("dob", patientSRO.getDateOfBirth());
            initialValues.put("ageYear", patientSRO.getAgeSRO() == null ? 0 : patientSRO.getAgeSRO().getYears());
            initialValues.put("ageMonth", patientSRO.getAgeSRO() == null ? 0 : patientSRO.getAgeSRO().getMonths());
            initialValues.put("ageDisp_Str", patientSRO.getPatientAge());
            initialValues.put("customPatientId", patientSRO.getCId());
            initialValues.put("cCode", appointmentSRO.getCode());
            initialValues.put("cancelled", "");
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
     * Returns null, not an empty list, when the appointment has no consultant rows.
     */
    public List<ConsultantSRO> getConsultantsOfAppointment(String appointmentId) {
        final String WHERE = "appointmentID=?";
        // An empty column array makes the query select every column.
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
     * Returns null when no row has this id. Consultants are attached only when at least one link
     * row exists.
     */
    public AppointmentSRO getNewAppointmentSRO(String appointmentId) {
        AppointmentSRO appointmentSRO = null;
        final String WHERE = "id=?";
        final String columns[] = new String[0];
        final Cursor cursor = db.query("AppointmentSRO", columns, WHERE,
                new String[]{String.valueOf(appointmentId)}, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            appointmentSRO = new AppointmentSRO();
            appointmentSRO.setId(cursor.getString(cursor
                    .getColumnIndex("id")));
            appointmentSRO.setTitle(cursor.getString(cursor
                    .getColumnIndex("title")));
            // start and end are read as text and parsed, so a NULL value throws
            // NumberFormatException.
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

            List<ConsultantSRO> consultantSROList = getConsultantsOfAppointment(appointmentId);
            if (consultantSROList != null && !consultantSROList.isEmpty()) {
                appointmentSRO.setConsultants(consultantSROList);
            }
        }
        cursor.close();
        return appointmentSRO;
    }

    /**
     * Lists appointments by mode, ordered by start time. Returns null when nothing matches or the
     * query fails.
     */
    public ArrayList<ApptSRO> getAppointmentSROList(String appointmentMode) {
        Cursor cursor = null;
        ArrayList<ApptSRO> appointmentSROArrayList = null;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The cutoff is today's local midnight. MILLISECOND is not reset, so at 10:15:30.250 the
        // cutoff becomes 00:00:00.250.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        try {
            final String WHERE;
            // The first branch matches only when the requested mode equals this string resource.
            // "AUD-VID" selects both VID and AUD, and any other value selects VID, AUD and INP.
            if (!TextUtils.isEmpty(appointmentMode) && appointmentMode.equalsIgnoreCase(mContext.getString(2131820948))) {
                WHERE = String.format("%s='%s' AND %s>'%s'", "appointment_mode",
                        appointmentMode, "start", calendar.getTimeInMillis());
            } else if (!TextUtils.isEmpty(appointmentMode) && appointmentMode.equalsIgnoreCase("AUD-VID")) {
                WHERE = String.format("%s='%s' OR %s='%s' AND %s>'%s'", "appointment_mode",
                        "VID", "appointment_mode", "AUD", "start",
                        calendar.getTimeInMillis());
            } else {
                WHERE = String.format("%s='%s' OR %s='%s' OR %s='%s' AND %s>'%s'", "appointment_mode",
                        "VID", "appointment_mode", "AUD", "appointment_mode",
                        "INP", "start", calendar.getTimeInMillis());
            }
            final String columns[] = new String[0];
            cursor = db.query("AppointmentSRO", columns, WHERE, null, null, null, "start");
            int appointmentCount = cursor.getCount();
            if (appointmentCount > 0) {
                ColumnIndexCache columnIndexCache = new ColumnIndexCache();
                appointmentSROArrayList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    ApptSRO apptSRO = new ApptSRO();
                    apptSRO.setRfAppCode(cursor.getString(columnIndexCache.getColumnIndex(cursor, "rfAppointmentCode")));
                    apptSRO.setAppId(cursor.getLong(columnIndexCache.getColumnIndex(cursor, "id")));
                    // The title is used as the patient name unless the stored patient has a
                    // non-empty name.
                    apptSRO.setPatientName(cursor.getString(columnIndexCache.getColumnIndex(cursor, "title")));
                    apptSRO.setStart(Long.parseLong(cursor.getString(columnIndexCache.getColumnIndex(cursor, "start"))));
                    apptSRO.setEnd(Long.parseLong(cursor.getString(columnIndexCache.getColumnIndex(cursor, "end"))));
                    String patientID = cursor.getString(columnIndexCache.getColumnIndex(cursor, "patientId"));
                    apptSRO.setPatientId(patientID);
                    apptSRO.setClId(cursor.getString(columnIndexCache.getColumnIndex(cursor, "clinic_location_id")));
                    apptSRO.setAppointmentMode(cursor.getString(columnIndexCache.getColumnIndex(cursor, "appointment_mode")));

                    // Each patient field replaces the appointment's value only when it is
                    // non-empty.
                    PatientSRO patientSRO = getPatientSRO(patientID);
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
                    // The age is copied even when it is empty or zero.
                    apptSRO.setAgeYears(patientSRO.getPatientAge());

                    appointmentSROArrayList.add(apptSRO);
                }
            }
            cursor.moveToFirst();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return appointmentSROArrayList;
    }

    public void removeAppointmentSRO(String appointmentId) {
        final String WHERE = "id=?";
        db.delete("AppointmentSRO", WHERE, new String[]{String.valueOf(appointmentId)});
    }

    /**
     * Deletes every appointment that starts after today's midnight. This includes appointments
     * later today, not only those on later days.
     */
    public void removeFutureAppointments() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        final String WHERE = String.format("%s>'%s'", "start", calendar.getTimeInMillis());
        db.delete("AppointmentSRO", WHERE, null);
    }
}
