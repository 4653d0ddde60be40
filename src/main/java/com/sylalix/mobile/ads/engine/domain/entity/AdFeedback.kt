package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

/**
 * Both fields default to null, so an empty AdFeedback() is valid.
 */
data class AdFeedback(
   val feedbackUrl: String? = null,
   val infoLabel: InfoLabel? = null
) : Entity() {

   // Only tells whether a feedback URL is set, not the URL itself
   override fun toString(): String {
      return "AdFeedback(feedbackUrl=${feedbackUrl != null}, infoLabel=$infoLabel)"
   }
}
