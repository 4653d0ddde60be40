/*
 * Decides whether the phone-number capture screen or a floating WhatsApp icon should appear at a
 * given screen position, and starts the capture activity. Both checks first require that no number
 * is registered in PhoneNumberPreference and that a member profile exists. The capture screen must
 * also follow a configured schedule of day intervals. showIfConfigMet can change stored state:
 * when the schedule allows a display, it moves the saved index and timestamp forward, even when it
 * then returns false because the profile is missing.
 */
package com.sylalix.mobile.capturephonenumber.core

import android.content.Intent
import androidx.fragment.app.Fragment
import com.sylalix.mobile.analytics.AppMetrics
import com.sylalix.mobile.capturephonenumber.views.activity.CapturePhoneNumberActivity
import com.sylalix.mobile.facebook.UserSharedPref
import com.sylalix.mobile.utils.Util
import java.util.Calendar

class PhoneNumberViewDisplayer {
    private val pref = PhoneNumberPreference()
    /**
     * These defaults are replaced in init by the values from Util.
     */
    private var displayPosition = 1
    private var floatingWhatsAppIconStartPosition = 1
    private var floatingWhatsAppIconEndPosition = 5

    init {
        displayPosition = Util.getPhoneNumberPickerDisplayPosition()
        floatingWhatsAppIconStartPosition = Util.getFloatingWhatsAppIconStartPosition()
        floatingWhatsAppIconEndPosition = Util.getFloatingWhatsAppIconEndPosition()
    }

    private fun canShowFloatingWhatsAppIconView(currentPosition: Int): Boolean {
        val appMetrics = AppMetrics.getInstance()
        // The icon shows only when it is enabled, the position lies in the inclusive start-to-end
        // range, the app has been opened at least the configured number of sessions, and a member
        // profile exists.
        return Util.isFloatingWhatsAppIconEnabled() && currentPosition >= floatingWhatsAppIconStartPosition && currentPosition <= floatingWhatsAppIconEndPosition && Util.getMaxSessionsForWhatsappFloatingIcon() <= appMetrics.appOpenCount && UserSharedPref.getInstance(
        ).memberProfile != null
    }

    private fun canShowView(currentPosition: Int): Boolean {
        var canShowDialog =
            false
        if (Util.isPhoneNumberPickerDialogEnabled() && currentPosition == displayPosition) {
            val pair = pref.getNextFrequencyInDays()
            val lastVstd = pref.getLastOpenedDateInMillis()
            var diffInDays = 0
            // With no recorded timestamp (0) the gap stays 0, so the first display needs index 0
            // to hold an interval of 0 days.
            if (lastVstd > 0) {
                val currentCal = Calendar.getInstance()
                val lastVstdCal = Calendar.getInstance().apply {
                    timeInMillis = lastVstd
                }
                diffInDays = currentCal.diffInDays(lastVstdCal)
            }

            // Take intervals [0,3,7], stored index 0 and a last display 4 days ago: index 1 needs
            // 3 days, 4 >= 3, so the screen shows and index 1 is saved. Once the index runs past
            // the end, -1 stops all further displays.
            if (pair.second > -1 && diffInDays >= pair.second) {
                canShowDialog = true
                pref.setVisitedFrequencyIndex(pair.first)
                pref.setLastOpenedDateInMillis()
            }

            return canShowDialog && UserSharedPref.getInstance().memberProfile != null
        }
        return false
    }

    private fun showCapturePhoneNumberActivity(
        fragment: Fragment,
        pageName: String?,
        sourceClick: String?,
        previousOrigin: String?
    ) {
        val intent = Intent(fragment.context, CapturePhoneNumberActivity::class.java).apply {
            putExtra("source.page", pageName)
            putExtra("source_click", sourceClick)
            putExtra("origin_previous", previousOrigin)
        }
        // 9002 is the request code the fragment receives in onActivityResult for this launch.
        fragment.startActivityForResult(
            intent,
            9002
        )
    }

    fun canShowFloatingWhatsAppIcon(currentPosition: Int): Boolean {
        return !pref.isPhoneNumberRegistered() && canShowFloatingWhatsAppIconView(currentPosition)
    }

    fun showDialog(
        fragment: Fragment,
        pageName: String?,
        sourceClick: String?,
        previousOrigin: String?
    ) {
        showCapturePhoneNumberActivity(fragment, pageName, sourceClick, previousOrigin)
    }

    fun showDialogFromFloatingButton(fragment: Fragment, previousOrigin: String?) {
        // For the floating button, the source page and the source click both get the same fixed
        // label.
        showCapturePhoneNumberActivity(
            fragment,
            "whatsapp_floating_button",
            "whatsapp_floating_button",
            previousOrigin
        )
    }

    fun showIfConfigMet(currentPosition: Int): Boolean {
        // The check stops early for registered users, so canShowView never runs for them and the
        // schedule state stays unchanged.
        return !pref.isPhoneNumberRegistered() && canShowView(currentPosition)
    }
}
