/*
 * Position loader limited to PGI placements: a slot can be refilled when it already holds an
 * AdEntity or was discarded, empty ad entities are never used to refresh, and any index that
 * passes the spacing rule may take a new ad.
 */
package com.sylalix.mobile.ads.view

import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacement
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementPositionConfig
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementType
import com.sylalix.mobile.ads.engine.domain.entity.EmptyAdEntity

class PgiListAdLoader(placement: AdPlacement) : ListAdLoader(placement) {

    init {
        // Construction fails with IllegalAccessException for any other placement type.
        if (placement.type() != AdPlacementType.PGI) {
            throw IllegalAccessException("the placement's type must be ${AdPlacementType.PGI}")
        }
    }

    override fun canRefreshOldAd(item: Any, isDiscardedPosition: Boolean): Boolean =
        item is AdEntity || isDiscardedPosition

    override fun ignoreRefreshingNextAd(nextAd: AdEntity): Boolean = (nextAd is EmptyAdEntity)

    override fun isAlreadyAdPosition(list: List<*>, position: Int): Boolean =
        list[position] is AdEntity

    override fun isInsertionCollisionFree(list: List<*>, adExpectedPosition: Int): Boolean = true

}
