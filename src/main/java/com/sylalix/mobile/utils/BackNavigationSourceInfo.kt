/*
 * Keeps one shared pair of click source and origin, written only together through setInfo; it
 * counts as available only when both are non-null.
 */
package com.sylalix.mobile.utils

object BackNavigationSourceInfo {
    var sourceClick: String? = null
        private set
    var previousOrigin: String? = null
        private set

    fun setInfo(clickSource: String?, origin: String?) {
        sourceClick = clickSource
        previousOrigin = origin
    }

    fun clearInfo() {
        setInfo(null, null)
    }

    val isInfoAvailable: Boolean
        get() = previousOrigin != null && sourceClick != null
}
