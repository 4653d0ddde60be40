package com.sylalix.mobile.ads.engine.repo.gateway

import com.sylalix.mobile.ads.engine.domain.entity.ExternalAdEntity

/**
 * 3rd party ads that need an external SDK.
 *
 * Fetches the given incomplete ad and calls [fetch]'s success callback with the
 * prepared ad, or its failure callback with the error.
 */

abstract class ExternalAdGateway<T : ExternalAdEntity> : AbstractGateway<ExternalAdEntity>() {
    /**
     * Implementations must pass incompleteAd itself to success; CompositeAdsGateway throws if
     * another instance arrives.
     */
    abstract fun fetch(
        incompleteAd: ExternalAdEntity,
        success: (ExternalAdEntity) -> Unit, failure: (Throwable) -> Unit
    )
}
