/*
 * Resolves a deep link once per instance: it tries a Facebook deferred app link first, then
 * Firebase Dynamic Links or the intent's own data, then asks the backend to turn the URL into a
 * RedirectionActivity. Each stage is asynchronous and hands off to the next through callbacks. The
 * shared state field moves from INIT through PROCESSING, PROCESSING_FIREBASE or
 * PROCESSING_INTERNAL to DONE. Most paths end in navigate, which logs UTM analytics, may save the
 * redirection, marks DONE and fires the caller's callback. process(activity, callback) must be
 * called first, because it sets the lateinit callback that every later path invokes.
 */
package com.sylalix.mobile.other

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.facebook.applinks.AppLinkData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.sylalix.mobile.analytics.AnalyticsHelper
import com.sylalix.mobile.analytics.AnalyticsUtil
import com.sylalix.mobile.appbase.AppContext
import com.sylalix.mobile.facebook.UserSharedPref
import com.sylalix.mobile.network.retrofit.PvRetrofitCallback
import com.sylalix.mobile.network.retrofit.PvRetrofitClient
import com.sylalix.mobile.utils.RedirectionActivity
import com.sylalix.mobile.utils.Util
import com.sylalix.mobile.utils.Utils
import org.apache.http.NameValuePair
import java.util.ArrayList

class DeferredDeepLinkHelper {
    /**
     * Guards against re-entry: each stage returns early or skips its work when the state shows it
     * is already running or finished.
     */
    private var state = STATE_INIT
    /**
     * Set only by process(activity, callback); invoking it before that call throws, because it is
     * lateinit.
     */
    private lateinit var callback: () -> Unit
    /**
     * Last URL passed to the private process, kept for the incomplete-event analytics.
     */
    var deepLinkUrl: String? = null

    /**
     * Common last step of the server and no-URL paths; a null activity becomes a generic
     * RedirectionActivity("other").
     */
    private fun navigate(activity: RedirectionActivity?) {
        var redirectionActivity: RedirectionActivity? = activity
        try {
            if (redirectionActivity == null) {
                redirectionActivity = RedirectionActivity("other")
            }
            redirectionActivity!!
            val activityTitle = redirectionActivity.activityTitle
            if (!TextUtils.isEmpty(redirectionActivity.activityParams)) {
                val params = Utils.stringToParams(redirectionActivity.activityParams)
                // A missing title is taken from the "title" entry of the parsed parameters.
                if (TextUtils.isEmpty(activityTitle)) {
                    redirectionActivity.activityTitle = params!!["title"]
                }
                if (params != null && !params.isEmpty()) {
                    val utmCampaign = params["utm_campaign"]
                    // The analytics event fires only when utm_campaign is present; utm_medium and
                    // utm_source go in as dim2 and dim3 even when they are null.
                    if (utmCampaign != null) {
                        val bundle = Bundle()
                        bundle.putString("dim1", params["utm_campaign"])
                        bundle.putString("dim2", params["utm_medium"])
                        bundle.putString("dim3", params["utm_source"])
                        AnalyticsHelper.getInstance()
                            .logEvent(AnalyticsUtil.getEventName("trk_deep_link"), bundle)
                    }
                }
            }
            val communityLocation = UserSharedPref.getInstance().communityLocation
            // The redirection is saved only when no community location with a non-empty id is
            // stored.
            if (communityLocation == null || TextUtils.isEmpty(communityLocation.id)) {
                UserSharedPref.getInstance().putRedirectionActivity(redirectionActivity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even when the block above throws, so the caller's callback still fires.
        state = STATE_DONE
        callback.invoke()
    }

    /**
     * Second source: asks Firebase Dynamic Links for the activity's intent, with both listeners
     * scoped to that activity.
     */
    private fun processFirebaseDeepLink(activity: Activity) {
        if (state == STATE_PROCESSING_FIREBASE) return
        state = STATE_PROCESSING_FIREBASE
        try {
            FirebaseDynamicLinks.getInstance()
                .getDynamicLink(activity.intent)
                .addOnSuccessListener(
                    activity
                ) { pendingDynamicLinkData ->
                    try {
                        var deepLink: String? = null
                        // Prefers the dynamic link and otherwise falls back to the raw intent data
                        // URI.
                        if (pendingDynamicLinkData != null && pendingDynamicLinkData.link != null) {
                            deepLink = pendingDynamicLinkData.link.toString()
                        } else {
                            val dataIntent = activity.intent
                            if (dataIntent.data != null) {
                                deepLink = activity.intent.dataString
                            }
                        }
                        if (deepLink != null) {
                            process(deepLink)
                        } else {
                            state = STATE_DONE
                            callback.invoke()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        state = STATE_DONE
                        callback.invoke()
                    }
                }
                .addOnFailureListener(activity) { e ->
                    Log.w(
                        TAG,
                        "getDynamicLink:onFailure",
                        e
                    )
                    // On failure the intent data string is used; when it is null, process receives
                    // null and then navigates with no activity.
                    try {
                        var deepLink: String? = null
                        val dataIntent = activity.intent
                        if (dataIntent.dataString != null) {
                            deepLink = activity.intent.dataString
                        }
                        process(deepLink)
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                        state = STATE_DONE
                        callback.invoke()
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
            state = STATE_DONE
            callback.invoke()
        }
    }

    /**
     * First source: Facebook's deferred app link, fetched asynchronously with the application
     * context.
     */
    private fun redirectToDeferredDeeplink(activity: Activity) {
        AppLinkData.fetchDeferredAppLinkData(AppContext.getInstance().applicationContext
        ) { appLinkData -> // Process app link data
            val url =
                if (appLinkData != null) appLinkData.argumentBundle?.getString("com.facebook.platform.APPLINK_NATIVE_URL") else null
            if (!TextUtils.isEmpty(url) && !url!!.startsWith("http")) {
                process(url)
            } else {
                processFirebaseDeepLink(activity)
            }
        }
    }

    /**
     * Asks the backend to convert the deep link into a RedirectionActivity, sending the link as
     * the url query parameter along with the API key.
     */
    private fun request(url: String?) {
        try {
            val nameValuePairs = ArrayList<NameValuePair>()
            val urlParam = Util.getNameValuePair("url", url)
            nameValuePairs.add(urlParam)
            var finalUrl = "https://api.app.example/pvrest-2/restapi/utils/activity?"
            finalUrl = Util.buildUrl(finalUrl, nameValuePairs)
            finalUrl = Util.appendApiKey(finalUrl)
            val apiInterface = PvRetrofitClient.api()
            if (apiInterface != null) {
                PvRetrofitClient.fire(
                    apiInterface.processDeferredLink(
                        (finalUrl)
                    ),
                    object : PvRetrofitCallback<RedirectionActivity>() {
                        // Both outcomes end in navigate, so a failed call still completes the flow
                        // with the default activity.
                        override fun onFailure(t: Throwable) {
                            navigate(null)
                        }

                        override fun onSuccess(item: RedirectionActivity?, responseCode: Int) {
                            navigate(item)
                        }
                    })
            } else {
                navigate(null)
            }
        } catch (e: Exception) {
            // Setup errors are reported to Crashlytics and end the flow without calling navigate.
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(e)
            Log.e(Util.TAG, "Unable to get deep link activity $e")
            state = STATE_DONE
            callback.invoke()
        }
    }


    /**
     * Logs trk_ddl_incomplete with whatever URL was captured, which is null if no stage reached
     * process.
     */
    fun fireIncompleteEvent() {
        val bundle = Bundle()
        bundle.putString("deepLinkUrl", deepLinkUrl)
        AnalyticsHelper.getInstance().logEvent("trk_ddl_incomplete", bundle)
    }

    /**
     * Forces DONE and drops any saved redirection; a stage already in flight still finishes and
     * invokes the callback.
     */
    fun flush() {
        state = STATE_DONE
        UserSharedPref.getInstance().deleteRedirectionActivity()
    }

    fun isDone(): Boolean {
        return state == STATE_DONE
    }

    /**
     * True while any of the three in-progress states is set; INIT and DONE both count as not
     * processing.
     */
    val isProcessing: Boolean
        get() = state == STATE_PROCESSING || state == STATE_PROCESSING_INTERNAL || state == STATE_PROCESSING_FIREBASE

    /**
     * Public entry point that runs only from INIT; any later call just invokes the given callback
     * at once.
     */
    fun process(activity: Activity, callback: () -> Unit) {
        if (state != STATE_INIT) {
            callback.invoke()
            return
        }
        this.callback = callback
        state = STATE_PROCESSING
        try {
            redirectToDeferredDeeplink(activity)
        } catch (e: Exception) {
            e.printStackTrace()
            state = STATE_DONE
            callback.invoke()
        }
    }

    /**
     * Records the URL, then requests its redirection only when the URL is non-empty and the
     * network is connected; otherwise it navigates with no activity.
     */
    private fun process(data: String?) {
        if (state == STATE_PROCESSING_INTERNAL) return
        state = STATE_PROCESSING_INTERNAL
        deepLinkUrl = data
        if (!TextUtils.isEmpty(data) && Util.isConnectedToNetwork(
                AppContext.getInstance().applicationContext
            )
        ) {
            request(data)
        } else {
            navigate(null)
        }
    }
}
