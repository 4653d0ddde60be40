/*
 * Closed set of automatic-verification outcomes; only a failure carries error text and a status
 * code.
 */
package com.sylalix.mobile.capturephonenumber.uistates

sealed class AutoVerificationEvent{
    data class Failure(val errorText: String, val statusCode: Int) : AutoVerificationEvent()
    object Success : AutoVerificationEvent()
    object NoNetwork : AutoVerificationEvent()
}
