package com.sylalix.mobile.ads.engine.core

/**
 * One operation of the engine. [execute] reports its result of type T to completion, or its
 * failure to error.
 */
interface Usecase<T> : Releasable {
    fun execute(completion: ((T) -> Unit)?, error: ((Throwable) -> Unit)?)
}
