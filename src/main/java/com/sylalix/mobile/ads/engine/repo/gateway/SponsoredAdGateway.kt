/*
 * Declares how sponsored ads are fetched: subclasses complete a partial SponsoredAdEntity, then
 * call success or failure.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import com.sylalix.mobile.ads.engine.domain.entity.SponsoredAdEntity

abstract class SponsoredAdGateway<T : SponsoredAdEntity> : AbstractGateway<SponsoredAdEntity>() {

    abstract fun fetch(incompleteAd: SponsoredAdEntity, success: (SponsoredAdEntity) -> Unit, failure: (Throwable) -> Unit)
}
