/*
 * Serves the messages and progressive_state tables through PushContentDatabaseHelper, and offers a
 * call() channel that starts push work. For query, insert, update and delete, uriMatcher maps the
 * URI to a code, and the code picks the table. The writable database is opened lazily, and
 * observers are notified after each write. call() first checks that AppContext has finished
 * initializing. If it has not, the call is queued, the provider registers as a readiness listener,
 * and onGlobalDependenciesReady replays the queue. A span_work call turns its extras into a map
 * and hands it to ServiceManager.span. The id that comes back is returned under request_id.
 */
package com.sylalix.mobile.pushnotifications.provider

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.UriMatcher
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteQueryBuilder
import android.net.Uri
import android.os.Bundle

import androidx.core.os.bundleOf

import com.sylalix.mobile.GlobalDependencyReadinessListener
import com.sylalix.mobile.analytics.AnalyticsHelper
import com.sylalix.mobile.analytics.CrashlyticsLogger
import com.sylalix.mobile.appbase.AppContext
import com.sylalix.mobile.appbase.ServiceManager
import com.sylalix.mobile.pushnotifications.MyFcmListenerService
import com.sylalix.mobile.pushnotifications.provider.PushContentContracts.EXTRA_MESSAGE
import com.sylalix.mobile.pushnotifications.provider.PushContentContracts.EXTRA_REQUEST_ID
import com.sylalix.mobile.pushnotifications.provider.PushContentContracts.EXTRA_TIME
import com.sylalix.mobile.pushnotifications.provider.PushContentContracts.EXTRA_TOKEN
import com.sylalix.mobile.pushnotifications.provider.PushContentContracts.METHOD_SPAN_WORK
import com.sylalix.mobile.pushnotifications.provider.PushContentContracts.METHOD_TRACK_NOTIFICATIONS_ARE_DISABLED

/**
 * Simple content provider, used to store push messages and the progressive push state.
 * It does not check for permissions when accessing the data stored in the provider.
 */
class PushContentProvider : ContentProvider(), GlobalDependencyReadinessListener {

    /**
     * Holds the arguments of a call that arrived before initialization, so it can be replayed
     * unchanged. arg is kept but never reaches callContinue.
     */
    private data class PendingCall(val method: String, val arg: String?, val extras: Bundle?)

    /**
     * Written from call() and drained from the readiness callback. Every access is guarded by
     * synchronized(pendingCalls).
     */
    private val pendingCalls = ArrayList<PendingCall>()

    /*
     * Calls arriving before the app is initialized are queued and replayed once
     * the global dependencies are ready; in that case null is returned.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (AppContext.getInstance().initializationDone()) {
            return this.callContinue(method, extras)
        } else {
            synchronized(pendingCalls) {
                pendingCalls.add(PendingCall(method, arg, extras))
            }
            // The listener is registered again each time a call is queued.
            AppContext.getInstance().addGlobalDependencyReadinessListener(this)
            return null
        }
    }

    private fun callContinue(method: String, extras: Bundle?): Bundle? {
        // A message wins over a token. If both are non-empty, only the message goes into the map.
        // Bundle.getLong returns 0 when EXTRA_TIME is absent, so time falls back to 0. Example:
        // message="{..}", token="abc", time=5 gives the map {message="{..}", time=5}.
        return if (method == METHOD_SPAN_WORK && extras != null) {
            val time = extras.getLong(EXTRA_TIME)
            val message = extras.getString(EXTRA_MESSAGE)
            val token = extras.getString(EXTRA_TOKEN)
            CrashlyticsLogger.log("PushDebug : callContinue extras - $extras")
            val map = if (!message.isNullOrEmpty()) {
                hashMapOf<String, Any>(EXTRA_MESSAGE to message, EXTRA_TIME to time)
            } else if (!token.isNullOrEmpty()) {
                hashMapOf<String, Any>(EXTRA_TOKEN to token, EXTRA_TIME to time)
            } else {
                // If neither a message nor a token is present, no work starts and call returns
                // null.
                null
            }
            // request_id holds the String? returned by spanPushWorker, which may be null.
            map?.let {
                bundleOf(
                        EXTRA_REQUEST_ID to spanPushWorker(it))
            }
        } else {
            // Reached for any other method name, and for span_work with null extras. Every path
            // here returns null.
            if (method == METHOD_TRACK_NOTIFICATIONS_ARE_DISABLED) {
                trackNotificationDisabledEvent()
            }
            null
        }
    }

    override fun onCreate(): Boolean {
        // Only builds the helper. SQLiteOpenHelper does not open the file until getDatabase first
        // asks for it.
        dbHelper = PushContentDatabaseHelper(context)
        return true
    }

    override fun onGlobalDependenciesReady() {
        // Copying and clearing under the lock means replay runs without holding it. Any call
        // queued during replay goes into the now-empty list.
        val calls = synchronized(pendingCalls) {
            val copy = ArrayList(pendingCalls)
            pendingCalls.clear()
            copy
        }
        for (pendingCall in calls) {
            // Goes back through call(), so a call made while initializationDone() is still false
            // is queued again rather than lost.
            this.call(pendingCall.method, pendingCall.arg, pendingCall.extras)
        }
    }

    override fun onGlobalDependenciesReadyReplayLifeCycle() {

    }

    /**
     * Querying is pretty basic: the projection map and table are chosen from the URI.
     */
    override fun query(
            uri: Uri,
            projection: Array<String>?,
            selection: String?,
            selectionArgs: Array<out String>?,
            sortOrder: String?
    ): Cursor? {
        // If getDatabase returns null, for example because onCreate has not run yet, query returns
        // null.
        return getDatabase()?.let { db ->
            val queryBuilder = SQLiteQueryBuilder()
            val uriCode = uriMatcher.match(uri)
            // An unknown URI throws before any SQL runs. The identity projection maps make
            // SQLiteQueryBuilder reject projection columns that are not listed. A row URI queries
            // the whole table, because its last segment is not added to the WHERE clause; callers
            // filter through selection.
            when (uriCode) {
                MESSAGE_TABLE_URI_CODE, MESSAGE_TABLE_ROW_URI_CODE ->
                    queryBuilder.projectionMap = MESSAGE_TABLE_PROJECTION_MAP
                STATE_TABLE_URI_CODE, STATE_TABLE_ROW_URI_CODE ->
                    queryBuilder.projectionMap = PROGRESSIVE_STATE_TABLE_PROJECTION_MAP
                else -> throw IllegalArgumentException("Unknown URI $uri")
            }
            queryBuilder.tables = tableNameForUriCode(uriCode)

            // Runs with no GROUP BY and no HAVING. sortOrder is passed through and may be null.
            val cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder)

            // Registers the cursor for change notifications on this URI. notifyChange calls from
            // the write methods on the same URI or a child URI then reach cursor observers.
            cursor.setNotificationUri(context!!.contentResolver, uri)
            cursor
        }
    }

    /**
     * Insert will simply insert a new row in our table.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return getDatabase()?.let { db ->
            val uriCode: Int = uriMatcher.match(uri)
            // An unknown URI makes tableNameForUriCode throw here, outside the try, so the caller
            // sees IllegalArgumentException. Failures inside the try are recorded and insert
            // returns null.
            val tableName = tableNameForUriCode(uriCode)

            try {
                // Runs INSERT OR REPLACE. For example, inserting key most_recent_token twice
                // leaves one row holding the second value.
                val rowId = db.replaceOrThrow(
                        tableName,
                        "",
                        values
                )
                if (rowId < 0) {
                    throw SQLiteException("Failed to add a record into $uri")
                }
                // Appends the SQLite rowid, not the text primary key, to the table URI, giving for
                // example .../messages/5.
                val newUri = ContentUris.withAppendedId(contentUriForCode(uriCode), rowId)
                context!!.contentResolver.notifyChange(newUri, null)
                return newUri
            } catch (e: Exception) {
                CrashlyticsLogger.recordException(e)
            }
            // Reached only after an exception was recorded.
            return@let null
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        // Returns -1 when no database is available. Observers of the request URI are notified even
        // when zero rows changed.
        return getDatabase()?.let { db ->
            val uriCode: Int = uriMatcher.match(uri)
            val updateRowCount = db.update(
                    tableNameForUriCode(uriCode),
                    values,
                    selection,
                    selectionArgs
            )
            context!!.contentResolver.notifyChange(uri, null)
            return@let updateRowCount
        } ?: -1
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        // Returns -1 when no database is available. A null selection deletes every row in the
        // table.
        return getDatabase()?.let { db ->
            val uriCode = uriMatcher.match(uri)
            val deleteRowCount = db.delete(
                    tableNameForUriCode(uriCode),
                    selection,
                    selectionArgs
            )
            context!!.contentResolver.notifyChange(uri, null)
            return@let deleteRowCount
        } ?: -1
    }

    /**
     * The function is used to get the mime type of a record.
     */
    override fun getType(uri: Uri): String {
        // For example, the messages table URI gives vnd.android.cursor.dir/<authority>.messages,
        // and a row URI gives the vnd.android.cursor.item form.
        return when (uriMatcher.match(uri)) {
            MESSAGE_TABLE_URI_CODE -> {
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + PushContentContracts.AUTHORITY + "." + PushContentContracts.PushMessages.PATH
            }
            MESSAGE_TABLE_ROW_URI_CODE -> {
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + PushContentContracts.AUTHORITY + "." + PushContentContracts.PushMessages.PATH
            }
            STATE_TABLE_URI_CODE -> {
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + PushContentContracts.AUTHORITY + "." + PushContentContracts.ProgressiveState.PATH
            }
            STATE_TABLE_ROW_URI_CODE -> {
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + PushContentContracts.AUTHORITY + "." + PushContentContracts.ProgressiveState.PATH
            }
            else -> throw IllegalArgumentException("Unsupported URI: $uri")
        }
    }

    /**
     * Caches the writable database in db. The first call may run the helper's onCreate or
     * onUpgrade.
     */
    private fun getDatabase(): SQLiteDatabase? {
        if (db == null) {
            db = dbHelper?.writableDatabase
        }
        return db
    }

    /**
     * The map is passed to ServiceManager.span together with an intent for MyFcmListenerService
     * that carries forceSpanAsWorker=true. Whatever id span returns becomes request_id.
     */
    private fun spanPushWorker(map: HashMap<String, Any>): String? {
        CrashlyticsLogger.log("PushDebug : spanPushWorker map - $map")
        val intent = Intent(context, MyFcmListenerService::class.java)
        intent.putExtra("forceSpanAsWorker", true)
        return ServiceManager.span(
                intent,
                "fcm",
                0L,
                map
        )
    }

    /**
     * Logs the analytics event with notification_source set to fcm.
     */
    private fun trackNotificationDisabledEvent() {
        val bundle = Bundle()
        bundle.putString(
                "notification_source",
                "fcm"
        )
        AnalyticsHelper.getInstance().logEvent("trk_notification_permission_disabled", bundle)
    }

    /**
     * Set in onCreate. It stays null until then, so getDatabase returns null before onCreate runs.
     */
    private var dbHelper: PushContentDatabaseHelper? = null
    private var db: SQLiteDatabase? = null

    companion object {
        /** Constants used by the Uri matcher to choose an action based on the pattern
         * of the incoming URI
         */
        // The incoming URI matches the main table URI pattern
        private const val MESSAGE_TABLE_URI_CODE = 1

        // The incoming URI matches the single item  URI pattern
        private const val MESSAGE_TABLE_ROW_URI_CODE = 2

        // The incoming URI matches the main table URI pattern
        private const val STATE_TABLE_URI_CODE = 3

        // The incoming URI matches the single item  URI pattern
        private const val STATE_TABLE_ROW_URI_CODE = 4

        /**
         * Built on first use. * matches exactly one path segment of any text, so messages/abc
         * gives code 2, while messages/a/b gives NO_MATCH and later an IllegalArgumentException.
         */
        val uriMatcher: UriMatcher by lazy {
            // Creates and initializes a URI matcher
            UriMatcher(UriMatcher.NO_MATCH).apply {
                addURI(
                        PushContentContracts.AUTHORITY,
                        PushContentContracts.PushMessages.PATH,
                        MESSAGE_TABLE_URI_CODE
                )
                addURI(
                        PushContentContracts.AUTHORITY,
                        "${PushContentContracts.PushMessages.PATH}/*",
                        MESSAGE_TABLE_ROW_URI_CODE
                )
                addURI(
                        PushContentContracts.AUTHORITY,
                        PushContentContracts.ProgressiveState.PATH,
                        STATE_TABLE_URI_CODE
                )
                addURI(
                        PushContentContracts.AUTHORITY,
                        "${PushContentContracts.ProgressiveState.PATH}/*",
                        STATE_TABLE_ROW_URI_CODE
                )
            }
        }

        /**
         * Maps each column to itself, so only these names are allowed in a projection.
         */
        private val MESSAGE_TABLE_PROJECTION_MAP = hashMapOf(
                PushContentContracts.PushMessages.COLUMN_MESSAGE_ID to PushContentContracts.PushMessages.COLUMN_MESSAGE_ID,
                PushContentContracts.PushMessages.COLUMN_MESSAGE_JSON to PushContentContracts.PushMessages.COLUMN_MESSAGE_JSON,
                PushContentContracts.PushMessages.COLUMN_RECEIVED_AT to PushContentContracts.PushMessages.COLUMN_RECEIVED_AT
        )
        private val PROGRESSIVE_STATE_TABLE_PROJECTION_MAP = hashMapOf(
                PushContentContracts.ProgressiveState.COLUMN_STATE_KEY to PushContentContracts.ProgressiveState.COLUMN_STATE_KEY,
                PushContentContracts.ProgressiveState.COLUMN_STATE_STRING_VALUE to PushContentContracts.ProgressiveState.COLUMN_STATE_STRING_VALUE
        )

        /**
         * Row codes map to the table's base URI, so insert appends the new rowid to the table path
         * rather than to the row path the caller used.
         */
        private fun contentUriForCode(uriCode: Int): Uri {
            return when (uriCode) {
                MESSAGE_TABLE_URI_CODE, MESSAGE_TABLE_ROW_URI_CODE -> PushContentContracts.PushMessages.CONTENT_URI
                STATE_TABLE_URI_CODE, STATE_TABLE_ROW_URI_CODE -> PushContentContracts.ProgressiveState.CONTENT_URI
                else -> throw IllegalArgumentException("Unknown Uri Code: $uriCode")
            }
        }

        /**
         * A table code and its row code resolve to the same table. Any other code, including
         * NO_MATCH, throws.
         */
        private fun tableNameForUriCode(uriCode: Int): String {
            return when (uriCode) {
                MESSAGE_TABLE_URI_CODE, MESSAGE_TABLE_ROW_URI_CODE -> PushContentDatabaseHelper.MESSAGE_TABLE_NAME
                STATE_TABLE_URI_CODE, STATE_TABLE_ROW_URI_CODE -> PushContentDatabaseHelper.PROGRESSIVE_STATE_TABLE_NAME
                else -> throw IllegalArgumentException("Unknown Uri Code: $uriCode")
            }
        }

    }

}
