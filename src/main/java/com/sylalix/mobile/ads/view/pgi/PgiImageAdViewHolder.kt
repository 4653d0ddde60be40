/*
 * View holder for full-page image ads, adding nothing beyond AdViewHolder.
 */
package com.sylalix.mobile.ads.view.pgi

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.ImageAdEntity

class PgiImageAdViewHolder(view: View) : AdViewHolder<ImageAdEntity>(view)
