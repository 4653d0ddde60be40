/*
 * Carries a named tracking event with its extras bundle, an optional ad and an optional JSON
 * beacon payload.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import android.os.Bundle
import com.sylalix.mobile.ads.engine.core.Entity
import org.json.JSONObject

class AdTrackEvent(val name: String, val extras: Bundle, val ad: AdEntity?,
                   val beaconPayload: JSONObject? = null) : Entity() {

    /**
     * Adds the payload to the text only when one is set.
     */
    override fun toString(): String {
        return if (beaconPayload != null) {
            "event - '$name', ad - $ad, payload - $beaconPayload"
        } else "event - '$name', ad - $ad"
    }
}
