/*
 * Sets up ad serving when the app starts. A gate on remote config and the app-open count decides
 * whether anything runs. If it passes, the ad engine is set up first, then the Google and Audience
 * Network SDKs, and Glide is given a larger memory budget. This object is passed to the engine as
 * its link resolver, so the engine calls isDeepLink to classify ad URLs. Sponsored-content
 * validators, the converter and the per-type gateways are registered only after AdEngine.init
 * returns. release drops the cached state by clearing Glide memory and releasing the engine.
 */
package com.sylalix.mobile.appbase

import android.app.Application

import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sylalix.mobile.ads.engine.AdEngine
import com.sylalix.mobile.ads.engine.AdEntityPropertyValidatorFactory
import com.sylalix.mobile.ads.engine.PropertyValidatorFactory
import com.sylalix.mobile.ads.engine.core.Releasable
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacement
import com.sylalix.mobile.ads.engine.repo.dto.converter.SponsoredAdConverterFactory
import com.sylalix.mobile.ads.engine.repo.gateway.AdEngineGatewayFactory
import com.sylalix.mobile.ads.legacy.AudienceNetworkInitializeHelper
import com.sylalix.mobile.ads.pv.PVAdEngineLocalConfig
import com.sylalix.mobile.ads.pv.PVAdEngineRemoteConfig
import com.sylalix.mobile.ads.pv.PVAdPlacement
import com.sylalix.mobile.ads.pv.PVSponsoredAdContentType
import com.sylalix.mobile.ads.pv.PVSponsoredAdContentTypeValidator
import com.sylalix.mobile.ads.pv.PVSponsoredAdConverter
import com.sylalix.mobile.ads.pv.gateway.DiscoveryGateway
import com.sylalix.mobile.ads.pv.gateway.PeopleGateway
import com.sylalix.mobile.ads.pv.gateway.PostGateway
import com.sylalix.mobile.ads.pv.gateway.ProductGateway
import com.sylalix.mobile.ads.pv.gateway.SpaceGateway
import com.sylalix.mobile.ads.pv.gateway.TopicGateway
import com.sylalix.mobile.analytics.AppMetrics
import com.sylalix.mobile.utils.Util

import java.net.URLDecoder

object AdEngineInitializer : AdEngine.LinkResolver, Releasable {

    @JvmStatic
    fun init() {
        try {
            init(AppContext.getInstance(), false)
        } catch (e: Exception) {
            e.printStackTrace()
            // IllegalAccessException, which the two-argument init declares, is only printed, while
            // any other Exception is also recorded in Crashlytics. Nothing is rethrown, so a
            // failed setup leaves the app running without ads.
            if (e !is IllegalAccessException)
                FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    @Throws(IllegalAccessException::class)
    fun init(application: Application, useMocks: Boolean) {
        // When the gate is closed nothing below runs, including the Glide memory change, so no ad
        // SDK is started.
        if (!canShowAds())
            return

        initAdEngine(application, useMocks)
        initGoogleAds(application)
        initFacebookAds(application)

        Glide.get(application).setMemoryCategory(MemoryCategory.HIGH)
    }

    /**
     * Both conditions must hold: remote config must enable ads, and the app must have been opened
     * at least the configured minimum number of times. For example, a minimum of 3 with a count of
     * 2 gives false, and a count of 3 gives true.
     */
    private fun canShowAds(): Boolean {
        val appOpenCount = AppMetrics.getInstance().appOpenCount
        val minCount = PVAdEngineRemoteConfig.minimumAppOpenCountToServeAds
        return PVAdEngineRemoteConfig.isEnabled && appOpenCount >= minCount
    }

    @Throws(IllegalAccessException::class)
    private fun initAdEngine(application: Application, useMocks: Boolean) {
        // The mock flag is stored on the URL factory before configUrl is read for the Properties
        // below.
        PVAdEngineLocalConfig.UrlFactory.useMocks = useMocks

        // Only these four placements are handed to the engine.
        val placements = arrayListOf<AdPlacement>().apply {
            add(PVAdPlacement.HOME_PGI)
            add(PVAdPlacement.SHORTS_PGI)
            add(PVAdPlacement.CARD_EMBEDDED)
            add(PVAdPlacement.ASTON_BAND)
        }

        // The connection and read/write timeouts share the single request timeout from Util. The
        // retry count and back-pressure come from the upsert request settings.
        val aadEngineProperties = AdEngine.Properties(
            context = application,
            isEnabled = true,
            enableViewabilityMeasurement = true,
            useMocks = useMocks,
            engineConfigUrl = PVAdEngineLocalConfig.UrlFactory.configUrl,
            placements = placements,
            linkResolver = this,
            AdEngine.NetworkProperties(
                connectionTimeOutInMs = Util.getRequestTimeOut().toLong(),
                readWriteTimeOutInMs = Util.getRequestTimeOut().toLong(),
                maxRetries = Util.getUpsertRequestMaxRetryCount(),
                backPressure = Util.getUpsertRequestBackoffMultiplier().toLong(),
            )
        )
        // Sponsored-content registration follows engine init in this method, so it is not reached
        // if init throws.
        AdEngine.init(aadEngineProperties)

        registerSponsoredContentConfig()
    }

    private fun initFacebookAds(application: Application) {
        // Checked first so that a repeated init call does not build and start Audience Network a
        // second time.
        if(!AudienceNetworkAds.isInitialized(application)) {
            AudienceNetworkAds
                .buildInitSettings(application)
                .withInitListener(AudienceNetworkInitializeHelper())
                .initialize()
        }
    }

    private fun initGoogleAds(application: Application) {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(application) {}

        // Ads start muted, and the volume of 0.3 is on the SDK's 0 to 1 scale.
        MobileAds.setAppMuted(true)
        MobileAds.setAppVolume(0.3f)
    }

    private fun registerSponsoredContentConfig() {
        //PROPERTY VALIDATOR
        AdEntityPropertyValidatorFactory.register("sponsoredContentType",
            PropertyValidatorFactory().apply {
                // Validators for the sponsoredContentType property are registered under that key,
                // and PVSponsoredAdContentTypeValidator is the only one added.
                this.addValidator(PVSponsoredAdContentTypeValidator())
            }
        )

        //DATA CONVERTER
        SponsoredAdConverterFactory.converterBuilder = {
                context, adEntity -> PVSponsoredAdConverter(context, adEntity)
        }
        // Each sponsored content type value is mapped to its own gateway, six in all. The
        // converter lambda above builds a new PVSponsoredAdConverter from the context and ad
        // entity on each call.
        AdEngineGatewayFactory.registerSponsored(PVSponsoredAdContentType.POST.value, PostGateway())
        AdEngineGatewayFactory.registerSponsored(PVSponsoredAdContentType.PEOPLE.value, PeopleGateway())
        AdEngineGatewayFactory.registerSponsored(PVSponsoredAdContentType.SPACE.value, SpaceGateway())
        AdEngineGatewayFactory.registerSponsored(PVSponsoredAdContentType.TOPIC.value, TopicGateway())
        AdEngineGatewayFactory.registerSponsored(PVSponsoredAdContentType.PRODUCT.value, ProductGateway())
        AdEngineGatewayFactory.registerSponsored(PVSponsoredAdContentType.DISCOVER.value, DiscoveryGateway())
    }

    private const val URL_MACRO_OADEST = "oadest="
    override fun isDeepLink(url: String): Boolean {
        if (url.isEmpty()) return false

        // Lowercasing first makes the marker search and the prefix checks case-insensitive.
        // Percent escapes still decode, because their hex digits are read without regard to case.
        val lowerCaseUrl = url.lowercase()
        val link =
            if (lowerCaseUrl.contains(URL_MACRO_OADEST))
                // Everything after the first "oadest=" is taken as the destination and
                // URL-decoded. For example, "x?oadest=abc%3A1" becomes "abc:1" after lowercasing
                // and decoding. A malformed escape raises IllegalArgumentException, and then the
                // whole lowercased URL is checked instead.
                try { URLDecoder.decode(lowerCaseUrl.substring(lowerCaseUrl.indexOf(URL_MACRO_OADEST) + URL_MACRO_OADEST.length), "UTF-8") } catch (e: IllegalArgumentException) { lowerCaseUrl }
            else
                lowerCaseUrl

        // Only the app's own scheme or the app's website host over http or https counts as a deep
        // link. Any other host or scheme returns false.
        val isDeepLink = when {
            link.startsWith("publicvibe:") -> true
            link.startsWith("http://www.publicvibe.com") -> true
            link.startsWith("https://www.publicvibe.com") -> true
            else -> false
        }

        return isDeepLink
    }

    /**
     * clear the ad related data. Clears cache
     */
    override fun release() {
        // Only Glide's in-memory cache is cleared here, and the MemoryCategory set in init stays
        // as it is.
        Glide.get(AppContext.getInstance()).clearMemory()
        AdEngine.release()
    }

}
