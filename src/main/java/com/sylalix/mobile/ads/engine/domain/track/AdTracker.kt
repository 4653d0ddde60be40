package com.sylalix.mobile.ads.engine.domain.track

import android.os.Bundle
import android.view.View
import com.iab.omid.library.versein3.adsession.AdSession
import com.sylalix.mobile.ads.engine.AdEngine
import com.sylalix.mobile.ads.engine.AdViewabilityMeasurer
import com.sylalix.mobile.ads.engine.core.Releasable
import com.sylalix.mobile.ads.engine.core.compute
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.AdTrackEvent
import com.sylalix.mobile.ads.engine.domain.entity.Beacon
import com.sylalix.mobile.ads.engine.domain.entity.Campaign
import com.sylalix.mobile.ads.engine.repo.AdEngineRepository
import com.sylalix.mobile.ads.engine.repo.AdEngineRepositoryFactory
import org.json.JSONObject

/**
 * This class is used to dispatch events specific to any arbitrary ad.
 * @see AdEngine for more details
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
open class AdTracker<T : AdEntity> : Releasable {

    /**
     * Assigned in populateState during construction and cleared by release().
     */
    private var campaignTracker: CampaignTracker<T>? = null

    init {
        populateState()
    }

    /**
     * Reasons related to ad removal from ad engines.
     */
    enum class RemoveReason {
        EXPIRED_TTL,
        SERVED,
        CAMPAIGN_EXPIRED,
        /**
         * When campaign expired as its number of total impressions were executed.
         */
        CAMPAIGN_EXPIRED_BY_IMPRESSIONS,
        /**
         * When a campaign expired as its time limit was exceeded.
         */
        CAMPAIGN_EXPIRED_BY_TIME,
        CAPACITY_OVERFLOW
    }

    /**
     * Reasons related to ad vanish from screen.
     */
    enum class VanishReason {
        USER_CLICKED_CLOSE,
        USER_NAVIGATED_BACK,
        USER_NAVIGATED_NEXT,
        USER_CLICKED_FEEDBACK
    }

    /**
     * Reasons related to ad being marked invalid at any given moment. Anything other
     * than that should be documented in {@link ErrorReason}
     */
    enum class InvalidReason {
        INVALID_AT_IMPRESSION,
        INVALID_AT_CLICK,
        INVALID_AT_ARBITRARY_LINK_CLICK,
        INVALID_AT_CTA_PAGE_TIME_SPENT
    }

    /**
     * Reasons related to ad being errored. Details about what
     * happened to the ad should be contained
     * inside {@link #EXTRA_AD_ERROR_INFORMATION} attachment if possible.
     * Values should be added via {@link #extrasWith(ErrorReason, String)} method
     * to prevent duplicated constructions
     *
     * {@link #MEDIA_DOWNLOAD_ERROR} reason should be used while logging errors on
     * downloading any remote media which may include any JPEG / PNG / MP4 etc.
     *
     * {@link #CONTENT_RENDER_ERROR} reason should be used while logging errors on
     * anything being render on UI like HTML content, if any.
     *
     * {@link #NON_READY_AD_INSERT} reason should be used while logging errors on
     * insertion of ad immediately after {@link AdEntity.AdState#READY} state
     */
    enum class ErrorReason {
        NO_WEBVIEW_INSTALLED,
        INVALID_AD_CAMPAIGN,
        EXTERNAL_AD_FAILURE,
        SPONSORED_AD_FAILURE,
        NON_READY_AD_INSERT,
        AD_INVALID_AT_BIND,
        DUPLICATE_INFLATE,
        DUPLICATE_IMPRESSION,
        IMA_AD_ERROR,
        CONTENT_RENDER_ERROR,
        MEDIA_DOWNLOAD_ERROR;

        fun isMustFix(): Boolean {
            // This set decides whether onError attaches the error beacon.
            return this in arrayOf(
                    NON_READY_AD_INSERT,
                    CONTENT_RENDER_ERROR,
                    MEDIA_DOWNLOAD_ERROR,
                    INVALID_AD_CAMPAIGN,
                    NO_WEBVIEW_INSTALLED)
        }

        fun isWtf(): Boolean {
            return this in arrayOf(AD_INVALID_AT_BIND)
        }

        fun isWarning(): Boolean {
            return this in arrayOf(EXTERNAL_AD_FAILURE, SPONSORED_AD_FAILURE)
        }

        fun isAnnoying(): Boolean {
            return this in arrayOf(DUPLICATE_INFLATE, DUPLICATE_IMPRESSION)
        }

        fun log(ad: AdEntity) {
        }
    }

    companion object {

        const val EVENT_NAME_AD_READY = "AD_READY"
        const val EVENT_NAME_AD_CREATED = "AD_CREATED"
        const val EVENT_NAME_AD_IMPRESSION = "AD_IMPRESSION"
        const val EVENT_NAME_AD_INVALID = "AD_INVALID"
        const val EVENT_NAME_AD_ERROR = "AD_ERROR"
        const val EVENT_NAME_AD_DIRTY = "AD_DIRTY"
        const val EVENT_NAME_AD_CLICK = "AD_CLICK"
        const val EVENT_NAME_AD_RECEIVED_ACK = "AD_RECEIVED_ACK"
        const val EVENT_NAME_AD_FALLBACK_REQUESTED = "AD_FALLBACK_REQUESTED"
        const val EVENT_NAME_AD_ARBITRARY_LINK_CLICK = "AD_ARBITRARY_LINK_CLICK"
        const val EVENT_NAME_AD_CTA_PAGE_TIME_SPENT = "AD_CTA_PAGE_TIME_SPENT"
        const val EVENT_NAME_AD_MEDIA_DOWNLOADED = "AD_MEDIA_DOWNLOADED"
        const val EVENT_NAME_AD_VANISH = "AD_VANISH"
        const val EVENT_NAME_AD_REMOVED = "AD_REMOVED"
        const val EVENT_NAME_AD_EXPIRED = "AD_EXPIRED"

        //inserted optionally as extras
        const val EXTRA_AD_EXPIRED_REASON = "AD_EXPIRED_REASON"
        /**
         * This class stores an InvalidReason value here as a serialized enum.
         */
        const val EXTRA_AD_INVALID_REASON = "AD_INVALID_REASON"
        const val EXTRA_AD_VANISH_REASON = "AD_VANISH_REASON"
        const val EXTRA_AD_ERROR_REASON = "AD_ERROR_REASON"
        const val EXTRA_AD_ERROR_INFORMATION = "AD_ERROR_INFORMATION"
        const val EXTRA_AD_CONTAINER_TYPE = "AD_CONTAINER_TYPE"
        const val EXTRA_AD_CONTAINER_ID = "AD_CONTAINER_ID"
        const val EXTRA_AD_CTA_PAGE_TIME_SPENT = "AD_CTA_PAGE_TIME_SPENT"
        const val EXTRA_AD_REMOVE_REASON = "AD_REMOVE_REASON"

        /**
         * Holds the name of a custom event to be tracked via {@link #onCustom}.
         */
        const val EXTRA_EVENT_NAME = "AD_EVENT_NAME"
        const val EXTRA_AD_BEACON = "AD_BEACON"
        const val EXTRA_AD_ARBITRARY_LINK_URL = "AD_ARBITRARY_CTA_URL"

        //Predefined elements which would be anticipated inside payloads of following events
        const val PAYLOAD_ELEMENT_TIME_SPENT = "timeSpent"
        const val PAYLOAD_ELEMENT_CODE = "code"
        const val PAYLOAD_ELEMENT_MESSAGE = "message"
        const val PAYLOAD_ELEMENT_ENCLOSED_ENTITY_TYPE = "enclosedEntityType"
        const val PAYLOAD_ELEMENT_ENCLOSED_ENTITY_ID = "enclosedEntityId"

        /**
         * This method create extras bundle with
         * {@link #EXTRA_AD_VANISH_REASON} as its companion.
         * @see #EXTRA_AD_VANISH_REASON
         */
        fun extrasWith(reason: VanishReason): Bundle {
            return Bundle().apply {
                // The vanish reason is stored as its name string, unlike the error and remove
                // reasons, which are stored as serialized enums.
                putString(EXTRA_AD_VANISH_REASON, reason.name)
            }
        }


        /**
         * This method create extras bundle with
         * {@link #EXTRA_AD_ERROR_REASON} as its companion.
         * Adds {@link #EXTRA_AD_ERROR_INFORMATION} as per assigned string
         * @see #EXTRA_AD_ERROR_REASON
         * @see #EXTRA_AD_ERROR_INFORMATION
         */
        fun extrasWith(reason: ErrorReason, info: String? = null): Bundle {
            return Bundle().apply {
                // The reason is stored as a Serializable enum, so readers must use
                // getSerializable, as onError and toErrorPayload do. Reading it with getString
                // yields null.
                putSerializable(EXTRA_AD_ERROR_REASON, reason)
                // A null info is stored as a null entry under the key.
                putString(EXTRA_AD_ERROR_INFORMATION, info)
            }
        }

        /**
         * This method create extras bundle with
         * {@link #EXTRA_AD_REMOVE_REASON} as its companion.
         * @see #EXTRA_AD_REMOVE_REASON
         */
        fun extrasWith(ad: AdEntity, campaignExpired: Boolean, alreadyServed: Boolean): Bundle {
            // With no campaign attached the generic CAMPAIGN_EXPIRED is used. A campaign in
            // EXPIRED state maps to the by-impressions reason.
            val removeReason = if (campaignExpired) {
                ad.campaign?.let {
                    when (it.state()) {
                        Campaign.State.EXPIRED -> RemoveReason.CAMPAIGN_EXPIRED_BY_IMPRESSIONS
                        //any other campaign state counts as expiry by time
                        else -> RemoveReason.CAMPAIGN_EXPIRED_BY_TIME
                    }
                } ?: RemoveReason.CAMPAIGN_EXPIRED
            } else {
                // alreadyServed is read only when campaignExpired is false, so a campaign expiry
                // always wins over SERVED.
                if (alreadyServed) RemoveReason.SERVED else RemoveReason.EXPIRED_TTL
            }
            return Bundle().apply {
                putSerializable(EXTRA_AD_REMOVE_REASON, removeReason)
            }
        }
    }

    private var repo: AdEngineRepository? = null
    private var viweabilityMeasurer: AdViewabilityMeasurer? = null

    private fun populateState() {
        repo = AdEngineRepositoryFactory.adEngineRepository

        // Whether viewability is measured is decided once, when this tracker is built. Enabling it
        // later does not affect this instance.
        viweabilityMeasurer = if (AdEngine.isViewabilityMeasureEnabled())
            AdEngine.getAdViewabilityMeasurer() else null

        campaignTracker = CampaignTracker()
    }

    /**
     * Copies the container's identifiers and types into the JSON payload. With no container entity
     * the payload is an empty object.
     */
    private fun newBeaconPayload(ad: T): JSONObject {
        val payload = JSONObject()
        val containerEntity = ad.containerEntity
        if (null != containerEntity) {
            val containerBundle = containerEntity.identifiersAndTypes()
            for (key in containerBundle.keySet()) {
                payload.put(key, containerBundle.get(key))
            }
        }
        return payload
    }

    private fun toErrorPayload(extras: Bundle, ad: T): JSONObject {
        return newBeaconPayload(ad).apply {
            (extras.getSerializable(EXTRA_AD_ERROR_REASON) as? ErrorReason)?.let {
                it.log(ad)
                put(PAYLOAD_ELEMENT_CODE, it)
                put(PAYLOAD_ELEMENT_MESSAGE, extras.getString(EXTRA_AD_ERROR_INFORMATION))
            }
        }
    }

    internal fun fillCommonExtras(ad: T, extras: Bundle, eventName: String) {
        // Merges the ad's identifiers into the caller's bundle in place, overwriting any keys of
        // the same name. eventName is not read here.
        extras.putAll(ad.identifiersAndTypes())
    }

    internal fun fireEvent(event: AdTrackEvent) {
        // Events are dropped while repo is null, for example after release().
        repo?.sendEvent(event)
    }

    private fun dispatchCampaignExpiry(ad: T) {
        try {
            // EXPIRED is set first, and onExpired then moves the ad to END_OF_LIFE. Exceptions are
            // printed and swallowed, so a failure here does not reach the tracking caller.
            ad.setState(AdEntity.AdState.EXPIRED)
            onExpired(ad)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }

    /**
     * This method should be called as soon as we recognize about arrival of
     * any advertisement campaign.
     * There is no hard rule about any advertisement vendor or type of incoming ad.
     *
     * In case of in-feed ad, control info enclosed inside {@link AdContainerEntity}
     * instance should be attached with advertisement ({@link AdEntity} offered here.
     * This method do not check for validity of assets at runtime for good usability.
     * Nothing is sent once the ad state has moved past {@link AdEntity.AdState#CONSIDERED}.
     *
     * @see AdEntity#isValid()
     */
    open fun onCreate(ad: T, extras: Bundle = Bundle()) {
        // The check compares AdState by declaration order, so reordering that enum changes which
        // states still get the created event.
        if (ad.state() <= AdEntity.AdState.CONSIDERED) {
            compute {
                fillCommonExtras(ad, extras, EVENT_NAME_AD_CREATED)
                // A missing beaconSet stores a null beacon rather than skipping the key.
                extras.putParcelable(EXTRA_AD_BEACON, ad.beaconSet?.created)
                fireEvent(AdTrackEvent(EVENT_NAME_AD_CREATED, extras, ad, newBeaconPayload(ad)))
                // The campaign tracker is told only after the event has been handed to fireEvent,
                // and is skipped once it has been released.
                campaignTracker?.onCreate(ad)
            }
        }
    }

    /**
     * Indicates that valid advertisement content are being rendered for first time
     */
    open fun onReady(ad: T, extras: Bundle = Bundle()) {
        compute {
            fillCommonExtras(ad, extras, EVENT_NAME_AD_READY)
            fireEvent(AdTrackEvent(EVENT_NAME_AD_READY, extras, ad))
        }
    }

    /**
     * Indicates that the downloadable media of the ad is ready
     */
    open fun onDownloadableMediaReady(ad: T, extras: Bundle = Bundle()) {
        //Any event after consumption is too late.
        if (ad.state() < AdEntity.AdState.CONSUMED) {
            compute {
                fillCommonExtras(ad, extras, EVENT_NAME_AD_MEDIA_DOWNLOADED)
                fireEvent(AdTrackEvent(EVENT_NAME_AD_MEDIA_DOWNLOADED, extras, ad))
            }
        }
    }

    /**
     * This should be used notify valid advertisement Impression to external ad provider
     *
     * @see AdEntity#isValid()
     */
    open fun onImpression(ad: T, extras: Bundle = Bundle()) {
        // An invalid ad whose campaign is expired by any limit is sent down the expiry path
        // instead of being reported invalid. An ad with no campaign, or one invalid for another
        // reason, ends up in onInvalid. The click, arbitrary link and CTA time handlers follow the
        // same rule.
        if (!ad.isValid()) {
            ad.campaign?.run {
                when {
                    isExpiredByAnyLimit() -> {
                        dispatchCampaignExpiry(ad)
                    }
                    else -> {
                        onInvalid(ad, Bundle().apply {
                            putSerializable(EXTRA_AD_INVALID_REASON, InvalidReason.INVALID_AT_IMPRESSION)
                        })
                    }
                }
            } ?: run {
                onInvalid(ad, Bundle().apply {
                    putSerializable(EXTRA_AD_INVALID_REASON, InvalidReason.INVALID_AT_IMPRESSION)
                })
            }
        } else {
            //Any event after consumption is too late.
            if (ad.state() < AdEntity.AdState.CONSUMED) {
                // Only VISITED is moved to CONSUMED before the event, so a later impression call
                // on that ad fails the check above and sends nothing. Other states below CONSUMED
                // keep their state and can report again.
                if (ad.state() == AdEntity.AdState.VISITED) {
                    ad.setState(AdEntity.AdState.CONSUMED)
                }

                compute {
                    fillCommonExtras(ad, extras, EVENT_NAME_AD_IMPRESSION)
                    extras.putParcelable(EXTRA_AD_BEACON, ad.beaconSet?.impression)
                    fireEvent(AdTrackEvent(EVENT_NAME_AD_IMPRESSION, extras, ad, newBeaconPayload(ad)))
                    // The campaign tracker counts only impressions that passed the validity and
                    // state checks above.
                    campaignTracker?.onImpression(ad)
                }
            }
        }
    }

    /**
     * Indicates that we can perform user click and complete redirection
     * any moment later on. It does not mean that
     * we shall perform click after this
     *
     * @see AdEntity#isValid()
     */
    open fun onClick(ad: T, extras: Bundle = Bundle()) {
        if (!ad.isValid()) {
            ad.campaign?.run {
                when {
                    isExpiredByAnyLimit() -> {
                        dispatchCampaignExpiry(ad)
                    }
                    else -> {
                        onInvalid(ad, Bundle().apply {
                            putSerializable(EXTRA_AD_INVALID_REASON, InvalidReason.INVALID_AT_CLICK)
                        })
                    }
                }
            } ?: run {
                onInvalid(ad, Bundle().apply {
                    putSerializable(EXTRA_AD_INVALID_REASON, InvalidReason.INVALID_AT_CLICK)
                })
            }
        } else {
            compute {
                fillCommonExtras(ad, extras, EVENT_NAME_AD_CLICK)
                extras.putParcelable(EXTRA_AD_BEACON, ad.beaconSet?.click)
                fireEvent(AdTrackEvent(EVENT_NAME_AD_CLICK, extras, ad, newBeaconPayload(ad)))
            }
        }
    }

    /**
     * This method should be called to indicate user engagement with
     * an arbitrary webpage which is not linked to
     * ad content, but has presence inside advertising space.
     *
     * @see AdEntity#isValid()
     * @see AdTracker#onClick(AdEntity, Bundle)
     */
    open fun onArbitraryLinkClick(ad: T, extras: Bundle = Bundle()) {
        if (!ad.isValid()) {
            ad.campaign?.run {
                when {
                    isExpiredByAnyLimit() -> {
                        dispatchCampaignExpiry(ad)
                    }
                    else -> {
                        onInvalid(ad, Bundle().apply {
                            putSerializable(EXTRA_AD_INVALID_REASON, InvalidReason.INVALID_AT_ARBITRARY_LINK_CLICK)
                        })
                    }
                }
            } ?: run {
                onInvalid(ad, Bundle().apply {
                    putSerializable(EXTRA_AD_INVALID_REASON, InvalidReason.INVALID_AT_ARBITRARY_LINK_CLICK)
                })
            }
        } else {
            compute {
                fillCommonExtras(ad, extras, EVENT_NAME_AD_ARBITRARY_LINK_CLICK)
                // A beacon is built from the arbitrary URL only when that extra is present.
                // Otherwise the event carries no beacon.
                extras.getString(EXTRA_AD_ARBITRARY_LINK_URL)?.let {
                    extras.putParcelable(EXTRA_AD_BEACON, Beacon(it))
                }
                fireEvent(AdTrackEvent(EVENT_NAME_AD_ARBITRARY_LINK_CLICK, extras, ad))
            }
        }
    }

    /**
     * Reports the time spent on the call-to-action page, taken in milliseconds from
     * {@link #EXTRA_AD_CTA_PAGE_TIME_SPENT}.
     *
     * @see AdEntity#isValid()
     */
    open fun onCtaPageTimeSpent(ad: T, extras: Bundle = Bundle()) {
        if (!ad.isValid()) {
            ad.campaign?.run {
                when {
                    isExpiredByAnyLimit() -> {
                        dispatchCampaignExpiry(ad)
                    }
                    else -> {
                        onInvalid(ad, Bundle().apply {
                            putSerializable(EXTRA_AD_INVALID_REASON, InvalidReason.INVALID_AT_CTA_PAGE_TIME_SPENT)
                        })
                    }
                }
            } ?: run {
                onInvalid(ad, Bundle().apply {
                    putSerializable(EXTRA_AD_INVALID_REASON, InvalidReason.INVALID_AT_CTA_PAGE_TIME_SPENT)
                })
            }
        } else {
            compute {
                fillCommonExtras(ad, extras, EVENT_NAME_AD_CTA_PAGE_TIME_SPENT)
                extras.putParcelable(EXTRA_AD_BEACON, ad.beaconSet?.ctaPageTimeSpent)
                // A missing key reads as 0. The division below truncates, e.g. 2500 ms gives 2 and
                // 999 ms gives 0.
                val timeSpent = extras.getLong(EXTRA_AD_CTA_PAGE_TIME_SPENT, 0L)
                fireEvent(AdTrackEvent(EVENT_NAME_AD_CTA_PAGE_TIME_SPENT, extras, ad, newBeaconPayload(ad).apply {
                    //milliseconds are sent as seconds
                    put(PAYLOAD_ELEMENT_TIME_SPENT, timeSpent / 1000L)
                }))
            }
        }
    }

    /**
     * Sends an event named by {@link #EXTRA_EVENT_NAME}; nothing is sent without it.
     */
    open fun onCustom(ad: T, extras: Bundle = Bundle()) {
        compute {
            // Without an event name in the extras nothing runs, not even the common extras fill.
            extras.getString(EXTRA_EVENT_NAME)?.let { eventName ->
                fillCommonExtras(ad, extras, eventName)
                fireEvent(AdTrackEvent(eventName, extras, ad))
            }
        }
    }

    open fun onDirty(ad: T, extras: Bundle = Bundle()) {
        compute {
            fillCommonExtras(ad, extras, EVENT_NAME_AD_DIRTY)
            extras.putParcelable(EXTRA_AD_BEACON, ad.beaconSet?.error)
            fireEvent(AdTrackEvent(EVENT_NAME_AD_DIRTY, extras, ad))
            // The state moves to END_OF_LIFE only after the dirty event has been handed to
            // fireEvent.
            ad.setState(AdEntity.AdState.END_OF_LIFE)
        }
    }

    /**
     * The error beacon is attached only for reasons which must be fixed.
     *
     * @see ErrorReason#isMustFix()
     */
    open fun onError(ad: T, extras: Bundle = Bundle()) {
        compute {
            fillCommonExtras(ad, extras, EVENT_NAME_AD_ERROR)
            // A missing reason, or a value that is not an ErrorReason, attaches no beacon.
            // toErrorPayload then leaves out code and message.
            val reason = extras.getSerializable(EXTRA_AD_ERROR_REASON) as? ErrorReason
            if (reason != null && reason.isMustFix()) {
                extras.putParcelable(EXTRA_AD_BEACON, ad.beaconSet?.error)
            }
            fireEvent(AdTrackEvent(EVENT_NAME_AD_ERROR, extras, ad, toErrorPayload(extras, ad)))
        }
    }

    fun onExpired(ad: T, extras: Bundle = Bundle()) {
        compute {
            fillCommonExtras(ad, extras, EVENT_NAME_AD_EXPIRED)
            // Stores the campaign state as the reason, or null when the ad has no campaign.
            extras.putSerializable(EXTRA_AD_EXPIRED_REASON, ad.campaign?.state())
            fireEvent(AdTrackEvent(EVENT_NAME_AD_EXPIRED, extras, ad))
            // END_OF_LIFE is set after the expired event, so the event is built while the ad still
            // holds its earlier state.
            ad.setState(AdEntity.AdState.END_OF_LIFE)
        }
    }

    open fun onFallbackRequest(ad: T, extras: Bundle = Bundle()) {
        compute {
            fillCommonExtras(ad, extras, EVENT_NAME_AD_FALLBACK_REQUESTED)
            extras.putParcelable(EXTRA_AD_BEACON, ad.beaconSet?.fallbackAdRequested)
            fireEvent(AdTrackEvent(EVENT_NAME_AD_FALLBACK_REQUESTED, extras, ad))
        }
    }

    open fun onInvalid(ad: T, extras: Bundle = Bundle()) {
        compute {
            fillCommonExtras(ad, extras, EVENT_NAME_AD_INVALID)
            extras.putParcelable(EXTRA_AD_BEACON, ad.beaconSet?.error)
            fireEvent(AdTrackEvent(EVENT_NAME_AD_INVALID, extras, ad))
            // END_OF_LIFE is set after the invalid event has been handed to fireEvent.
            ad.setState(AdEntity.AdState.END_OF_LIFE)
        }
    }

    open fun onReceivedAck(ad: T, extras: Bundle = Bundle()) {
        compute {
            fillCommonExtras(ad, extras, EVENT_NAME_AD_RECEIVED_ACK)
            extras.putParcelable(EXTRA_AD_BEACON, ad.beaconSet?.responded)
            fireEvent(AdTrackEvent(EVENT_NAME_AD_RECEIVED_ACK, extras, ad))
        }
    }

    fun onRemove(ad: T, extras: Bundle = Bundle()) {
        compute {
            fillCommonExtras(ad, extras, EVENT_NAME_AD_REMOVED)
            fireEvent(AdTrackEvent(EVENT_NAME_AD_REMOVED, extras, ad))
        }
    }

    open fun onVanish(ad: T, extras: Bundle = Bundle()) {
        compute {
            fillCommonExtras(ad, extras, EVENT_NAME_AD_VANISH)
            fireEvent(AdTrackEvent(EVENT_NAME_AD_VANISH, extras, ad))
        }
    }

    /**
     * A full-screen ad shown by its SDK counts as an impression.
     */
    open fun onVisible(ad: T, extras: Bundle = Bundle()) = onImpression(ad, extras)

    /**
     * A full-screen ad closed by the user vanishes for USER_CLICKED_CLOSE.
     */
    open fun onClose(ad: T, extras: Bundle = Bundle()) =
        onVanish(ad, extras.apply { putAll(extrasWith(VanishReason.USER_CLICKED_CLOSE)) })

    /**
     * After release, events are dropped, campaign tracking stops, and startMeasuringViewability
     * returns null.
     */
    override fun release() {
        repo = null
        viweabilityMeasurer = null
        campaignTracker = null
    }

    /**
     * Returns null when viewability measurement was disabled at construction or after release().
     */
    open fun startMeasuringViewability(adView: View, ad: T): AdSession? {
        return viweabilityMeasurer?.startMeasuringViewability(adView, ad)
    }
}
