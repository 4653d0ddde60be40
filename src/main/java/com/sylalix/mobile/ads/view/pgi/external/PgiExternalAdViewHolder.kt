/*
 * Narrows AdViewHolder to ExternalAdEntity subtypes, adding no members, so the external holders
 * share one supertype.
 */
package com.sylalix.mobile.ads.view.pgi.external

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.ExternalAdEntity
import com.sylalix.mobile.ads.view.pgi.AdViewHolder

abstract class PgiExternalAdViewHolder<T : ExternalAdEntity>(view: View) : AdViewHolder<T>(view)
