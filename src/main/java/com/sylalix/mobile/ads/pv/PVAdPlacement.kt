/*
 * Declares the ad placements the app registers with the ad engine, each with a name and a
 * placement type. config() resolves a fresh config from AdEngine on every call and stores it in
 * the enum constant, and isDefaultConfig reads that stored value. isDefaultConfig therefore
 * returns false until config() has run at least once. Enum constants are single instances, so the
 * stored config is shared across the whole process.
 */
package com.sylalix.mobile.ads.pv

import com.sylalix.mobile.ads.engine.AdEngine
import com.sylalix.mobile.ads.engine.domain.entity.AdEngineConfig
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacement
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementConfig
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementType

enum class PVAdPlacement(private val placementName: String, private val type: AdPlacementType) :
    AdPlacement {
    CARD_EMBEDDED("full-card", AdPlacementType.EMBEDDED),
    HOME_PGI("home-pgi", AdPlacementType.PGI),
    SHORTS_PGI("shorts-pgi", AdPlacementType.PGI),
    ASTON_BAND("aston-band", AdPlacementType.ASTON_BAND),
    ;

    /**
     * Holds the last result of config(); null until the first call.
     */
    private var config: AdPlacementConfig? = null

    override fun getName(): String = placementName

    override fun type(): AdPlacementType = type

    override fun config(): AdPlacementConfig {
        val resolveConfig = resolveConfig()
        config = resolveConfig
        return resolveConfig
    }

    override fun isDefaultConfig(): Boolean {
        val currentConfig = config

        if (currentConfig != null) {
            return currentConfig.isDefault
        } else {
            return false
        }
    }

    /**
     * Looks up the placement by its lowercased name, for example "home-pgi". If the engine config,
     * the placements map or the entry is missing, it builds a new AdPlacementConfig holding only
     * the URLs from getUrls(type). When the engine properties ask for mocks and an entry exists,
     * only its request URLs are swapped. getUrls chooses mock or prod by UrlFactory.useMocks,
     * which is a separate flag from the engine properties flag checked here.
     */
    private fun resolveConfig(): AdPlacementConfig {
        val adConfig: AdEngineConfig? = AdEngine.getConfig()

        var _config: AdPlacementConfig? = null

        if (adConfig != null) {
            adConfig.placementsConfig?.let { placements ->
                _config = placements[placementName.lowercase()]
                val mocks = AdEngine.getProperties()
                if (mocks != null) {
                    if (mocks.useMocks) {
                        _config = _config?.copy(requestUrls = PVAdEngineLocalConfig.UrlFactory.getUrls(type))
                    }
                }
            }
        }

        return _config ?: AdPlacementConfig(requestUrls = PVAdEngineLocalConfig.UrlFactory.getUrls(type))
    }
}
