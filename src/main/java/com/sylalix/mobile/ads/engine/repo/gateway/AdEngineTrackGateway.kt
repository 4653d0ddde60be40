/*
 * Sends an ad engine track event to the analytics helper under the event's name with its extras,
 * printing it first.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import com.sylalix.mobile.ads.engine.domain.entity.AdEngineTrackEvent
import com.sylalix.mobile.analytics.AnalyticsHelper

class AdEngineTrackGateway : AbstractGateway<Void?>() {
    fun fire(event: AdEngineTrackEvent) {
        println("AdTrackDebug : " + event)
        AnalyticsHelper.getInstance().logEvent(event.name, event.extras)
    }
}
