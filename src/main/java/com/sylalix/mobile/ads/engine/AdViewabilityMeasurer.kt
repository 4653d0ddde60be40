package com.sylalix.mobile.ads.engine

import android.view.View
import com.iab.omid.library.versein3.adsession.AdSession
import com.sylalix.mobile.ads.engine.core.Releasable
import com.sylalix.mobile.ads.engine.domain.entity.AdEngineConfig
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.OpenMeasurementScript
import com.sylalix.mobile.ads.engine.domain.usecase.GetViewabilityMeasureClientJavaScriptUsecase
import com.sylalix.mobile.ads.engine.domain.usecase.GetViewabilityMeasureServiceJavaScriptUsecase
import com.sylalix.mobile.ads.engine.repo.dao.AdEngineDaoFactory

/**
 * Holds the Open Measurement scripts that the engine config names: the service script goes into
 * every HTML ad, the session client script into web-video ads. The scripts stored by an earlier
 * run are used until the config's fetch replaces them.
 */
class AdViewabilityMeasurer : Releasable {

    var clientJsScript: OpenMeasurementScript? = null
        private set

    var serviceJsScript: OpenMeasurementScript? = null
        private set

    private var enabled = false

    private var clientScriptUsecase: GetViewabilityMeasureClientJavaScriptUsecase? = null
    private var serviceScriptUsecase: GetViewabilityMeasureServiceJavaScriptUsecase? = null

    /**
     * True when the config enables measurement and the service script is at hand.
     */
    val canTrack: Boolean
        get() = enabled && !serviceJsScript?.jsScript.isNullOrEmpty()

    fun init(properties: AdEngine.Properties) {
        enabled = properties.enableViewabilityMeasurement
        clientScriptUsecase = GetViewabilityMeasureClientJavaScriptUsecase()
        serviceScriptUsecase = GetViewabilityMeasureServiceJavaScriptUsecase()
        AdEngineDaoFactory.getViewabilityMeasurementSessionClientScriptDao().readAsync {
            if (clientJsScript == null) clientJsScript = it
        }
        AdEngineDaoFactory.getViewabilityMeasurementServiceScriptDao().readAsync {
            if (serviceJsScript == null) serviceJsScript = it
        }
    }

    /**
     * Fetches both scripts named by the config; without a viewability config measurement stops.
     */
    fun fetchScripts(config: AdEngineConfig) {
        val measureConfig = config.viewabilityMeasureConfig
        enabled = measureConfig?.enabled == true
        if (measureConfig == null) return
        clientScriptUsecase?.execute(measureConfig, { clientJsScript = it })
        serviceScriptUsecase?.execute(measureConfig, { serviceJsScript = it })
    }

    /**
     * No native Open Measurement session is opened for the ad view, so there is no session to
     * return.
     */
    fun startMeasuringViewability(adView: View, ad: AdEntity): AdSession? = null

    override fun release() {
        clientScriptUsecase?.release()
        clientScriptUsecase = null
        serviceScriptUsecase?.release()
        serviceScriptUsecase = null
        clientJsScript = null
        serviceJsScript = null
        enabled = false
    }
}
