/*
 * Single-method callback, usable as a lambda, signalling finished asynchronous service work.
 */
package com.sylalix.mobile.appbase

fun interface AsyncServiceWorkCallback {
    fun doneWork()
}
