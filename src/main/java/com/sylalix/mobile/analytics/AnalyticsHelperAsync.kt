/*
 * Fans one analytics event out to several loggers. logEvent copies the caller's bundle and runs
 * the work either on the app's io thread or inline. logEventInternal wraps processLogEvent so that
 * any exception is printed and recorded in Crashlytics rather than reaching the caller.
 * processLogEvent builds two bundles from the copy: parameters, for the Google and Firebase
 * loggers, and appsFlyerParams, for the PV, AppsFlyer and MoEngage loggers, each topped up with
 * different default values. The should-push checks then decide which of those last three loggers
 * receive the event.
 */
package com.sylalix.mobile.analytics

import android.os.Bundle
import android.text.TextUtils
import com.google.common.util.concurrent.ThreadFactoryBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sylalix.mobile.appbase.AppContext
import com.sylalix.mobile.utils.Util
import java.util.concurrent.Executors
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import org.joda.time.Days

object AnalyticsHelperAsync {

    /**
     * When isAsync is true but AppContext or its ioThread is not available, the event is still
     * logged, only synchronously on the calling thread.
     */
    fun logEvent(eventName: String, bundle: Bundle?, isAsync: Boolean) {
        // The copy is taken before any thread hop, so keys the caller adds or removes after this
        // call do not reach the posted work; a null bundle becomes an empty one.
        val threadSafeBundle = if (bundle == null) Bundle() else Bundle(bundle)
        if (isAsync) {
            if (AppContext.getInstance() == null || AppContext.getInstance().ioThread == null) {
                logEventInternal(eventName, threadSafeBundle)
                return
            }
            AppContext.getInstance().ioThread.post { logEventInternal(eventName, threadSafeBundle) }
        } else {
            logEventInternal(eventName, threadSafeBundle)
        }
    }

    private var analyticsContext: ExecutorCoroutineDispatcher

    /**
     * Errors from processLogEvent, including those thrown by the Google or Firebase loggers, stop
     * the remaining loggers for this event and are only printed and recorded, never rethrown.
     */
    private fun logEventInternal(eventName: String, threadSafeBundle: Bundle) {
        try {
            processLogEvent(eventName, threadSafeBundle)
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Fetched once in init; processLogEvent checks each one for null before using it.
     */
    private var adEventsLogger: AdEventsLogger? = null
    private var googleEventsLogger: GoogleEventsLogger? = null
    private var googleScreenViewLogger: GoogleScreenViewLogger? = null
    private var faceBookEventsLogger: FaceBookEventsLogger? = null
    private var fireBaseEventsLogger: FireBaseEventsLogger? = null
    private var pvEventsLogger: PVEventsLogger? = null
    private var appsFlyerEventsLogger: AppsFlyerEventsLogger? = null
    private var moEngageEventsLogger: MoEngageEventsLogger? = null

    private fun processLogEvent(eventName: String, threadSafeBundle: Bundle) {

        // A null result from removeEmptyParams is replaced by an empty bundle, so the merges below
        // always have a target.
        val parameters = Util.removeEmptyParams(threadSafeBundle) ?: Bundle()

        // Member values are added only for keys the caller did not set, so caller values win; a
        // null value is stored as a null string.
        AnalyticsUtil.getMemberBundle()?.let { memberBundle ->
            if (memberBundle.size() > 0) {
                for (key in memberBundle.keySet()) {
                    if (!parameters.containsKey(key)) {
                        when (val value = memberBundle[key]) {
                            is String -> parameters.putString(key, value)
                            is Int -> parameters.putInt(key, value)
                            is Double -> parameters.putDouble(key, value)
                            is Float -> parameters.putFloat(key, value)
                            else -> parameters.putString(key, value as String?)
                        }
                    }
                }
            }
        }


        val defaultParams = AnalyticsUtil.getDefaultBundle()
        // Copied after the member merge but before the trimmed defaults, so appsFlyerParams holds
        // caller and member values and later receives the full default bundle instead of the
        // trimmed one.
        val appsFlyerParams = Bundle(parameters)
        val trimmedDefaultParams = AnalyticsUtil.getTrimmedDefaultBundle(parameters)

        // Trimmed defaults go only into parameters and, as in the member merge, never overwrite an
        // existing key.
        trimmedDefaultParams?.let { tParameters ->
            if (tParameters.size() > 0) {
                for (key in tParameters.keySet()) {
                    if (!parameters.containsKey(key)) {
                        when (val value = tParameters[key]) {
                            is String -> parameters.putString(key, value)
                            is Int -> parameters.putInt(key, value)
                            is Double -> parameters.putDouble(key, value)
                            is Float -> parameters.putFloat(key, value)
                            else -> parameters.putString(key, value as String?)
                        }
                    }
                }
            }
        }



        // Full defaults fill only keys missing from appsFlyerParams; parameters never receives
        // them.
        defaultParams?.let { defParameters ->
            if (defParameters.size() > 0) {
                for (key in defParameters.keySet()) {
                    if (!appsFlyerParams.containsKey(key)) {
                        when (val value = defParameters[key]) {
                            is String -> appsFlyerParams.putString(key, value)
                            is Int -> appsFlyerParams.putInt(key, value)
                            is Double -> appsFlyerParams.putDouble(key, value)
                            is Float -> appsFlyerParams.putFloat(key, value)
                            else -> appsFlyerParams.putString(key, value as String?)
                        }
                    }
                }
            }
        }




        // Enum values are turned into their names in both bundles before any logger sees them.
        parameters.replaceEnumsWithEnumNames()
        appsFlyerParams.replaceEnumsWithEnumNames()
        val pvEventName = Util.eventReplaceAll(eventName)
        // The ad check compares the name returned by eventReplaceAll, not the raw eventName.
        val isAdsEvent = "trk_ad" == pvEventName
        if (!isAdsEvent) { // ad events are not sent to Google Analytics

            if (googleEventsLogger != null) googleEventsLogger!!.logEvent(pvEventName, parameters)
        }

        // Firebase receives every event, ad events included, with the parameters bundle.
        if (fireBaseEventsLogger != null) fireBaseEventsLogger!!.logEvent(pvEventName, parameters)

        // Each of the last three loggers sits in its own try block, so a failure in one does not
        // keep the next from running.
        if (shouldPushToPv(pvEventName)) {
            try {
                if (pvEventsLogger != null) pvEventsLogger!!.logEvent(pvEventName, appsFlyerParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (shouldPushToAppsFlyer(pvEventName)) {
            try {
                if (appsFlyerEventsLogger != null) appsFlyerEventsLogger!!.logEvent(pvEventName, appsFlyerParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (shouldPushToMoEngage(pvEventName)) {
            try {
                if (moEngageEventsLogger != null) moEngageEventsLogger!!.logEvent(pvEventName, appsFlyerParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * trk_app_launch passes before the age check, so it is sent however long ago the app was first
     * opened. Other names are sent only while the whole days since first open, counted by Joda
     * Days, do not exceed getAppsFlyerEventTrackingDays. With a limit of 7, a trk_post ten days
     * after first open returns false, while one seven days after still passes. If the timestamp
     * fails to parse, the exception is swallowed and only the name list decides.
     */
    private fun shouldPushToAppsFlyer(eventName: String): Boolean {
        if (TextUtils.isEmpty(eventName)) return false
        if (eventName.equals("trk_app_launch", ignoreCase = true)) return true

        try {
            val firstAppLaunchDate = Util.toDateTime(AppMetrics.getInstance().firstAppOpenTs, "yyyyMMddHHmmss")

            val currentUtcDateTime = Util.getCurrentUTCDateTime()
            val days = Days.daysBetween(firstAppLaunchDate, currentUtcDateTime).days
            val filterEndavrs = Util.getAppsFlyerEventTrackingDays()

            if (days > filterEndavrs) return false
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // All names match ignoring case except the trk_intro_language prefix, which is
        // case-sensitive and also covers trk_intro_language_init and any trk_intro_language_
        // suffix.
        return eventName.equals("trk_first_app_launch", ignoreCase = true)
                || eventName.equals("trk_app_launch", ignoreCase = true)
                || eventName.equals("trk_intro_language_init", ignoreCase = true)
                || eventName.startsWith("trk_intro_language")
                || eventName.equals("trk_intro_location_init", ignoreCase = true)
                || eventName.equals("trk_intro_state", ignoreCase = true)
                || eventName.equals("trk_intro_district", ignoreCase = true)
                || eventName.equals("trk_intro_mandal", ignoreCase = true)
                || eventName.equals("trk_intro_location", ignoreCase = true)
                || eventName.equals("trk_home_launch", ignoreCase = true)
                || eventName.equals("trk_day1_app_launch", ignoreCase = true)
                || eventName.equals("trk_post", ignoreCase = true)
                || eventName.equals("trk_community_location", ignoreCase = true)
    }

    /**
     * A fixed list of four names, matched ignoring case, with no age limit.
     */
    private fun shouldPushToMoEngage(eventName: String): Boolean {
        if (TextUtils.isEmpty(eventName)) return false
        return eventName.equals("trk_first_app_launch", ignoreCase = true)
                || eventName.equals("trk_app_launch", ignoreCase = true)
                || eventName.equals("trk_intro_location", ignoreCase = true)
                || eventName.equals("trk_video_exit", ignoreCase = true)
    }

    /**
     * The regex must match the whole name, so trk_intro_language_12 passes, while
     * trk_intro_language_init passes only if it is in the whitelist.
     */
    private fun shouldPushToPv(eventName: String): Boolean {
        return if (TextUtils.isEmpty(eventName)) false else eventName.matches("trk_intro_language_[\\d]+".toRegex()) || NhEventSDKConfigs.ANALYTICS_SDK_WHITELISTED_EVENTS.contains(eventName)
    }

    /**
     * Runs once, on first access to the object, so the loggers are looked up before the first
     * event is processed.
     */
    init {
        // Create a single thread executor
        val analyticsExecutor = Executors.newSingleThreadExecutor(ThreadFactoryBuilder()
                        .setNameFormat("analytics-%d").build())

        // Convert the executor to a coroutine dispatcher
        analyticsContext = analyticsExecutor.asCoroutineDispatcher()
        adEventsLogger = AdEventsLogger.getInstance()
        googleEventsLogger = GoogleEventsLogger.getInstance()
        googleScreenViewLogger = GoogleScreenViewLogger.getInstance()
        faceBookEventsLogger = FaceBookEventsLogger.getInstance()
        fireBaseEventsLogger = FireBaseEventsLogger.getInstance()
        pvEventsLogger = PVEventsLogger.getInstance()
        appsFlyerEventsLogger = AppsFlyerEventsLogger.getInstance()
        moEngageEventsLogger = MoEngageEventsLogger.getInstance()
    }
}

/**
 * Replaces each enum value with its name string under the same key; for example, an enum constant
 * HOME becomes the string "HOME". Other values are left as they are.
 */
fun Bundle.replaceEnumsWithEnumNames() {
    for (key in keySet()) {
        val value = get(key)
        if (value != null && value is Enum<*>) {
            remove(key)
            putString(key, value.name)
        }
    }
}
