/*
 * Schedules and cancels periodic offline-video downloads through WorkManager. scheduleJob builds a
 * periodic request for VideoDownloadWorker that carries the source's type as input data and the
 * source's jobTag as its tag. It then enqueues the request as unique work named by that jobTag.
 * Each source therefore keeps one schedule, and a repeat call replaces it. Runs are limited to
 * times when the network is connected and battery and storage are not low.
 */
package com.sylalix.mobile.offline.worker

import android.annotation.SuppressLint
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.sylalix.mobile.appbase.AppContext
import com.sylalix.mobile.offline.OfflineVideoPreference
import java.util.concurrent.TimeUnit

class VideoDownloadJobManager {

    // Fallback repeat interval (in minutes) when no offline videos config is stored
    private val OFFLINE_VIDEOS_REFRESH_TIME : Long = TimeUnit.SECONDS.toMinutes(86400)

    private fun createPeriodicWorkRequest(reqCreator: VideoDownloadReqSource, delay: Long) : PeriodicWorkRequest {

        val configUpdaterData : Data= Data.Builder().putString("video_download_request_creator", reqCreator.type).build()
        val constaints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).setRequiresBatteryNotLow(true).setRequiresStorageNotLow(true)

        val config =  OfflineVideoPreference().getOfflineVideosConfig()
        // The stored config's refresh time takes precedence over the fallback (86400 s → 1440
        // min). It is read when the request is built, so a later config change only affects
        // schedules made after it.
        var refreshTime =  config?.refreshTimeInMinutes ?: OFFLINE_VIDEOS_REFRESH_TIME


        // The initial delay is in seconds but the period is in minutes. For example, startDelay 30
        // with refreshTime 1440 runs first after about 30 s, then roughly daily. WorkManager
        // raises periods below its 15-minute minimum.
        val workRequest = PeriodicWorkRequest.Builder(VideoDownloadWorker::class.java, refreshTime, TimeUnit.MINUTES).setInputData(configUpdaterData).setInitialDelay(delay, TimeUnit.SECONDS).setConstraints(constaints.build())
        return workRequest.addTag(reqCreator.jobTag).build()

    }

    fun scheduleJob(startDelay : Long = 0, reqCreator: VideoDownloadReqSource) {

        val periodicWorkRequest = createPeriodicWorkRequest(reqCreator, startDelay)
        scheduleWorkRequest(periodicWorkRequest, reqCreator)
    }

    @SuppressLint("RestrictedApi")
    private fun scheduleWorkRequest(workRequest: PeriodicWorkRequest, reqCreator: VideoDownloadReqSource) {

        // REPLACE cancels any pending or running work under the same unique name before enqueuing
        // the new request.
        WorkManager.getInstance(AppContext.getInstance()).enqueueUniquePeriodicWork(reqCreator.jobTag, ExistingPeriodicWorkPolicy.REPLACE, workRequest)
    }

    fun cancelAllDownloadWorkRequest(){
        WorkManager.getInstance(AppContext.getInstance())
        // Every enum source's tag is cancelled, so no download schedule from any trigger survives.
        val values = VideoDownloadReqSource.values()
        for (value in values) {
            WorkManager.getInstance(AppContext.getInstance()).cancelAllWorkByTag(value.jobTag)
        }
    }

    fun cancelWorkRequest(tag: String?) {
        // A null tag is ignored rather than passed to WorkManager.
        if(tag == null) return
        WorkManager.getInstance(AppContext.getInstance()).cancelAllWorkByTag(tag)
    }

}
