/*
 * Reads and writes public messages through prepared statements bound to one SQLiteDatabase.
 * getOpenQuestion loads every message of type "OPEN" and fills in each sender and its last
 * message, by uid and code. addMessage first tries an update and inserts only when no row changed.
 * The ravenStorage field is set by the members injector after construction, so sender lookups need
 * that injection done first.
 */
package com.valderix.im4a.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.valderix.im4a.object.PublicMessage;
import com.valderix.im4a.object.PublicMessageModel;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.List;

public class PublicMessageManager {
    /**
     * Left unset by the constructor; reading a message with a non-empty sender uid before
     * injection throws, and that read then returns null.
     */
    RavenStorage ravenStorage;
    private SQLiteDatabase sqLiteDatabase;
    private PublicMessageModel.Insert_public_message insert_public_message;
    private PublicMessageModel.Update_public_message update_public_message;
    private PublicMessageModel.Delete_message_by_type delete_message_by_type;

    public PublicMessageManager(SQLiteDatabase sqLiteDatabase) {
        this.sqLiteDatabase = sqLiteDatabase;
        // The statements are built once, here, and rebound on each call, so one instance should
        // not be used from several threads at once.
        insert_public_message = new PublicMessageModel.Insert_public_message(sqLiteDatabase);
        update_public_message = new PublicMessageModel.Update_public_message(sqLiteDatabase);
        delete_message_by_type = new PublicMessageModel.Delete_message_by_type(sqLiteDatabase);
    }

    /**
     * Walks the cursor once per row: "OPEN" rows come back as a list, and no rows give an empty
     * list. Any exception, including one from a nested lookup, gives null rather than a partial
     * list.
     */
    public List<PublicMessage> getOpenQuestion() {
        Cursor cursor = null;
        List<PublicMessage> privateMessageList = new ArrayList<>();
        try {
            SqlDelightStatement query = PublicMessage.FACTORY.select_question_by_type("OPEN");
            cursor = sqLiteDatabase.rawQuery(query.statement, query.args);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                final int cursorCount = cursor.getCount();
                for (int i = 0; i < cursorCount; i++) {
                    PublicMessage message = PublicMessage.SELECT_QUESTION_BY_TYPE.map(cursor);
                    if (!TextUtils.isEmpty(message.fromPUID)) {
                        message.from = ravenStorage.getChatPersonFromUid(message.fromPUID);
                    }
                    if (!TextUtils.isEmpty(message.lastMessageCode)) {
                        // Opens and closes its own second cursor while this one is still open; a
                        // code with no matching row leaves lastMessage null.
                        PublicMessage lastMessage = getMessageByCode(message.lastMessageCode);
                        message.lastMessage = lastMessage;
                    }
                    privateMessageList.add(message);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return privateMessageList;
    }

    /**
     * Maps only the first matching row. No match and a failed query both return null, so callers
     * can't tell the two apart.
     */
    private PublicMessage getMessageByCode(String lastMessageCode) {
        Cursor cursor = null;
        try {
            SqlDelightStatement query = PublicMessage.FACTORY.select_last_message(lastMessageCode);
            cursor = sqLiteDatabase.rawQuery(query.statement, query.args);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                PublicMessage message = PublicMessage.SELECT_LAST_MESSAGE.map(cursor);
                if (!TextUtils.isEmpty(message.fromPUID)) {
                    message.from = ravenStorage.getChatPersonFromUid(message.fromPUID);
                }
                return message;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public void deleteMessagesByType(String type) {
        delete_message_by_type.bind(type);
        delete_message_by_type.program.executeUpdateDelete();
    }

    /**
     * Works as an upsert keyed on the outcome of updateMessage. A message whose from is null
     * throws inside the update, and that is caught and logged, so nothing is stored.
     */
    public void addMessage(PublicMessage message, String messageType) {
        try {
            boolean updated = updateMessage(message, messageType);
            if (!updated) {
                // A missing last message is stored as an empty code, the same way updateMessage
                // does it, so both paths write the same row shape.
                insert_public_message.bind(message.body, messageType, message.from.getUid(), message.lastMessage != null ? message.lastMessage.code : "", "",
                        message.answerCount, message.code, message.alreadyAnswered, message.editable, message.alreadyAgreed);
                insert_public_message.program.executeInsert();
                // Clears the bindings so values don't carry over to the next insert on this shared
                // statement.
                insert_public_message.program.clearBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean updateMessage(PublicMessage message, String messageType) {
        String body = message.body;
        String type = messageType;
        String from = message.from.getUid();
        String lastMessageCode = message.lastMessage != null ? message.lastMessage.code : "";
        int answerCount = message.answerCount;
        String code = message.code;
        boolean alreadyAnswered = message.alreadyAnswered;
        boolean editable = message.editable;
        boolean alreadyAgreed = message.alreadyAgreed;

        // code is bound twice: once among the new column values and once as the final argument.
        update_public_message.bind(body, type, from, lastMessageCode, "", answerCount, code,
                alreadyAnswered, editable, alreadyAgreed, code);
        // True when at least one row changed, which tells addMessage to skip the insert.
        return update_public_message.program.executeUpdateDelete() > 0;
    }
}
