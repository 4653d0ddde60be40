/*
 * Carries the entered account name and phone number, either possibly null.
 */
package com.sylalix.mobile.paytm.linkaccount.data

data class PaytmAccountCredentialInputData(
    val accountname:String?,
    val phoneNumber:String?
    )
