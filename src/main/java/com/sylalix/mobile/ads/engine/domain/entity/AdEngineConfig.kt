/*
 * Holds the ad engine's configuration as a data class extending Entity. Every property defaults to
 * null, false or zero, so an instance can be built with no arguments. The first eight properties
 * are var and can be reassigned later, while the rest are fixed once constructed. Placement
 * settings sit in a HashMap keyed by String.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

import java.util.HashMap

data class AdEngineConfig(
    var version: String? = null,
    var viewabilityMeasureConfig: ViewabilityMeasureConfig? = null,
    var campaignEligibilityConfig: CampaignEligibilityConfig? = null,
    var placementsConfig: HashMap<String, AdPlacementConfig>? = null,
    var publicEncryptionKey: PublicEncryptionKey? = null,
    var enableCompression: Boolean = false,
    var errorCodeConfig: ErrorCodeConfig? = null,
    var reportAdsMenu: ReportAdMenuEntity? = null,
    val advertisementUrl: String? = null,
    val appsOnDeviceConfig: AppsOnDeviceConfig? = null,
    val externalVideoMinimumAutoplayPercentageConfig: ExternalVideoAutoPlayPercentageConfig? = null,
    val enableFBBidding: Boolean = false,
    val externalBrowsers: List<String>? = null,
    val adCtaPageTimeSpentTimeoutInMs: Long = 0,
) : Entity()
