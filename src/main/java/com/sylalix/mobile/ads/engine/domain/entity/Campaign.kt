/*
 * Combines a campaign's eligibility rules with its current session to decide whether it may still
 * serve. With null eligibility every check is false, so such a campaign is active only while it
 * has no session.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

class Campaign(
    val id: String,
    var eligibility: CampaignEligibility? = CampaignEligibility(id = id),
    var session: CampaignSession? = null
) : Entity() {

  fun canTrackCreations(): Boolean = eligibility?.canTrackCreations ?: false

  private fun isAlwaysActive(): Boolean = eligibility?.isAlwaysActive() ?: false

  private fun isSessionActive(): Boolean = session?.let { eligibility?.isSessionActive(it) } ?: false

  private fun isSessionLess(): Boolean = session == null

  fun isImpressionLimitReached(): Boolean = session?.let { eligibility?.isImpressionLimitReached(it) } ?: false

  fun isWithinImpressionLimit(): Boolean = !isImpressionLimitReached()

  fun isActive(): Boolean = isAlwaysActive() || isSessionActive() || isSessionLess()

  fun isSessionBound(): Boolean = !isAlwaysActive()

  fun isExpiredByAnyLimit(): Boolean = !isActive() || isImpressionLimitReached()

  /**
   * Activity is checked first, so an always-active campaign reports ACTIVE even past its
   * impression limit; EXPIRED_IMPRESSIONS needs an inactive campaign that has reached its limit.
   */
  fun state(): State = when {
    isActive() -> State.ACTIVE
    isImpressionLimitReached() -> State.EXPIRED_IMPRESSIONS
    else -> State.EXPIRED
  }

  override fun toString(): String = "{id-${id}-eligibility-$eligibility-session=$session}"

  enum class State {
    ACTIVE, EXPIRED_IMPRESSIONS, EXPIRED
  }
}
