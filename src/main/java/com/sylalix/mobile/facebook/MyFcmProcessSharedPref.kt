/*
 * Stores and reads a single Long under one key in the preferences file "my_fcm_process", through a
 * wrapper created lazily on first access; reads pass 0L as the default.
 */
package com.sylalix.mobile.facebook

import com.sylalix.mobile.preferences.SharedPreferencesWrapper

object MyFcmProcessSharedPref {
    private val FILE_NAME = "my_fcm_process"

    private val FCM_SERVICE_ACTIVE_TIME = "FCM_SERVICE_ACTIVE_TIME"

    private val wrapper by lazy { SharedPreferencesWrapper.getOrNew(FILE_NAME) }

    @JvmStatic
    fun getLastFcmServiceActiveTime(): Long {
        return wrapper.getLong(FCM_SERVICE_ACTIVE_TIME, 0L, true)
    }

    @JvmStatic
    fun putLastFcmServiceActiveTime(time: Long) {
        wrapper.putLongBlocking(FCM_SERVICE_ACTIVE_TIME, time)
    }
}
