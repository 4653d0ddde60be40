/*
 * Serializes access to an Android SQLiteDatabase by running most operations on one handler thread
 * and reporting results through callbacks. Callback methods go through runWithTryCatch, which runs
 * work inline when already on the execution thread and otherwise posts it there. Inside it,
 * withTryCatch sends an SQLException to the error callback or, when none is given, to
 * SQLExceptionFactory along with a retry. The plain insert, insertWithOnConflict and update
 * overloads, endTransaction and setTransactionSuccessful run on the calling thread instead. After
 * close, db is null and callbacks receive null.
 */
package com.sylalix.mobile.appdb

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import com.sylalix.mobile.analytics.CrashlyticsLogger
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback
import com.sylalix.mobile.appbase.AsyncServiceWorkMerger
import com.sylalix.mobile.appbase.ThrowableX
import com.sylalix.mobile.home.ticker.PublicVibeHandlerThread
import java.util.concurrent.CopyOnWriteArrayList

class GuardedSQLiteDatabase(
    private var db: SQLiteDatabase? = null,
    private var executionThread: PublicVibeHandlerThread? = null
) {
    /**
     * Copy-on-write, so close can iterate it while the handler thread adds and removes runnables.
     */
    private var ongoing = CopyOnWriteArrayList<Runnable>()
    /**
     * Read once at construction; if executionThread is null, this is null too, and calls made off
     * that thread skip the work and run only onErrorMandatory.
     */
    private var handler = executionThread?.handler

    /**
     * Non-SQL exceptions are logged and sent to onErrorMandatory. The elvis fires only when
     * handler is null; a false result from post is not null and triggers nothing.
     */
    private fun runWithTryCatch(
        function: () -> Unit,
        onErrorMandatory: (() -> Unit)? = null,
        retrigger: (() -> Unit)? = null
    ) {
        if (Thread.currentThread() == executionThread) {
            try {
                withTryCatch(function, onErrorMandatory, retrigger)
            } catch (ex: Exception) {
                ThrowableX.printStackTraceIfDebug(ex)
                CrashlyticsLogger.recordException(ex)
                onErrorMandatory?.invoke()
            }
        } else {
            handler?.post(object : Runnable {
                override fun run() {
                    try {
                        // An object rather than a lambda, so this is the same instance given to
                        // post and later to removeCallbacks.
                        ongoing.add(this)
                        withTryCatch(function, onErrorMandatory, retrigger)
                        ongoing.remove(this)
                    } catch (ex: Exception) {
                        ThrowableX.printStackTraceIfDebug(ex)
                        CrashlyticsLogger.recordException(ex)
                        onErrorMandatory?.invoke()
                    }
                }
            }) ?: onErrorMandatory?.invoke()
        }
    }

    /**
     * invoke returns Unit, which is non-null, so the factory branch runs only when
     * onErrorMandatory itself is null; retrigger re-enters the public method. Exceptions other
     * than SQLException propagate to the caller.
     */
    private fun withTryCatch(
        function: () -> Unit,
        onErrorMandatory: (() -> Unit)? = null,
        retrigger: (() -> Unit)? = null
    ) {
        try {
            function()
        } catch (ex: SQLException) {
            onErrorMandatory?.invoke() ?: run {
                SQLExceptionFactory.handle(handler, ex) { retrigger?.invoke() }
            }
        }
    }

    /**
     * The merger is sized by the operation count, and the operations start inline in array order.
     */
    fun batchExec(result: AsyncServiceWorkCallback,
                  vararg operations: (AsyncServiceWorkMerger) -> Unit) {
        AsyncServiceWorkMerger(operations.size, result).apply {
            operations.forEach { it.invoke(this) }
        }
    }

    fun batchExecSql(result: AsyncServiceWorkCallback,
                     sqlStatements: List<String>) {
        batchExecSql(result, *sqlStatements.toTypedArray())
    }

    /**
     * execSQL calls back on both success and failure, so three statements always yield three
     * increments on a merger sized 3.
     */
    fun batchExecSql(result: AsyncServiceWorkCallback,
                     vararg sqlStatements: String) {
        batchExec(result, *sqlStatements.map { sql ->
            void@{ merger: AsyncServiceWorkMerger ->
                execSQL(sql) { merger.increment() }
            }
        }.toTypedArray())
    }

    /**
     * If forWork throws, setTransactionSuccessful is skipped, so endTransaction rolls back, and
     * the empty error lambda swallows the exception after it is logged.
     */
    fun beginCommitableTransaction(forWork: () -> Unit) {
        runWithTryCatch(function = {
            db?.beginTransaction()
            try {
                forWork.invoke()
                db?.setTransactionSuccessful()
            } finally {
                db?.endTransaction()
            }
        }, onErrorMandatory = {}, retrigger = {
            beginCommitableTransaction(forWork)
        })
    }

    /**
     * Leaves the transaction open. SQLiteDatabase binds a transaction to the thread that began it,
     * and endTransaction and setTransactionSuccessful run without posting, so they must be called
     * on the execution thread, for example inside forWork.
     */
    fun beginTransaction(forWork: () -> Unit) {
        runWithTryCatch(function = {
            db?.beginTransaction()
            forWork.invoke()
        }, onErrorMandatory = {}, retrigger = {
            beginTransaction(forWork)
        })
    }

    /**
     * Work still queued when db is nulled runs against null and reports null.
     */
    fun close() {
        ongoing.forEach { handler?.removeCallbacks(it) }
        ongoing.clear()
        db?.close()
        db = null
    }

    /**
     * The callback gets the deleted row count, null once closed, or -1 on failure.
     */
    fun delete(
        table: String,
        whereClause: String?,
        whereArgs: Array<String>?,
        callback: SqlCallback<Int>? = null
    ) {
        runWithTryCatch(function = {
            val deleted = db?.delete(table, whereClause, whereArgs)
            callback?.onComplete(deleted)
        }, onErrorMandatory = {
            callback?.onComplete(-1)
        }, retrigger = {
            delete(table, whereClause, whereArgs, callback)
        })
    }

    /**
     * Runs without posting; an SQLException is swallowed, and other exceptions reach the caller.
     */
    fun endTransaction() {
        withTryCatch(function = {
            db?.endTransaction()
        }, onErrorMandatory = {}, retrigger = {
            endTransaction()
        })
    }

    /**
     * The callback gets null on success and on failure alike, so it signals completion only.
     */
    fun execSQL(sql: String?, callback: SqlCallback<Unit>) {
        runWithTryCatch(function = {
            db?.execSQL(sql)
            callback.onComplete(null)
        }, onErrorMandatory = {
            callback.onComplete(null)
        }, retrigger = {
            execSQL(sql, callback)
        })
    }

    /**
     * Synchronous and unguarded. A three-argument call picks this overload, since Kotlin prefers
     * the candidate that needs no default argument. Returns -1 when SQLiteDatabase reports an
     * insert error, or null once closed.
     */
    fun insert(table: String?, nullColumnHack: String?, values: ContentValues?)
            = db?.insert(table, nullColumnHack, values)

    /**
     * Because the error lambda is empty, the callback is never called on failure.
     */
    fun insert(
        table: String?, nullColumnHack: String?, values: ContentValues?, callback: SqlCallback<Long>? = null) {
        runWithTryCatch(function = {
            val rowId = db?.insert(table, nullColumnHack, values)
            callback?.onComplete(rowId)
        }, onErrorMandatory = {}, retrigger = {
            insert(table, nullColumnHack, values, callback)
        })
    }

    /**
     * By the same overload rule as insert, a four-argument call selects this synchronous version.
     */
    fun insertWithOnConflict(
        table: String?,
        nullColumnHack: String?,
        initialValues: ContentValues?,
        conflictAlgorithm: Int
    ) = db?.insertWithOnConflict(table, nullColumnHack, initialValues, conflictAlgorithm)

    fun insertWithOnConflict(
        table: String?,
        nullColumnHack: String?,
        initialValues: ContentValues?,
        conflictAlgorithm: Int,
        callback: SqlCallback<Long>? = null) {
        runWithTryCatch(function = {
            val rowId = db?.insertWithOnConflict(table, nullColumnHack, initialValues,
                conflictAlgorithm)
            callback?.onComplete(rowId)
        }, onErrorMandatory = {}, retrigger = {
            insertWithOnConflict(table, nullColumnHack, initialValues, conflictAlgorithm,
                callback)
        })
    }

    /**
     * use closes the cursor as soon as callback returns, so rows must be read before returning. A
     * throwing callback is caught here and reported once through error; a failing query reaches
     * error through onErrorMandatory.
     */
    fun query(
        table: String?,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        orderBy: String?,
        callback: SqlCallback<Cursor>,
        error: SqlCallback<Unit>
    ) {
        runWithTryCatch(function = {
            db?.query(table,
                columns,
                selection,
                selectionArgs,
                groupBy,
                having,
                orderBy).use { cursor ->
                try {
                    callback.onComplete(cursor)
                } catch (ex: Exception) {
                    ThrowableX.printStackTraceIfDebug(ex)
                    CrashlyticsLogger.recordException(ex)
                    error.onComplete(null)
                }
            }
        }, onErrorMandatory = {
            error.onComplete(null)
        }, retrigger = {
            query(table, columns, selection, selectionArgs, groupBy, having, orderBy, callback,
                error)
        })
    }

    /**
     * limit is the LIMIT clause text, such as "20" for at most 20 rows.
     */
    fun query(
        table: String?,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        orderBy: String?,
        limit: String?,
        callback: SqlCallback<Cursor>,
        error: SqlCallback<Unit>
    ) {
        runWithTryCatch(function = {
            db?.query(table,
                columns,
                selection,
                selectionArgs,
                groupBy,
                having,
                orderBy,
                limit).use { cursor ->
                try {
                    callback.onComplete(cursor)
                } catch (ex: Exception) {
                    ThrowableX.printStackTraceIfDebug(ex)
                    CrashlyticsLogger.recordException(ex)
                    error.onComplete(null)
                }
            }
        }, onErrorMandatory = {
            error.onComplete(null)
        }, retrigger = {
            query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit,
                callback, error)
        })
    }

    /**
     * Same cursor lifetime and error routing as query; selectionArgs bind the ? placeholders in
     * sql.
     */
    fun rawQuery(sql: String?, selectionArgs: Array<String>?, callback: SqlCallback<Cursor>, error: SqlCallback<Unit>) {
        runWithTryCatch(function = {
            db?.rawQuery(sql, selectionArgs).use { cursor ->
                try {
                    callback.onComplete(cursor)
                } catch (ex: Exception) {
                    ThrowableX.printStackTraceIfDebug(ex)
                    CrashlyticsLogger.recordException(ex)
                    error.onComplete(null)
                }
            }
        }, onErrorMandatory = {
            error.onComplete(null)
        }, retrigger = {
            rawQuery(sql, selectionArgs, callback, error)
        })
    }

    fun setTransactionSuccessful() {
        withTryCatch(function = {
            db?.setTransactionSuccessful()
        }, onErrorMandatory = {}, retrigger = {
            setTransactionSuccessful()
        })
    }

    /**
     * Synchronous and unguarded; returns the number of rows changed, or null once closed.
     */
    fun update(
        table: String?,
        values: ContentValues?,
        whereClause: String?,
        whereArgs: Array<String>?
    ) =
        db?.update(table, values, whereClause, whereArgs)
}
