/*
 * Wrapper typed for external ad entities that keeps the base binding behavior unchanged.
 */
package com.sylalix.mobile.ads.view.embed

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.ExternalAdEntity

class ExternalAdViewWrapper(view: View) : AdViewWrapper<ExternalAdEntity>(view)
