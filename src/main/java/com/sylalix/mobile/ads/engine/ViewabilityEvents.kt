package com.sylalix.mobile.ads.engine

import com.iab.omid.library.versein3.adsession.AdEvents
import com.iab.omid.library.versein3.adsession.AdSession

/**
 * Tells an ad's viewability measurement session that the ad has loaded and made its impression.
 */
fun fireEvents(session: AdSession) {
    AdEvents.createAdEvents(session).apply {
        loaded()
        impressionOccurred()
    }
}
