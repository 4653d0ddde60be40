/*
 * Drives account linking: entered credentials are checked for completeness, an OTP step follows,
 * and a delayed verification reports success or failure. Each stage keeps its result in its own
 * MutableLiveData, exposed read-only through an observer method. The OTP title is derived from the
 * stored validated credentials. processEnteredOtpAndState stores accepted digits in the private
 * otp field, which verifyAccountFromServer reads later, so OTP entry must finish before
 * verification runs.
 */
package com.sylalix.mobile.paytm.linkaccount.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.sylalix.mobile.paytm.linkaccount.core.PaytmAccountInputDetailsUtil
import com.sylalix.mobile.paytm.linkaccount.data.PaytmAccountCredentialInputData
import com.sylalix.mobile.paytm.linkaccount.repo.LinkPaytmAccountRepository
import com.sylalix.mobile.paytm.linkaccount.uistates.PaytmAccountCredentialsValidationState
import com.sylalix.mobile.paytm.linkaccount.uistates.PaytmAccountLinkingStatusState
import com.sylalix.mobile.paytm.linkaccount.uistates.PaytmOtpUiState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class LinkPaytmAccountViewModel @Inject constructor(
    private val accountInputDetailsUtil: PaytmAccountInputDetailsUtil,
    private val repo: LinkPaytmAccountRepository
) : ViewModel() {

    private val inputCredentialValidationStateLiveData      = MutableLiveData<PaytmAccountCredentialsValidationState>()
    private val accountlinkingStateLiveData                 = MutableLiveData<PaytmAccountLinkingStatusState>()
    /**
     * Holds the last checked credentials; a failed check stores two nulls, which makes the OTP
     * title empty.
     */
    private var validatedAccountCredentialsLiveData         = MutableLiveData<PaytmAccountCredentialInputData?>()
    private val otpCredentialsStateLiveData                 = MutableLiveData<PaytmOtpUiState>()


    /**
     * Observers of the validation state see incomplete before any input has been processed.
     */
    init {
        setInputCredentialValidationState(PaytmAccountCredentialsValidationState.InputCredentialsIncomplete)
    }

    /**
     * postValue lets callers run on the IO dispatcher; observers receive only the latest value, on
     * the main thread.
     */
    private fun setInputCredentialValidationState(state: PaytmAccountCredentialsValidationState) {
        inputCredentialValidationStateLiveData.postValue(state)
    }

    private fun setValidatedAccountCredential(credentialData: PaytmAccountCredentialInputData?){
        validatedAccountCredentialsLiveData.postValue(credentialData)
    }

    fun accountLinkingStateobserver(): LiveData<PaytmAccountLinkingStatusState> {
        return accountlinkingStateLiveData
    }


    fun callSendOtpApi(){
        viewModelScope.launch(Dispatchers.IO) {
            otpCredentialsStateLiveData.postValue(PaytmOtpUiState.SentOtpAndStartTimer)
        }
    }

    fun otpCredentialStateObserver(): LiveData<PaytmOtpUiState> {
        return otpCredentialsStateLiveData
    }

    fun otpTitleObserver():LiveData<String>{
        // Masks the middle of the phone number in the OTP title
        return validatedAccountCredentialsLiveData.map {
            // Stays empty when no credentials are stored or either field is null.
            var title = ""
            it?.let {
                if (it.phoneNumber != null && it.accountname != null){
                    // For 9876543210 the title reads "An OTP was sent to 9876XXXX10": first four
                    // digits, a fixed mask, then the last two.
                    title = "An OTP was sent to ${it.phoneNumber.substring(0,4)}XXXX${it.phoneNumber.substring(it.phoneNumber.length-2, it.phoneNumber.length)}"

                }
            }
            title
        }
    }

    fun processEnteredOtpAndState(otpArr: Array<String>){

        viewModelScope.launch {
            otpArr.let {
                var isOtpValid = true

                // Stops at the first digit the checker rejects; an empty array never enters the
                // loop and counts as valid.
                for (ind in it.indices){
                    if (!accountInputDetailsUtil.isValidOtpDigit(it[ind])){
                        isOtpValid = false
                        break
                    }
                }

                if (isOtpValid){
                    otp = accountInputDetailsUtil.getOtpString(it)
                    otpCredentialsStateLiveData.postValue(PaytmOtpUiState.OnEnteredOtpValidated)
                }else{
                    // Clearing otp makes a later verifyAccountFromServer call post
                    // VerificationFailed rather than reuse an earlier code.
                    otp = ""
                    otpCredentialsStateLiveData.postValue(PaytmOtpUiState.OnEnteredOtpInValidated)

                }
            }
        }


    }


    fun processInputCredentialsAndState(credentialsData: PaytmAccountCredentialInputData) {
        // When either field is null, the check is skipped and both LiveData values stay as they
        // were.
        if (credentialsData.accountname != null && credentialsData.phoneNumber != null){
            viewModelScope.launch(Dispatchers.IO) {

                if (accountInputDetailsUtil.isInputCredentialsComplete(credentialsData)) {
                    setValidatedAccountCredential(credentialsData)

                    setInputCredentialValidationState(PaytmAccountCredentialsValidationState.InputCredentialsCompleted)

                } else {
                    setValidatedAccountCredential(PaytmAccountCredentialInputData(null, null))

                    setInputCredentialValidationState(PaytmAccountCredentialsValidationState.InputCredentialsIncomplete)

                }
            }
        }

    }

    fun setAccountLinkingStatusState(state: PaytmAccountLinkingStatusState) {
        accountlinkingStateLiveData.postValue(state)
    }

    fun startAccountVerificationState(){
        // Sets value rather than posting, so it must run on the main thread, and observers see it
        // immediately.
        accountlinkingStateLiveData.value = PaytmAccountLinkingStatusState.VerifyAccountFromServer
    }

    fun userCredentialsValidationStateObserver(): LiveData<PaytmAccountCredentialsValidationState> {
        return inputCredentialValidationStateLiveData
    }

    private var otp:String = ""


    fun verifyAccountFromServer() {
        viewModelScope.launch(Dispatchers.IO) {

            Thread.sleep(2000)


            // Compares the otp left by the last processEnteredOtpAndState call; any other stored
            // value, including empty, posts VerificationFailed.
            if (otp == "1234") setAccountLinkingStatusState(PaytmAccountLinkingStatusState.VerificationSuccess)
            else setAccountLinkingStatusState(PaytmAccountLinkingStatusState.VerificationFailed)


        }

    }

}
