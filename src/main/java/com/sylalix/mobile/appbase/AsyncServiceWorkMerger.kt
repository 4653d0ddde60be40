/*
 * Adapts ResponseMerger so both its completion and error paths call doneWork; forceFinish
 * increments from the current counter up to size.
 */
package com.sylalix.mobile.appbase

import com.sylalix.mobile.ads.engine.domain.usecase.ResponseMerger

class AsyncServiceWorkMerger(size: Int, val callback: AsyncServiceWorkCallback) :
    ResponseMerger(size, onCompletion = {
        callback.doneWork()
    }, onError = {
        callback.doneWork()
    }) {
    fun forceFinish() {
        for (i in counter.get() until size) {
            increment()
        }
    }
}
