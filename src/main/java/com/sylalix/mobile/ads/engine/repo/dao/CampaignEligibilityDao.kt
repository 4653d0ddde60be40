/*
 * Reads the eligibility list as JSON text through Gson, keeping the loaded list as the DAO's data,
 * which get and update work on. A parse failure (JsonSyntaxException) gives null instead of
 * throwing. get answers from loaded data when it is present and otherwise reads asynchronously
 * before calling back. update merges entries by equality and then writes the whole list.
 */
package com.sylalix.mobile.ads.engine.repo.dao

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sylalix.mobile.ads.engine.domain.entity.CampaignEligibility
import com.sylalix.mobile.appbase.AppContext

class CampaignEligibilityDao : EntityPreferenceDao<ArrayList<CampaignEligibility>>("ad_engine_entities", ArrayList<CampaignEligibility>().javaClass, "campaign_eligibilities") {
    override fun readPref(classType: Class<ArrayList<CampaignEligibility>>): ArrayList<CampaignEligibility>? {
        val jsonString = this.let { super.read(AppContext.getInstance().applicationContext, getPreferenceKey()) }
        // The TypeToken keeps the CampaignEligibility element type, which
        // ArrayList<CampaignEligibility>().javaClass loses to erasure.
        val listType = object : TypeToken<ArrayList<CampaignEligibility>>() {}.type
        return try {
            Gson().fromJson(jsonString, listType)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    private fun writeData() {
        val entities = getData() ?: arrayListOf<CampaignEligibility>().also { setData(it) }
        this.write(entities)
    }

    fun get(id: String, callback: (CampaignEligibility?) -> Unit) {
        if (getData() == null) {
            readAsync { list ->
                callback(list?.find { it.id == id })
            }
        } else {
            callback(getData()?.find { it.id == id })
        }
    }

    fun readSync(): List<CampaignEligibility>? = read()

    fun update(campaignEligibilities: HashMap<String, CampaignEligibility>) {
        // Entries equal to the given values are removed and then all given values are appended.
        // When no data is loaded, the given values become the new list, and writeData writes the
        // whole list in either case.
        getData()?.removeAll(campaignEligibilities.values.toSet())?.also {
            getData()?.addAll(campaignEligibilities.values)
        } ?: setData(ArrayList<CampaignEligibility>().apply { addAll(campaignEligibilities.values) })
        writeData()
    }
}
