/*
 * Names a tracking event with a Bundle of extras; an event named click prints as event - 'click',
 * extras - followed by the Bundle's own text.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import android.os.Bundle

import com.sylalix.mobile.ads.engine.core.Entity

class AdEngineTrackEvent(val name: String, val extras: Bundle) : Entity() {
    override fun toString(): String {
        return "event - '" + name + "', extras - " + extras
    }
}
