/*
 * Receives the text of every OTP field, in order, after each change.
 */
package com.sylalix.mobile.paytm.linkaccount.core

interface PaytmOtpViewHandlerCallback {

    fun onOtpDigitsEntered(otpDigitsArr: Array<String>)
}
