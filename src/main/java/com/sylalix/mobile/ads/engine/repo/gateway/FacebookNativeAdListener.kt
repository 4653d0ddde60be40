/*
 * Handles Facebook native ads. It rejects some creatives and records the loaded ad's external
 * content type.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import com.facebook.ads.NativeAd
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementType
import com.sylalix.mobile.ads.engine.domain.entity.FacebookAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.FacebookNativeAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.aspectRatioToExternalAdContentType

internal class FacebookNativeAdListener(
  facebookAd: FacebookNativeAdEntity,
  cookingAd: NativeAd,
  success: (FacebookAdEntity) -> Unit,
  failure: (Throwable) -> Unit
) : FacebookNativeAdBaseListener<FacebookNativeAdEntity, NativeAd>(
  facebookAd, cookingAd, success, failure
) {
  /**
   * Non-image creatives are unsupported only in EMBEDDED or ASTON_BAND placements. For example, a
   * video creative in an EMBEDDED placement makes onAdLoaded call failure, while an IMAGE creative
   * passes for any placement.
   */
  override val isUnsupported: Boolean
    get() =
      cookingAd.adCreativeType != NativeAd.AdCreativeType.IMAGE &&
          (facebookAd.placement.type() == AdPlacementType.EMBEDDED ||
              facebookAd.placement.type() == AdPlacementType.ASTON_BAND)

  override fun onAdReady(ad: NativeAd) {
    facebookAd.content?.nativeAd = cookingAd
    // The content type is derived from the loaded ad's aspect ratio and is set after the ad is
    // stored.
    facebookAd.externalContentType =
        aspectRatioToExternalAdContentType(facebookAd, cookingAd.aspectRatio)
  }
}
