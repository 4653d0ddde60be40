/*
 * Carries an optional feedback URL and label from JSON and converts them to the domain AdFeedback.
 */
package com.sylalix.mobile.ads.engine.repo.dto.ad

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject
import com.sylalix.mobile.ads.engine.domain.entity.AdFeedback
import com.sylalix.mobile.ads.engine.domain.entity.InfoLabel

data class AdFeedbackDto(
    @SerializedName("feedbackUrl")
    val feedbackUrl: String? = null,

    @SerializedName("label")
    val label: InfoLabelDto? = null
) : DataTransferObject() {

    /**
     * A missing label is replaced by a default InfoLabel().
     */
    fun toAdFeedback(): AdFeedback = AdFeedback(
        feedbackUrl = feedbackUrl,
        infoLabel = label?.toAdInfoLabel() ?: InfoLabel()
    )
}
