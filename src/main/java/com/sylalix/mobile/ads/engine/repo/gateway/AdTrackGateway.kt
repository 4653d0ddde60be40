/*
 * Reports ad tracking events. For each event it drops cached ads of a campaign that has passed a
 * limit, sends the event's attached beacon to its URLs in the background, and then logs the event
 * to analytics. fire(event) drives all of this. The beacon is taken out of the event's extras
 * before the analytics call, so analytics never receives it.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import com.sylalix.mobile.ads.engine.core.networkIO
import com.sylalix.mobile.ads.engine.domain.entity.AdTrackEvent
import com.sylalix.mobile.ads.engine.domain.entity.Beacon
import com.sylalix.mobile.ads.engine.repo.cache.AdCacheOps
import com.sylalix.mobile.ads.engine.repo.gateway.retrofit.AdRetrofitGateway
import com.sylalix.mobile.analytics.AnalyticsHelper

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

class AdTrackGateway : AbstractGateway<ResponseBody>() {

    /**
     * A null URL is skipped, and nothing is sent when the API client is unavailable. A null or
     * "{}" payload sends a GET; any other payload sends a POST with the payload as a JSON body.
     * Both the success and the failure results are ignored.
     */
    private fun fireBeacon(beaconUrl: String?, beaconPayload: JSONObject? = null) {
        if (beaconUrl != null) {
            AdRetrofitGateway.api()?.let {
                val call =
                    if (beaconPayload.isNullOrEmpty()) it.getBeacon(beaconUrl) else it.postBeacon(
                        beaconUrl,
                        RequestBody.create(
                            "application/json".toMediaTypeOrNull(), beaconPayload.toString()
                        )
                    )
                fire(call, success = {}, failure = {})
            }
        }
    }

    private fun fireBeacon(beaconUrls: List<String>?, beaconPayload: JSONObject? = null) {
        beaconUrls?.forEach {
            fireBeacon(it, beaconPayload)
        }
    }

    /**
     * An empty JSONObject prints as "{}", so this check treats it like null and keeps bodiless
     * beacons on GET.
     */
    private fun JSONObject?.isNullOrEmpty(): Boolean {
        return this == null || this.toString().trim() == "{}"
    }

    private fun invalidateCacheIfCampaignExpired(event: AdTrackEvent) {
        // Events named AD_EXPIRED never trigger removal here. For other events, a null ad or
        // campaign counts as not expired.
        if (event.name != "AD_EXPIRED") {
            val isCampaignExpired = event.ad?.campaign?.isExpiredByAnyLimit()
            if (isCampaignExpired != null && isCampaignExpired) {
                val campaignId = event.ad?.campaignId
                if (campaignId != null) {
                    AdCacheOps.removeCampaignAds(campaignId)
                }
            }
        }
    }

    private fun fireBeacon(event: AdTrackEvent) {
        // The key is removed before analytics logging runs in fire, which keeps the beacon out of
        // the logged extras. The three URL groups are then sent off the calling thread.
        val beacon: Beacon? = event.extras.getParcelable("AD_BEACON")
        beacon?.let {
            event.extras.remove("AD_BEACON")
            networkIO {
                fireBeacon(beaconUrls = it.internalUrls, beaconPayload = event.beaconPayload)
                fireBeacon(beaconUrls = it.externalUrls, beaconPayload = event.beaconPayload)
                fireBeacon(beaconUrl = it.arbitraryUrl, beaconPayload = event.beaconPayload)
            }
        }
    }

    fun fire(event: AdTrackEvent) {
        println("AdTrackDebug : $event")
        invalidateCacheIfCampaignExpired(event)
        //  Step - 1 : Fire the beacon attached to the event, if any
        fireBeacon(event)
        //  Step - 2 : Log the event to analytics
        AnalyticsHelper.getInstance().logEvent(event.name, event.extras)
    }

}
