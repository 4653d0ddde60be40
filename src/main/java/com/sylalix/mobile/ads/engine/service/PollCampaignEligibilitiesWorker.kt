/*
 * Schedules a periodic background refresh of campaign eligibilities through WorkManager, run only
 * when a network is connected. Each run hands the refresh to the app's IO thread and reports
 * success at once, so WorkManager never sees whether the refresh itself worked.
 */
package com.sylalix.mobile.ads.engine.service

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.sylalix.mobile.ads.engine.AdEngine
import com.sylalix.mobile.ads.engine.repo.gateway.AdEngineGatewayFactory
import com.sylalix.mobile.appbase.AppContext
import java.util.concurrent.TimeUnit

class PollCampaignEligibilitiesWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    companion object {
        fun startAdCampaignPollService(context: Context) {
            // Nothing is scheduled without a campaign eligibility config. WorkManager raises
            // intervals below its 15-minute minimum to that minimum.
            val campaignEligibilityConfig = AdEngine.config?.campaignEligibilityConfig ?: return
            val builder = PeriodicWorkRequest.Builder(
                PollCampaignEligibilitiesWorker::class.java,
                campaignEligibilityConfig.bgSyncFrequencyInMinutes.toLong(),
                TimeUnit.MINUTES
            ).setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            val build = builder.build()
            // With KEEP, an already enqueued "Campaign Sync" keeps its old schedule, so a changed
            // frequency has no effect until that work is cancelled.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork("Campaign Sync", ExistingPeriodicWorkPolicy.KEEP, build)
        }
    }

    override fun doWork(): Result {
        pollCampaignEligibilities()
        return Result.success()
    }

    private fun pollCampaignEligibilities() {
        // The refresh is only posted here, so it runs after doWork has already returned.
        AppContext.getInstance().ioThread.post{
            AdEngineGatewayFactory.getCampaignEligibilityGateway().refresh()
        }
    }
}
