/*
 * Empty holder typed to FacebookNativeAdEntity; it passes its view unchanged to the base.
 */
package com.sylalix.mobile.ads.view.pgi.external

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.FacebookNativeAdEntity

class PgiFacebookPortraitMediaAdViewHolder(view: View) : PgiExternalAdViewHolder<FacebookNativeAdEntity>(view)
