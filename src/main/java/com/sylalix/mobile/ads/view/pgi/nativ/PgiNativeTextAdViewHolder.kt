/*
 * Specializes the generic ad view holder for native text ad entities and adds nothing else.
 */
package com.sylalix.mobile.ads.view.pgi.nativ

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.NativeTextAdEntity
import com.sylalix.mobile.ads.view.pgi.AdViewHolder

class PgiNativeTextAdViewHolder(view: View) : AdViewHolder<NativeTextAdEntity>(view)
