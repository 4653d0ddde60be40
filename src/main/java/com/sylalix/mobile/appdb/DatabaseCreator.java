/*
 * Creates the full schema on a fresh database by asking each table provider to create its tables
 * on the same guarded database. Every provider reports completion to one merger, whose callback
 * forwards to the caller's callback when one is given.
 */
package com.sylalix.mobile.appdb;

import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.appbase.AsyncServiceWorkMerger;
import com.sylalix.mobile.dao.LabelsDatabase;

public class DatabaseCreator {

    public void onCreate(GuardedSQLiteDatabase db, AsyncServiceWorkCallback callback) {

        Thread currentThread = Thread.currentThread();
        String threadName = currentThread.getName();
        System.out.println("DatabaseDebug : calling NesDistillDB#onCreate on " + threadName);

        // The 7 equals the number of create calls below that report through merger::increment, so
        // keep the two in step when adding or removing a call.
        AsyncServiceWorkMerger merger = new AsyncServiceWorkMerger(7, new AsyncServiceWorkCallback() {
            @Override
            public void doneWork() {
                if (callback != null) {
                    callback.doneWork();
                }
            }
        });
        NavDBProvider.createTables(db, merger::increment);
        DetailedDBProvider.createDetailedTable(db, merger::increment);
        BaseNewsDataBaseConnection.createDetailedTable(db, merger::increment);
        FollowsDatabaseConnection.createDetailedTable(db, merger::increment);
        PreferencesDB.createDetailedTable(db, merger::increment);
        BaseNewsDataBaseConnection.createDetailedTable(db, merger::increment);
        LabelsDatabase.createTables(db, merger::increment);
    }
}
