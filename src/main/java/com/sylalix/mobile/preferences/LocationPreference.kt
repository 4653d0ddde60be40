/*
 * Keeps latitude and longitude as strings in the "location_cache" file through a
 * SharedPreferencesWrapper fetched once when the object is first used; each getter returns null
 * when its key was never stored.
 */
package com.sylalix.mobile.preferences

/**
 * Preferences to hold location information.
 */
object LocationPreference {

    private const val FILE_NAME = "location_cache"
    private const val LATITUDE = "latitude"
    private const val LONGITUDE = "longitude"

    private var wrapper: SharedPreferencesWrapper = SharedPreferencesWrapper.getOrNew(FILE_NAME)

    fun putLatitude(value: String?) {
        wrapper.putString(LATITUDE, value)
    }

    fun putLongitude(value: String?) {
        wrapper.putString(LONGITUDE, value)
    }

    fun getLatitude(): String? {
        return wrapper.getString(LATITUDE, null)
    }

    fun getLongitude(): String? {
        return wrapper.getString(LONGITUDE, null)
    }
}
