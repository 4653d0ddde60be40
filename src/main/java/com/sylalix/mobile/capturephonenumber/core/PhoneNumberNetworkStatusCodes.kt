/*
 * Groups result codes by request kind, and the values overlap across groups (101 and 102 appear
 * twice), so a code only has meaning alongside its group.
 */
package com.sylalix.mobile.capturephonenumber.core

object PhoneNumberNetworkStatusCodes {

    object Api {
        const val INCORRECT_DATA = -112
        const val ERROR = -111
    }

    object SendOtp {
        const val SUCCESS = 200
        const val INCORRECT_NUMBER = 400
    }

    object VerifyOtp {
        const val SUCCESS = 101
        const val INCORRECT_OTP = 102
    }

    object AutoVerify {
        const val SUCCESS = 101
        const val INCORRECT_PHONE = 102
    }


}
