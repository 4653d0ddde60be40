/*
 * Callback contract a network call uses to deliver a parsed result, an error or a no-network
 * signal.
 */
package com.sylalix.mobile.capturephonenumber.repo

import java.lang.reflect.Type

interface NetworkResponseListener<T> {
    fun onSuccess(responseData: T)
    fun onFailure(errorText: String, statusCode: Int)
    fun onNoNetwork()
    val collectionType: Type
}
