/*
 * Account verification states: the server check in progress, then a failed or successful result.
 */
package com.sylalix.mobile.paytm.linkaccount.uistates

sealed class PaytmAccountLinkingStatusState {
        object VerifyAccountFromServer:PaytmAccountLinkingStatusState()
        object VerificationFailed:PaytmAccountLinkingStatusState()
        object VerificationSuccess:PaytmAccountLinkingStatusState()

}
