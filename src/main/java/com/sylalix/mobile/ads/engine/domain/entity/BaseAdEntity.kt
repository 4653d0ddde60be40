/*
 * Base ad entity that holds an ad's identifiers, tracking data and lifecycle state, and can hand
 * display over to a chain of fallback ads. When useFallback is set and a fallbackAd exists,
 * consumable() follows that chain to the entity actually shown. state(), served() and setState
 * then act on that entity. setStateInternal also copies a fallback's new state back up its
 * originalAd chain, and setting campaign passes the value on to the fallback. Equality and hashing
 * use content and tracking fields, not instanceId, context or state.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import android.os.Bundle

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.core.Entity

import java.util.Locale

abstract class BaseAdEntity(
        override val context: AdContext,
        override val instanceId: String,
        override val id: String? = null,
        override val campaignId: String? = null,
        override val source: AdEntity.AdSource = AdEntity.AdSource.IN_HOUSE,
        override val contentType: AdContentType,
        override val content: BaseAdContent? = null
) : Entity(), AdEntity {
    override var requestId: String? = null

    override var adFeedback: AdFeedback? = null
    override var beaconSet: BeaconSet? = null
    override var mandatoryConsumptionTimeInSeconds: Int = 0
    override var viewabilityMeasurementContext: ViewabilityMeasurementContext = ViewabilityMeasurementContext.NONE
    override var viewabilityMeasurementVendors: List<ViewabilityMeasurementVendor> = emptyList()

    override var originalAd: AdEntity? = null
    override var fallbackAd: AdEntity? = null
    override var isFallback: Boolean = false
    override var useFallback: Boolean = false

    override fun fallback(): AdEntity? = fallbackAd

    override val placement: AdPlacement
        get() = context.placement

    override var campaign: Campaign? = null
        set(value) {
            field = value
            // Passes the campaign on so the fallback checks the same campaign in its own
            // isValid().
            fallbackAd?.campaign = value
        }

    /**
     * A missing campaign passes, but a present one must be active and within its impression limit.
     */
    override fun isValid(): Boolean = instanceId != null
            && id != null
            && campaignId != null
            && (campaign == null || campaign!!.isActive())
            && (campaign == null || campaign!!.isWithinImpressionLimit())

    private var mutableState = AdEntity.AdState.INIT

    /**
     * Reads through to the consumable entity when a fallback is in use; otherwise it reads this
     * entity's own field.
     */
    override fun state(): AdEntity.AdState = consumable().takeIf { it != this }?.state() ?: mutableState

    /**
     * States compare by enum order: a higher state moves forward and an equal state does nothing.
     * A lower state throws, except CONSIDERED to READY. The check is against this entity's own
     * mutableState, not state(). For example, from CONSIDERED, setting READY is allowed but
     * setting INIT throws.
     */
    override fun setState(state: AdEntity.AdState) {
        when {
            state < mutableState -> {
                // The only backward transition allowed is CONSIDERED -> READY
                if (state == AdEntity.AdState.READY && mutableState == AdEntity.AdState.CONSIDERED) {
                    setStateInternal(state)
                } else {
                    throw IllegalAccessException("state can not be set less actual $mutableState and setting $state for $this")
                }
            }
            state > mutableState -> setStateInternal(state)
        }
    }

    /**
     * The call recurses, so a chain A→B→C with useFallback set on A and B resolves to C. A
     * fallback whose consumable() returns null throws.
     */
    override fun consumable(): AdEntity = if (useFallback && fallbackAd != null) {
        fallbackAd?.consumable()
                ?: throw IllegalAccessException("Consumable shouldn't be empty for ad $this")
    } else this

    override var consumedPosition: Int = -1
    override var sequencePosition: Int = -1

    /**
     * True once the consumable's state is ordered after CONSIDERED.
     */
    override fun served(): Boolean = state() > AdEntity.AdState.CONSIDERED

    override fun canClose(): Boolean = when (context.placement.type()) {
        AdPlacementType.ASTON_BAND -> true
        else -> false
    }

    override fun canEmbed(): Boolean = context.placement.type() == AdPlacementType.EMBEDDED

    override fun canShowAsFullPage(): Boolean = context.placement.type() == AdPlacementType.PGI
    override fun isInHouseAd(): Boolean = source == AdEntity.AdSource.IN_HOUSE
    override fun isGoogleAd(): Boolean = source == AdEntity.AdSource.GOOGLE
    override fun isFacebookAd(): Boolean = source == AdEntity.AdSource.FACEBOOK
    override val isExternalAd: Boolean get() = !isInHouseAd()
    abstract override fun flavour(): String

    override val isCompositeAd: Boolean get() = isExternalAd

    /**
     * Shows this entity's own mutableState even when a fallback is in use.
     */
    override fun toString(): String = "${flavour()}/$instanceId/${mutableState.name.lowercase(Locale.ROOT)}"

    override fun toDeepString(): String {
        return "AdEntity(context=$context, instanceId='$instanceId', id=$id, campaignId=$campaignId, source=$source, contentType=$contentType, content=$content, adFeedback=$adFeedback, beaconSet=$beaconSet, mandatoryConsumptionTimeInSeconds=$mandatoryConsumptionTimeInSeconds, viewabilityMeasurementContext=$viewabilityMeasurementContext, viewabilityMeasurementVendors=$viewabilityMeasurementVendors, originalAd=$originalAd, fallbackAd=$fallbackAd, isFallback=$isFallback, useFallback=$useFallback, campaign=$campaign, mutableState=$mutableState, sequencePosition=$sequencePosition, consumedPosition=$consumedPosition, firedPrematureObservations=$firedPrematureObservations)"
    }

    /**
     * Positions stay at -1 until assigned. The container's entries are added last, so any key it
     * shares overwrites the value set here.
     */
    override fun identifiersAndTypes(): Bundle {
        val bundle = Bundle()
        bundle.putString("AD_REQUEST_ID", requestId)
        bundle.putString("AD_PLACEMENT", context.placement.name)
        bundle.putString("AD_ID", instanceId)
        bundle.putString("AD_BANNER_ID", id)
        bundle.putString("AD_CAMPAIGN_ID", campaignId)
        bundle.putString("AD_TYPE", contentType.name)
        bundle.putInt("AD_DATA_POSITION", sequencePosition)
        bundle.putInt("AD_DISPLAY_POSITION", consumedPosition)
        containerEntity?.identifiersAndTypes()?.apply { bundle.putAll(this) }
        return bundle
    }

    /**
     * Follows originalAd links while the entity is a fallback. If a fallback has no original, it
     * returns this instead of null.
     */
    override fun original(): AdEntity {
        var entity: AdEntity? = this
        while (entity != null && entity.isFallback) {
            entity = entity.originalAd
        }
        return entity ?: this
    }

    /**
     * First stores the state on the consumable: directly when that is this entity, otherwise
     * through its setState, which applies its own ordering checks. For a fallback, the value is
     * then written straight into each BaseAdEntity original up the chain, with no ordering check.
     * The walk stops at the first original that already holds the value or is not a BaseAdEntity.
     */
    private fun setStateInternal(value: AdEntity.AdState) {
        val entity = consumable()
        if (entity == this) {
            mutableState = value
        } else {
            entity.setState(value)
        }
        if (isFallback) {
            var anOriginal = originalAd as? BaseAdEntity
            while (anOriginal != null && anOriginal.mutableState != value) {
                anOriginal.mutableState = value
                anOriginal = anOriginal.originalAd as? BaseAdEntity
            }
        }
    }

    override var firedPrematureObservations: Boolean = false

    override var containerEntity: AdContainerEntity? = null
    /**
     * Two entities with different instanceIds, states, positions or campaigns still count as equal
     * if these fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BaseAdEntity

        if (id != other.id) return false
        if (campaignId != other.campaignId) return false
        if (source != other.source) return false
        if (content != other.content) return false
        if (contentType != other.contentType) return false
        if (adFeedback != other.adFeedback) return false
        if (beaconSet != other.beaconSet) return false
        if (viewabilityMeasurementContext != other.viewabilityMeasurementContext) return false
        if (viewabilityMeasurementVendors != other.viewabilityMeasurementVendors) return false

        return true
    }

    /**
     * Combines exactly the fields compared in equals, so equal entities get equal hashes.
     */
    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (campaignId?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + contentType.hashCode()
        result = 31 * result + (adFeedback?.hashCode() ?: 0)
        result = 31 * result + (beaconSet?.hashCode() ?: 0)
        result = 31 * result + viewabilityMeasurementContext.hashCode()
        result = 31 * result + viewabilityMeasurementVendors.hashCode()
        return result
    }

    companion object {
        /**
         * Casts each ad, so any ad that is not a BaseAdEntity throws. The filter reads each ad's
         * own state, not its consumable's.
         */
        fun filterUsables(ads: List<AdEntity>): List<AdEntity> = ads.filter { (it as BaseAdEntity).mutableState.usable() }

        /**
         * Drops invalid ads and replaces each valid one by its consumable. It then drops any
         * consumable that is itself invalid.
         */
        fun flatConsumables(ads: List<AdEntity>): List<AdEntity> = ads.mapNotNull {
            if (it.isValid()) it.consumable()
            else null
        }.filter { it.isValid() }
    }
}
