/*
 * Shared base for Facebook native formats. It adds media download handling on top of the common
 * load, error and tracking logic.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import com.facebook.ads.Ad
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener
import com.sylalix.mobile.ads.engine.domain.entity.FacebookAdEntity

internal abstract class FacebookNativeAdBaseListener<T : FacebookAdEntity, S : NativeAdBase>(
  facebookAd: T,
  cookingAd: S,
  success: (FacebookAdEntity) -> Unit,
  failure: (Throwable) -> Unit
) : FacebookAdListener<T, S>(facebookAd, cookingAd, success, failure),
        NativeAdListener {

  override fun onMediaDownloaded(ad: Ad?) {
    // The precondition is added before the media-ready event is tracked.
    facebookAd.addViewabilityMeasurePrecondition(2)
    tracker.onDownloadableMediaReady(facebookAd)
  }
}
