/*
 * Empty holder typed to GoogleNativeAdEntity; its body adds nothing beyond the base.
 */
package com.sylalix.mobile.ads.view.pgi.external

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.GoogleNativeAdEntity

class PgiGoogleSquareMediaAdViewHolder(view: View) : PgiExternalAdViewHolder<GoogleNativeAdEntity>(view)
