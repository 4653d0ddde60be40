/*
 * Creates and versions the SQLite database behind the push content provider, with a messages table
 * keyed by a text identifier and a key/value progressive_state table. onCreate runs each CREATE
 * statement in order. onUpgrade drops both tables and calls onCreate again, so any rise in
 * DATABASE_VERSION throws away all stored messages and state instead of migrating them.
 */
package com.sylalix.mobile.pushnotifications.provider

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Simple database helper class for the push content provider
 */
class PushContentDatabaseHelper(context: Context?) :
        SQLiteOpenHelper(
                context, DATABASE_NAME, null, DATABASE_VERSION) {
    companion object {
        const val MESSAGE_TABLE_NAME: String = "messages"
        const val PROGRESSIVE_STATE_TABLE_NAME = "progressive_state"
        const val DATABASE_NAME = "PushContent"
        /**
         * SQLiteOpenHelper compares this with the version stored in the database file. A higher
         * value here runs onUpgrade and wipes both tables. A lower one goes to onDowngrade, which
         * by default throws.
         */
        const val DATABASE_VERSION = 376

        const val COLUMN_MESSAGE_ID = "identifier"
        const val COLUMN_MESSAGE_JSON = "message_json"
        const val COLUMN_MESSAGE_RECEIVED_AT_TIME = "received_at"
        const val COLUMN_STATE_KEY = "key"
        const val COLUMN_STATE_STRING_VALUE = "string_value"

        /**
         * Both primary keys are text. The provider's replace-based insert therefore overwrites an
         * existing row with the same identifier or key instead of failing. received_at must be
         * given because it is NOT NULL.
         */
        val CREATE_DB_TABLES = arrayOf(
                " CREATE TABLE $MESSAGE_TABLE_NAME ($COLUMN_MESSAGE_ID text PRIMARY KEY, $COLUMN_MESSAGE_JSON TEXT NOT NULL, $COLUMN_MESSAGE_RECEIVED_AT_TIME BIGINT NOT NULL);",
                " CREATE TABLE $PROGRESSIVE_STATE_TABLE_NAME ($COLUMN_STATE_KEY text PRIMARY KEY, $COLUMN_STATE_STRING_VALUE TEXT);"
        )
        /**
         * IF EXISTS lets an upgrade go ahead even when a table is missing.
         */
        val DELETE_DB_TABLES = arrayOf(
                "DROP TABLE IF EXISTS $MESSAGE_TABLE_NAME;",
                "DROP TABLE IF EXISTS $PROGRESSIVE_STATE_TABLE_NAME;"
        )
    }

    override fun onCreate(db: SQLiteDatabase) {
        for (createTable in CREATE_DB_TABLES) {
            db.execSQL(createTable)
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        for (deleteTable in DELETE_DB_TABLES) {
            db.execSQL(deleteTable)
        }
        // Recreating the tables after the drop leaves the schema exactly as in CREATE_DB_TABLES.
        onCreate(db)
    }
}
