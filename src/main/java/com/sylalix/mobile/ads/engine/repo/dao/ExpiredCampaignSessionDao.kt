/*
 * Keeps expired campaign sessions as one set under its own key, in the same preference file as the
 * active sessions, with the same cached whole-set JSON persistence.
 */
package com.sylalix.mobile.ads.engine.repo.dao

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sylalix.mobile.ads.engine.domain.entity.CampaignSession
import com.sylalix.mobile.appbase.AppContext

/**
 * Data access object for expired campaign session entities.
 *
 * @see CampaignSession
 */
class ExpiredCampaignSessionDao(
) : EntityPreferenceDao<HashSet<CampaignSession>>(
    "ad_engine_entities",
    HashSet<CampaignSession>().javaClass,
    "campaign_sessions_expired"
) {
    private fun writeData() {
        write(data ?: HashSet<CampaignSession>().also { data = it })
    }

    /**
     * Empties the cache, or creates an empty one, and stores that empty set rather than removing
     * the key.
     */
    override fun delete() {
        data?.clear()
        if (data == null) {
            data = HashSet()
        }
        writeData()
    }

    fun readSync(): HashSet<CampaignSession>? = read()

    /**
     * Decodes with a TypeToken so the elements come back as CampaignSession objects, and malformed
     * JSON gives null.
     */
    override fun readPref(classType: Class<HashSet<CampaignSession>>): HashSet<CampaignSession>? = try {
        Gson().fromJson(super.read(AppContext.getInstance().applicationContext,
            preferenceKey), object: TypeToken<HashSet<CampaignSession>>(){}.type)
    } catch (e: JsonSyntaxException) {
        null
    }
}
