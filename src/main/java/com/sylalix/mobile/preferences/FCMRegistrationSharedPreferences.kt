/*
 * Stores a messaging registration ID in the private "gcm" preferences file together with a fixed
 * version number, and can wipe that file.
 */
package com.sylalix.mobile.preferences

import android.content.Context
import android.content.SharedPreferences
import com.sylalix.mobile.appbase.AppContext

class FCMRegistrationSharedPreferences {
    private val fileName = "gcm"
    private val KEY_REG_ID = "reg_id"
    private val KEY_APP_VERSION = "app_version"
    private var pref: SharedPreferences = AppContext.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE)

    fun clear() {
        // commit writes synchronously and removes every key in the file.
        pref.edit().clear().commit()
    }

    fun storeRegistrationId(regId: String) {
        val editor = pref.edit()
        editor.putString(KEY_REG_ID, regId)
        val version = 1509
        editor.putInt(KEY_APP_VERSION, version)
        // apply saves both values together, writing to disk asynchronously.
        editor.apply()
    }
}
