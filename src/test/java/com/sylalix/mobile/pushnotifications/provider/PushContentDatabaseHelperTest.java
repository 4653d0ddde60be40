/*
 * Works directly on the push message database helper's writable database. Two rows are inserted
 * out of time order and read back ordered by received time. Calling onUpgrade by hand, from the
 * current version to the next, must then leave the message table empty. The helper is closed at
 * the end, after both cursors have been released by try-with-resources.
 */
package com.sylalix.mobile.pushnotifications.provider;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushContentDatabaseHelperTest {

    /**
     * Builds one row whose JSON body repeats its id, with the received time set from the given
     * number.
     */
    private static ContentValues message(String id, long receivedAt) {
        ContentValues values = new ContentValues();
        values.put(PushContentDatabaseHelper.COLUMN_MESSAGE_ID, id);
        values.put(PushContentDatabaseHelper.COLUMN_MESSAGE_JSON, "{\"id\":\"" + id + "\"}");
        values.put(PushContentDatabaseHelper.COLUMN_MESSAGE_RECEIVED_AT_TIME, receivedAt);
        return values;
    }

    @Test
    public void storesPushMessagesAndClearsThemOnUpgrade() {
        PushContentDatabaseHelper helper = new PushContentDatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        db.insert(PushContentDatabaseHelper.MESSAGE_TABLE_NAME, null, message("b", 20));
        // Inserted second but with the earlier time, so the ascending query below must return it
        // first: 10 sorts before 20.
        db.insert(PushContentDatabaseHelper.MESSAGE_TABLE_NAME, null, message("a", 10));

        try (Cursor c = db.query(PushContentDatabaseHelper.MESSAGE_TABLE_NAME, null, null, null, null, null,
                PushContentDatabaseHelper.COLUMN_MESSAGE_RECEIVED_AT_TIME)) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("a", c.getString(c.getColumnIndexOrThrow(PushContentDatabaseHelper.COLUMN_MESSAGE_ID)));
        }

        // Only the callback is invoked; the database is not reopened, so the same handle is
        // queried afterwards.
        helper.onUpgrade(db, PushContentDatabaseHelper.DATABASE_VERSION, PushContentDatabaseHelper.DATABASE_VERSION + 1);
        try (Cursor c = db.query(PushContentDatabaseHelper.MESSAGE_TABLE_NAME, null, null, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
        helper.close();
    }
}
