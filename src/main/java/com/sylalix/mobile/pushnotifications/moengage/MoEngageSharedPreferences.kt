/*
 * Keeps two boolean flags in a private shared-preferences file, and both getters return false
 * until a flag is set. The setters write in the background with apply, while clear removes every
 * key in that file and blocks until the write finishes, with commit.
 */
package com.sylalix.mobile.pushnotifications.moengage

import android.content.Context
import android.content.SharedPreferences
import com.sylalix.mobile.appbase.AppContext

class MoEngageSharedPreferences {
    private val fileName = "demoapp"
    private val KEY_HAS_SENT_INSTALL = "has_sent_install"
    private val EXISTING = "existing"

    /**
     * Read once when the object is built, so AppContext.getInstance() must already return a usable
     * context by then.
     */
    private var pref: SharedPreferences =
        AppContext.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE)

    fun hasSentInstall(): Boolean {
        return pref.getBoolean(KEY_HAS_SENT_INSTALL, false)
    }

    fun setHasSentInstall(hasSentInstall: Boolean) {
        pref.edit().putBoolean(KEY_HAS_SENT_INSTALL, hasSentInstall).apply()
    }

    fun isExisting(): Boolean {
        return pref.getBoolean(EXISTING, false)
    }

    fun setIsExisting(isExisting: Boolean) {
        pref.edit().putBoolean(EXISTING, isExisting).apply()
    }

    fun clear(){
        pref.edit().clear().commit()
    }

}
