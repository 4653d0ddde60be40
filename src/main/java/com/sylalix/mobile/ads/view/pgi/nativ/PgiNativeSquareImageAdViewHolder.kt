/*
 * Specializes the generic ad view holder for native square image ad entities and adds no behaviour
 * of its own.
 */
package com.sylalix.mobile.ads.view.pgi.nativ

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.NativeSquareImageAdEntity
import com.sylalix.mobile.ads.view.pgi.AdViewHolder

class PgiNativeSquareImageAdViewHolder(view: View) : AdViewHolder<NativeSquareImageAdEntity>(view)
