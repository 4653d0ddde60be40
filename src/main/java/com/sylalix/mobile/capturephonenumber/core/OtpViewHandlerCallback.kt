/*
 * Receives the current text of every OTP field, in field order.
 */
package com.sylalix.mobile.capturephonenumber.core

interface OtpViewHandlerCallback {
    fun onOtpDigitsEntered(otpDigitsArr: Array<String>)
}
