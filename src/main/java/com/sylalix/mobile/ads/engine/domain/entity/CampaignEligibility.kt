/*
 * Judges a campaign session against an impression limit and a session length in seconds, where a
 * value of zero or below lifts the limit. canTrackCreations defaults to the engine's configured
 * flag and is left out of equality and hashing.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.AdEngine
import com.sylalix.mobile.ads.engine.core.Entity

class CampaignEligibility(
    val id: String,
    val canTrackCreations: Boolean = AdEngine.config?.campaignEligibilityConfig?.trackCreations ?: false,
    val impressionLimit: Int = -1,
    val sessionTime: Long = -1
): Entity() {
    fun isAlwaysActive(): Boolean = impressionLimit <= 0 || sessionTime <= 0

    override fun equals(other: Any?): Boolean = if (this === other)
        true
    else matchingType(other) { id == it.id && impressionLimit == it.impressionLimit && sessionTime == it.sessionTime }

    override fun hashCode(): Int = 31 * (31 * (id.hashCode()) + impressionLimit) + sessionTime.hashCode()

    fun isImpressionLimitReached(session: CampaignSession): Boolean = impressionLimit > 0 && session.impressions >= impressionLimit

    /**
     * A session with no recorded first impression counts as active; with sessionTime 60 it stays
     * active until 60000 ms after firstImpressionTime.
     */
    fun isSessionActive(session: CampaignSession): Boolean = isAlwaysActive() || session.firstImpressionTime <= 0 || session.run { System.currentTimeMillis() - firstImpressionTime < sessionTime * 1000 }

    override fun toString(): String = "{id-$id-canTrackCreations-$canTrackCreations-impressionLimit-$impressionLimit-sessionTime-$sessionTime}"
}
