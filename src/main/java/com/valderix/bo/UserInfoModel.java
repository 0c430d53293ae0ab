/*
 * Holds the SQL for the user_info table and a Java wrapper for each statement. Factory keeps a
 * caller-supplied Creator and hands out the SELECT * query, plus a Mapper that reads each cursor
 * row by column position into Creator.create. The insert, update and delete classes compile their
 * SQL against a SQLiteDatabase in the constructor and expose bind() to fill the ? placeholders in
 * the order they appear. Booleans are stored as 1 or 0 and read back as true only when the stored
 * integer is 1; null strings and a null clinicCount are bound as SQL NULL.
 */
package com.valderix.bo;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightCompiledStatement;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.Collections;

public interface UserInfoModel {
  /**
   * Table name passed to each compiled statement's superclass, and given to the query as the only
   * table it reads.
   */
  String TABLE_NAME = "user_info";

  /**
   * Selects every column, so the Mapper below depends on the table's column order rather than on
   * column names.
   */
  String select_user_info = "SELECT *\n"
      + "FROM user_info";

  /**
   * Mapper hands each user_info column to the parameter of the same name.
   */
  interface Creator<T extends UserInfoModel> {
    T create(String userId, String personId,
        String namePrefix, String fullName,
        String profilePicURL, String nameInitials,
        String city, String mobile, String verificationStatus,
        String primaryClincId, String mrnStatus, String mrnNumber,
        Long clinicCount, String medicalRegistrationCouncil,
        boolean mrnRequired, boolean networkAllowed, boolean isStudent, boolean skipWorkDetail,
        boolean showOnPatientWeb);
  }

  /**
   * Pairs the caller's Creator with the query: select_user_info() supplies the SQL with no
   * arguments, and select_user_infoMapper() builds a Mapper bound to this Factory so that rows go
   * through the same creator.
   */
  final class Factory<T extends UserInfoModel> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    public SqlDelightStatement select_user_info() {
      return new SqlDelightStatement(select_user_info, new String[0], Collections.singleton(TABLE_NAME));
    }

    public Mapper<T> select_user_infoMapper() {
      return new Mapper<>(this);
    }
  }

  final class Mapper<T extends UserInfoModel> implements RowMapper<T> {
    private final Factory<T> userInfoModelFactory;

    public Mapper(Factory<T> userInfoModelFactory) {
      this.userInfoModelFactory = userInfoModelFactory;
    }

    /**
     * Reads each column of user_info (SELECT *) at its place in the table into the Creator's
     * parameter of the same name; mrnStatus, mrnNumber and medicalRegistrationCouncil have no
     * column. SQL NULL gives Java null, and clinicCount stays a boxed Long for that reason.
     */
    @Override
    public T map(Cursor cursor) {
      // The indices do not follow the parameter order: profilePicURL comes from index 9,
      // nameInitials from 5, mobile from 11 and mrnRequired from 18. Changing the table's columns
      // or the Creator's parameters therefore means rewriting these positions. Only an integer of
      // exactly 1 reads as true, so 0 or 2 reads as false. Index 0 is read without a null check.
      return userInfoModelFactory.creator.create(
          cursor.getString(0),
          cursor.isNull(1) ? null : cursor.getString(1),
          cursor.isNull(3) ? null : cursor.getString(3),
          cursor.isNull(4) ? null : cursor.getString(4),
          cursor.isNull(9) ? null : cursor.getString(9),
          cursor.isNull(5) ? null : cursor.getString(5),
          cursor.isNull(7) ? null : cursor.getString(7),
          cursor.isNull(11) ? null : cursor.getString(11),
          cursor.isNull(10) ? null : cursor.getString(10),
          cursor.isNull(13) ? null : cursor.getString(13),
          null,
          null,
          cursor.isNull(12) ? null : cursor.getLong(12),
          null,
          cursor.getInt(18) == 1,
          cursor.getInt(14) == 1,
          cursor.getInt(15) == 1,
          cursor.getInt(16) == 1,
          cursor.getInt(17) == 1
      );
    }
  }

  /**
   * Creates a row with only userId set; every other column takes whatever default the table
   * declares.
   */
  String insert_user = "INSERT\n"
      + "INTO user_info (userId)\n"
      + "VALUES (?)";

  final class Insert_user extends SqlDelightCompiledStatement.Insert {
    public Insert_user(SQLiteDatabase database) {
      super(TABLE_NAME, database.compileStatement(insert_user));
    }

    public void bind(String userId) {
      // Android's bindString rejects null, so userId must be non-null here and in the other
      // statements that bind it.
      program.bindString(1, userId);
    }
  }

  /**
   * Placeholder order follows this column list, in which showOnPatientWeb comes before
   * skipWorkDetail and isStudent comes last; bind() keeps that order.
   */
  String insert_user_from_login = "INSERT\n"
      + "INTO user_info(userId, namePrefix, fullName, mobile, primaryClincId, networkAllowed, showOnPatientWeb, skipWorkDetail, isStudent)\n"
      + "VALUES (?,?,?,?,?,?,?,?,?)";

  final class Insert_user_from_login extends SqlDelightCompiledStatement.Insert {
    public Insert_user_from_login(SQLiteDatabase database) {
      super(TABLE_NAME, database.compileStatement(insert_user_from_login));
    }

    public void bind(String userId, String namePrefix,
        String fullName, String mobile,
        String primaryClinicId, boolean networkAllowed,
        boolean showOnPatientWeb, boolean skipWorkDetail, boolean isStudent) {
      program.bindString(1, userId);
      if (namePrefix == null) program.bindNull(2); else program.bindString(2, namePrefix);
      if (fullName == null) program.bindNull(3); else program.bindString(3, fullName);
      if (mobile == null) program.bindNull(4); else program.bindString(4, mobile);
      if (primaryClinicId == null) program.bindNull(5); else program.bindString(5, primaryClinicId);
      // Booleans become 1 or 0, the values the Mapper compares against 1.
      program.bindLong(6, networkAllowed ? 1L : 0L);
      program.bindLong(7, showOnPatientWeb ? 1L : 0L);
      program.bindLong(8, skipWorkDetail ? 1L : 0L);
      program.bindLong(9, isStudent ? 1L : 0L);
    }
  }

  String update_user_details = "UPDATE\n"
      + "user_info\n"
      + "SET personId = ?, namePrefix = ?, fullName = ?, profilePicURL = ?, nameInitials = ?, city = ?\n"
      + "WHERE user_info.userId = ?";

  final class Update_user_details extends SqlDelightCompiledStatement.Update {
    public Update_user_details(SQLiteDatabase database) {
      super(TABLE_NAME, database.compileStatement(update_user_details));
    }

    public void bind(String personId, String namePrefix,
        String fullName, String profilePictureUrl,
        String nameInitials, String city, String userId) {
      if (personId == null) program.bindNull(1); else program.bindString(1, personId);
      if (namePrefix == null) program.bindNull(2); else program.bindString(2, namePrefix);
      if (fullName == null) program.bindNull(3); else program.bindString(3, fullName);
      if (profilePictureUrl == null) program.bindNull(4); else program.bindString(4, profilePictureUrl);
      if (nameInitials == null) program.bindNull(5); else program.bindString(5, nameInitials);
      if (city == null) program.bindNull(6); else program.bindString(6, city);
      // userId fills the WHERE placeholder, so it is the last argument even though it picks the
      // row; if no row has that userId, the update changes nothing.
      program.bindString(7, userId);
    }
  }

  /**
   * This SET order puts isStudent second, unlike insert_user_from_login, so the boolean arguments
   * of the two bind methods are not in the same order.
   */
  String update_user_account_config = "UPDATE\n"
      + "user_info\n"
      + "SET networkAllowed = ?, isStudent = ?, skipWorkDetail = ?, showOnPatientWeb = ?\n"
      + "WHERE user_info.userId = ?";

  final class Update_user_account_config extends SqlDelightCompiledStatement.Update {
    public Update_user_account_config(SQLiteDatabase database) {
      super(TABLE_NAME, database.compileStatement(update_user_account_config));
    }

    public void bind(boolean networkAllowed, boolean isStudent, boolean skipWorkDetail,
        boolean showOnPatientWeb, String userId) {
      program.bindLong(1, networkAllowed ? 1L : 0L);
      program.bindLong(2, isStudent ? 1L : 0L);
      program.bindLong(3, skipWorkDetail ? 1L : 0L);
      program.bindLong(4, showOnPatientWeb ? 1L : 0L);
      program.bindString(5, userId);
    }
  }

  String update_user_account_details = "UPDATE\n"
      + "user_info\n"
      + "SET verificationStatus = ?, clinicCount = ?, mrnRequired = ?, primaryClincId = ?\n"
      + "WHERE user_info.userId = ?";

  final class Update_user_account_details extends SqlDelightCompiledStatement.Update {
    public Update_user_account_details(SQLiteDatabase database) {
      super(TABLE_NAME, database.compileStatement(update_user_account_details));
    }

    public void bind(String verificationStatus, Long clinicCount,
        boolean mrnRequired, String primaryClinicId, String userId) {
      if (verificationStatus == null) program.bindNull(1); else program.bindString(1, verificationStatus);
      // clinicCount is boxed so that a null Long clears the column to NULL instead of writing 0.
      if (clinicCount == null) program.bindNull(2); else program.bindLong(2, clinicCount);
      program.bindLong(3, mrnRequired ? 1L : 0L);
      if (primaryClinicId == null) program.bindNull(4); else program.bindString(4, primaryClinicId);
      program.bindString(5, userId);
    }
  }

  /**
   * There is no WHERE clause, so running this removes every row in user_info, and there is nothing
   * to bind.
   */
  String delete_user = "DELETE\n"
      + "FROM user_info";

  final class Delete_user extends SqlDelightCompiledStatement.Delete {
    public Delete_user(SQLiteDatabase database) {
      super(TABLE_NAME, database.compileStatement(delete_user));
    }
  }
}
