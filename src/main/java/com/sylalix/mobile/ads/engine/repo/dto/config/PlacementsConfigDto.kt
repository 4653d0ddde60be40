/*
 * Gathers the four fixed placement sections of the config response into a map keyed by lower-cased
 * label. Each present section is converted with the shared response, and sections that are absent
 * or yield no label are left out.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementConfig
import java.util.HashMap

data class PlacementsConfigDto(
    @SerializedName("home-pgi")val homePgi: PlacementConfigDto? = null,
    @SerializedName("shorts-pgi")val shortsPgi: PlacementConfigDto? = null,
    @SerializedName("full-card")val fullCard: PlacementConfigDto? = null,
    @SerializedName("aston-band")val astonBand: PlacementConfigDto? = null
): DataTransferObject() {
    // Placements without a label are skipped; labels are keyed in lower case
    private fun HashMap<String,AdPlacementConfig>.putPlacementConfig(configDto: PlacementConfigDto,response: AdEngineConfigDto){
        val config = configDto.toPlacementConfig(response)
        config.label?.let {
            // Lower-casing makes labels that differ only in case share one key, so a later put
            // overwrites the earlier entry.
            put(it.lowercase(), config)
        }
    }
    fun toPlacementConfigs(response: AdEngineConfigDto): HashMap<String, AdPlacementConfig>{
        val placementConfigs = HashMap<String,AdPlacementConfig>()
        // Sections are added in the order home, shorts, full-card, aston-band, so on a key clash
        // the later section wins.
        homePgi?.let {config->
            placementConfigs.putPlacementConfig(config,response)
        }
        shortsPgi?.let {config->
            placementConfigs.putPlacementConfig(config,response)
        }
        fullCard?.let {config->
            placementConfigs.putPlacementConfig(config,response)
        }
        astonBand?.let {config->
            placementConfigs.putPlacementConfig(config,response)
        }
        // The map is empty when all four sections are null or unlabelled.
        return placementConfigs
    }
}
