/*
 * Names download triggers: type is sent to the worker as input data, and jobTag names and tags its
 * unique periodic work.
 */
package com.sylalix.mobile.offline.worker

enum class VideoDownloadReqSource(val type : String, val jobTag : String) {
    NOTIFICATION(type = "notification", jobTag = "videoDownloadNotificationJobTag"),
    MINIMIZE(type = "minimise", jobTag = "videoDownloadMinimizeJobTag"),
    EXIT(type = "exit", jobTag = "videoDownloadExitJobTag")
}
