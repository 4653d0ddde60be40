/*
 * Reacts to the screen turning on by scheduling a periodic WorkManager job that runs
 * PullNotificationWorkManagerService, passing a "source" input that marks the trigger and
 * requiring a connected network before each run.
 */
package com.sylalix.mobile.schedule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.sylalix.mobile.utils.Util
import java.util.concurrent.TimeUnit

class ScreenLockStateReceiver : BroadcastReceiver() {

    private fun startWorkManager() {
        val inputData = Data.Builder()
        inputData.putString("source", "screen-unlock")

        var periodicRequest = PeriodicWorkRequest.Builder(
            PullNotificationWorkManagerService::class.java,
            Util.getWorkManagerPeriodicTime(),
            TimeUnit.MINUTES
        ).setInputData(inputData.build()).setConstraints(
            Constraints.Builder().setRequiredNetworkType(
                NetworkType.CONNECTED
            ).build()
        ).build()
        // The unique name plus REPLACE means each screen-on cancels any earlier "Send Data"
        // schedule and restarts its period, so repeated unlocks never stack duplicate periodic
        // jobs.
        WorkManager.getInstance().enqueueUniquePeriodicWork(
            "Send Data", ExistingPeriodicWorkPolicy.REPLACE,
            periodicRequest
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_SCREEN_ON == intent.action) {
            startWorkManager()
        }
    }

}
