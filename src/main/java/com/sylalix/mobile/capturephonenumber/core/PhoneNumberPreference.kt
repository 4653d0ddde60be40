/*
 * Stores the state for capturing a phone number in its own shared-preferences file: the saved
 * number, when the capture screen was last shown, and how far the display schedule has moved
 * through a configured list of day intervals. A caller reads getNextFrequencyInDays and
 * getLastOpenedDateInMillis to decide whether to show the screen. It then records that step with
 * setVisitedFrequencyIndex and setLastOpenedDateInMillis.
 */
package com.sylalix.mobile.capturephonenumber.core

import com.sylalix.mobile.facebook.UserSharedPref
import com.sylalix.mobile.preferences.SharedPreferencesWrapper
import com.sylalix.mobile.utils.Util

class PhoneNumberPreference {
    private val FILE_NAME = "user_phone_number_pref"
    private var wrapper = SharedPreferencesWrapper(FILE_NAME)
    private val KEY_VISITED_FREQUENCY_INDEX = "visited_frequency_index"
    private val KEY_LAST_OPENED_DATE = "last_opened_date"
    private val KEY_PHONE_NUMBER = "phone_number"

    fun setLastOpenedDateInMillis() {
        wrapper.putLong(KEY_LAST_OPENED_DATE, System.currentTimeMillis())
    }

    // Next frequency index paired with its interval in days (-1 when the index is out of range)
    fun getNextFrequencyInDays(): Pair<Int, Int> {
        val frequencies = Util.getPhoneNumberPickerDisplayFrequency()
        val freqIndex =
            wrapper.getInt(KEY_VISITED_FREQUENCY_INDEX, -1) + 1
        return Pair(freqIndex, getFrequencyInDays(frequencies, freqIndex))
    }

    fun setVisitedFrequencyIndex(index: Int) {
        wrapper.putInt(KEY_VISITED_FREQUENCY_INDEX, index)
    }

    fun getLastOpenedDateInMillis(): Long {
        return wrapper.getLong(KEY_LAST_OPENED_DATE, 0)
    }

    private fun getFrequencyInDays(frequencies: IntArray, freqIndex: Int): Int {
        // An index outside the array throws, and the exception becomes -1, which the caller reads
        // as no further display scheduled.
        return try {
            frequencies[freqIndex]
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    fun getPhoneNumber(): String? {
        return wrapper.getString(KEY_PHONE_NUMBER, null)
    }

    fun setPhoneNumber(number: String?) {
        // Null removes the key instead of storing an empty value, so getPhoneNumber returns null
        // again.
        if (number == null) {
            wrapper.remove(KEY_PHONE_NUMBER)
        } else {
            wrapper.putString(KEY_PHONE_NUMBER, number)
        }
    }

    fun isPhoneNumberRegistered(): Boolean {
        var phoneNumber: String? = getPhoneNumber()
        if (phoneNumber == null) {
            val memberProfile = UserSharedPref.getInstance().memberProfile
            // Copies the member profile's number into local storage when none is saved, so later
            // checks find it here.
            if (memberProfile != null && !memberProfile.mobileNumber.isNullOrEmpty() && getPhoneNumber() == null) {
                setPhoneNumber(memberProfile.mobileNumber)
            }
        }
        phoneNumber = getPhoneNumber()
        // A stored empty string still counts as not registered.
        return phoneNumber != null && phoneNumber != ""
    }

}
