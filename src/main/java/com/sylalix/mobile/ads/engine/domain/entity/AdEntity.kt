/*
 * Defines the contract for an ad: its lifecycle state, source, content type, campaign and request
 * links, beacons, viewability measurement, sequence and consumed positions, display permissions
 * and fallback linkage. AdState treats four of its ten states as terminal. canShowTimer is the
 * interface's only default method, and its answer comes from mandatoryConsumptionTimeInSeconds.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import android.os.Bundle

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.core.Validatable

interface AdEntity : Validatable {
    enum class AdSource {
        UNKNOWN,
        IN_HOUSE,
        GOOGLE,
        FACEBOOK,
    }

    enum class AdState {
        INIT,
        INCOMPLETE,
        READY,
        CONSIDERED,
        VISITED,
        CONSUMED,
        BLOCKED,
        EXPIRED,

        DIRTY,
        END_OF_LIFE;

        // An ad in a terminal state can no longer be used.
        private val isTerminal: Boolean
            get() = this == END_OF_LIFE || this == DIRTY || this == EXPIRED || this == BLOCKED

        /**
         * True for INIT through CONSUMED, CONSUMED included; false for BLOCKED, EXPIRED, DIRTY and
         * END_OF_LIFE.
         */
        fun usable(): Boolean {
            return !isTerminal
        }
    }

    fun setState(state: AdState)
    fun state(): AdState

    fun served(): Boolean

    val id: String?

    val instanceId: String

    val placement: AdPlacement

    var campaign: Campaign?

    val campaignId: String?

    var requestId: String?

    var containerEntity: AdContainerEntity?

    fun identifiersAndTypes(): Bundle

    val contentType: AdContentType

    val source: AdSource

    fun flavour(): String

    val content: AdContent?

    fun isInHouseAd(): Boolean

    fun isGoogleAd(): Boolean

    fun isFacebookAd(): Boolean

    val isExternalAd: Boolean

    val isCompositeAd: Boolean

    fun consumable(): AdEntity

    val context: AdContext

    var beaconSet: BeaconSet?

    var adFeedback: AdFeedback?

    var sequencePosition: Int

    var consumedPosition: Int

    var mandatoryConsumptionTimeInSeconds: Int

    /**
     * Only positive counts show a timer: 30 gives true, while 0 or any negative count gives false.
     */
    fun canShowTimer(): Boolean = mandatoryConsumptionTimeInSeconds > 0

    var viewabilityMeasurementVendors: List<ViewabilityMeasurementVendor>

    var viewabilityMeasurementContext: ViewabilityMeasurementContext

    fun canShowAsFullPage(): Boolean

    fun canEmbed(): Boolean

    fun canClose(): Boolean

    fun original(): AdEntity

    var fallbackAd: AdEntity?

    var originalAd: AdEntity?

    var useFallback: Boolean

    var isFallback: Boolean

    fun fallback(): AdEntity?

    var firedPrematureObservations: Boolean

    fun toDeepString(): String
}
