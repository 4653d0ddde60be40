/*
 * Mutable data holder for a nullable phone number, a status code and a message.
 */
package com.sylalix.mobile.capturephonenumber.repo.data

data class PhoneNumberVerificationResponse(
    var phoneNumber: String?,
    var status: Int,
    var message: String
)
