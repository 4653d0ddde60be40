/*
 * Drives a phone-number capture flow with two paths. On the automatic path, a detected number is
 * parsed and sent straight to the server for verification. On the manual path, a typed number is
 * validated, used to request an OTP, and then verified together with the OTP digits. Results reach
 * the UI through three LiveData streams (auto-verification events, phone-number validation events
 * and OTP UI states), all written with postValue so background coroutines can publish them. The
 * number, country code, token and OTP input are plain shared fields filled by earlier steps and
 * read by later requests. Network work runs on the IO dispatcher under a replaceable child job, so
 * the cancel methods can stop pending requests without ending the ViewModel's scope.
 */
package com.sylalix.mobile.capturephonenumber.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.reflect.TypeToken
import com.sylalix.mobile.capturephonenumber.core.PhoneNumberAnalytics
import com.sylalix.mobile.capturephonenumber.core.PhoneNumberPreference
import com.sylalix.mobile.capturephonenumber.core.PhoneNumberValidator
import com.sylalix.mobile.capturephonenumber.repo.NetworkResponseListener
import com.sylalix.mobile.capturephonenumber.repo.PhoneNumberRepository
import com.sylalix.mobile.capturephonenumber.repo.data.OtpResponse
import com.sylalix.mobile.capturephonenumber.repo.data.PhoneNumberVerificationResponse
import com.sylalix.mobile.capturephonenumber.uistates.AutoVerificationEvent
import com.sylalix.mobile.capturephonenumber.uistates.OtpUiState
import com.sylalix.mobile.capturephonenumber.uistates.PhoneNumberValidationEvent
import com.sylalix.mobile.facebook.UserSharedPref

import java.lang.reflect.Type

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Flow state lives in plain fields rather than LiveData, so only the three LiveData streams notify
 * observers; changes to the number, token or otpInput are seen only by code that reads them later.
 */
class CapturePhoneNumberViewModel : ViewModel() {
    /**
     * Assigned in init and used to extract auto-detected numbers, check manually entered numbers,
     * and check and join OTP digits.
     */
    val validator: PhoneNumberValidator
    private val _autoVerificationEvents =
        MutableLiveData<AutoVerificationEvent?>()
    /**
     * Nullable so that resetPhoneNumberOptionState can publish null and clear the last event.
     */
    val autoVerificationEvents: LiveData<AutoVerificationEvent?> = _autoVerificationEvents //autodetect: publish event
    var value_phone_number: String? = null
    var value_token: String? = null
    /**
     * Private and never reassigned in this class, so every request sends this country code.
     */
    private var value_country_code: String = "91"
    /**
     * Holds the joined OTP only after validateOtp accepts every digit; it is cleared on a digit
     * failure and by resetOtpCredentialsUIState.
     */
    var otpInput: String = ""
    private val validationEvents =
        MutableLiveData<PhoneNumberValidationEvent?>()
    private val uiStates = MutableLiveData<OtpUiState?>()
    /**
     * Set in init to a child of viewModelScope's Job and added to each network launch, so
     * cancelling it stops those coroutines while viewModelScope stays active.
     */
    private var verificationIOJob: CompletableJob? = null
    val pref: PhoneNumberPreference
    var sourcePage: String? = null

    private fun getVerificationIOJob(): CompletableJob {
        // A coroutine launched under a cancelled Job is cancelled at once, so a cancelled job is
        // swapped for a fresh child before being handed out; the !! relies on init having assigned
        // the field.
        if (verificationIOJob!!.isCancelled) {
            verificationIOJob = Job(viewModelScope.coroutineContext[Job])
        }
        return verificationIOJob!!
    }

    fun publishAutoVerificationEvent(state: AutoVerificationEvent?) {
        // postValue hands the value to the main thread; if two values are posted before that runs,
        // observers see only the last one.
        _autoVerificationEvents.postValue(state)
    }

    fun publishAutoVerificationFailureEvent(errorMsg: String, statusCode: Int) {
        publishAutoVerificationEvent(AutoVerificationEvent.Failure(errorMsg, statusCode))
    }

    private fun setPhoneNumber(phoneNumber: String?) {
        value_phone_number = phoneNumber
    }

    //manual: otp and uiState
    fun updateUiState(state: OtpUiState?) {
        uiStates.postValue(state)
    }

    //auto & manual: publish UI states
    val phoneNumber: String?
        get() = value_phone_number
    val UIStates: LiveData<OtpUiState?>
        get() = uiStates

    //autodetect: recieve phone number check whether it contains valid phone number if yes - send it server for auth vaildation
    fun parseAutoDetectPhoneNumber(phoneNumber: String) {
        // Parsing runs under viewModelScope alone, not the verification job, so the cancel methods
        // do not stop it; only the server call it starts is cancellable.
        viewModelScope.launch(Dispatchers.IO) {
            val parsedPhoneNumber =
                validator.extract10DigitPhoneNumberIfValid(phoneNumber)
            if (parsedPhoneNumber != null) {
                setPhoneNumber(parsedPhoneNumber)
                // Starts its own coroutine, and the parsing coroutine finishes right after.
                verifyAutoDetectedPhoneNumberFromServer()
            } else {
                publishAutoVerificationFailureEvent("failed to parse phone number", 102)
            }
        }
    }

    //autodetect: phoneNumber verification from server side
    private fun verifyAutoDetectedPhoneNumberFromServer() {
        viewModelScope.launch(Dispatchers.IO + getVerificationIOJob()) {
            // The profile is read here only as a guard; the request itself receives a second call
            // to getMemberProfile at the end.
            val response = UserSharedPref.getInstance().getMemberProfile()
            if (response == null) {
                // Uses the same -111 code as the manual verification guard, but reports through
                // the auto-verification stream.
                publishAutoVerificationFailureEvent("response is null", -111)
                PhoneNumberAnalytics.sendOnFailureEvent(
                    "autofill",
                    "autofill_failure",
                    "phone_picker",
                    sourcePage
                )
                return@launch
            }
            val repository = PhoneNumberRepository<PhoneNumberVerificationResponse>()
            // A snapshot taken at launch; the success callback stores and reports this captured
            // value even if value_phone_number changes meanwhile.
            val phonenumber = value_phone_number
            val countrycode = value_country_code

            //server call: network listener
            repository.verifyAutoDetectedPhoneNumber(
                phonenumber,
                countrycode,
                object : NetworkResponseListener<PhoneNumberVerificationResponse> {
                    // Gson's TypeToken yields the reflected Type of the response class, which the
                    // listener exposes as collectionType.
                    override val collectionType: Type get() {
                        return object : TypeToken<PhoneNumberVerificationResponse>() {
                        }.type
                    }

                    //autodetect: on verify server call success
                    public override fun onSuccess(responseData: PhoneNumberVerificationResponse) {
                        // Only status 101 counts as verified. Any other status is routed through
                        // onFailure with the server's message, so a 200 reply, for example, still
                        // posts a Failure event and sends failure analytics.
                        if (responseData.status == 101) {
                            //store locally
                            pref.setPhoneNumber(phonenumber)

                            //notify observers
                            publishAutoVerificationEvent(AutoVerificationEvent.Success)
                            //analytics
                            PhoneNumberAnalytics.sendOnSuccessEvent(
                                "autofill",
                                phonenumber!!, sourcePage
                            )
                        } else { //autodetect: on verify server call failure
                            onFailure(responseData.message, responseData.status)
                        }
                    }

                    //autodetect: on verify server call failure
                    public override fun onFailure(errorText: String, statusCode: Int) {
                        publishAutoVerificationFailureEvent(errorText, statusCode)
                        PhoneNumberAnalytics.sendOnFailureEvent(
                            "autofill",
                            "autofill_failure",
                            "phone_picker",
                            sourcePage
                        )
                    }

                    // Unlike the failure path, no analytics event is sent when there is no
                    // network.
                    public override fun onNoNetwork() {
                        publishAutoVerificationEvent(AutoVerificationEvent.NoNetwork)
                    }
                },
                UserSharedPref.getInstance().getMemberProfile()
            )
        }
    }

    //auto & manual: publish event states validator
    fun phoneNumberValidationStateObserver(): LiveData<PhoneNumberValidationEvent?> {
        return validationEvents
    }

    //auto & manual: publish event states as per the result
    fun resetPhoneNumberValidationState() {
        setPhoneNumberValidationState(null)
    }

    fun setPhoneNumberValidationState(validationEvent: PhoneNumberValidationEvent?) {
        validationEvents.postValue(validationEvent)
    }

    //auto & manual: request otp from server
    fun requestOtp(isResend: Boolean) {
        // isResend decides which stream gets the outcome: resend results go to uiStates for the
        // OTP screen, and first requests go to validationEvents.
        viewModelScope.launch(Dispatchers.IO + getVerificationIOJob()) {
            val repository = PhoneNumberRepository<OtpResponse>()
            val phonenumber = value_phone_number
            val countrycode = value_country_code

            //server call: network listener
            repository.requestOtp(
                phonenumber,
                countrycode,
                object : NetworkResponseListener<OtpResponse> {
                    override val collectionType: Type get() {
                        return object : TypeToken<OtpResponse>() {
                        }.type
                    }

                    //auto & manual: on otp request server call success
                    override fun onSuccess(responseData: OtpResponse) {
                        // Success needs both status 200 and a non-null token; a 200 reply without
                        // a token becomes a failure with code -112, so the isResend branching
                        // below applies to it too.
                        if (responseData.status == 200) {
                            if (responseData.token == null) {
                                onFailure("token is null", -112)
                                return
                            }
                            // Kept for verifyManualAccountFromServer, which sends it along with
                            // the OTP.
                            value_token = responseData.token

                            //manual: publish event states as per the result
                            if (isResend) {
                                updateUiState(OtpUiState.ShowTimer)
                            } else {

                                //notify observers

                                setPhoneNumberValidationState(PhoneNumberValidationEvent.RequestOtpSuccess)
                                //manual: start otp timer
                                updateUiState(OtpUiState.ShowTimer)
                            }
                        } else { //auto & manual: on otp request server call failure
                            onFailure(
                                responseData.message,
                                responseData.status
                            )
                        }
                    }

                    //auto & manual: on otp request server call failure
                    public override fun onFailure(errorText: String, statusCode: Int) {

                        //manual: publish event states as per the result
                        if (isResend) {
                            updateUiState(OtpUiState.ShowResendFailure(errorText, statusCode))

                            // Status 400 is logged as a wrong phone number and every other code,
                            // including -112, as otp_failure; the screen name is otp_input here
                            // and phone_input on a first request.
                            when (statusCode) {
                                400 -> {
                                    PhoneNumberAnalytics.sendOnFailureEvent(
                                        "manual",
                                        "wrong_phone_number_input",
                                        "otp_input",
                                        sourcePage
                                    )
                                }

                                else -> {
                                    PhoneNumberAnalytics.sendOnFailureEvent(
                                        "manual",
                                        "otp_failure",
                                        "otp_input",
                                        sourcePage
                                    )
                                }
                            }

                        } else {
                            //notify observers

                            when (statusCode) {
                                400 -> {
                                    PhoneNumberAnalytics.sendOnFailureEvent(
                                        "manual",
                                        "wrong_phone_number_input",
                                        "phone_input",
                                        sourcePage
                                    )
                                    // For 400 the current number is appended to the message, so
                                    // "Invalid number" with value_phone_number "9876543210"
                                    // becomes "Invalid number 9876543210"; the field is read at
                                    // callback time.
                                    setPhoneNumberValidationState(
                                        PhoneNumberValidationEvent.RequestOtpFailure(
                                            errorText + " " + value_phone_number,
                                            statusCode
                                        )
                                    )
                                }
                                else -> {
                                    PhoneNumberAnalytics.sendOnFailureEvent(
                                        "manual",
                                        "otp_failure",
                                        "phone_input",
                                        sourcePage
                                    )
                                    setPhoneNumberValidationState(
                                        PhoneNumberValidationEvent.RequestOtpFailure(
                                            errorText, statusCode
                                        )
                                    )
                                }
                            }
                        }
                    }

                    public override fun onNoNetwork() {

                        //manual: publish event states as per the result
                        if (isResend) {
                            // Manual verification posts ShowNoNetwork(false), so this flag is the
                            // only thing that separates the two no-network states.
                            updateUiState(OtpUiState.ShowNoNetwork(true))
                        } else {
                            setPhoneNumberValidationState(PhoneNumberValidationEvent.NoNetwork)
                        }
                    }
                })
        }
    }

    //auto: reset phone number option state
    fun resetPhoneNumberOptionState() {
        // Publishing null replaces the last event, so an observer that attaches later is not
        // handed a stale Success or Failure.
        publishAutoVerificationEvent(null)
    }

    fun cancelAllProcessOnManualPhoneNumber() {
        // Sets the number to an empty string rather than null. The job is then cancelled; if it
        // was already cancelled, getVerificationIOJob first makes a fresh child, which is
        // cancelled at once and replaced again on the next launch.
        setPhoneNumber("")
        getVerificationIOJob().cancel()
    }

    fun cancelAllProcessOnPhoneNumberOptions() {
        getVerificationIOJob().cancel()
    }

    //manual: reset otp states on redirect page
    fun resetOtpCredentialsUIState() {
        // The token becomes an empty string and the UI state becomes null, so the OTP screen
        // starts blank and a later verification sends no stale token.
        otpInput = ""
        value_token = ""
        updateUiState(null)
    }

    //manual: publish otp string combined from all inputs
    fun toOtpString(otpArr: Array<String>): String {
        // Delegates to the validator, so the joining rule is defined there.
        return validator.getOtpString(otpArr)
    }

    //manual: validate every otp digit and combine them into the otp string
    fun validateOtp(otpArr: Array<String>) {
        // Runs outside the verification job, so the cancel methods do not interrupt digit
        // validation.
        viewModelScope.launch(Dispatchers.IO) {
            // Digits are checked in order and the first invalid one stops the loop. For
            // ["4","x","2"], index 1 fails, otpInput becomes empty and ShowValidationFailure is
            // posted. For an empty array the loop does nothing and the joined result is stored
            // with ShowValidationSuccess.
            for (i in otpArr.indices) {
                val isValidDigit = validator.isValidOtpDigit(otpArr[i])
                if (!isValidDigit) {
                    otpInput = ""
                    updateUiState(OtpUiState.ShowValidationFailure)
                    return@launch
                }
            }
            otpInput = toOtpString(otpArr)
            updateUiState(OtpUiState.ShowValidationSuccess)
        }
    }

    //auto & manual: enter phone number call validateNumber for validation
    fun validateAndProcessPhoneNumber(phoneNumber: String) {
        // Runs under the verification job, so a cancel issued before it finishes drops the result
        // and posts no validation event.
        viewModelScope.launch(Dispatchers.IO + getVerificationIOJob()) {
            val isValid = validator.isValidPhoneNumber(phoneNumber)
            if (isValid) {
                //notify observers;
                setPhoneNumber(phoneNumber)
                setPhoneNumberValidationState(PhoneNumberValidationEvent.ValidateSuccess)
            } else {
                //notify observers and reset phone number
                setPhoneNumber("")
                setPhoneNumberValidationState(PhoneNumberValidationEvent.ValidationFailure)
            }
        }
    }

    //manual: otp string & send server for verification
    fun verifyManualAccountFromServer() {
        viewModelScope.launch(Dispatchers.IO + getVerificationIOJob()) {
            // Same guard and -111 code as the auto path, but the failure goes to uiStates and is
            // logged as verification_failure.
            val response = UserSharedPref.getInstance().getMemberProfile()
            if (response == null) {
                updateUiState(OtpUiState.ShowVerificationFailure("response is null", -111))
                PhoneNumberAnalytics.sendOnFailureEvent(
                    "manual",
                    "verification_failure",
                    "otp_input",
                    sourcePage
                )
                return@launch
            }
            val repository = PhoneNumberRepository<PhoneNumberVerificationResponse>()
            val phonenumber = value_phone_number
            val countrycode = value_country_code
            val token = value_token
            // This local shadows the property and freezes its value at launch, so edits after the
            // call do not change the OTP sent.
            val otpInput = otpInput

            //server call: network listener
            repository.validateOtp(
                phonenumber, countrycode, token, otpInput, object :
                    NetworkResponseListener<PhoneNumberVerificationResponse> {
                    override val collectionType: Type get() {
                        return object : TypeToken<PhoneNumberVerificationResponse>() {
                        }.type
                    }

                    override fun onSuccess(responseData: PhoneNumberVerificationResponse) {
                        // Status 101 is the only success. This branch stores value_phone_number as
                        // read at callback time, not the phonenumber snapshot sent with the
                        // request.
                        if (responseData.status == 101) {
                            //store locally
                            pref.setPhoneNumber(value_phone_number)

                            //notify observers
                            updateUiState(OtpUiState.ShowVerificationSuccess)
                            //analytics
                            PhoneNumberAnalytics.sendOnSuccessEvent(
                                "manual",
                                value_phone_number!!, sourcePage
                            )
                        } else { //auto & manual: on verify server call failure
                            onFailure(
                                responseData.message,
                                responseData.status
                            )
                        }
                    }

                    //auto & manual: on verify server call failure
                    override fun onFailure(errorText: String, statusCode: Int) {
                        // Handles both failures reported by the listener and non-101 replies
                        // routed from onSuccess, posting one failure state and one analytics event
                        // for each.
                        updateUiState(OtpUiState.ShowVerificationFailure(errorText, statusCode))
                        PhoneNumberAnalytics.sendOnFailureEvent(
                            "manual",
                            "verification_failure",
                            "otp_input",
                            sourcePage
                        )
                    }

                    override fun onNoNetwork() {
                        updateUiState(OtpUiState.ShowNoNetwork(false))
                    }
                },
                UserSharedPref.getInstance().getMemberProfile()
            )
        }
    }

    /**
     * Runs after the field initializers above, so verificationIOJob moves from null to a child of
     * the scope's Job before any method can call getVerificationIOJob; the vals validator and pref
     * are also assigned only here.
     */
    init {
        validator = PhoneNumberValidator()

        verificationIOJob = Job(viewModelScope.coroutineContext[Job])
        otpInput = ""
        pref = PhoneNumberPreference()
    }
}
