/*
 * Empty holder typed to GoogleNativeAdEntity; all behaviour comes from the external base class.
 */
package com.sylalix.mobile.ads.view.pgi.external

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.GoogleNativeAdEntity

class PgiGoogleLandscapeMediaAdViewHolder(view: View) : PgiExternalAdViewHolder<GoogleNativeAdEntity>(view)
