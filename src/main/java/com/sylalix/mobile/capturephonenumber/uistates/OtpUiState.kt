/*
 * Closed set of OTP screen states; only resend and verification failures carry error text and a
 * status code.
 */
package com.sylalix.mobile.capturephonenumber.uistates

sealed class OtpUiState{

    object ShowTimer : OtpUiState()

    data class ShowResendFailure(val errorText: String, val statusCode: Int) : OtpUiState()

    object ShowValidationSuccess : OtpUiState()

    object ShowValidationFailure : OtpUiState()

    object ShowVerificationSuccess : OtpUiState()

    data class ShowVerificationFailure(val errorText: String, val statusCode: Int) : OtpUiState()

    /**
     * One no-network state serves both cases, told apart by isResend.
     */
    data class ShowNoNetwork(val isResend: Boolean) : OtpUiState()

}
