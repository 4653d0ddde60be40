/*
 * Holds one process-wide cached instance of each ad gateway, creating it on first request and
 * returning that same instance afterwards. Each getter reads its cached field, and if the field is
 * null it constructs a new gateway, stores it and returns it. Sponsored gateways work differently:
 * the factory never constructs them, and callers register them per content type and look them up
 * by that key. After release tears everything down, any getter builds a fresh instance, and
 * sponsored types must be registered again.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import com.sylalix.mobile.ads.engine.core.Releasable

object AdEngineGatewayFactory : Releasable {
    private var adEngineConfigGateway: AdEngineConfigGateway? = null
    private var adEngineTrackGateway: AdEngineTrackGateway? = null
    private var adFeedbackGateway: AdFeedbackGateway? = null
    private var adTrackGateway: AdTrackGateway? = null
    private var adsGateway: AdsGateway? = null
    private var campaignEligibilityGateway: CampaignEligibilityGateway? = null
    private var compositeAdsGateway: CompositeAdsGateway? = null
    private var facebookAdGateway: FacebookAdGateway? = null
    private var googleAdGateway: GoogleAdGateway? = null
    private var imageGateway: ImageGateway? = null
    /**
     * Keyed by sponsored content type string; it is filled only by registerSponsored and emptied
     * only by release.
     */
    private var sponsoredContentGateways: HashMap<String, SponsoredAdGateway<*>> = hashMapOf()
    private var videoGateway: VideoGateway? = null
    private var viewabilityMeasurementGateway: ViewabilityMeasurementGateway? = null

    /**
     * The first call constructs and caches the gateway, and later calls return the cached one
     * until release sets the field back to null. The other parameterless getters below follow the
     * same pattern.
     */
    fun getAdEngineConfigGateway(): AdEngineConfigGateway {
        return adEngineConfigGateway ?: let {
            val adEngineConfigGateway = AdEngineConfigGateway()
            this.adEngineConfigGateway = adEngineConfigGateway
            adEngineConfigGateway
        }
    }

    fun getAdEngineTrackGateway(): AdEngineTrackGateway {
        return adEngineTrackGateway ?: let {
            val adEngineTrackGateway = AdEngineTrackGateway()
            this.adEngineTrackGateway = adEngineTrackGateway
            adEngineTrackGateway
        }
    }

    fun getAdTrackGateway(): AdTrackGateway {
        return adTrackGateway ?: let {
            val trackGateway = AdTrackGateway()
            this.adTrackGateway = trackGateway
            trackGateway
        }
    }

    fun getAdsGateway(): AdsGateway {
        return adsGateway ?: let {
            val adsGateway = AdsGateway()
            this.adsGateway = adsGateway
            adsGateway
        }
    }

    fun getCampaignEligibilityGateway(): CampaignEligibilityGateway {
        return campaignEligibilityGateway ?: let {
            val campaignEligibilityGateway = CampaignEligibilityGateway()
            this.campaignEligibilityGateway = campaignEligibilityGateway
            campaignEligibilityGateway
        }
    }

    fun getCompositeAdsGateway(): CompositeAdsGateway {
        return compositeAdsGateway ?: let {
            val compositeAdsGateway = CompositeAdsGateway()
            this.compositeAdsGateway = compositeAdsGateway
            compositeAdsGateway
        }
    }

    fun getFacebookAdGateway(): FacebookAdGateway {
        return facebookAdGateway ?: let {
            val facebookAdGateway = FacebookAdGateway()
            this.facebookAdGateway = facebookAdGateway
            facebookAdGateway
        }
    }

    fun getFeedbackGateway(): AdFeedbackGateway {
        return adFeedbackGateway ?: let {
            val feedbackGateway = AdFeedbackGateway()
            adFeedbackGateway = feedbackGateway
            feedbackGateway
        }
    }

    fun getGoogleAdGateway(): GoogleAdGateway {
        return googleAdGateway ?: let {
            val googleAdGateway = GoogleAdGateway()
            this.googleAdGateway = googleAdGateway
            googleAdGateway
        }
    }

    fun getImageGateway(): ImageGateway {
        return imageGateway ?: let {
            val imageGateway = ImageGateway()
            this.imageGateway = imageGateway
            imageGateway
        }
    }

    /**
     * Returns the cached ViewabilityMeasurementGateway, created on first call like the other
     * gateways.
     */
    fun getOpenMeasurementGateway(): ViewabilityMeasurementGateway {
        return viewabilityMeasurementGateway ?: let {
            val viewabilityMeasurementGateway = ViewabilityMeasurementGateway()
            this.viewabilityMeasurementGateway = viewabilityMeasurementGateway
            viewabilityMeasurementGateway
        }
    }

    /**
     * Returns null when no gateway has been registered for this content type, or after release has
     * cleared the map; no instance is created here.
     */
    fun sponsoredGateway(sponsoredContentType: String): SponsoredAdGateway<*>? {
        return sponsoredContentGateways[sponsoredContentType]
    }

    fun getVideoGateway(): VideoGateway {
        return videoGateway ?: let {
            val videoGateway = VideoGateway()
            this.videoGateway = videoGateway
            videoGateway
        }
    }

    /**
     * Registering a second gateway under the same content type replaces the first, since the map
     * holds one entry per key.
     */
    fun registerSponsored(
        sponsoredContentType: String,
        gateway: SponsoredAdGateway<*>
    ) {
        sponsoredContentGateways[sponsoredContentType] = gateway
    }

    /**
     * Each cached gateway has release called before its field is nulled, so the next getter builds
     * a new instance rather than returning a released one. A gateway that was never created is
     * skipped by the safe call.
     */
    override fun release() {
        adEngineConfigGateway?.release()
        adEngineConfigGateway = null
        adsGateway?.release()
        adsGateway = null
        facebookAdGateway?.release()
        facebookAdGateway = null
        googleAdGateway?.release()
        googleAdGateway = null
        adTrackGateway?.release()
        adTrackGateway = null
        adEngineTrackGateway?.release()
        adEngineTrackGateway = null
        adFeedbackGateway?.release()
        adFeedbackGateway = null
        campaignEligibilityGateway?.release()
        campaignEligibilityGateway = null
        imageGateway?.release()
        imageGateway = null
        videoGateway?.release()
        videoGateway = null
        compositeAdsGateway?.release()
        compositeAdsGateway = null
        viewabilityMeasurementGateway?.release()
        viewabilityMeasurementGateway = null
        // Registered sponsored gateways are only removed from the map; release is not called on
        // them.
        sponsoredContentGateways.clear()
    }
}
