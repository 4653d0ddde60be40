/*
 * Loads Google Mobile Ads banner and native ads for an ad entity and reports the outcome through
 * success and failure callbacks. fetch checks that the entity has an ad unit id and sends it to
 * the banner or native loader based on its type. Each loader builds an AdLoader, adds a request
 * carrying the entity's key-value extras, and starts loading. Loaded ads are stored on the
 * entity's content and handed back inside daoCrud blocks, while load errors become
 * EmptyDataException. The listeners forward impressions and clicks to an AdTracker.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sylalix.mobile.ads.engine.core.daoCrud
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementType
import com.sylalix.mobile.ads.engine.domain.entity.ExternalAdContentType
import com.sylalix.mobile.ads.engine.domain.entity.ExternalAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.GoogleAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.GoogleBannerAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.GoogleNativeAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.Size
import com.sylalix.mobile.ads.engine.domain.track.AdTracker
import com.sylalix.mobile.ads.view.AdViewOps
import com.sylalix.mobile.appbase.AppContext

class GoogleAdGateway : ExternalAdGateway<ExternalAdEntity>() {
    /**
     * Each extra pair is split on ":" into a key and a string value, so "pos:top" puts key "pos"
     * with value "top". In "a:b:c", only "a" and "b" are used.
     */
    private fun configureAdRequest(googleAdEntity: GoogleAdEntity): AdManagerAdRequest {
        // A null content, null adUnit, or null or empty extras list gives a plain request with no
        // network extras bundle.
        return if (googleAdEntity.content?.adUnit?.extraKeyValuePairs.isNullOrEmpty()) {
            AdManagerAdRequest.Builder().build()
        } else {
            AdManagerAdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply {
                    googleAdEntity.content?.adUnit?.extraKeyValuePairs?.forEach {
                        it.split(":").let {
                            putString(it[0], it[1])
                        }
                    }
                }).build()
        }
    }

    /**
     * Requests an AdManagerAdView in the entity's configured sizes. On load, the view is stored in
     * content.adManagerAdView before success is called, so the callback can read it from the
     * entity.
     */
    private fun loadBannerAd(
        googleAdEntity: GoogleBannerAdEntity,
        adUnitId: String,
        success: (GoogleAdEntity) -> Unit,
        failure: (Throwable) -> Unit
    ) {
        val adOptions = NativeAdOptions.Builder().build()

        val builder = AdLoader.Builder(AppContext.getInstance(), adUnitId)

        // The size array is spread into the varargs. Missing sizes become an empty list, so no
        // sizes are passed.
        builder.forAdManagerAdView({
            daoCrud {
                googleAdEntity.content?.adManagerAdView = it
                success(googleAdEntity)
            }
        }, *toAdSizes(googleAdEntity.content?.adUnit?.adSizes ?: ArrayList()))


        val adLoader = builder.withAdListener(object : AdListener() {
            // A new tracker is created for each listener, so each load tracks its own events.
            val tracker = AdTracker<GoogleAdEntity>()
            override fun onAdImpression() {
                // Marks impressions reported before the ad reached the CONSIDERED state
                googleAdEntity.firedPrematureObservations = googleAdEntity.state().ordinal < AdEntity.AdState.CONSIDERED.ordinal
                // For banners, onCreate is reported at impression time, just before the
                // impression. The native listener reports only the impression.
                tracker.onCreate(googleAdEntity)
                tracker.onImpression(googleAdEntity)
                super.onAdImpression()
            }

            override fun onAdClicked() {
                // Background handling for the ad runs before the click is tracked.
                AdViewOps.handleAppWentToBackgroundWhenAdIs(googleAdEntity)
                tracker.onClick(googleAdEntity)
            }

            // The LoadAdError details are dropped. Callers always receive EmptyDataException,
            // whatever the error code.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                daoCrud {
                    failure(EmptyDataException())
                }
            }
        })
            .withNativeAdOptions(adOptions)
            .build()
        val adRequest = configureAdRequest(googleAdEntity)
        adLoader.loadAd(adRequest)
    }

    private fun loadNativeAd(
        googleAdEntity: GoogleNativeAdEntity,
        adUnitId: String,
        success: (GoogleAdEntity) -> Unit,
        failure: (Throwable) -> Unit
    ) {
        // Embedded placements get default options. Other placements get unmuted video, and
        // portrait media also asks for custom video controls.
        val adOptions: NativeAdOptions?
        if (googleAdEntity.context.placement.type() == AdPlacementType.EMBEDDED) {
            adOptions = NativeAdOptions.Builder().build()
        } else {
            val videoOptions: VideoOptions = if (googleAdEntity.externalContentType == ExternalAdContentType.PORTRAIT_MEDIA) {
                VideoOptions.Builder()
                    .setStartMuted(false)
                    .setCustomControlsRequested(true)
                    .build()
            } else {
                VideoOptions.Builder()
                    .setStartMuted(false)
                    .build()
            }

            adOptions = NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build()
        }

        val adLoader = AdLoader.Builder(AppContext.getInstance(), adUnitId)
            .forNativeAd {
                onNativeAdLoaded(
                    googleAdEntity, failure, success, it
                )
            }
            .withAdListener(object : AdListener() {
                val tracker = AdTracker<GoogleNativeAdEntity>()
                override fun onAdImpression() {
                    tracker.onImpression(googleAdEntity)
                    super.onAdImpression()
                }

                override fun onAdClicked() {
                    AdViewOps.handleAppWentToBackgroundWhenAdIs(googleAdEntity)
                    tracker.onClick(googleAdEntity)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    daoCrud {
                        failure(EmptyDataException())
                    }
                }
            })
            .withNativeAdOptions(adOptions)
            .build()
        val adRequest = configureAdRequest(googleAdEntity)
        adLoader.loadAd(adRequest)
    }

    /**
     * Rejects a native ad in an embedded placement when its media content has video: the ad is
     * destroyed and failure is called. Any other ad is stored in content.nativeAd before success
     * is called.
     */
    private fun onNativeAdLoaded(
        entity: GoogleNativeAdEntity,
        failure: (Throwable) -> Unit,
        success: (GoogleAdEntity) -> Unit,
        it: NativeAd
    ) {
        daoCrud {
            // If mediaContent is null, the video check is skipped and the ad is accepted.
            if (entity.context.placement.type() == AdPlacementType.EMBEDDED && (it.mediaContent != null && it.mediaContent!!.hasVideoContent())) {
                it.destroy()
                failure(EmptyDataException())
                return@daoCrud
            }
            entity.content?.nativeAd = it
            success(entity)
        }
    }
    /**
     * Converts entity sizes to SDK sizes one for one, skipping null entries. For example,
     * Size(320, 50) becomes AdSize(320, 50). An empty input returns an empty array.
     */
    private fun toAdSizes(adSizes: ArrayList<Size>): Array<AdSize> = if (adSizes.isEmpty()) {
        arrayOf()
    } else {
        adSizes.mapNotNull { it?.let { AdSize(it.width, it.height) } }.toTypedArray()
    }

    /**
     * Fails at once when content, adUnit or adUnitId is null, or when the entity is neither a
     * banner nor a native entity. The try blocks catch only exceptions thrown while the loader is
     * built and the load is started. These are printed, recorded in Crashlytics and passed to
     * failure. Errors that happen later arrive through the listeners' onAdFailedToLoad.
     */
    override fun fetch(
        incompleteAd: ExternalAdEntity,
        success: (entity: ExternalAdEntity) -> Unit,
        failure: (Throwable) -> Unit
    ) {
        incompleteAd.content?.adUnit?.adUnitId?.let { adUnitId ->
            if (incompleteAd is GoogleBannerAdEntity) {
                try {
                    loadBannerAd(incompleteAd, adUnitId, success, failure)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    failure(e)
                }
            } else if (incompleteAd is GoogleNativeAdEntity) {
                try {
                    loadNativeAd(incompleteAd, adUnitId, success, failure)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    failure(e)
                }
            } else {
                failure(EmptyDataException("incorrect entity received in GoogleAdGateway"))
            }
        } ?: failure(EmptyDataException("incorrect entity received in GoogleAdGateway"))
    }
}
