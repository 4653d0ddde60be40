/*
 * Keeps an in-memory map of campaigns keyed by id, each joining a CampaignEligibility with a
 * CampaignSession, and writes changes through the eligibility and session DAOs from
 * AdEngineDaoFactory. read loads the map from the stored eligibilities, live sessions and expired
 * sessions, but only while the map is empty; release clears it. Each update goes through
 * updateCampaign, which stores the campaign and, when it is expired by any limit, removes its
 * cached ads and moves time-expired sessions to the expired-session store. Query methods return
 * new lists or maps built from the map's values.
 */
package com.sylalix.mobile.ads.engine.repo.dao

import com.sylalix.mobile.ads.engine.core.DataAccessObject
import com.sylalix.mobile.ads.engine.domain.entity.Campaign
import com.sylalix.mobile.ads.engine.domain.entity.CampaignEligibility
import com.sylalix.mobile.ads.engine.domain.entity.CampaignSession
import com.sylalix.mobile.ads.engine.repo.cache.AdCacheOps

class CampaignDao : DataAccessObject<Campaign>() {
    /**
     * Keyed by campaign id, filled by readIfEmpty and by updates, and emptied by release.
     */
    private val campaigns = hashMapOf<String, Campaign>()

    private fun fillCampaigns(
        progresses: HashSet<CampaignSession>?,
        eligibilities: List<CampaignEligibility>?,
        outList: ArrayList<Campaign>,
    ) {
        // A session yields a campaign only when an eligibility with the same id exists, so
        // sessions without one are dropped; a null set or list adds nothing.
        progresses?.forEach { progress ->
            eligibilities?.find { it.id == progress.id }?.also {
                outList.add(Campaign(id = it.id, eligibility = it, session = progress))
            }
        }
    }

    private fun readIfEmpty() {
        // An empty map is the only trigger for loading, so once any campaign is stored, read
        // returns without touching storage.
        if (campaigns.isEmpty()) {
            readSync().forEach { campaigns.put(it.id, it) }
        }
    }

    private fun readSync(): ArrayList<Campaign> {
        val eligibilityDao = AdEngineDaoFactory.getCampaignEligibilityDao()
        val progressDao = AdEngineDaoFactory.getCampaignSessionDao()
        val expiredProgressDao = AdEngineDaoFactory.getExpiredCampaignSessionsDao()
        val eligibilities = eligibilityDao.readSync()
        val progresses = progressDao.readSync()
        val expiredProgresses = expiredProgressDao.readSync()
        val result = ArrayList<Campaign>()
        // Expired sessions are filled first, so for a shared id the live session's campaign is put
        // into the map last in readIfEmpty and replaces the expired one.
        fillCampaigns(expiredProgresses, eligibilities, result)
        fillCampaigns(progresses, eligibilities, result)
        return result
    }

    private fun updateCampaign(campaign: Campaign): Campaign {
        campaigns[campaign.id] = campaign
        // When the campaign is expired, its cached ads are removed and invalidateSessions sweeps
        // every session in the map, not only this campaign's.
        if (campaign.isExpiredByAnyLimit()) {
            AdCacheOps.removeCampaignAds(campaign.id)
            invalidateSessions()
        }
        return campaign
    }

    private fun updateEligibility(eligibility: CampaignEligibility): Campaign {
        // A known campaign is changed in place and keeps its session. An unknown id gets a new
        // campaign without a session, so updateSessionOnEligibilityChange returns early for it.
        val campaign = campaigns[eligibility.id]?.apply { this.eligibility = eligibility } ?: Campaign(
            id = eligibility.id,
            eligibility = eligibility
        )
        updateSessionOnEligibilityChange(campaign)
        return updateCampaign(campaign)
    }

    /**
     * Copies the session with sessionLimitInSeconds taken from the eligibility's sessionTime and
     * writes the copy. A new eligibility therefore resets the session limit, and nothing happens
     * when either part is null.
     */
    private fun updateSessionOnEligibilityChange(campaign: Campaign) {
        val session = campaign.session ?: return
        val eligibility = campaign.eligibility ?: return
        val updatedSession = session.copy(sessionLimitInSeconds = eligibility.sessionTime)
        campaign.session = updatedSession
        write(updatedSession)
    }

    private fun write(eligibilities: ArrayList<CampaignEligibility>) {
        AdEngineDaoFactory.getCampaignEligibilityDao().write(eligibilities)
    }

    fun activeValues(): MutableList<Campaign> {
        return campaigns.values.filter { !it.isExpiredByAnyLimit() }.toMutableList()
    }

    fun campaign(campaignId: String): Campaign {
        // An unknown id creates an empty campaign and stores it through updateCampaign, so this
        // lookup can add entries to the map.
        return campaigns[campaignId] ?: Campaign(id = campaignId).also { updateCampaign(it) }
    }

    fun campaigns(): MutableList<Campaign> {
        return campaigns.values.toMutableList()
    }

    fun deleteExpired() {
        // Uses isActive, a different check from isExpiredByAnyLimit, and then deletes the whole
        // expired-session store.
        campaigns.values.filter { !it.isActive() }.map { it.id }.forEach { campaigns.remove(it) }
        AdEngineDaoFactory.getExpiredCampaignSessionsDao().delete()
    }

    fun eligibilities(): MutableList<CampaignEligibility> =
        campaigns.values.mapNotNull { it.eligibility }.toMutableList()

    fun filterActive(): HashMap<String, Campaign> {
        val outMap = hashMapOf<String, Campaign>()
        for (campaign: Campaign in campaigns.values) {
            if (!campaign.isExpiredByAnyLimit()) {
                outMap[campaign.id] = campaign
            }
        }
        return outMap
    }

    fun filterExpiredByAnyLimit(): HashMap<String, Campaign> {
        val outMap = hashMapOf<String, Campaign>()
        for (campaign: Campaign in campaigns.values) {
            if (campaign.isExpiredByAnyLimit()) {
                outMap[campaign.id] = campaign
            }
        }
        return outMap
    }

    /**
     * Only sessions expired by time move. Example: with sessions A (expired) and B (live) and a
     * stored expired set {C}, the expired store becomes {C, A} and the session store {B}. The
     * in-memory campaign map is left as it is.
     */
    fun invalidateSessions() {
        val expiredItems = arrayListOf<CampaignSession>()
        val sessionDao = AdEngineDaoFactory.getCampaignSessionDao()
        // Copying into a HashSet also merges sessions that CampaignSession equality treats as the
        // same.
        val currentSessions = hashSetOf<CampaignSession>().apply { addAll(sessions()) }
        currentSessions.forEach { session ->
            if (session.isExpiredByTime()) {
                expiredItems.add(session)
            }
        }
        // When no session has expired, neither store is written.
        if (expiredItems.isNotEmpty()) {
            val expiredItemsDao = AdEngineDaoFactory.getExpiredCampaignSessionsDao()
            val unionExpiredItems: HashSet<CampaignSession> =
                expiredItemsDao.readSync()?.apply { addAll(expiredItems) } ?: expiredItems.toHashSet()
            expiredItemsDao.write(unionExpiredItems)
            currentSessions.removeAll(expiredItems.toSet())
            sessionDao.write(currentSessions)
        }
    }

    fun read() {
        readIfEmpty()
    }

    override fun release() {
        campaigns.clear()
    }

    fun session(campaignId: String): CampaignSession? = campaigns[campaignId]?.session

    fun sessions(): MutableList<CampaignSession> =
        campaigns.values.mapNotNull { it.session }.toMutableList()

    /**
     * Each eligibility is merged into the map, and its session may be written, before the whole
     * list is written in one call.
     */
    fun updateEligibilities(eligibilities: ArrayList<CampaignEligibility>): MutableList<Campaign> {
        return eligibilities.map { updateEligibility(it) }.toMutableList().also {
            write(eligibilities)
        }
    }

    fun updateSession(session: CampaignSession): Campaign {
        // Replaces the session on a known campaign or creates a campaign holding only this
        // session. The session is stored before updateCampaign can run the expiry sweep.
        val campaign = campaigns[session.id]?.let { it.session = session; it }
            ?: Campaign(id = session.id, session = session)
        write(session)
        return updateCampaign(campaign)
    }

    private fun write(session: CampaignSession) {
        AdEngineDaoFactory.getCampaignSessionDao().update(session)
    }
}
