/*
 * Handles Facebook native banners. Once the base load checks pass, it stores the loaded
 * NativeBannerAd in the entity's content, and stores nothing if content is null.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import com.facebook.ads.NativeBannerAd
import com.sylalix.mobile.ads.engine.domain.entity.FacebookAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.FacebookBannerAdEntity

internal class FacebookBannerAdListener(
  facebookAd: FacebookBannerAdEntity,
  cookingAd: NativeBannerAd,
  success: (FacebookAdEntity) -> Unit,
  failure: (Throwable) -> Unit
) : FacebookNativeAdBaseListener<FacebookBannerAdEntity, NativeBannerAd>(
  facebookAd, cookingAd, success, failure
) {
  override fun onAdReady(ad: NativeBannerAd) {
    facebookAd.content?.nativeBannerAd = cookingAd
  }
}
