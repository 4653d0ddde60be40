/*
 * Abstract base for binders of ExternalAdEntity subtypes that adds nothing to AdBinder.
 */
package com.sylalix.mobile.ads.view.binding.external

import android.view.View

import com.sylalix.mobile.ads.engine.domain.entity.ExternalAdEntity
import com.sylalix.mobile.ads.view.binding.AdBinder

abstract class ExternalAdBinder<T : ExternalAdEntity>(view: View) : AdBinder<T>(view) {
}
