/*
 * Wraps a ContentResolver to talk to the push-notification content provider. It replaces and reads
 * back stored messages, reads and writes key/value state rows for the latest token and for named
 * times, and triggers provider-side methods through call. Every read falls back to its default and
 * every write does nothing when the delegate is null. Messages travel as a JSON array of objects
 * keyed requestId, payload and time: insertMessages maps them onto identifier, message_json and
 * received_at columns, and getMessages rebuilds the same shape from the rows. State rows keep each
 * value as text in string_value, matched by the key column.
 */
package com.sylalix.mobile.pushnotifications.provider

import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sylalix.mobile.analytics.CrashlyticsLogger
import com.sylalix.mobile.appbase.printStackTraceIfDebug

class PushContentResolver(
  private var delegate: ContentResolver?
) {
  /**
   * Logs the extras, then invokes the provider method span_work and returns the request_id string
   * from the result Bundle; the result is null when the delegate is null, no Bundle comes back, or
   * the key is absent.
   */
  private fun spanWork(extras: Bundle): String? {
    CrashlyticsLogger.log("PushDebug : spanWork extras - $extras")
    // From Q on, the provider can be called by its authority string instead of its Uri
    val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
      delegate?.call("com.sylalix.mobile.pushnotifications.provider", "span_work", null, extras)
    else
      delegate?.call(PushContentContracts.AUTHORITY_URI, "span_work", null, extras)

    return result?.getString("request_id")
  }

  /**
   * Returns every stored message as one JSON array string, ordered by received_at ascending; an
   * empty table or a null delegate yields default unchanged.
   */
  fun getMessages(default: String): String {
    return delegate?.query(
      /* uri = */ PushContentContracts.PushMessages.CONTENT_URI,
      /* projection = */ null,
      /* selection = */ null,
      /* selectionArgs = */ null,
      /* sortOrder = */ "received_at"
    ).use {
      // moveToFirst both checks for at least one row and positions the cursor where the private
      // getMessages(cursor) loop starts reading.
      if (it?.moveToFirst() == true) {
        getMessages(it)
      } else {
        default
      }
    } ?: default
  }

  /**
   * Looks up the row whose key equals the argument and parses its text as a Long, so "42" gives
   * 42; a missing row, a null column or text such as "abc" all give defaultValue.
   */
  fun getTime(key: String, defaultValue: Long): Long {
    return delegate?.query(
      /* uri = */ PushContentContracts.ProgressiveState.CONTENT_URI,
      /* projection = */ arrayOf("string_value"),
      /* selection = */ "key=?",
      /* selectionArgs = */ arrayOf(key),
      null
    ).use {
      if (it?.moveToFirst() == true) {
        val index = it.getColumnIndex("string_value")
        val stringValue = if (it.isNull(index)) null
        else it.getString(index)
        stringValue?.toLongOrNull() ?: defaultValue
      } else {
        defaultValue
      }
    }
  }

  /**
   * Reads the row stored under most_recent_token, the key putToken writes; no row or a null value
   * returns default.
   */
  fun getToken(default: String): String {
    return delegate?.query(
      /* uri = */
      PushContentContracts.ProgressiveState.CONTENT_URI,
      /* projection = */
      arrayOf("string_value"),
      /* selection = */
      "key=?",
      /* selectionArgs = */arrayOf("most_recent_token"),
      null
    ).use {
      if (it?.moveToFirst() == true) {
        val index = it.getColumnIndex("string_value")
        if (it.isNull(index)) null
        else it.getString(index)
      } else {
        null
      } ?: default
    }
  }

  /**
   * Converts each element into a row and skips any element that is not an object or lacks one of
   * the three fields, since the access throws and the catch moves on. The whole table is then
   * cleared and refilled, so the stored set becomes exactly the elements that converted.
   */
  fun insertMessages(messages: JsonArray) {
    val contentValues = mutableListOf<ContentValues>()
    messages.forEach {
      try {
        val messageId = it.asJsonObject.get(MESSAGE_ID).asString
        val messageJson = it.asJsonObject.get(MESSAGE_JSON).asString
        val messageTime = it.asJsonObject.get(MESSAGE_TIME).asLong
        val cv = ContentValues().apply {
          put("identifier", messageId)
          put("message_json", messageJson)
          put("received_at", messageTime)
        }
        contentValues.add(cv)
      } catch (e: Exception) {
        e.printStackTraceIfDebug()
      }
    }
    // A null where clause deletes every message row; if every element failed to convert, the table
    // is left empty after the insert.
    delegate?.delete(
      /* uri = */ PushContentContracts.PushMessages.CONTENT_URI,
      /* where = */ null,
      /* selectionArgs = */ null
    )
    delegate?.bulkInsert(
      /* uri = */ PushContentContracts.PushMessages.CONTENT_URI,
      /* values = */ contentValues.toTypedArray()
    )
  }

  /**
   * Stores the number as decimal text so getTime can parse it back; whether a repeated key
   * replaces the earlier row is up to the provider's insert.
   */
  fun putTime(key: String, value: Long) {
    val contentValues = ContentValues().apply {
      put("key", key)
      put("string_value", value.toString())
    }
    delegate?.insert(
      /* uri = */ PushContentContracts.ProgressiveState.CONTENT_URI,
      /* values = */ contentValues
    )
  }

  /**
   * Writes under the fixed key most_recent_token, the same key getToken queries.
   */
  fun putToken(token: String) {
    val contentValues = ContentValues().apply {
      put(
        /* key = */ "key",
        /* value = */ "most_recent_token"
      )
      put(
        /* key = */ "string_value",
        /* value = */ token
      )
    }
    delegate?.insert(
      /* uri = */ PushContentContracts.ProgressiveState.CONTENT_URI,
      /* values = */ contentValues
    )
  }

  /**
   * Packs the message JSON and time into extras under message and time for span_work.
   */
  fun spanWorkForMessage(messageJson: String, time: Long): String? {
    val extras = bundleOf("message" to messageJson, "time" to time)
    return spanWork(extras)
  }

  /**
   * Same as spanWorkForMessage but sends the token under token instead of message.
   */
  fun spanWorkForToken(token: String, time: Long): String? {
    val extras = bundleOf("token" to token, "time" to time)
    return spanWork(extras)
  }

  /**
   * Fires the provider method with no argument or extras and ignores any result, using the same
   * version split as spanWork between the authority string and the Uri.
   */
  fun trackNotificationsAreDisabledEvent() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
      delegate?.call(
        /* authority = */ "com.sylalix.mobile.pushnotifications.provider",
        /* method = */ "track_notifications_are_disabled",
        /* arg = */ null,
        /* extras = */ null
      )
    else
      delegate?.call(
        /* uri = */ PushContentContracts.AUTHORITY_URI,
        /* method = */ "track_notifications_are_disabled",
        /* arg = */ null,
        /* extras = */ null
      )
  }

  /**
   * Walks from the cursor's current row to the end, so the caller must have moved to the first row
   * already. A null identifier becomes "" and a null received_at becomes 0; for example a row (a,
   * {}, 5) becomes {"requestId":"a","payload":"{}","time":5}.
   */
  private fun getMessages(cursor: Cursor): String {
    val identifierIndex = cursor.getColumnIndex(
      "identifier"
    )
    val messageJsonIndex = cursor.getColumnIndex(
      "message_json"
    )
    val receivedAtIndex = cursor.getColumnIndex(
      "received_at"
    )
    val input = JsonArray()
    while (!cursor.isAfterLast) {
      val identifier = (if (cursor.isNull(identifierIndex)) null
      else cursor.getString(identifierIndex)) ?: ""
      val messageJson = if (cursor.isNull(messageJsonIndex)) null
      else cursor.getString(messageJsonIndex)
      val receivedAt = (if (cursor.isNull(receivedAtIndex)) null
      else cursor.getLong(receivedAtIndex)) ?: 0L
      val messageObj = JsonObject().apply {
        addProperty(MESSAGE_ID, identifier)
        addProperty(MESSAGE_JSON, messageJson)
        addProperty(MESSAGE_TIME, receivedAt)
      }
      input.add(messageObj)
      cursor.moveToNext()
    }
    return input.toString()
  }

  /**
   * These keys are shared by insertMessages and the cursor reader, so a message array written and
   * read back keeps the same field names.
   */
  companion object {
    private const val MESSAGE_ID = "requestId"
    private const val MESSAGE_JSON = "payload"
    private const val MESSAGE_TIME = "time"
  }
}
