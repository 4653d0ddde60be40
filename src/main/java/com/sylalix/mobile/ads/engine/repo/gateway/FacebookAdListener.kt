/*
 * Connects Facebook Audience Network load and interaction callbacks to an ad entity. A load
 * succeeds only if the callback's ad is the instance being prepared and the subclass does not mark
 * it unsupported. When it succeeds, onAdReady stores the ad and success is called. Errors before
 * the entity reaches CONSIDERED report failure, and later errors are only tracked.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.sylalix.mobile.ads.engine.core.daoCrud
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.FacebookAdEntity
import com.sylalix.mobile.ads.engine.domain.track.AdTracker
import com.sylalix.mobile.ads.view.AdViewOps

internal abstract class FacebookAdListener<T : FacebookAdEntity, S : Ad>(val facebookAd: T, val cookingAd: S, val success: (FacebookAdEntity) -> Unit, val failure: (Throwable) -> Unit) : AdListener {

  /**
   * Subclasses override this to reject loaded creatives they cannot show.
   */
  protected open val isUnsupported: Boolean
    get() = false

  protected val tracker: AdTracker<T> = AdTracker()

  override fun onAdClicked(ad: Ad?) {
    AdViewOps.handleAppWentToBackgroundWhenAdIs(facebookAd)
    tracker.onClick(facebookAd)
  }

  override fun onAdLoaded(ad: Ad?) {
    daoCrud {
      // A callback for a different instance fails the load, so the wrong ad is never stored.
      if (cookingAd != ad) {
        failure(EmptyDataException("Received a different $ad instead of $cookingAd"))
      } else if (isUnsupported) {
        failure(EmptyDataException("Unsupported facebook ad $ad"))
      } else {
        onAdReady(cookingAd)
        success(facebookAd)
      }
    }
  }

  override fun onError(ad: Ad?, error: AdError?) {
    daoCrud {
      // At or past CONSIDERED in enum order, the ad was already handed out, so failure is not
      // called again and the error is logged as a render error.
      if (facebookAd.state().ordinal >= AdEntity.AdState.CONSIDERED.ordinal) {
        tracker.onError(
            facebookAd,
            AdTracker.extrasWith(
                AdTracker.ErrorReason.CONTENT_RENDER_ERROR,
                "Already served ad $facebookAd received error $error"
            )
        )
      } else {
        failure(EmptyDataException())
      }
    }
  }

  override fun onLoggingImpression(ad: Ad?) {
    tracker.onImpression(facebookAd)
  }

  abstract fun onAdReady(ad: S)
}
