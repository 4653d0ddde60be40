/*
 * Forwards Google Mobile Ads callbacks for a Google ad entity to an AdTracker. Clicks, closes and
 * impressions are tracked, and a failed load reports an EmptyDataException through failure.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.sylalix.mobile.ads.engine.core.daoCrud
import com.sylalix.mobile.ads.engine.domain.entity.GoogleAdEntity
import com.sylalix.mobile.ads.engine.domain.track.AdTracker
import com.sylalix.mobile.ads.view.AdViewOps

/**
 * The property is open so subclasses can narrow the entity type.
 */
internal open class GoogleAdListener<T: GoogleAdEntity>(open val googleAdEntity: T, val failure: (Throwable) -> Unit): AdListener() {

  protected val tracker: AdTracker<T> = AdTracker()

  override fun onAdClicked() {
    AdViewOps.handleAppWentToBackgroundWhenAdIs(googleAdEntity)
    tracker.onClick(googleAdEntity)
  }

  override fun onAdClosed() {
    tracker.onClose(googleAdEntity)
    // Tracking runs before the superclass callback.
    super.onAdClosed()
  }

  override fun onAdFailedToLoad(adError: LoadAdError) {
    daoCrud {
      // The LoadAdError is not passed on, so callers see only an empty-data failure.
      failure(EmptyDataException())
    }
  }

  override fun onAdImpression() {
    tracker.onImpression(googleAdEntity)
    super.onAdImpression()
  }
}
