/*
 * View holder for full-page empty ads, adding nothing beyond AdViewHolder.
 */
package com.sylalix.mobile.ads.view.pgi

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.EmptyAdEntity

class PgiEmptyAdViewHolder(view: View) : AdViewHolder<EmptyAdEntity>(view)
