/*
 * Mutable data holder for a status code, a message and a nullable token.
 */
package com.sylalix.mobile.capturephonenumber.repo.data

data class OtpResponse(
    var status: Int,
    var message: String,
    var token: String?
)
