/*
 * Opens the app's SQLiteDatabase on the daoio handler and hands that one connection to three DAO
 * singletons. Completion is then reported on the caller's handler.
 */
package com.sylalix.mobile.appdb

import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import com.sylalix.mobile.appbase.AppContext
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback
import com.sylalix.mobile.dao.LabelsDatabase

object DatabaseInstanceInjector {
    @JvmStatic
    fun setDatabase(db: SQLiteDatabase) {
        FollowsDatabaseConnection.getInstance().setDatabase(db)
        PreferencesDB.getInstance().setDatabase(db)
        LabelsDatabase.getInstance().setDatabase(db)
    }

    fun initialize(callbackOn: Handler, callback: AsyncServiceWorkCallback) {
        AppContext.getInstance().daoio.post(Runnable {
            // Retriggers are switched on before the database opens, so SQL failures handled from
            // here on can rerun their work.
            SQLExceptionFactory.turnOnRetriggers = true

            NesDistillDB.getDB()!!.let {
                DatabaseInstanceInjector.setDatabase(it)
            }

            // doneWork is posted only after all three setDatabase calls have finished.
            callbackOn.post(Runnable { callback.doneWork() })
        })
    }


}
