/*
 * Counts the responses of `size` parallel requests and fires one callback only when the count
 * reaches size. It fires onCompletion if the last arrival comes through increment, or onError if
 * it comes through incrementOnError. The atomics let these calls come from different threads.
 */
package com.sylalix.mobile.ads.engine.domain.usecase

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

open class ResponseMerger(val size: Int = 0, private val onCompletion: (() -> Unit)? = null, private val onError: (() -> Unit)? = null) {
    protected var counter = AtomicInteger(0)
    private var invoked = AtomicBoolean(false)
    fun increment() {
        // With size 3, only the call that lifts counter to 3 can fire; a fourth call sees 4 and
        // does nothing. With size 0 nothing ever fires.
        if (counter.incrementAndGet() == size && invoked.compareAndSet(false, true)) {
            onCompletion?.invoke()
        }
    }

    fun incrementOnError() {
        if (counter.incrementAndGet() == size && invoked.compareAndSet(false, true)) {
            onError?.invoke()
        }
    }

}
