/*
 * Specializes the generic ad view holder for native portrait image ad entities and adds no
 * behaviour of its own.
 */
package com.sylalix.mobile.ads.view.pgi.nativ

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.NativePortraitImageAdEntity
import com.sylalix.mobile.ads.view.pgi.AdViewHolder

class PgiNativePortraitImageAdViewHolder(view: View) : AdViewHolder<NativePortraitImageAdEntity>(view)
