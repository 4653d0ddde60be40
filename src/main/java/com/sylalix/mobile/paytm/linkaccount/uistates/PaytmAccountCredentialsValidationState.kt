/*
 * Two states telling whether entered account name and phone number passed the completeness check.
 */
package com.sylalix.mobile.paytm.linkaccount.uistates

sealed class PaytmAccountCredentialsValidationState {
    object InputCredentialsCompleted:PaytmAccountCredentialsValidationState()
    object InputCredentialsIncomplete:PaytmAccountCredentialsValidationState()

}
