/*
 * A sponsored ad gateway typed to CommunityPostAdEntity. Its fetch returns at once, leaving the ad
 * unchanged and calling neither the success nor the failure callback.
 */
package com.sylalix.mobile.ads.pv.gateway

import com.sylalix.mobile.ads.engine.domain.entity.SponsoredAdEntity
import com.sylalix.mobile.ads.engine.repo.gateway.SponsoredAdGateway
import com.sylalix.mobile.ads.pv.entity.CommunityPostAdEntity

class DiscoveryGateway : SponsoredAdGateway<CommunityPostAdEntity>() {

  override fun fetch(
      incompleteAd: SponsoredAdEntity,
      success: (SponsoredAdEntity) -> Unit,
      failure: (Throwable) -> Unit
  ) {
  }

}
