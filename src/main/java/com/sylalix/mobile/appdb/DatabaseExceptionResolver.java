/*
 * Fetches a database handle from NesDistillDB.closeAndOpenDb and passes that one handle to three
 * singleton holders through setDatabase.
 */
package com.sylalix.mobile.appdb;

import android.database.sqlite.SQLiteDatabase;

import com.sylalix.mobile.dao.LabelsDatabase;

public class DatabaseExceptionResolver {
    public static void reload(){
        SQLiteDatabase db = NesDistillDB.closeAndOpenDb();
        // All three holders receive the same handle object, in this order.
        FollowsDatabaseConnection.getInstance().setDatabase(db);
        PreferencesDB.getInstance().setDatabase(db);
        LabelsDatabase.getInstance().setDatabase(db);
    }
}
