/*
 * Hands out the shared GlobalScope coroutine scope through one accessor function.
 */
package com.sylalix.mobile.preferences

import kotlinx.coroutines.GlobalScope

object AppPreferenceScope {
    private val scope = GlobalScope

    fun scope(): GlobalScope {
        return scope
    }
}
