/*
 * Places aston band ads in a list by using its parent's list-loading flow and handing each chosen
 * slot to a sequence loader for that container. Loaders are created on a container's first load
 * and stored by container identifier, where pause, ready, resume and close look them up. getNextAd
 * fetches no real ad: it supplies a marker entity whenever no next ad is held, and the container's
 * sequence loader does the actual loading. reset releases every loader before resetting the
 * parent.
 */
package com.sylalix.mobile.ads.view

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.domain.entity.AdContainerEntity
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacement
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementType
import com.sylalix.mobile.ads.engine.domain.entity.MarkerAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.Sponsorable
import java.util.HashMap
import java.util.UUID

/**
 * Target Placement: {@link AdPlacementType#ASTON_BAND}
 */
class AstonBandListAdLoader(placement: AdPlacement): ListAdLoader(placement) {

    /**
     * the observer group that keeps track of all aston ad loaders corresponding to each aston container, so that ads can
     * be loaded simultaneously as requests for the same come in
     */
    private val sequenceLoaders = HashMap<String, AstonBandSequenceAdLoader>()

    /**
     * Rejects any other placement type at construction, so each instance serves aston band slots
     * only.
     */
    init {
        if (placement.type() != AdPlacementType.ASTON_BAND) {
            throw IllegalAccessException("the placement's type must be ${AdPlacementType.ASTON_BAND}")
        }
    }

    /**
     * Only an aston container whose current ad reports served() can be refreshed; other items, or
     * a container with no ad, give false.
     */
    override fun canRefreshOldAd(item: Any, isDiscardedPosition: Boolean): Boolean {
        return (item as? AstonBandAdContainerEntity)?.astonBandAd?.served() ?: false
    }

    /**
     * Pauses the container's loader and then drops it, so the next load for that container builds
     * a new one.
     */
    fun close(container: AdContainerEntity, position: Int) {
        trace(container, position, "close")
        sequenceLoaders[container.containerIdentifier()]?.pause("close")
        sequenceLoaders.remove(container.containerIdentifier())
    }

    /**
     * Runs only when no next ad is held; each marker gets a random UUID, so no two markers share
     * an id.
     */
    override fun getNextAd(context: AdContext) {
        if (getNextAd() == null) {
            trackGetNextAd()
            nextAdCallTriggered = true
            setNextAd(
                MarkerAdEntity(
                    context, UUID.randomUUID().toString(),
                    "aston-marker-banner",
                    "aston-campaign"
                )
            )
            trackGetNextAdResult(getNextAd(), true)
            nextAdCallTriggered = false
        }
    }

    /**
     * A slot is already taken only when it is an aston container that holds an ad.
     */
    override fun isAlreadyAdPosition(list: List<*>, position: Int): Boolean {
        return (list[position] as? AstonBandAdContainerEntity)?.astonBandAd != null
    }

    /**
     * The slot is free only if the item is not an ad and is not a Sponsorable carrying a
     * sponsorable ad; a Sponsorable with a non-null sponsorableAd returns false.
     */
    override fun isInsertionCollisionFree(list: List<*>, adExpectedPosition: Int): Boolean {
        val item = list[adExpectedPosition]
        val astonListAdNotFound = item !is AdEntity
        if (astonListAdNotFound) {
                //ignore nested
            (item as? Sponsorable)?.sponsorableAd?.let {
                return false
            }
            return true
        }
        return false
    }

    override fun ignoreRefreshingNextAd(nextAd: AdEntity): Boolean {
        return false
    }

    /**
     * notifyInsertNewAd and notifyRefreshOldAd cast incoming requests to this type, so requests
     * must be of this type. videoLengthMs is used only when a new sequence loader is created.
     */
    data class NextAstonPositionAdRequest(
        override val list: List<Any>,
        override val position: Int,
        override val targetPositionOffset: Int,
        val containerEntity: AdContainerEntity,
        val videoLengthMs: Long,
        val containerReadinessObserver: AstonBandSequenceAdLoader.ContainerReadinessObserver,
        val clearCallback: (Unit) -> Unit,
        override val resultCallback: (AdLoader.NextAdResult) -> Unit
    ): ListAdLoader.NextPositionAdRequest(list, position, targetPositionOffset, resultCallback)

    fun load(request: NextAstonPositionAdRequest) {
        trace(request.containerEntity, request.position, "load")
        super.load(request)
    }

    fun pause(container: AdContainerEntity, position: Int, callee: String) {
        trace(container, position, "pause-$callee")
        sequenceLoaders[container.containerIdentifier()]?.pause(callee)
    }

    fun ready(container: AdContainerEntity, position: Int) {
        trace(container, position, "ready")
        sequenceLoaders[container.containerIdentifier()]?.ready()
    }

    /**
     * Releases each sequence loader and empties the map before the parent reset, so no container
     * keeps a loader across a reset.
     */
    override fun reset() {
        for (key in sequenceLoaders.keys) {
            sequenceLoaders[key]?.release()
        }
        sequenceLoaders.clear()
        super.reset()
    }

    fun resume(container: AdContainerEntity, position: Int) {
        trace(container, position, "resume")
        sequenceLoaders[container.containerIdentifier()]?.resume()
    }

    private fun trace(container: AdContainerEntity, position: Int, callee: String) {
    }

    private fun loadAstonAd(
        request: NextAstonPositionAdRequest,
        adExpectedPosition: Int
    ) {
        val enclosedPosition = request.position

        // Each container identifier has one loader. The first request creates it with the expected
        // position and video length, and later requests reuse it.
        var loader = sequenceLoaders[request.containerEntity.containerIdentifier()]
        if (loader == null) {
            loader = AstonBandSequenceAdLoader(
                placement,
                adExpectedPosition,
                request.videoLengthMs
            )
            sequenceLoaders[request.containerEntity.containerIdentifier()] = loader
            trace(request.containerEntity, enclosedPosition, "add-loader")
        } else {
            // A reused loader that has reached its end restarts only when positions may be reused;
            // otherwise it is dispatched unchanged.
            if (canReusePositions() && loader.reachedEnd()) {
                loader.reset()
                trace(request.containerEntity, enclosedPosition, "reset-loader")
            }

        }

        trace(request.containerEntity, enclosedPosition, "dispatch")
        // dispatch the request to the aston ad loader to avail the sequence ad
        with (loader) {
            // Set on every dispatch because a reused loader may have been created for another
            // slot.
            position = adExpectedPosition
            load(request)
        }
    }

    override fun notifyInsertNewAd(
        request: NextPositionAdRequest,
        adExpectedPosition: Int,
        ad: AdEntity
    ) {
        // Insert and refresh both pass the slot to the sequence loader; only insert also records
        // progress at that position.
        loadAstonAd(request as NextAstonPositionAdRequest, adExpectedPosition)
        updateProgress(adExpectedPosition)
    }

    override fun notifyRefreshOldAd(
        request: NextPositionAdRequest,
        adExpectedPosition: Int,
        isDiscardedPosition: Boolean,
        reverseScroll: Boolean,
        ad: AdEntity
    ) {
        loadAstonAd(request as NextAstonPositionAdRequest, adExpectedPosition)
    }
}
