/*
 * Holds the single count string that Gson reads from several POST replies.
 */
package com.sylalix.mobile.network.retrofit

data class ResponseObject(val count: String)
