package com.sylalix.mobile.ads.engine.core

/**
 * The engine's access to a remote source of T: fires a [NetRequest] and reports through its
 * callbacks.
 */
interface Gateway<T> : Releasable {
    fun <S> fire(request: NetRequest<T, S>)
}
