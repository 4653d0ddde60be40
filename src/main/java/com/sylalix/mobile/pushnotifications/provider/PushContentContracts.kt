/*
 * Defines the contract shared by PushContentProvider and its clients: the authority and content
 * URIs, the path and column names of each table, and the method names and Bundle keys used with
 * ContentProvider.call. The column constants point to PushContentDatabaseHelper's names, so the
 * provider, its clients and the SQL schema always use the same strings.
 */
package com.sylalix.mobile.pushnotifications.provider

import android.net.Uri

object PushContentContracts {

    /**
     * Define a content URI for our content provider.
     * Content URI is similar to HTTP URL, only for identifying resources.
     */
    const val AUTHORITY = "com.sylalix.mobile.pushnotifications.provider"
    /**
     * Base URI for the authority. Each table's CONTENT_URI appends its PATH to it.
     */
    val AUTHORITY_URI: Uri = Uri.parse("content://${AUTHORITY}")

    /**
     * Method names passed to ContentProvider.call. The provider's callContinue dispatches on them,
     * and any other name does nothing.
     */
    internal const val METHOD_SPAN_WORK = "span_work"
    internal const val METHOD_TRACK_NOTIFICATIONS_ARE_DISABLED = "track_notifications_are_disabled"
    /**
     * Bundle keys that callContinue reads from the call extras. EXTRA_REQUEST_ID is instead the
     * key of the Bundle that call returns.
     */
    internal const val EXTRA_MESSAGE = "message"
    internal const val EXTRA_TIME = "time"
    internal const val EXTRA_TOKEN = "token"
    internal const val EXTRA_REQUEST_ID = "request_id"

    object ProgressiveState {
        const val PATH = "progressive_state"
        val CONTENT_URI: Uri = Uri.withAppendedPath(AUTHORITY_URI, PATH)
        const val COLUMN_STATE_KEY = PushContentDatabaseHelper.COLUMN_STATE_KEY
        const val COLUMN_STATE_STRING_VALUE = PushContentDatabaseHelper.COLUMN_STATE_STRING_VALUE

        const val ID_MOST_RECENT_TOKEN = "most_recent_token"
    }

    object PushMessages {
        const val PATH = "messages"
        val CONTENT_URI: Uri = Uri.withAppendedPath(AUTHORITY_URI, PATH)
        /**
         * Orders by receive time. SQL ORDER BY defaults to ascending, so the oldest messages come
         * first.
         */
        const val DEFAULT_SORT_ORDER = PushContentDatabaseHelper.COLUMN_MESSAGE_RECEIVED_AT_TIME

        const val COLUMN_MESSAGE_ID = PushContentDatabaseHelper.COLUMN_MESSAGE_ID
        const val COLUMN_MESSAGE_JSON = PushContentDatabaseHelper.COLUMN_MESSAGE_JSON
        const val COLUMN_RECEIVED_AT = PushContentDatabaseHelper.COLUMN_MESSAGE_RECEIVED_AT_TIME
    }
}
