/*
 * Deprecated holder typed to FacebookNativeAdEntity; Kotlin reports a compile warning wherever it
 * is used.
 */
package com.sylalix.mobile.ads.view.pgi.external

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.FacebookNativeAdEntity

@Deprecated("use new google vhs")
class PgiExternalFacebookAdViewHolder(view: View) : PgiExternalAdViewHolder<FacebookNativeAdEntity>(view)
