/*
 * Defines the SQL side of EnquiryDetails storage on SQLDelight classes. A Creator builds a record
 * from column values, and a Factory holds that creator and supplies the select query and its row
 * mapper. Compiled insert, update and delete statements act on the enquiry_details table. Reading
 * goes from Factory.select_enquiries to Mapper.map for each cursor row and then to Creator.create.
 * Writing goes through the bind methods, which fill statement parameters by position. Only the
 * eighteen columns listed in the statements are written, so displayTagName and callHistoryStrings
 * have no place in a row.
 */
package com.valderix.bo;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightCompiledStatement;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.Collections;

public interface EnquiryDetailsModel {
    /**
     * Receives one row's values in column order; nearestDistance arrives as an int and
     * lastCallSegment corresponds to the tag column.
     */
    interface Creator<T extends EnquiryDetailsModel> {
        T create(String _id, String relation, String patientName, String relativeName, String gender, int ageYears, int ageMonths, String locality,
                 Long enquiryTime, String contextString, String statusValue, String refCodeType, String conversationCode, String displayName,
                 boolean chatAllowed, boolean callAllowed, int nearestDistance, String lastCallSegment);
    }

    /**
     * Shared entry point: the same creator instance is reused by every Mapper this factory hands
     * out.
     */
    public static final class Factory<T extends EnquiryDetailsModel> {
        public final Creator<T> creator;

        public Factory(Creator<T> creator) {
            this.creator = creator;
        }

        /**
         * Selects every row and column with no bound arguments; the singleton set names
         * enquiry_details as the one table the query reads.
         */
        public SqlDelightStatement select_enquiries() {
            return new SqlDelightStatement("SELECT *\nFROM enquiry_details", new String[0],
                    Collections.<String>singleton("enquiry_details"));
        }

        public Mapper<T> select_enquiriesMapper() {
            return new Mapper<T>(this);
        }
    }

    /**
     * Reads columns by index 0 to 17, so it relies on SELECT * returning the table's columns in
     * the same order as the Creator parameters. Column 0 is read without a null check, while
     * nullable text and time columns become null.
     */
    static final class Mapper<T extends EnquiryDetailsModel> implements RowMapper<T> {
        private final Factory<T> enquiryDetailsModelFactory;

        public Mapper(Factory<T> enquiryDetailsModelFactory) {
            this.enquiryDetailsModelFactory = enquiryDetailsModelFactory;
        }

        @Override
        public T map(Cursor cursor) {
            // Only a stored value of exactly 1 counts as true for chatAllowed and callAllowed; the
            // age and distance columns are read as plain ints.
            return enquiryDetailsModelFactory.creator.create(
                    cursor.getString(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.getInt(5),
                    cursor.getInt(6),
                    cursor.isNull(7) ? null : cursor.getString(7),
                    cursor.isNull(8) ? null : cursor.getLong(8),
                    cursor.isNull(9) ? null : cursor.getString(9),
                    cursor.isNull(10) ? null : cursor.getString(10),
                    cursor.isNull(11) ? null : cursor.getString(11),
                    cursor.isNull(12) ? null : cursor.getString(12),
                    cursor.isNull(13) ? null : cursor.getString(13),
                    cursor.getInt(14) == 1,
                    cursor.getInt(15) == 1,
                    cursor.getInt(16),
                    cursor.isNull(17) ? null : cursor.getString(17)
            );
        }
    }

    /**
     * Inserts one row, and bind fills the eighteen placeholders in the same order as the column
     * list.
     */
    public static final class Insert_enquiry extends SqlDelightCompiledStatement.Insert {

        public Insert_enquiry(SQLiteDatabase database) {
            super("enquiry_details", database.compileStatement("INSERT\n" +
                    "INTO enquiry_details (enquiryId, relation, patientName, relativeName, gender, ageYears, ageMonths, locality, enquiryTime, contextString, status, refCodeType, conversationCode, displayName, chatAllowed, callAllowed, nearestDistance, tag)\n" +
                    "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"));
        }

        /**
         * SQLiteProgram.bindString refuses null, so each nullable value is bound with bindNull
         * instead; enquiryId is bound directly and must not be null. Booleans are stored as 1 or
         * 0, and nearestDistance is stored as an integer.
         */
        public void bind(String enquiryId, String relation, String patientName, String relativeName, String gender, int ageYears, int ageMonths, String locality,
                         Long enquiryTime, String contextString, String status, String refCodeType, String conversationCode, String displayName, boolean chatAllowed, boolean callAllowed, int nearestDistance, String tag) {
            program.bindString(1, enquiryId);
            if (relation == null) {
                program.bindNull(2);
            } else {
                program.bindString(2, relation);
            }
            if (patientName == null) {
                program.bindNull(3);
            } else {
                program.bindString(3, patientName);
            }
            if (relativeName == null) {
                program.bindNull(4);
            } else {
                program.bindString(4, relativeName);
            }
            if (gender == null) {
                program.bindNull(5);
            } else {
                program.bindString(5, gender);
            }
            program.bindLong(6, ageYears);
            program.bindLong(7, ageMonths);
            if (locality == null) {
                program.bindNull(8);
            } else {
                program.bindString(8, locality);
            }
            if (enquiryTime == null) {
                program.bindNull(9);
            } else {
                program.bindLong(9, enquiryTime);
            }
            if (contextString == null) {
                program.bindNull(10);
            } else {
                program.bindString(10, contextString);
            }
            if (status == null) {
                program.bindNull(11);
            } else {
                program.bindString(11, status);
            }
            if (refCodeType == null) {
                program.bindNull(12);
            } else {
                program.bindString(12, refCodeType);
            }
            if (conversationCode == null) {
                program.bindNull(13);
            } else {
                program.bindString(13, conversationCode);
            }
            if (displayName == null) {
                program.bindNull(14);
            } else {
                program.bindString(14, displayName);
            }
            program.bindLong(15, chatAllowed ? 1 : 0);
            program.bindLong(16, callAllowed ? 1 : 0);
            program.bindLong(17, nearestDistance);
            if (tag == null) {
                program.bindNull(18);
            } else {
                program.bindString(18, tag);
            }
        }
    }

    /**
     * Rewrites every column of the row whose enquiryId equals oldEnquiryId, so a record's key can
     * change in the same statement; passing the same value twice keeps the key.
     */
    public static final class Update_enquiry extends SqlDelightCompiledStatement.Update {

        public Update_enquiry(SQLiteDatabase database) {
            super("enquiry_details", database.compileStatement("UPDATE\n" +
                    "enquiry_details\n" +
                    "SET enquiryId = ?,relation = ?, patientName = ?, relativeName = ?, gender = ?,ageYears = ?, ageMonths = ?,locality = ?, enquiryTime = ?, contextString = ?, status = ?, refCodeType = ?,conversationCode = ?,displayName = ?,chatAllowed = ?,callAllowed = ?,nearestDistance = ?,tag = ?\n" +
                    "WHERE enquiry_details.enquiryId = ?"));
        }

        /**
         * Parameters 1 to 18 follow the SET list and match Insert_enquiry.bind. Parameter 19 is
         * the WHERE key, bound with bindString, so it must not be null either.
         */
        public void bind(String enquiryId, String relation, String patientName, String relativeName, String gender, int ageYears, int ageMonths, String locality,
                         Long enquiryTime, String contextString, String status, String refCodeType, String conversationCode, String displayName, boolean chatAllowed, boolean callAllowed, int nearestDistance, String tag, String oldEnquiryId) {
            program.bindString(1, enquiryId);
            if (relation == null) {
                program.bindNull(2);
            } else {
                program.bindString(2, relation);
            }
            if (patientName == null) {
                program.bindNull(3);
            } else {
                program.bindString(3, patientName);
            }
            if (relativeName == null) {
                program.bindNull(4);
            } else {
                program.bindString(4, relativeName);
            }
            if (gender == null) {
                program.bindNull(5);
            } else {
                program.bindString(5, gender);
            }
            program.bindLong(6, ageYears);
            program.bindLong(7, ageMonths);
            if (locality == null) {
                program.bindNull(8);
            } else {
                program.bindString(8, locality);
            }
            if (enquiryTime == null) {
                program.bindNull(9);
            } else {
                program.bindLong(9, enquiryTime);
            }
            if (contextString == null) {
                program.bindNull(10);
            } else {
                program.bindString(10, contextString);
            }
            if (status == null) {
                program.bindNull(11);
            } else {
                program.bindString(11, status);
            }
            if (refCodeType == null) {
                program.bindNull(12);
            } else {
                program.bindString(12, refCodeType);
            }
            if (conversationCode == null) {
                program.bindNull(13);
            } else {
                program.bindString(13, conversationCode);
            }
            if (displayName == null) {
                program.bindNull(14);
            } else {
                program.bindString(14, displayName);
            }
            program.bindLong(15, chatAllowed ? 1 : 0);
            program.bindLong(16, callAllowed ? 1 : 0);
            program.bindLong(17, nearestDistance);
            if (tag == null) {
                program.bindNull(18);
            } else {
                program.bindString(18, tag);
            }
            program.bindString(19, oldEnquiryId);
        }
    }

    /**
     * The statement has no WHERE clause, so executing it removes every row of enquiry_details.
     */
    public static final class Delete_enquiry extends SqlDelightCompiledStatement.Delete {

        public Delete_enquiry(SQLiteDatabase database) {
            super("enquiry_details", database.compileStatement("DELETE\n" +
                    "FROM enquiry_details"));
        }
    }
}
