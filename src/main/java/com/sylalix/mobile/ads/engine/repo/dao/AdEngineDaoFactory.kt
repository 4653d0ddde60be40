/*
 * Keeps one lazily built instance of each configuration, campaign and Open Measurement script DAO,
 * and hands the same instance back on every later call until release. Each getter checks its
 * nullable field and, on first use, builds the DAO and stores it through apply before returning
 * it. release calls release on each DAO built so far and nulls its field, so the next getter call
 * builds a fresh instance. onUpgrade works only through the config DAO instance already held.
 */
package com.sylalix.mobile.ads.engine.repo.dao

import com.sylalix.mobile.ads.engine.core.Releasable

object AdEngineDaoFactory : Releasable {
    private var adEngineConfigDao: AdEngineConfigDao? = null
    private var openMeasurementSessionClientScriptDao: OpenMeasurementScriptDao? = null
    private var openMeasurementServiceScriptDao: OpenMeasurementScriptDao? = null
    private var campaignEligibilityDao: CampaignEligibilityDao? = null
    private var campaignSessionDao: CampaignSessionDao? = null
    private var expiredCampaignSessionDao: ExpiredCampaignSessionDao? = null
    private var campaignDao: CampaignDao? = null

    fun getAdEngineConfigDao() = adEngineConfigDao
        ?: AdEngineConfigDao().apply { adEngineConfigDao = this }

    /**
     * The two OpenMeasurementScriptDao instances differ only in the name given to the constructor:
     * session_client_js here and service_js in the next getter.
     */
    fun getViewabilityMeasurementSessionClientScriptDao(): OpenMeasurementScriptDao {
        return openMeasurementSessionClientScriptDao
            ?: OpenMeasurementScriptDao("session_client_js").apply { openMeasurementSessionClientScriptDao = this }
    }

    fun getViewabilityMeasurementServiceScriptDao(): OpenMeasurementScriptDao {
        return openMeasurementServiceScriptDao
            ?: OpenMeasurementScriptDao("service_js").apply { openMeasurementServiceScriptDao = this }
    }

    fun getCampaignEligibilityDao() =
        campaignEligibilityDao ?: CampaignEligibilityDao().apply { campaignEligibilityDao = this }

    fun getCampaignSessionDao() =
        campaignSessionDao?: CampaignSessionDao().apply { campaignSessionDao = this }

    fun getExpiredCampaignSessionsDao() =
        expiredCampaignSessionDao?: ExpiredCampaignSessionDao().apply { expiredCampaignSessionDao = this }

    fun getCampaignDao() = campaignDao ?: CampaignDao().apply { campaignDao = this }

    /**
     * Deletes config data only when getAdEngineConfigDao has already built the DAO; if the field
     * is still null, nothing is deleted.
     */
    fun onUpgrade(oldVersion: Int, newVersion: Int) {
        adEngineConfigDao?.delete()
    }

    /**
     * Callers that kept a reference from a getter still hold the released instance after this,
     * while new getter calls receive a new one.
     */
    override fun release() {
        adEngineConfigDao?.release()
        adEngineConfigDao = null
        openMeasurementSessionClientScriptDao?.release()
        openMeasurementSessionClientScriptDao = null
        openMeasurementServiceScriptDao?.release()
        openMeasurementServiceScriptDao = null
        campaignEligibilityDao?.release()
        campaignEligibilityDao = null
        campaignSessionDao?.release()
        campaignSessionDao = null
        expiredCampaignSessionDao?.release()
        expiredCampaignSessionDao = null
        campaignDao?.release()
        campaignDao = null
    }
}
