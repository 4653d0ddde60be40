/*
 * Settings for campaign eligibility: foreground and background sync intervals in minutes, an
 * optional URL, and the default for tracking creations.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

data class CampaignEligibilityConfig(
  var fgSyncFrequencyInMinutes: Int,
  var bgSyncFrequencyInMinutes: Int,
  var trackCreations: Boolean? = false,
  var url: String? = null
) : Entity()
