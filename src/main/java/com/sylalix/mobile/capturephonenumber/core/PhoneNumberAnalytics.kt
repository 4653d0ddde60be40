/*
 * Logs analytics events for the phone number capture flow and for a floating WhatsApp prompt. Each
 * method builds a new Bundle of parameters and passes it with a fixed event name to the shared
 * AnalyticsHelper instance, so the methods keep no state and can be called in any order. A null
 * sourcePage is put into the bundle as is rather than skipped.
 */
package com.sylalix.mobile.capturephonenumber.core

import android.os.Bundle
import com.sylalix.mobile.analytics.AnalyticsHelper

object PhoneNumberAnalytics {
    fun sendOnOpenEvent(sourcePage: String?) {
        val bundle = Bundle().apply {
            putString("source_page", sourcePage) //from which screen if known
        }
        AnalyticsHelper.getInstance().logEvent("trk_phone_number_view_shown", bundle)
    }

    fun sendOnCloseEvent(pageName: String, sourcePage: String?) {
        val bundle = Bundle().apply {
            putString("page_name", pageName) //current page name
            putString("source_page", sourcePage) //from which screen if known
        }
        AnalyticsHelper.getInstance().logEvent("trk_phone_number_view_close", bundle)
    }

    fun sendOnBackBtnEvent(pageName: String, sourcePage: String?) {
        val bundle = Bundle().apply {
            putString("page_name", pageName) //current page name
            putString("source_page", sourcePage) //from which screen if known
        }
        AnalyticsHelper.getInstance().logEvent("trk_phone_number_view_back", bundle)
    }

    /**
     * The type goes under the same phone_number_pick_type key that the success and failure events
     * use, so all three events share that parameter.
     */
    fun sendOptionPickTypeEvent(type: String, sourcePage: String?) {
        val bundle = Bundle().apply {
            putString("phone_number_pick_type", type)
            putString("source_page", sourcePage) //from which screen if known
        }
        AnalyticsHelper.getInstance().logEvent("trk_phone_number_view_click", bundle)
    }

    fun sendOnSuccessEvent(pickType: String, phoneNumber: String, sourcePage: String?) {
        val bundle = Bundle().apply {
            putString("phone_number_pick_type", pickType)
            // The phone number is sent exactly as passed in, with no formatting applied here.
            putString("phone_number", phoneNumber)
            putString("source_page", sourcePage) //from which screen if known
        }
        AnalyticsHelper.getInstance().logEvent("trk_phone_number_view_success", bundle)
    }

    fun sendOnFailureEvent(pickType: String, messageValue: String, pageName: String, sourcePage: String?) {
        val bundle = Bundle().apply {
            putString("phone_number_pick_type", pickType)
            // The failure text goes under the key message, next to the pick type and both page
            // names.
            putString("message", messageValue)
            putString("page_name", pageName) //current page name
            putString("source_page", sourcePage) //from which screen if known
        }
        AnalyticsHelper.getInstance().logEvent("trk_phone_number_view_failure", bundle)
    }

    /**
     * WhatsApp float events
     */
    fun sendOnWhatsAppFloatClickEvent(position: Int, pageName: String) {
        val bundle = Bundle().apply {
            // Unlike the other parameters, the post position is stored as an int with putInt.
            putInt("post_position", position)
            putString("page_name", pageName) //current page name
        }
        AnalyticsHelper.getInstance().logEvent("trk_whatsapp_float_click", bundle)
    }

    fun sendOnWhatsAppFloatShownEvent(position: Int, pageName: String) {
        val bundle = Bundle().apply {
            putInt("post_position", position)
            putString("page_name", pageName) //current page name
        }
        AnalyticsHelper.getInstance().logEvent("trk_whatsapp_float_shown", bundle)
    }
}
