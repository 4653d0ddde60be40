/*
 * Declares two callbacks: one reports a data error, one returns an integer position.
 */
package com.sylalix.mobile.livescore

interface LiveScoreAdapterListener {
    fun onAdapterDataError()
    fun getPostPosition(): Int
}
