/*
 * Receives clicks on carousel image ads, together with their position in the list.
 */
package com.sylalix.mobile.ads.view.binding.nativ

import com.sylalix.mobile.ads.engine.domain.entity.ImageAdEntity

interface PgiCarouselItemListener {
   fun onItemClick(ad: ImageAdEntity, position: Int)
}
