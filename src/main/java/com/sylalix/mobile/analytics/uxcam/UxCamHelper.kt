/*
 * Keeps a fixed allow-list of tracking event names and a private filter that decides whether a
 * given event name is on that list.
 */
package com.sylalix.mobile.analytics.uxcam

import android.os.Bundle
import android.text.TextUtils
import com.sylalix.mobile.member.DeviceProfile

class UxCamHelper {

    private val apiKey = "YOUR_UXCAM_API_KEY"

    /**
     * Builds a new list on every call, so each filter check allocates it again and scans it in
     * order; matching is exact and case-sensitive.
     */
    private fun getUxCamEvents(): List<String> {
        return listOf(
            "trk_app_launch",
            "trk_session_start",
            "trk_intro_state",
            "trk_intro_district",
            "trk_intro_mandal",
            "trk_intro_language",
            "trk_fetch_feed_success",
            "trk_fetch_feed_trigger",
            "trk_fetch_feed_failure",
            "trk_intro_location_init",
            "trk_intro_location_init_done",
            "trk_first_app_launch",
            "trk_home_launch",
            "trk_home_launch_no_network",
            "trk_no_offline_videos",
            "trk_offline_videos_shown",
            "trk_regular_videos_shown",
            "trk_notification_click",
            "trk_reco_card_feed_shown",
            "trk_post",
            "trk_post_completed",
            "trk_video_start",
            "trk_video_exit",
            "trk_video_completed",
            "trk_location_change_bottomsheet_shown",
            "trk_location_change_bottomsheet_yes",
            "trk_location_change_bottomsheet_no",
            "trk_notification_click",
        )
    }

    /**
     * Returns false for null or empty names before the list is built; otherwise true only on an
     * exact match, e.g. "trk_post" passes but "trk_post_x" and "TRK_POST" do not.
     */
    private fun shouldPushToUxCam(eventName: String?): Boolean {
        return !TextUtils.isEmpty(eventName) && getUxCamEvents().contains(eventName)
    }

    fun initUxCam() {
    }

    fun setUserCustomProperties(deviceResponse: DeviceProfile) {
    }

    fun tagScreenName(screenName: String?) {
    }

    fun logRequiredEvents(eventName: String?, bundle: Bundle) {
    }
}
