/*
 * Decides, for a list being scrolled, at which item index an ad should be shown, either as a new
 * insertion or by refilling a slot that already holds an ad or was marked discarded. Each load
 * request records the list position, infers scroll direction from the previous one, and runs the
 * forward or reverse rule against the start position, frequency and last inserted index taken from
 * the placement's position config. Results are delivered as a NextAdResult through present; when
 * its callback runs, nextAd is cleared and another is requested inside compute. An insertion that
 * finds no nextAd is parked as lastMissedRequest and replayed only if the list has not moved.
 * Subclasses decide what counts as an existing ad, a refreshable item and a collision-free slot.
 */
package com.sylalix.mobile.ads.view

import android.os.Bundle

import com.sylalix.mobile.ads.engine.core.compute
import com.sylalix.mobile.ads.engine.core.present
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacement
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementPositionConfig
import com.sylalix.mobile.ads.engine.domain.track.AdEngineTracker

import java.util.HashSet

abstract class ListAdLoader(placement: AdPlacement) : AdLoader(placement) {

    /**
     * The first pos the ad can be displayed, can be index of actual item in list.
     * The value usually takes in placement config.
     * */
    private var startPosition: Int = 0

    /**
     * The displacement between two adjacent ads.
     * The value usually takes in placement config.
     * */
    private var frequency: Int = 1

    /**
     * Determine to know if it can recycle the positions or not
     * */
    private var canReusePositions = true

    /**
     * The position where the last ad was inserted
     * */
    private var previousAdInsertedPosition = -1

    /**
     * The previous position the list actually used. We need this info to know
     * the user scroll forward or backward.
     * */
    private var previousListPosition = -1

    /**
     * The current position the list actually used
     * */
    private var currentListPosition = -1

    /**
     * Indices marked through addDiscardedPosition; a discarded index can be refilled even when
     * canReusePositions is false, and it leaves the set once its refresh result's callback runs.
     * Setting the field to null makes every index count as not discarded.
     */
    var discardedPositions: HashSet<Int>? = HashSet()

    /**
     * The this@ListAdLoader labels are needed because positionConfig has properties with the same
     * names, which inside apply would otherwise resolve to the config's own properties.
     */
    override fun loadConfigInternal(callee: String) {
        placement.config().positionConfig.apply {
            this@ListAdLoader.startPosition = this.startPosition
            this@ListAdLoader.frequency = this.positionDisplacementFactor
            this@ListAdLoader.canReusePositions = this.canReusePositions
        }
    }

    fun addDiscardedPosition(discardedPosition: Int) {
        discardedPositions?.add(discardedPosition)
    }

    /**
     * Clears only scroll and insertion progress, inside compute; config values and discarded
     * indices survive, and the next request is treated as a forward scroll with no prior
     * insertion.
     */
    override fun reset() {
        compute {
            resetInternal()
        }
    }

    /**
     * One lookup of the ad slot for the list item at position; targetPositionOffset is how many
     * items ahead (forward) or behind (reverse) of position the ad should land, and the scroll
     * handlers override it near the start position.
     */
    open class NextPositionAdRequest(
        list: List<*>,
        open val position: Int,
        open val targetPositionOffset: Int,
        resultCallback: (result: NextAdResult) -> Unit
    ) : NextAdRequest(resultCallback) {
        /**
         * Unchecked cast so the handlers can index the list as List<Any>; element types are not
         * checked here.
         */
        open val list = list as List<Any>
    }

    /**
     * Runs the base class handling first, then the positional logic inside compute.
     */
    open fun load(request: NextPositionAdRequest) {
        super.load(request)
        compute {
            loadInternal(request)
        }
    }

    /**
     * Takes and clears the parked request, then replays the scroll rule only when the list still
     * sits at the position that request was made for; a request from an older position is dropped.
     */
    override fun handleLastMissedRequest() {
        lastMissedRequest?.let { lastMissedRequest = null; it as NextPositionAdRequest }?.run {
            if (currentListPosition == this.position) {
                handleScroll(this)
            }
        }
    }

    protected open fun notifyRefreshOldAd(
        request: NextPositionAdRequest,
        adExpectedPosition: Int,
        isDiscardedPosition: Boolean,
        reverseScroll: Boolean,
        ad: AdEntity
    ) {
        // Its callback marks the ad at least CONSIDERED, unmarks a discarded index, and inside
        // compute drops nextAd and asks for another; unlike insertion, a refresh does not move
        // previousAdInsertedPosition.
        NextAdResult(
            adExpectedPosition,
            ad,
            isDiscardedPosition,
            true,
            reverseScroll,
        ) { _ ->
            if (ad.state().ordinal < AdEntity.AdState.CONSIDERED.ordinal) {
                // Only raises the state; an ad already at or past CONSIDERED keeps its later
                // state.
                ad.setState(AdEntity.AdState.CONSIDERED)
            }

            if (isDiscardedPosition) {
                discardedPositions?.remove(adExpectedPosition)
            }

            compute {
                nextAd = null
                requestNextAd()
            }

        }.run {
            present {
                request.resultCallback.invoke(this)
            }
        }
    }

    protected open fun notifyInsertNewAd(
        request: NextPositionAdRequest,
        adExpectedPosition: Int,
        ad: AdEntity,
    ) {
        // The callback's position argument, not adExpectedPosition, becomes
        // previousAdInsertedPosition, so the spacing for later ads counts from where the caller
        // reports the ad went.
        NextAdResult(adExpectedPosition, ad, false, false, false) { position ->
            if (ad.state().ordinal < AdEntity.AdState.CONSIDERED.ordinal) {
                ad.setState(AdEntity.AdState.CONSIDERED)
            }

            compute {
                // update positional info before resetting the saved ad
                updateProgress(position)
                nextAd = null
                requestNextAd()
            }

        }.run {
            present {
                request.resultCallback.invoke(this)
            }
        }
    }

    /**
     * Clears discarded indices after the base release; progress fields are left for reset.
     */
    override fun release() {
        super.release()
        discardedPositions?.let {
            it.clear()
        }
    }

    /**
     * Logs the current positional state with each next-ad lookup, keyed by the companion's extra
     * names.
     */
    override fun trackGetNextAd() {
        AdEngineTracker.trackGetNextAd(
            Bundle().apply {
                putString(EXTRA_AD_PLACEMENT, placement.name)
                putInt(EXTRA_AD_FREQUENCY_START_POSITION, startPosition)
                putInt(EXTRA_AD_FREQUENCY_DISTANCE, frequency)
                putBoolean(EXTRA_AD_CAN_REUSE_SLOTS, canReusePositions)
                putInt(EXTRA_AD_PREVIOUS_AD_INSERTED_POSITION, previousAdInsertedPosition)
                putInt(EXTRA_AD_CURRENT_LIST_POSITION, currentListPosition)
                putInt(EXTRA_AD_PREVIOUS_LIST_POSITION, previousListPosition)
            }
        )
    }

    override fun trackGetNextAdResult(ad: AdEntity?, success: Boolean) {
        AdEngineTracker.trackGetNextAdResult(
            Bundle().apply {
                // With an ad, its identifier bundle is merged in and the placement name is not
                // added separately; without one, only the placement name identifies the lookup.
                ad?.let { this.putAll(it.identifiersAndTypes()) }
                    ?: putString(EXTRA_AD_PLACEMENT, placement.name)
                putInt(EXTRA_AD_FREQUENCY_START_POSITION, startPosition)
                putInt(EXTRA_AD_FREQUENCY_DISTANCE, frequency)
                putBoolean(EXTRA_AD_CAN_REUSE_SLOTS, canReusePositions)
                putInt(EXTRA_AD_PREVIOUS_AD_INSERTED_POSITION, previousAdInsertedPosition)
                putInt(EXTRA_AD_CURRENT_LIST_POSITION, currentListPosition)
                putInt(EXTRA_AD_PREVIOUS_LIST_POSITION, previousListPosition)
                putString(
                    EXTRA_AD_GET_NEXT_AD_RESULT,
                    if (success) EXTRA_AD_GET_NEXT_AD_RESULT_SUCCESS
                    else EXTRA_AD_GET_NEXT_AD_RESULT_FAILURE
                )
            }
        )
    }

    protected fun updateProgress(position: Int) {
        previousAdInsertedPosition = position
    }

    /**
     * Subclass rule for whether the item at the target index may receive the waiting ad in place
     * of what is there.
     */
    protected abstract fun canRefreshOldAd(item: Any, isDiscardedPosition: Boolean): Boolean

    /**
     * When true for nextAd, refreshes are skipped, while insertions still go ahead.
     */
    protected abstract fun ignoreRefreshingNextAd(nextAd: AdEntity): Boolean

    /**
     * check if this [position] is already an ad position
     * @return returns TRUE if the [position] == position of an ad in the [list]
     * FALSE otherwise
     * */
    protected abstract fun isAlreadyAdPosition(list: List<*>, position: Int): Boolean

    /**
     * Extra subclass veto for inserting at an index that passes the spacing rule.
     */
    protected abstract fun isInsertionCollisionFree(list: List<*>, adExpectedPosition: Int): Boolean

    fun canReusePositions() = canReusePositions

    /**
     * Same spacing rule as the forward handler, plus indices that already hold an ad. Example:
     * startPosition 3, frequency 5, last insertion at 8: index 3 is true, 10 is false unless it
     * already holds an ad, 13 and beyond are true.
     */
    fun isAdPosition(list: List<*>, position: Int): Boolean =
        isAlreadyAdPosition(list, position) ||
                position == startPosition ||
                (position > startPosition &&
                        position >= (if (previousAdInsertedPosition > -1) previousAdInsertedPosition + frequency else startPosition))

    /**
     * Suppose the user keep scrolling forward by increasing the position by 1
     *
     * The condition to insert new ad must be satisfied as below:
     * - The position is equal to the start position
     * - The position is greater than the start position and
     *      + The position is greater than or equal to
     *      `previousAdInsertedPosition + frequency` if previousAdInsertedPosition > -1
     *      + The position is greater than the start position otherwise
     * */
    private fun handleForwardScroll(request: NextPositionAdRequest) {
        val list = request.list
        val listPosition = request.position
        val offset =
            if (request.targetPositionOffset > 0 && listPosition <= startPosition) {
                // Near the top of the list the offset is clamped to 1, or 0 when start and
                // position are both 0, so the first ad can land exactly on startPosition instead
                // of past it. Example: start 3, offset 2, position 2 targets 3.
                if (startPosition == 0 && listPosition == 0) 0 else 1
            } else request.targetPositionOffset
        val adExpectedPosition = listPosition + offset

        // Out-of-range targets, such as past the list end, are ignored without parking the
        // request.
        if (adExpectedPosition < list.size && adExpectedPosition >= 0) {
            val isDiscardedPosition = isDiscardedPosition(adExpectedPosition)
            val item = list[adExpectedPosition]
            if (canRefreshOldAd(item, isDiscardedPosition)) {
                refreshOldAd(request, adExpectedPosition, isDiscardedPosition, false)
            } else {
                val minCompulsoryInsertionPosition =
                    if (previousAdInsertedPosition > -1) previousAdInsertedPosition + frequency
                    else startPosition

                // Worked: startPosition 3, frequency 5, offset 2. Position 2 targets 3 and
                // inserts; once its callback records 3, position 4 targets 6, below 8, so nothing
                // happens; position 6 targets 8 and inserts.
                if ((adExpectedPosition == startPosition || (adExpectedPosition > startPosition && adExpectedPosition >= minCompulsoryInsertionPosition)) &&
                    isInsertionCollisionFree(list, adExpectedPosition)
                ) {
                    insertNewAd(request, adExpectedPosition)
                }
            }
        }
    }

    /**
     * Suppose the user keep scrolling in reverse by decreasing the position by 1.
     *
     * Just need to decide which position can be inserted an ad
     * */
    private fun handleReverseScroll(request: NextPositionAdRequest) {
        val list = request.list
        val listPosition = request.position
        val offset =
            if (request.targetPositionOffset > 0 && listPosition <= startPosition) {
                if (startPosition == 0 && listPosition == 0) 0 else 1
            } else request.targetPositionOffset
        // Reverse scrolling only refills existing or discarded slots behind the position; it never
        // inserts, so the spacing counter is not touched.
        val adExpectedPosition = listPosition - offset

        if (adExpectedPosition < list.size && adExpectedPosition >= 0) {
            val item = list[adExpectedPosition]
            val isDiscardedPosition = isDiscardedPosition(adExpectedPosition)
            if (canRefreshOldAd(item, isDiscardedPosition)) {
                refreshOldAd(request, adExpectedPosition, isDiscardedPosition, true)
            }
        }
    }

    private fun handleScroll(request: NextPositionAdRequest) {
        if (isReverseScroll()) {
            handleReverseScroll(request)
        } else {
            handleForwardScroll(request)
        }
    }

    private fun isDiscardedPosition(adExpectedPosition: Int) =
        discardedPositions?.contains(adExpectedPosition) ?: false

    /**
     * Equal positions count as forward, so repeated requests for the same index run the forward
     * rule again.
     */
    private fun isReverseScroll() = currentListPosition < previousListPosition

    private fun resetInternal() {
        previousAdInsertedPosition = -1
        previousListPosition = -1
        currentListPosition = -1
    }

    /**
     * Returns before anything is recorded while ads cannot be shown, so scroll positions stay
     * unchanged too.
     */
    private fun loadInternal(request: NextPositionAdRequest) {
        if (!canShowAds()) return

        initContextOnlyAfterAdEngineConfigAvailable()

        loadNextAd(request)
    }

    /**
     * Starts a fetch when no ad is waiting, or hands an expired one to handleNextAdIsExpired, then
     * goes on with whatever nextAd holds.
     */
    private fun loadNextAd(request: NextPositionAdRequest) {
        if (nextAd == null) requestNextAd()
        else nextAd?.let {
            if (it.campaign?.isExpiredByAnyLimit() == true) handleNextAdIsExpired()
        }

        // this line positions code close to load ad so that we know the list's last position retrieved exactly.
        previousListPosition = currentListPosition
        currentListPosition = request.position

        handleScroll(request)
    }

    private fun refreshOldAd(
        request: NextPositionAdRequest,
        adExpectedPosition: Int,
        isDiscardedPosition: Boolean,
        reverseScroll: Boolean,
    ) {
        // A slot that is not discarded is refilled only when the config allows reusing positions;
        // discarded slots bypass that switch.
        if (!isDiscardedPosition) when {
            !canReusePositions() -> return
        }

        // With no nextAd the refresh is skipped; unlike insertion it is not parked for replay.
        nextAd?.let {
            if (!ignoreRefreshingNextAd(it)) notifyRefreshOldAd(
                request,
                adExpectedPosition,
                isDiscardedPosition,
                reverseScroll,
                it
            )
        }
    }

    /**
     * A missing ad parks the request so handleLastMissedRequest can retry it; a newer parked
     * request replaces an older one.
     */
    private fun insertNewAd(request: NextPositionAdRequest, adExpectedPosition: Int) {
        nextAd?.let {
            notifyInsertNewAd(request, adExpectedPosition, it)
        } ?: run {
            lastMissedRequest = request
        }
    }

    /**
     * Bundle keys and result values used by the two tracking methods.
     */
    companion object {
        const val EXTRA_AD_PLACEMENT = "AD_PLACEMENT"
        const val EXTRA_AD_FREQUENCY_START_POSITION = "AD_FREQUENCY_START_POSITION"
        const val EXTRA_AD_FREQUENCY_DISTANCE = "AD_FREQUENCY_DISTANCE"
        const val EXTRA_AD_CAN_REUSE_SLOTS = "AD_CAN_REUSE_SLOTS"
        const val EXTRA_AD_PREVIOUS_AD_INSERTED_POSITION = "AD_PREVIOUS_AD_INSERTED_POSITION"
        const val EXTRA_AD_CURRENT_LIST_POSITION = "AD_CURRENT_LIST_POSITION"
        const val EXTRA_AD_PREVIOUS_LIST_POSITION = "AD_PREVIOUS_LIST_POSITION"
        const val EXTRA_AD_GET_NEXT_AD_RESULT = "AD_GET_NEXT_AD_RESULT"
        const val EXTRA_AD_GET_NEXT_AD_RESULT_SUCCESS = "SUCCESS"
        const val EXTRA_AD_GET_NEXT_AD_RESULT_FAILURE = "FAILURE"
    }

}
