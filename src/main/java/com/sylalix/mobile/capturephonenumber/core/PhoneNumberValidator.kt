/*
 * Checks and normalises entered phone numbers and OTP digits with digit-only regex matches. The
 * full OTP is built by joining the strings from each input box in order.
 */
package com.sylalix.mobile.capturephonenumber.core

class PhoneNumberValidator {

    fun getOtpString(otpArr: Array<String>): String {
        var otp = ""
        for (num in otpArr) {
            otp = otp + num
        }
        return otp
    }

    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // The number must be exactly ten characters, all ASCII digits 0-9, so "98765 4321" fails.
        return !(phoneNumber.isEmpty() || phoneNumber.length != 10 || !Regex("[0-9]+").matches(phoneNumber))
    }

    fun isValidOtpDigit(num: String): Boolean {
        // Accepts any non-empty string made only of digits, so input with more than one digit also
        // passes.
        return !(num.isEmpty() || !Regex("[0-9]+").matches(num))
    }

    fun extract10DigitPhoneNumberIfValid(phoneNumber: String): String? {
        if (phoneNumber.isNotEmpty()) {
            if (phoneNumber.length in 10..13) {
                if (phoneNumber.length == 10 && Regex("[0-9]+").matches(phoneNumber)) {
                    return phoneNumber
                }
                // A 13-character value that starts with +91 and is followed by ten digits gives
                // back those ten digits, so +919876543210 becomes 9876543210.
                if (phoneNumber.length == 13 && phoneNumber.substring(0, 3) == "+91" && Regex(
                        "[0-9]+"
                    ).matches(phoneNumber.substring(3))
                ) {
                    return phoneNumber.substring(3)
                }
                // An 11-character value with a leading 0 has the 0 removed.
                if (phoneNumber.length == 11 && phoneNumber[0].toString() == "0" && Regex(
                        "[0-9]+"
                    ).matches(phoneNumber.substring(1))
                ) {
                    return phoneNumber.substring(1)
                }
            }
        }
        // Every other length or shape, 12 characters included, gives null.
        return null
    }
}
