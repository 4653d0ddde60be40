/*
 * Decides where embedded ads go for its parent's list-loading flow. It answers whether a slot
 * already holds an ad, whether it can be refreshed, and whether an insert there collides.
 * Construction fails for any placement type other than embedded.
 */
package com.sylalix.mobile.ads.view

import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacement
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementType
import com.sylalix.mobile.ads.engine.domain.entity.Sponsorable

/**
 * Target Placement: {@link AdPlacementType#EMBEDDED}
 */
class EmbeddedListAdLoader(placement: AdPlacement): ListAdLoader(placement) {

    init {
        if (placement.type() != AdPlacementType.EMBEDDED) {
            throw IllegalAccessException("the placement's type must be ${AdPlacementType.EMBEDDED}")
        }
    }

    /**
     * Only an embedded container whose ad reports served() can be refreshed; any other item gives
     * false.
     */
    override fun canRefreshOldAd(item: Any, isDiscardedPosition: Boolean): Boolean {
            return (item as? EmbeddedAdContainerEntity)?.embeddedAd?.served() ?: false
    }

    override fun isAlreadyAdPosition(list: List<*>, position: Int): Boolean {
        return (list[position] as? EmbeddedAdContainerEntity)?.embeddedAd != null
    }

    /**
     * The slot collides when the item is itself an ad or a Sponsorable whose sponsorableAd is
     * non-null.
     */
    override fun isInsertionCollisionFree(list: List<*>, adExpectedPosition: Int): Boolean {
        //ignore nested
        val item = list[adExpectedPosition]
        val embeddedListAdNotFound = item !is AdEntity
        if (embeddedListAdNotFound) {
            (item as? Sponsorable)?.sponsorableAd?.let {
                return false
            }
            return true
        }
        return false
    }

    override fun ignoreRefreshingNextAd(nextAd: AdEntity): Boolean {
        return false
    }
}
