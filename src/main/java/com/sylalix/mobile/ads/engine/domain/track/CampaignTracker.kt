/*
 * Records per-campaign creation and impression counts for ads by rewriting the stored campaign
 * session in the repository. onCreate and onImpression skip empty ads and ads without a campaign,
 * then run the update inside daoCrud. Each update reads the session by campaign id, derives a new
 * one from the campaign's eligibility and writes it back.
 */
package com.sylalix.mobile.ads.engine.domain.track

import com.sylalix.mobile.ads.engine.core.Releasable
import com.sylalix.mobile.ads.engine.core.daoCrud
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.Campaign
import com.sylalix.mobile.ads.engine.domain.entity.CampaignSession
import com.sylalix.mobile.ads.engine.domain.entity.EmptyAdEntity
import com.sylalix.mobile.ads.engine.repo.AdEngineRepository
import com.sylalix.mobile.ads.engine.repo.AdEngineRepositoryFactory

class CampaignTracker<T : AdEntity>: Releasable {

    internal var repo: AdEngineRepository? = null

    /**
     * Only session-bound campaigns that also allow creation tracking are updated, and if
     * eligibility is null the fetched session is left unchanged.
     */
    private fun updateCreations(campaign: Campaign) {
        if (campaign.isSessionBound()) {
            if (campaign.canTrackCreations()) {
                repo?.getCampaignSession(campaign.id) { session->
                    campaign.eligibility?.let { it ->
                        val updatedSession = CampaignSession.updateWithCreations(
                            campaignEligibility = it,
                            existingCampaignSession = session
                        )
                        // repo is read again inside the callback, so a release that happens before
                        // the session arrives drops this write.
                        repo?.updateCampaignSession(updatedSession)
                    }
                }
            }
        }
    }

    /**
     * Unlike creations, impressions need only a session-bound campaign.
     */
    private fun updateImpressions(campaign: Campaign) {
        if (campaign.isSessionBound()) {
            repo?.getCampaignSession(campaign.id) { session->
                campaign.eligibility?.let { it ->
                    val updatedSession = CampaignSession.updateWithImpressions(
                        campaignEligibility = it,
                        existingCampaignSession = session
                    )
                    repo?.updateCampaignSession(updatedSession)
                }
            }
        }
    }

    init {
        repo = AdEngineRepositoryFactory.adEngineRepository
    }

    fun onCreate(ad: T) {
        if (ad is EmptyAdEntity) return
        val campaign = ad.campaign ?: return

        daoCrud {
            updateCreations(campaign)
        }
    }

    fun onImpression(ad: T) {
        if (ad is EmptyAdEntity) return
        val campaign = ad.campaign ?: return

        daoCrud {
            updateImpressions(campaign)
        }
    }

    override fun release() {
        repo = null
    }
}
