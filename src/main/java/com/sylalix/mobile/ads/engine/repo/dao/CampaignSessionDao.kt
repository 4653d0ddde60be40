/*
 * Keeps the active campaign sessions as one set under a single key of the ad-engine preference
 * file, cached in memory by the base DAO. Lookups, updates and removals work on the cached set and
 * then persist the whole set as JSON. resetSessions moves time-expired sessions into the
 * expired-session store.
 */
package com.sylalix.mobile.ads.engine.repo.dao

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sylalix.mobile.ads.engine.domain.entity.CampaignSession
import com.sylalix.mobile.appbase.AppContext

/**
 * Data access object for campaign session entities.
 *
 * @see CampaignSession
 */
class CampaignSessionDao(
) : EntityPreferenceDao<HashSet<CampaignSession>>(
    "ad_engine_entities",
    HashSet<CampaignSession>().javaClass,
    "campaign_sessions"
) {
    private fun writeData() {
        // Ensures write always gets a non-null set: when nothing is cached, a new empty set is
        // created and also cached.
        write(data ?: HashSet<CampaignSession>().also { data = it })
    }

    /**
     * Overridden so this key keeps an empty set, cached and stored, rather than being removed.
     */
    override fun delete() {
        data?.clear()
        writeData()
    }

    fun get(id: String, callback: (CampaignSession?) -> Unit) {
        // With no cache, the set is loaded through readAsync and the callback runs later. With a
        // cache, it runs at once on the caller's thread. Either way it receives null when no
        // session has the id.
        if (data == null) {
            readAsync {
                callback(it?.find { it.id == id })
            }
        } else {
            callback(data?.find { it.id == id })
        }
    }

    fun readSync(): HashSet<CampaignSession>? = read()

    fun remove(id: String) {
        // Only the cache is searched, so nothing is written when nothing is cached or the id is
        // absent.
        val cs = data?.find { it.id == id } ?: return
        data?.remove(cs)
        writeData()
    }

    fun update(campaignSession: CampaignSession) {
        if (data == null) {
            data = HashSet()
        }

        // Sessions are equal by id, so add alone would keep the stored copy; it is replaced.
        data?.remove(campaignSession)
        data?.add(campaignSession)
        writeData()
    }

    override fun readPref(classType: Class<HashSet<CampaignSession>>): HashSet<CampaignSession>? = try {
        // The TypeToken tells Gson the element type, so the set holds CampaignSession objects, and
        // malformed JSON yields null.
        Gson().fromJson(super.read(AppContext.getInstance().applicationContext,
            preferenceKey), object: TypeToken<HashSet<CampaignSession>>(){}.type)
    } catch (e: JsonSyntaxException) {
        null
    }

    @Deprecated("use")
    companion object {

        /**
         * Reset (all expired) campaign sessions.
         *
         */
        @Deprecated("use")
        fun resetSessions() {
            val expired = HashSet<CampaignSession>()
            val dao = AdEngineDaoFactory.getCampaignSessionDao()
            dao.readAsync { sessions ->
                sessions?.forEach {
                    if (it.isExpiredByTime()) {
                        expired.add(it)
                    }
                }
                if (expired.isNotEmpty()) {
                    val expiredDao = AdEngineDaoFactory.getExpiredCampaignSessionsDao()
                    val expiredList = expiredDao.readSync() ?: HashSet<CampaignSession>()
                    expiredList.addAll(expired)
                    expiredDao.write(expiredList)
                    if (sessions != null) {
                        // sessions is the DAO's cached set, so this also updates the cache before
                        // it is persisted. For example, {a expired, b} leaves {b} here and adds a
                        // to the expired store.
                        sessions.removeAll(expired.toSet())
                        dao.write(sessions)
                    }
                }
            }
        }
    }
}
