/*
 * A native landscape image ad holder that uses AdViewHolder unchanged, with no overrides.
 */
package com.sylalix.mobile.ads.view.pgi.nativ

import android.view.View

import com.sylalix.mobile.ads.engine.domain.entity.NativeLandscapeImageAdEntity
import com.sylalix.mobile.ads.view.pgi.AdViewHolder

class PgiNativeLandscapeImageAdViewHolder(view: View) : AdViewHolder<NativeLandscapeImageAdEntity>(view)
