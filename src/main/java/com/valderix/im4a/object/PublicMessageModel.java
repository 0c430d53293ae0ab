/*
 * Describes the public_message table for SQLDelight: how rows become model objects and which SQL
 * statements run against the table. Factory wraps a caller-supplied Creator and builds SELECT
 * statements together with their bound arguments. Each of its mapper methods returns a Mapper that
 * turns a Cursor row into a model by column position through that Creator. Insert_public_message,
 * Update_public_message and Delete_message_by_type each compile one statement against a
 * SQLiteDatabase in their constructor. Each exposes bind, which fills that statement's
 * placeholders by position.
 */
package com.valderix.im4a.object;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightCompiledStatement;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface PublicMessageModel {
  /**
   * Callback the Mapper uses to build a model; its parameters follow the same order as the columns
   * the Mapper reads.
   */
  interface Creator<T extends PublicMessageModel> {
    T create(long id, String body, String type, String fromPUID, String lastMessageCode,
        String questionCode, int answerCount, String code, long created,
        boolean alreadyAnswered, boolean editable,
        boolean alreadyAgreed);
  }

  final class Mapper<T extends PublicMessageModel> implements RowMapper<T> {
    private final Factory<T> publicMessageModelFactory;

    public Mapper(Factory<T> publicMessageModelFactory) {
      this.publicMessageModelFactory = publicMessageModelFactory;
    }

    /**
     * Columns are taken by position, so result rows must be ordered id, body, type, fromPUID,
     * lastMessageCode, questionCode, answerCount, code, created, alreadyAnswered, editable,
     * alreadyAgreed. Only body and code are checked for SQL NULL. A boolean is true only when the
     * stored integer is exactly 1, so 0 and 2 both give false.
     */
    @Override
    public T map(Cursor cursor) {
      return publicMessageModelFactory.creator.create(
          cursor.getLong(0),
          cursor.isNull(1) ? null : cursor.getString(1),
          cursor.getString(2),
          cursor.getString(3),
          cursor.getString(4),
          cursor.getString(5),
          cursor.getInt(6),
          cursor.isNull(7) ? null : cursor.getString(7),
          cursor.getLong(8),
          cursor.getInt(9) == 1,
          cursor.getInt(10) == 1,
          cursor.getInt(11) == 1
      );
    }
  }

  final class Factory<T extends PublicMessageModel> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    /**
     * Builds "SELECT * FROM public_message WHERE type = ?1" with type as its single argument, and
     * names public_message as the one table the query reads.
     */
    public SqlDelightStatement select_question_by_type(String type) {
      List<String> _argsList = new ArrayList<String>();
      int _argIndex = 1;
      _argsList.add(type);
      return new SqlDelightStatement("SELECT *\nFROM public_message\nWHERE type = ?" + _argIndex,
          _argsList.toArray(new String[_argsList.size()]), Collections.singleton("public_message"));
    }

    public SqlDelightStatement select_last_message(String code) {
      List<String> _argsList = new ArrayList<String>();
      int _argIndex = 1;
      StringBuilder sql = new StringBuilder();
      sql.append("SELECT *\nFROM public_message\nWHERE code = ");
      // With code "q7" this builds "WHERE code = ?1" with the arguments ["q7"]. With null it
      // writes "WHERE code = null" into the SQL and passes an empty argument array.
      if (code == null) {
        sql.append("null");
      } else {
        sql.append('?').append(_argIndex++);
        _argsList.add(code);
      }
      return new SqlDelightStatement(sql.toString(), _argsList.toArray(new String[_argsList.size()]),
          Collections.singleton("public_message"));
    }

    /**
     * All three mapper methods return a new Mapper over this same factory, so the rows of each
     * query must share the twelve-column layout that Mapper reads.
     */
    public Mapper<T> select_question_by_typeMapper() {
      return new Mapper<T>(PublicMessageModel.Factory.this);
    }

    public Mapper<T> select_answersMapper() {
      return new Mapper<T>(PublicMessageModel.Factory.this);
    }

    public Mapper<T> select_last_messageMapper() {
      return new Mapper<T>(PublicMessageModel.Factory.this);
    }
  }

  final class Insert_public_message extends SqlDelightCompiledStatement.Insert {
    public Insert_public_message(SQLiteDatabase database) {
      // The column list names ten columns and leaves out id and created, so this statement does
      // not set those two.
      super("public_message", database.compileStatement(""
          + "INSERT INTO\n"
          + "public_message(body, type, fromPUID, lastMessageCode, questionCode, answerCount, code, alreadyAnswered, editable, alreadyAgreed)\n"
          + "VALUES (?,?,?,?,?,?,?,?,?,?)"));
    }

    public void bind(String body, String type, String fromPUID, String lastMessageCode,
        String questionCode, int answerCount, String code, boolean alreadyAnswered,
        boolean editable, boolean alreadyAgreed) {
      // Placeholders 1 to 10 follow the column list above. Only body and code get a null branch;
      // type, fromPUID, lastMessageCode and questionCode are bound directly as strings.
      if (body == null) {
        program.bindNull(1);
      } else {
        program.bindString(1, body);
      }
      program.bindString(2, type);
      program.bindString(3, fromPUID);
      program.bindString(4, lastMessageCode);
      program.bindString(5, questionCode);
      program.bindLong(6, answerCount);
      if (code == null) {
        program.bindNull(7);
      } else {
        program.bindString(7, code);
      }
      // Booleans are stored as 1 or 0, matching the Mapper, which reads 1 as true.
      program.bindLong(8, alreadyAnswered ? 1L : 0L);
      program.bindLong(9, editable ? 1L : 0L);
      program.bindLong(10, alreadyAgreed ? 1L : 0L);
    }
  }

  final class Update_public_message extends SqlDelightCompiledStatement.Update {
    public Update_public_message(SQLiteDatabase database) {
      super("public_message", database.compileStatement(""
          + "UPDATE\n"
          + "public_message\n"
          + "SET body= ?, type= ?, fromPUID= ?, lastMessageCode= ?, questionCode= ?, answerCount= ?, code= ?, alreadyAnswered= ?, editable= ?, alreadyAgreed = ?\n" + "WHERE public_message.code = ?"));
    }

    public void bind(String body, String type, String fromPUID, String lastMessageCode,
        String questionCode, int answerCount, String code, boolean alreadyAnswered,
        boolean editable, boolean alreadyAgreed, String public_message_code) {
      if (body == null) {
        program.bindNull(1);
      } else {
        program.bindString(1, body);
      }
      program.bindString(2, type);
      program.bindString(3, fromPUID);
      program.bindString(4, lastMessageCode);
      program.bindString(5, questionCode);
      program.bindLong(6, answerCount);
      if (code == null) {
        program.bindNull(7);
      } else {
        program.bindString(7, code);
      }
      program.bindLong(8, alreadyAnswered ? 1L : 0L);
      program.bindLong(9, editable ? 1L : 0L);
      program.bindLong(10, alreadyAgreed ? 1L : 0L);
      // Placeholder 11 is the WHERE key, so the row whose current code equals public_message_code
      // is rewritten. Because code is also placeholder 7, the same call can change that code.
      if (public_message_code == null) {
        program.bindNull(11);
      } else {
        program.bindString(11, public_message_code);
      }
    }
  }

  final class Delete_message_by_type extends SqlDelightCompiledStatement.Delete {
    public Delete_message_by_type(SQLiteDatabase database) {
      super("public_message", database.compileStatement(""
          + "DELETE\n"
          + "FROM public_message\n" + "WHERE type = ?"));
    }

    public void bind(String type) {
      // Binds the single placeholder, so every row with this type is deleted.
      program.bindString(1, type);
    }
  }
}
