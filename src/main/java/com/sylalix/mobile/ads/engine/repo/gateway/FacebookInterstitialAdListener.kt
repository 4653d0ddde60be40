/*
 * Adds interstitial display and dismiss callbacks to the shared Facebook listener. After the base
 * load checks pass, it stores the loaded InterstitialAd in the entity content.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import com.facebook.ads.Ad
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.sylalix.mobile.ads.engine.domain.entity.FacebookAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.FacebookInterstitialAdEntity

internal class FacebookInterstitialAdListener(
  facebookAd: FacebookInterstitialAdEntity,
  cookingAd: InterstitialAd,
  success: (FacebookAdEntity) -> Unit,
  failure: (Throwable) -> Unit
) : FacebookAdListener<FacebookInterstitialAdEntity, InterstitialAd>(facebookAd, cookingAd, success, failure),
    InterstitialAdListener {

  override fun onInterstitialDisplayed(ad: Ad?) {
    tracker.onVisible(facebookAd)
  }

  override fun onInterstitialDismissed(ad: Ad?) {
    // The dismiss listener, if one is set, runs before the vanish event is tracked.
    facebookAd.dismissListener?.invoke(Unit)
    tracker.onVanish(facebookAd)
  }

  override fun onAdReady(ad: InterstitialAd) {
    // Nothing is stored when content is null, but success is still called by the base.
    facebookAd.content?.interstitialAd = cookingAd
  }
}
