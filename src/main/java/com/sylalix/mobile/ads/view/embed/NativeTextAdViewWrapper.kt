/*
 * Wrapper for native text ad entities that keeps the base binding behavior unchanged.
 */
package com.sylalix.mobile.ads.view.embed

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.NativeTextAdEntity

class NativeTextAdViewWrapper(view: View) : AdViewWrapper<NativeTextAdEntity>(view)
