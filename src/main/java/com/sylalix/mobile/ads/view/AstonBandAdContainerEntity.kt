/*
 * Marks a list item that can hold an aston band ad and decide whether to show it.
 */
package com.sylalix.mobile.ads.view

import com.sylalix.mobile.ads.engine.domain.entity.AdContainerEntity
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity

interface AstonBandAdContainerEntity: AdContainerEntity {

    var astonBandAd: AdEntity?
    fun canShowAstonBandAd(): Boolean
}
