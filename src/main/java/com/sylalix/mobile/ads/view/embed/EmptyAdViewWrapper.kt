/*
 * Wrapper for empty ad entities, adding nothing to the base binding behavior.
 */
package com.sylalix.mobile.ads.view.embed

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.EmptyAdEntity

class EmptyAdViewWrapper(view: View) : AdViewWrapper<EmptyAdEntity>(view)
