/*
 * Loads native and native-banner ads through the Facebook Audience Network SDK for ad entities
 * passed in by the ad engine. fetch picks a loader by entity subtype. Each loader creates an SDK
 * ad object for the entity's ad unit id, adds an optional bid from the first extra key-value pair,
 * and registers a listener before starting the load. When the load ends, the listener either
 * stores the SDK object on the entity's content and calls success, or calls failure; both results
 * are delivered inside daoCrud. Clicks, impressions and media readiness go to an AdTracker created
 * once per load.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sylalix.mobile.ads.engine.core.daoCrud
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementType
import com.sylalix.mobile.ads.engine.domain.entity.ExternalAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.FacebookAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.FacebookBannerAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.FacebookNativeAdEntity
import com.sylalix.mobile.ads.engine.domain.track.AdTracker
import com.sylalix.mobile.ads.view.AdViewOps
import com.sylalix.mobile.appbase.AppContext
import java.net.URLDecoder

class FacebookAdGateway : ExternalAdGateway<ExternalAdEntity>() {

    /**
     * Returns the builder unchanged when extras is null or empty. Otherwise it URL-decodes extras
     * as UTF-8 and passes it to withBid. A malformed escape makes decode throw, which reaches the
     * catch blocks in fetch.
     */
    private fun addBid(
        builder: NativeAdBase.NativeAdLoadConfigBuilder,
        extras: String?
    ) = if (extras.isNullOrEmpty()) builder
    else builder.apply { withBid(URLDecoder.decode(extras, "UTF-8")) }

    private fun loadBannerAd(
        facebookAd: FacebookBannerAdEntity,
        success: (FacebookAdEntity) -> Unit,
        failure: (Throwable) -> Unit
    ) {
        val nativeAd = NativeBannerAd(
            AppContext.getInstance(),
            facebookAd.content?.adUnit?.adUnitId,
        )

        // Builds the load config in a chain: the SDK builder, then the optional bid, then the
        // listener, then build().
        nativeAd.loadAd(nativeAd.buildLoadAdConfig()?.run {
            addBid(
                this,
                facebookAd
                    .content
                    ?.adUnit
                    ?.extraKeyValuePairs
                    ?.firstOrNull()
            )?.let {
                withAdListener(object : NativeAdListener {
                    // A new tracker is created for each load request, so its callbacks only ever
                    // see this entity.
                    val tracker: AdTracker<FacebookBannerAdEntity> =
                        AdTracker()

                    override fun onAdClicked(p0: Ad?) {
                        // The view layer is told the app is going to the background before the
                        // click is tracked.
                        AdViewOps.handleAppWentToBackgroundWhenAdIs(facebookAd)
                        tracker.onClick(facebookAd)
                    }

                    override fun onAdLoaded(p0: Ad?) {
                        daoCrud {
                            // Success requires the loaded ad to equal the instance created above;
                            // any other ad is reported as empty data.
                            if (nativeAd != p0) {
                                failure(EmptyDataException())
                            } else {
                                // If content is null, no ad object is stored, but success is still
                                // called.
                                facebookAd.content?.nativeBannerAd = nativeAd
                                success(facebookAd)
                            }
                        }
                    }

                    override fun onError(p0: Ad?, p1: AdError?) {
                        // Every SDK error becomes an EmptyDataException; the AdError details are
                        // not passed on.
                        daoCrud { failure(EmptyDataException()) }
                    }

                    override fun onLoggingImpression(p0: Ad?) {
                        tracker.onImpression(facebookAd)
                    }

                    override fun onMediaDownloaded(p0: Ad?) {
                        tracker.onDownloadableMediaReady(facebookAd)
                    }
                })
            }
        }?.build())
    }

    private fun loadNativeAd(
        facebookAd: FacebookNativeAdEntity,
        success: (FacebookAdEntity) -> Unit,
        failure: (Throwable) -> Unit
    ) {
        val nativeAd = NativeAd(
            AppContext.getInstance(),
            facebookAd.content?.adUnit?.adUnitId,
        )

        nativeAd.loadAd(nativeAd.buildLoadAdConfig()?.run {
            addBid(
                this,
                facebookAd
                    .content
                    ?.adUnit
                    ?.extraKeyValuePairs
                    ?.firstOrNull()
            )?.let {
                withAdListener(object : NativeAdListener {
                    val tracker: AdTracker<FacebookNativeAdEntity> =
                        AdTracker()

                    override fun onAdClicked(p0: Ad?) {
                        AdViewOps.handleAppWentToBackgroundWhenAdIs(facebookAd)
                        tracker.onClick(facebookAd)
                    }

                    override fun onAdLoaded(p0: Ad?) {
                        daoCrud {
                            // Failure applies when the loaded ad is a different instance, or when
                            // the creative is not IMAGE and the placement is EMBEDDED or
                            // ASTON_BAND. For example, a VIDEO creative in an EMBEDDED placement
                            // fails, while the same creative in any other placement succeeds.
                            when {
                                (nativeAd != p0) ||
                                        (nativeAd.adCreativeType != NativeAd.AdCreativeType.IMAGE &&
                                                (facebookAd.placement.type() == AdPlacementType.EMBEDDED ||
                                                        facebookAd.placement.type() == AdPlacementType.ASTON_BAND)) -> failure(
                                    EmptyDataException()
                                )

                                else -> {
                                    facebookAd.content?.nativeAd = nativeAd
                                    success(facebookAd)
                                }
                            }
                        }
                    }

                    override fun onError(p0: Ad?, p1: AdError?) {
                        daoCrud { failure(EmptyDataException()) }
                    }

                    override fun onLoggingImpression(p0: Ad?) {
                        tracker.onImpression(facebookAd)
                    }

                    override fun onMediaDownloaded(p0: Ad?) {
                        tracker.onDownloadableMediaReady(facebookAd)
                    }
                })
            }
        }?.build())
    }

    /**
     * Only exceptions thrown while setting up the load are caught here. They are printed, recorded
     * in Crashlytics and passed to failure. Load results arrive later through the listener
     * callbacks.
     */
    override fun fetch(
        incompleteAd: ExternalAdEntity,
        success: (ExternalAdEntity) -> Unit,
        failure: (Throwable) -> Unit
    ) {
        // Any entity that is neither a banner nor a native Facebook entity fails at once with a
        // descriptive EmptyDataException.
        when (incompleteAd) {
            is FacebookBannerAdEntity ->
                try {
                    loadBannerAd(incompleteAd, success, failure)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    failure(e)
                }

            is FacebookNativeAdEntity ->
                try {
                    loadNativeAd(incompleteAd, success, failure)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    failure(e)
                }

            else ->
                failure(EmptyDataException("incorrect entity received in FacebookAdGateway"))
        }
    }
}
