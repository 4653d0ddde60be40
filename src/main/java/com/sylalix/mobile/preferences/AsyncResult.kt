/*
 * Callback with one method that receives a result of type T.
 */
package com.sylalix.mobile.preferences

interface AsyncResult<T> {
    fun onResult(result: T)
}
