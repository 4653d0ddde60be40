/*
 * Empty holder typed to NativeCarouselAdEntity that extends AdViewHolder directly, bypassing the
 * external-ad base.
 */
package com.sylalix.mobile.ads.view.pgi.nativ

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.NativeCarouselAdEntity
import com.sylalix.mobile.ads.view.pgi.AdViewHolder

class PgiNativeCarouselAdViewHolder(view: View) : AdViewHolder<NativeCarouselAdEntity>(view)
