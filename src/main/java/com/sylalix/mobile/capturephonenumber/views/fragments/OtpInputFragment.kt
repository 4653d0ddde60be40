/*
 * Drives the OTP entry screen. The fragment binds the layout, passes digit input to
 * OtpViewHandler, and reacts to OtpUiState values from the shared viewModel by switching between
 * the countdown, resend and submit views. A one-minute CountDownTimer shows the seconds left and
 * swaps in the resend action when it ends; each ShowTimer state restarts it. Entering digits calls
 * viewModel.validateOtp, and its success or failure state enables or disables submit. Submit calls
 * verifyManualAccountFromServer, and the result states either turn the button into retry, clear
 * the digits or close the screen.
 */
package com.sylalix.mobile.capturephonenumber.views.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.sylalix.mobile.R
import com.sylalix.mobile.capturephonenumber.core.OtpViewHandler
import com.sylalix.mobile.capturephonenumber.core.OtpViewHandlerCallback
import com.sylalix.mobile.capturephonenumber.core.PhoneNumberAnalytics
import com.sylalix.mobile.capturephonenumber.uistates.OtpUiState
import com.sylalix.mobile.databinding.FragmentOtpInputBinding

class OtpInputFragment : CapturePhoneNumberBaseFragment(R.layout.fragment_otp_input){

    private lateinit var binding: FragmentOtpInputBinding
    private lateinit var otpViewHandler: OtpViewHandler
    /**
     * Runs 60,000 ms in total and ticks every 1000 ms. binding is read only inside the callbacks,
     * which fire after start(), so creating the timer before onViewCreated does not touch the
     * view.
     */
    private val timer: CountDownTimer = object: CountDownTimer((1 * 60 * 1000).toLong(), 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the fraction: 59,400 ms becomes 59 and 9,999 ms becomes 9.
            val otpTimerSecondsTemp = millisUntilFinished / 1000
            // A one-digit value gets a leading zero, so 9 shows as 00:09 and 42 shows as 00:42.
            // The minutes field stays fixed at 00 because the total is one minute.
            if (otpTimerSecondsTemp.toString().length == 1) {
                binding.tvOtpCounter.text ="00:0"+ otpTimerSecondsTemp
            } else {
                binding.tvOtpCounter.text ="00:"+ otpTimerSecondsTemp
            }
        }
        override fun onFinish() {
            showResendotpView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentOtpInputBinding.bind(view)
        initViews()
        initViewListeners()
    }

    override fun onDestroyView() {
        // Cancelled before super so that no pending tick or finish writes to the binding of a
        // destroyed view.
        timer.cancel()
        super.onDestroyView()
    }

    private fun initViews() {
        // Initial state: countdown visible, no resend spinner, and submit disabled until a
        // ShowValidationSuccess state arrives.
        showCountdownTimerView()
        hideResendProgess()
        setSubmitButtonEnabledState(false)
        hideSubmitOtpProgressbar()
        val otpViewListner: OtpViewHandlerCallback = object: OtpViewHandlerCallback{
            override fun onOtpDigitsEntered(otpDigitsArr: Array<String>) {
                // The resend container shows only when toOtpString returns an empty string for the
                // entered digits.
                setResendContainerViewVisible(viewModel.toOtpString(otpDigitsArr).isEmpty())
                // Puts back the submit label in case an earlier failure switched the button to
                // retry.
                resetSubmitButton()
                viewModel.validateOtp(otpDigitsArr)
            }

        }

        otpViewHandler = OtpViewHandler(binding, otpViewListner).apply {
            handleOtpContainerViews()
        }

        setOtpSentSubtitle()
    }

    private fun initViewListeners(){
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.UIStates.observe(viewLifecycleOwner){ results->
            when(results){
                is OtpUiState.ShowTimer -> {
                    setSubmitButtonEnabledState(false)
                    hideResendProgess()
                    startOtpTimer()
                }
                is OtpUiState.ShowValidationSuccess -> {
                    setSubmitButtonEnabledState(true)
                }
                is OtpUiState.ShowValidationFailure -> {
                    setSubmitButtonEnabledState(false)
                }
                is OtpUiState.ShowNoNetwork -> {
                    // isResend decides which in-flight indicator to undo: the resend spinner, or
                    // the submit spinner.
                    if(results.isResend) {
                        hideResendProgess()
                        showResendBtn()
                    } else {
                        hideSubmitOtpProgressbar()
                        setSubmitButtonToRetry()
                    }
                }
                is OtpUiState.ShowVerificationSuccess -> {
                    showPhoneNumberVerifiedToast()
                    closeActivityOnSuccess()
                }
                is OtpUiState.ShowResendFailure -> {
                    hideResendProgess()
                    showResendBtn()
                    // Codes -112 and -111 both show the generic error text. Any other code shows
                    // the state's errorText in the error colour.
                    if(results.statusCode == -112) {
                        showSomethingWentWrongError()
                    } else if(results.statusCode == -111) {
                        showSomethingWentWrongError()
                    } else {
                        setSubtitleText(results.errorText, true)
                    }
                }
                is OtpUiState.ShowVerificationFailure -> {
                    hideSubmitOtpProgressbar()
                    setSubmitButtonToRetry()
                    // For code 102 the digits are cleared and the keyboard is raised on the first
                    // field. The subtitle check below still runs afterwards.
                    if(results.statusCode == 102) {
                        otpViewHandler.resetViews()
                        showKeyboard(binding.etTop1)
                    }

                    if(results.statusCode == -111) {
                        showSomethingWentWrongError()
                    } else {
                        setSubtitleText(results.errorText, true)
                    }
                }
                // A null state value is ignored.
                null -> {}
            }
        }

        // Clears the digits, swaps the resend button for its spinner and restores the normal
        // subtitle before requesting. Passing true marks the request as a resend, so a
        // ShowNoNetwork result brings back the resend button instead of the submit button.
        binding.tvActionResendOtp.setOnClickListener {
            showKeyboard(binding.etTop1)
            otpViewHandler.resetViews()
            showResendProgressBar()
            hideResendBtn()
            setOtpSentSubtitle()
            viewModel.requestOtp(true)
        }


        binding.btnSubmitOtp.setOnClickListener {
            hideKeyboard()
            callVerifyOtpApi()
        }

        // Back resets the OTP UI state and cancels work before navigating up. Close only cancels,
        // then finishes the activity.
        binding.ivBack.setOnClickListener{
            PhoneNumberAnalytics.sendOnBackBtnEvent("otp_input", viewModel.sourcePage)
            viewModel.resetOtpCredentialsUIState()
            viewModel.cancelAllProcessOnManualPhoneNumber()
            navigateUp()
        }

        binding.ivClose.setOnClickListener {
            PhoneNumberAnalytics.sendOnCloseEvent("otp_input", viewModel.sourcePage)
            viewModel.cancelAllProcessOnManualPhoneNumber()
            closeActivity()
        }
    }

    private fun callVerifyOtpApi(){
        // The spinner replaces the submit button until ShowNoNetwork or ShowVerificationFailure
        // calls hideSubmitOtpProgressbar.
        showSubmitOtpProgressbar()
        viewModel.verifyManualAccountFromServer()
    }

    private fun showResendotpView() {
        binding.tvActionResendOtp.visibility = View.VISIBLE
        binding.groupOtpCounter.visibility = View.INVISIBLE
    }

    private fun showResendProgressBar() {
        binding.progressBarRetry.visibility = View.VISIBLE
    }

    private fun hideResendBtn() {
        binding.tvActionResendOtp.visibility = View.INVISIBLE
    }

    private fun showResendBtn() {
        binding.tvActionResendOtp.visibility = View.VISIBLE
    }

    private fun hideResendProgess() {
        binding.progressBarRetry.visibility =View.INVISIBLE
    }

    private fun showSubmitOtpProgressbar() {
        binding.btnSubmitOtp.visibility =View.INVISIBLE
        binding.progressBarSubmit.visibility =View.VISIBLE
    }

    private fun hideSubmitOtpProgressbar() {
        binding.btnSubmitOtp.visibility =View.VISIBLE
        binding.progressBarSubmit.visibility =View.GONE
    }

    private fun setSubmitButtonEnabledState(isEnabled: Boolean) {
        binding.btnSubmitOtp.isEnabled =isEnabled
    }

    private fun setSubmitButtonToRetry() {
        // resources is reached through safe calls, so the label is left unchanged when no context
        // is available.
        binding.root.context?.resources?.let {
            binding.btnSubmitOtp.text = it.getString(R.string.phone_number_account_linking_otp_btn_retry)
        }
    }

    private fun startOtpTimer() {
        // Cancelling first makes a repeated ShowTimer restart the count from 60 s.
        timer.cancel()
        timer.start()
        showCountdownTimerView() //display countdown view again
    }

    private fun setOtpSentSubtitle() {
        setSubtitleText(this.otpScreenTitle, false)
    }

    @SuppressLint("ResourceType")
    private fun setSubtitleText(subTitle: String, isErrorText: Boolean) {
        // Error text uses the retry colour. Normal text uses the colour returned by
        // getThemedSubtitleColor.
        binding.tvSendOtpText.setText(subTitle)
        binding.root.context?.resources?.let {
            if(isErrorText) {
                binding.tvSendOtpText.setTextColor(it.getColor(R.color.color_phone_number_account_linking_btn_otp_retry_day))
            } else {
                binding.tvSendOtpText.setTextColor(it.getColor(this.getThemedSubtitleColor()))
            }
        }
    }

    private fun showKeyboard(editText: EditText) {
        this.view?.context?.let {
            val inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT asks for the keyboard without forcing it.
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun showCountdownTimerView() {
        binding.tvActionResendOtp.visibility =View.INVISIBLE
        binding.groupOtpCounter.visibility = View.VISIBLE
    }

    private fun setResendContainerViewVisible(isVisible: Boolean) {
        // INVISIBLE hides the container but keeps its layout space, so nearby views do not shift.
        binding.containerResend.visibility = if(isVisible) View.VISIBLE else View.INVISIBLE
    }

    private fun resetSubmitButton() {
        binding.root.context?.resources?.let {
            binding.btnSubmitOtp.text = it.getString(R.string.phone_number_account_linking_otp_btn_submit)
        }
    }

    private fun showSomethingWentWrongError() {
        // Unlike the other helpers, this one reads context without a null check.
        val wrongText = binding.root.context.resources.getString(R.string.phone_number_account_linking_something_went_wrong)
        setSubtitleText(wrongText, true)
    }


    /**
     * Builds the subtitle from the phone_number_account_linking_otp_subtitle resource formatted
     * with viewModel.phoneNumber. It returns an empty string when the number is empty or when no
     * resources are available.
     */
    val otpScreenTitle: String
        get() {
            val text = viewModel.phoneNumber
            if (text != "") {
                return binding.root.context?.resources?.getString(
                    R.string.phone_number_account_linking_otp_subtitle, viewModel.phoneNumber
                ) ?: ""
            }
            return ""
        }
}
