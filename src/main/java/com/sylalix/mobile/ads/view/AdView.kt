/*
 * A releasable view that exposes the ad it currently holds, which may be null.
 */
package com.sylalix.mobile.ads.view

import com.sylalix.mobile.ads.engine.core.Releasable
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity

interface AdView : Releasable {
    fun ad(): AdEntity?
}
