/*
 * Like AsyncServiceWorkMerger, but completion and error pass the callback whatever resultReference
 * holds at that moment; forceFinish increments once per remaining count, e.g. counter 2 of size 5
 * gives three.
 */
package com.sylalix.mobile.appbase

import com.sylalix.mobile.ads.engine.domain.usecase.ResponseMerger
import java.util.concurrent.atomic.AtomicReference

class AsyncServiceWorkResultMerger<T>(
    size: Int,
    val resultReference: AtomicReference<T>,
    val callback: AsyncServiceWorkResultCallback<T>
) :
    ResponseMerger(size, onCompletion = {
        callback.doneWork(resultReference.get())
    }, onError = {
        callback.doneWork(resultReference.get())
    }) {
    fun forceFinish() {
        for (i in counter.get() until size) {
            increment()
        }
    }
}
