/*
 * Callback that receives a value of type T when asynchronous service work finishes.
 */
package com.sylalix.mobile.appbase

interface AsyncServiceWorkResultCallback<T> {
    fun doneWork(result: T)
}
