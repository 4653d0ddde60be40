/*
 * Tracks, per campaign, how many creations and impressions happened and when the first impression
 * occurred, and tells whether the session time limit has passed. The companion factories take a
 * CampaignEligibility and an optional prior session and return a new copy with one counter raised
 * by one. When there is no prior session they seed a fresh one from the eligibility. Equality and
 * hashing use only id, so snapshots of one campaign with different counts compare equal.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

data class CampaignSession(
    val id: String,
    val creations: Int,
    val impressions: Int,
    val firstImpressionTime: Long,
    val sessionLimitInSeconds: Long
) : Entity() {

    /**
     * The limit is turned into milliseconds, so 30 seconds means 30000 ms; while
     * firstImpressionTime is still 0 the elapsed value equals the current epoch time, which
     * reports expired.
     */
    fun isExpiredByTime(): Boolean =
        (System.currentTimeMillis() - firstImpressionTime) >= (sessionLimitInSeconds * 1000)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CampaignSession

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Gives output such as
     * {id-a-creations-1-impressions-0-firstImpressionTime-0-sessionLimitInSeconds-30}.
     */
    override fun toString(): String {
        return "{" +
                "id-$id" +
                "-creations-$creations" +
                "-impressions-$impressions" +
                "-firstImpressionTime-$firstImpressionTime" +
                "-sessionLimitInSeconds-$sessionLimitInSeconds" +
                "}"
    }


    companion object {

        /**
         * A new session starts with one creation, no impressions and firstImpressionTime 0, which
         * marks that no impression has happened yet.
         */
        fun updateWithCreations(
            campaignEligibility: CampaignEligibility,
            existingCampaignSession: CampaignSession?
        ): CampaignSession {
            return existingCampaignSession?.copy(
                creations = existingCampaignSession.creations + 1
            ) ?: CampaignSession(
                id = campaignEligibility.id,
                creations = 1,
                impressions = 0,
                firstImpressionTime = 0,
                sessionLimitInSeconds = campaignEligibility.sessionTime
            )
        }

        fun updateWithImpressions(
            campaignEligibility: CampaignEligibility,
            existingCampaignSession: CampaignSession?
        ): CampaignSession {

            // A session that so far has only creations gets its clock started now; otherwise the
            // earlier time is kept.
            val firstImpressionTime: Long = if (existingCampaignSession?.impressions == 0) {
                System.currentTimeMillis()
            } else {
                existingCampaignSession?.firstImpressionTime
                    ?: System.currentTimeMillis()
            }

            return existingCampaignSession?.copy(
                impressions = existingCampaignSession.impressions + 1,
                firstImpressionTime = firstImpressionTime
            ) ?: CampaignSession(
                id = campaignEligibility.id,
                creations = if (campaignEligibility.canTrackCreations) 1 else 0,
                impressions = 1,
                firstImpressionTime = System.currentTimeMillis(),
                sessionLimitInSeconds = campaignEligibility.sessionTime
            )
        }
    }
}
