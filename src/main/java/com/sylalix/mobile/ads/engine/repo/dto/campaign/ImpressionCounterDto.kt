/*
 * Impression counts carried inside CampaignDto. The soft count is serialized under the JSON name
 * softCounter.
 */
package com.sylalix.mobile.ads.engine.repo.dto.campaign

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject

class ImpressionCounterDto(
    @SerializedName("actual") val actual: Int,
    @SerializedName("softCounter") val soft: Int
) : DataTransferObject()
