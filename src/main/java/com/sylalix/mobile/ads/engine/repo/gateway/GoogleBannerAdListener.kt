/*
 * On a Google banner impression, it records whether the impression came early, tracks creation,
 * and then tracks the impression through the base class.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.GoogleBannerAdEntity

internal class GoogleBannerAdListener(
  override val googleAdEntity: GoogleBannerAdEntity,
  failure: (Throwable) -> Unit
) : GoogleAdListener<GoogleBannerAdEntity>(googleAdEntity, failure) {
  override fun onAdImpression() {
    // This is true for any state whose ordinal comes before CONSIDERED.
    googleAdEntity.firedPrematureObservations = googleAdEntity.state().ordinal < AdEntity.AdState.CONSIDERED.ordinal
    tracker.onCreate(googleAdEntity)
    super.onAdImpression()
  }
}
