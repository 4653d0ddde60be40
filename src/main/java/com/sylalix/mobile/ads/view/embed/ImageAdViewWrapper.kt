/*
 * Wrapper for image ad entities that keeps the base binding behavior unchanged.
 */
package com.sylalix.mobile.ads.view.embed

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.ImageAdEntity

class ImageAdViewWrapper(view: View) : AdViewWrapper<ImageAdEntity>(view)
