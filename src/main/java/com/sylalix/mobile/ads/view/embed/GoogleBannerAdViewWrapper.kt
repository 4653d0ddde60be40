/*
 * Wrapper the factory picks for Google external ads, typed for ExternalAdEntity.
 */
package com.sylalix.mobile.ads.view.embed

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.ExternalAdEntity

class GoogleBannerAdViewWrapper(view: View) : AdViewWrapper<ExternalAdEntity>(view)
