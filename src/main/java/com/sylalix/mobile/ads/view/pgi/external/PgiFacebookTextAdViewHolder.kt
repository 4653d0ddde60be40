/*
 * Empty holder typed to FacebookNativeAdEntity, relying wholly on the inherited external base.
 */
package com.sylalix.mobile.ads.view.pgi.external

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.FacebookNativeAdEntity

class PgiFacebookTextAdViewHolder(view: View) : PgiExternalAdViewHolder<FacebookNativeAdEntity>(view)
