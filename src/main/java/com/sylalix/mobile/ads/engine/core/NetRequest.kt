package com.sylalix.mobile.ads.engine.core

import retrofit2.Call

/**
 * One backend request: where it goes, what it sends, and who hears the parsed response of type T.
 * S is the type of the body. [delegate] is the Retrofit call that a [Gateway] fires; [retry] lets
 * the gateway retry it under the engine's network properties.
 */
open class NetRequest<T, S>(
    open val url: String,
    open val body: S? = null,
    open val contentType: String? = null,
    open val queryParams: HashMap<String, String>? = null,
    open val headerParams: HashMap<String, String>? = null,
    open val responseClass: Class<T>? = null,
    open val success: ((T) -> Unit)? = null,
    open val failure: ((Throwable) -> Unit)? = null
) {
    var delegate: Call<T>? = null

    var retry: Boolean = true
}
