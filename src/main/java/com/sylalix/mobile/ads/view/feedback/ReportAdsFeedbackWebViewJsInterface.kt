/*
 * Exposes methods to JavaScript in the ad report web page. Through these methods the page reads
 * the report URL, the selected option id and the language. When the user submits, the page calls
 * closeAndPost. That method shows the thank-you text and, if collapseOnSubmit is true, passes the
 * submitted data as JSON to the submit listener. It then asks the callback to close the web view
 * after one second.
 */
package com.sylalix.mobile.ads.view.feedback

import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import com.sylalix.mobile.ads.engine.domain.entity.ReportAdMenuEntity
import com.sylalix.mobile.customviews.customtoast.CustomToast
import com.sylalix.mobile.utils.Util
import kotlin.jvm.JvmOverloads
import org.json.JSONObject

class ReportAdsFeedbackWebViewJsInterface @JvmOverloads constructor(
    private val reportAdsEntity: ReportAdMenuEntity, private val adsFeedBackL1OptionId: String?, private val callback: Callback, private val view: View,
    private val submitListener: ReportAdsMenuCollapseOnSubmitListener
) {

    interface Callback {
        fun closeWebView()
    }

    @JavascriptInterface
    fun getUrl(): String {
        // Returns an empty string when the config has no report page URL.
        return reportAdsEntity.reportPageUrl ?: ""
    }

    @JavascriptInterface
    fun getL1Option(): String {
        // Expects a non-null option id from construction, or the !! throws.
        return adsFeedBackL1OptionId!!
    }

    @JavascriptInterface
    fun getLang(): String {
        return Util.getLocalizationString()
    }

    @JavascriptInterface
    fun closeAndPost(dataTosend: String, thankYouMassage: String, collapseOnSubmit: Boolean) {
        CustomToast.makeText(view.context, thankYouMassage, CustomToast.LENGTH_SHORT,
            1).show()

        //collapse after html report form is submitted through JavaScript -> Kotlin -> this.submitListener
        if(collapseOnSubmit) {
            // A payload that is not valid JSON is dropped silently, and the listener is not
            // called.
            try {
                submitListener.onReportAdsMenuSubmit(JSONObject(dataTosend))
            } catch(e : Exception) {
            }
        }


        // The close is posted to the main looper after 1000 ms, so the toast is seen before the
        // web view goes away.
        Handler(Looper.getMainLooper()).postDelayed({
            callback.closeWebView()
        },1000)
    }

    companion object {
        const val INTERFACE_NAME = "feedbackInterface"
        private const val LOG_TAG = "ReportAdsFeedbackWebViewJsInterface"
    }
}
