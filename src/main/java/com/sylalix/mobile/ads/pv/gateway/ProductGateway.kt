/*
 * A sponsored ad gateway typed to CommunityPostAdEntity. Its fetch has an empty body, so the
 * incoming ad is left untouched and no callback runs.
 */
package com.sylalix.mobile.ads.pv.gateway

import com.sylalix.mobile.ads.engine.domain.entity.SponsoredAdEntity
import com.sylalix.mobile.ads.engine.repo.gateway.SponsoredAdGateway
import com.sylalix.mobile.ads.pv.entity.CommunityPostAdEntity

class ProductGateway : SponsoredAdGateway<CommunityPostAdEntity>() {
	override fun fetch(
		incompleteAd: SponsoredAdEntity,
		success: (SponsoredAdEntity) -> Unit,
		failure: (Throwable) -> Unit
	) {
	}

}
