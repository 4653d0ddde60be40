/*
 * Empty holder typed to FacebookNativeAdEntity; all behaviour comes from the external base class.
 */
package com.sylalix.mobile.ads.view.pgi.external

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.FacebookNativeAdEntity

class PgiFacebookLandscapeMediaAdViewHolder(view: View) : PgiExternalAdViewHolder<FacebookNativeAdEntity>(view)
