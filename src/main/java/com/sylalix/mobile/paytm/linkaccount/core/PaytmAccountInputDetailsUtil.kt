/*
 * Stateless checks for the account-linking inputs: joining OTP digits into one string, checking
 * single digits, and checking that the entered name and phone number are complete.
 */
package com.sylalix.mobile.paytm.linkaccount.core

import com.sylalix.mobile.paytm.linkaccount.data.PaytmAccountCredentialInputData

import javax.inject.Inject

class PaytmAccountInputDetailsUtil @Inject constructor() {

    /**
     * Joins the digits in array order, so ["1","2","3","4"] gives "1234". An empty array gives "".
     */
    fun getOtpString(otpArr: Array<String>): String {
        var str = ""
        otpArr.forEach { str += it }
        return str
    }

    /**
     * Accepts any non-empty string of ASCII digits of any length, so "12" also passes.
     */
    fun isValidOtpDigit(num: String): Boolean {
        return num.isNotEmpty() && num.matches(Regex("[0-9]+"))
    }


    /**
     * Requires exactly ten ASCII digits, with no "+" or spaces allowed.
     */
    private fun isValidPhoneNumber(phoneNumber: String): Boolean {
        return phoneNumber.length == 10 && phoneNumber.matches(Regex("[0-9]+"))
    }

    fun isInputCredentialsComplete(credentialsData: PaytmAccountCredentialInputData): Boolean {
        // A null name or phone number makes the input incomplete straight away.
        val accountname = credentialsData.accountname ?: return false
        val phoneNumber = credentialsData.phoneNumber ?: return false
        // A name of three characters or fewer fails even when the phone number is valid.
        if (accountname.length < 4 || !isValidPhoneNumber(phoneNumber)
        ) return false
        return true
    }
}
