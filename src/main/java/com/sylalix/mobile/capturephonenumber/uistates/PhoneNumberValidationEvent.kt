/*
 * Closed set of phone-number validation and OTP request outcomes; only an OTP request failure
 * carries error text and a status code.
 */
package com.sylalix.mobile.capturephonenumber.uistates

sealed class PhoneNumberValidationEvent{
    object ValidationFailure: PhoneNumberValidationEvent()
    object ValidateSuccess : PhoneNumberValidationEvent()
    object RequestOtpSuccess : PhoneNumberValidationEvent()
    data class RequestOtpFailure(val errorText: String, val statusCode: Int) : PhoneNumberValidationEvent()
    object NoNetwork : PhoneNumberValidationEvent()
}
