/*
 * View holder for full-page HTML ads, adding nothing beyond AdViewHolder.
 */
package com.sylalix.mobile.ads.view.pgi

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.HtmlAdEntity

class PgiHtmlAdViewHolder(view: View) : AdViewHolder<HtmlAdEntity>(view)
