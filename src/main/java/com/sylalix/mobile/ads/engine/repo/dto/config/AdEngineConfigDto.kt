/*
 * Converts the ad engine configuration, as parsed from JSON through the Gson annotations, into the
 * domain AdEngineConfig. Each nested block DTO converts itself, and toAdEngineConfig puts the
 * results together. Some absent blocks are replaced by a domain object built with its defaults,
 * while others stay null. The placements block is handed this whole DTO, so its conversion can
 * also read the top-level fields.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject
import com.sylalix.mobile.ads.engine.domain.entity.AdEngineConfig
import com.sylalix.mobile.ads.engine.domain.entity.CampaignEligibilityConfig
import com.sylalix.mobile.ads.engine.domain.entity.ErrorCodeConfig
import com.sylalix.mobile.ads.engine.domain.entity.PublicEncryptionKey
import com.sylalix.mobile.ads.engine.domain.entity.ViewabilityMeasureConfig

/**
 * Each property takes the JSON key in its SerializedName, and several Kotlin names differ from
 * their keys, such as sdkMinimumAutoplayPercent being read into
 * externalVideoMinimumAutoplayPercent and adLpTimespentTimeoutMS into adCtaPageTimeSpentTimeoutMS.
 * Booleans default to false and the time-spent timeout to 0, so a missing key gives those values
 * rather than null.
 */
data class AdEngineConfigDto(
    @SerializedName("version") val version: String? = null,
    @SerializedName("omSdkConfig") val omSdkConfig: OpenMeasurementConfigDto? = null,
    @Deprecated("need to check with BE")
    @SerializedName("fetchCampaignData") val fetchCampaignData: CampaignSyncConfigDto? = null,
    @SerializedName("placementConfig") val placementsConfig: PlacementsConfigDto? = null,
    @SerializedName("reportAdsMenu") val reportAdsMenu: ReportAdsMenuConfigDto? = null,
    @SerializedName("encryption") val encryption: EncryptionConfigDto? = null,
    @SerializedName("errorCodes") val errorCodes: ErrorCodesConfigDto? = null,
    @SerializedName("enableGzipCompression") val enableGzipCompression: Boolean = false,
    @SerializedName("campaignSyncBgIntervalInMinutes") val campaignSyncBgIntervalInMinutes: String? = null,
    @SerializedName("campaignSyncFgIntervalInMinutes") val campaignSyncFgIntervalInMinutes: String? = null,
    @SerializedName("fetchCampaignDataUrl") val fetchCampaignDataUrl: String? = null,
    @SerializedName("enableSoftCounter") val enableSoftCounter: Boolean = false,
    @SerializedName("advertisementUrl") val advertisementUrl: String? = null,
    @SerializedName("appsOnDevice") val appsOnDevice: AppsOnDeviceConfigDto? = null,
    @SerializedName("sdkMinimumAutoplayPercent") val externalVideoMinimumAutoplayPercent: ExternalVideoMinimumAutoPlayPercentageConfigDto? = null,
    @SerializedName("sdkTimeout") val externalAdRequestTimeouts: ExternalAdRequestTimeOutsDto? = null,
    @SerializedName("enableFBBidding") val enableFBBidding: Boolean = false,
    @SerializedName("externalBrowsers") val externalBrowsers: List<String>? = null,
    @SerializedName("adLpTimespentTimeoutMS") val adCtaPageTimeSpentTimeoutMS: Long = 0
) : DataTransferObject() {
    // Falls back to the flat campaign sync fields when no fetchCampaignData block is present
    fun toAdEngineConfig(): AdEngineConfig {
        // The sync intervals arrive as strings and are parsed with toIntOrNull, so "15" gives 15,
        // while a missing value or a non-numeric one such as "15m" gives 0. Viewability,
        // encryption key and error code configs fall back to default instances. Placements, report
        // menu, apps-on-device and autoplay-percentage configs are left null when their block is
        // absent.
        return AdEngineConfig(
            version = version,
            viewabilityMeasureConfig = omSdkConfig?.toViewabilityMeasureConfig()
                ?: ViewabilityMeasureConfig(),
            campaignEligibilityConfig = fetchCampaignData?.toCampaignSyncConfig()
                ?: CampaignEligibilityConfig(
                    fgSyncFrequencyInMinutes = campaignSyncFgIntervalInMinutes?.toIntOrNull()
                        ?: 0,
                    bgSyncFrequencyInMinutes = campaignSyncBgIntervalInMinutes?.toIntOrNull()
                        ?: 0,
                    trackCreations = enableSoftCounter,
                    url = fetchCampaignDataUrl
                ),
            placementsConfig = placementsConfig?.toPlacementConfigs(this),
            publicEncryptionKey = encryption?.toEncryptionConfig() ?: PublicEncryptionKey(),
            enableCompression = enableGzipCompression,
            errorCodeConfig = (errorCodes?.toErrorCodeConfig() ?: ErrorCodeConfig()),
            reportAdsMenu = reportAdsMenu?.toReportMenuEntity(),
            advertisementUrl = advertisementUrl,
            appsOnDeviceConfig = appsOnDevice?.toAppsOnDeviceConfig(),
            externalVideoMinimumAutoplayPercentageConfig = externalVideoMinimumAutoplayPercent?.toExternalVideoMinimumAutoPlayPercentageConfig(),
            enableFBBidding = enableFBBidding,
            externalBrowsers = externalBrowsers,
            adCtaPageTimeSpentTimeoutInMs = adCtaPageTimeSpentTimeoutMS
        )
    }
}
