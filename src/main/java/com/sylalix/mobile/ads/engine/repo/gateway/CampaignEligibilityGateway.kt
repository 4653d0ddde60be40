/*
 * Keeps campaign eligibilities current. fetch stores the config and both callbacks, reports what
 * the DAO already holds, and then requests fresh eligibilities from the configured endpoint on a
 * network thread. A successful response is saved to the DAO and passed to success, so success can
 * run twice per fetch: first with cached data, then with fresh data. Every outcome of a network
 * attempt tries to schedule a single repeating job on the shared IO thread that calls refresh at
 * the configured interval. release cancels that job and drops the DAO.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import com.sylalix.mobile.ads.engine.AdEngine
import com.sylalix.mobile.ads.engine.core.compute
import com.sylalix.mobile.ads.engine.core.daoCrud
import com.sylalix.mobile.ads.engine.core.networkIO
import com.sylalix.mobile.ads.engine.domain.entity.CampaignEligibility
import com.sylalix.mobile.ads.engine.domain.entity.CampaignEligibilityConfig
import com.sylalix.mobile.ads.engine.repo.dao.AdEngineDaoFactory
import com.sylalix.mobile.ads.engine.repo.dao.CampaignDao
import com.sylalix.mobile.ads.engine.repo.dto.campaign.CampaignEligibilitiesRequest
import com.sylalix.mobile.ads.engine.repo.dto.campaign.CampaignEligibilityResponse
import com.sylalix.mobile.ads.engine.repo.gateway.retrofit.AdRetrofitGateway
import com.sylalix.mobile.ads.engine.repo.helper.AdsUtil
import com.sylalix.mobile.appbase.AppContext

class CampaignEligibilityGateway : AbstractGateway<CampaignEligibilityResponse>() {

    private var config: CampaignEligibilityConfig? = null
    private var campaignDao: CampaignDao? = AdEngineDaoFactory.getCampaignDao()
    /**
     * Becomes non-null once the repeating job is posted, which stops later attempts from posting a
     * second one.
     */
    private var job: ForegroundCampaignEligibilitiesSyncJob? = null
    private var success: ((eligibilities: List<CampaignEligibility>) -> Unit)? = null
    private var failure: ((error: Throwable) -> Unit)? = null

    private class ForegroundCampaignEligibilitiesSyncJob(
        val gateway: CampaignEligibilityGateway,
        val repeatInterval: Long
    ) : Runnable {
        /**
         * The job reposts itself after each refresh, so it repeats until release removes it from
         * the IO thread.
         */
        override fun run() {
            gateway.refresh()
            AppContext.getInstance().ioThread.postDelayed(this, repeatInterval)
        }
    }

    private fun notifySuccess(success: ((eligibilities: List<CampaignEligibility>) -> Unit)?, eligibilities: List<CampaignEligibility>) {
        compute {
            success?.invoke(eligibilities)
        }
    }

    /**
     * Needs the config set by fetch; without it, no job is made. The delay turns minutes into
     * milliseconds, e.g. 15 minutes gives 15 * 60 * 1000 = 900000 ms, and it is used for both the
     * first post and every repost.
     */
    private fun spanAForegroundJob() {
        config?.let {
            if (isJobCreationRequired()) {
                val job = ForegroundCampaignEligibilitiesSyncJob(
                    this,
                    it.fgSyncFrequencyInMinutes * 60 * 1000L
                )
                AppContext.getInstance().ioThread.postDelayed(job, job.repeatInterval)
                this.job = job
            }
        }
    }

    private fun isJobCreationRequired(): Boolean {
        return job == null
    }

    private fun handleCampaignEligibilityResponse(response: CampaignEligibilityResponse) {
        val eligibilities = response.toCampaignEligibilities()
        // The DAO gets its own ArrayList copy of the parsed list, and success is then called
        // directly rather than through compute.
        campaignDao?.updateEligibilities(ArrayList<CampaignEligibility>().apply {
            addAll(eligibilities)
        })
        success?.invoke(eligibilities)
    }

    private fun fetchCampaignEligibilities() {
        val endpoint = AdEngine.getConfig()?.campaignEligibilityConfig?.url
        if (endpoint != null) {
            val request = CampaignEligibilitiesRequest(
                endpoint,
                AdsUtil.getAdRequestHeaders(),
                success = {
                    if (it?.data == null) {
                        notifyFailure(EmptyDataException())
                            spanAForegroundJob()
                    } else {
                        handleCampaignEligibilityResponse(it)
                        spanAForegroundJob()
                    }
                }, failure = {
                    notifyFailure(it)
                    spanAForegroundJob()
                })
            request.delegate = AdRetrofitGateway.api()?.getCampaignEligibilities(
                endpoint,
                request.headerParams
            )
            fire(request)
        } else {
            notifyFailure(EmptyDataException())
            spanAForegroundJob()
        }
    }

    private fun fetchInternal() {
        notifyCached(success)
        networkIO {
            fetchCampaignEligibilities()
        }
    }

    private fun notifyCached(success: ((eligibilities: List<CampaignEligibility>) -> Unit)?) {
        campaignDao?.also {
            // Sessions are invalidated after the read and before the cached list is handed to
            // success.
            daoCrud {
                it.read()
                it.invalidateSessions()
                notifySuccess(success, it.eligibilities())
            }
        }
    }

    private fun notifyFailure(error: Throwable) {
        compute {
            failure?.invoke(error)
        }
    }

    fun fetch(
        config: CampaignEligibilityConfig,
        success: ((eligibilities: List<CampaignEligibility>) -> Unit)?,
        failure: ((error: Throwable) -> Unit)?
    ) {
        this.config = config
        this.success = success
        this.failure = failure
        // If starting the fetch throws, it is run once more and the first error is reported to
        // failure. An exception from the second run reaches the caller.
        try {
            fetchInternal()
        } catch (e: Exception) {
            e.printStackTrace()
            fetchInternal()
            notifyFailure(e)
        }
    }

    fun refresh() {
        fetchInternal()
    }

    override fun release() {
        campaignDao = null
        job?.let {
            AppContext.getInstance().ioThread.remove(it)
            job = null
        }
        super.release()
    }
}
