/*
 * OTP step states: code sent with timer started, entered code accepted or rejected.
 */
package com.sylalix.mobile.paytm.linkaccount.uistates

sealed class PaytmOtpUiState {
    object SentOtpAndStartTimer:PaytmOtpUiState()
    object OnEnteredOtpValidated:PaytmOtpUiState()
    object OnEnteredOtpInValidated:PaytmOtpUiState()

}
