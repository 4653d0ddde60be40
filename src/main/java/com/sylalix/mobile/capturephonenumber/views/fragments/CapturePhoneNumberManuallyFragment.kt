/*
 * Runs a screen where the user types a phone number and requests an OTP for it. Each edit resets
 * the button, hides the error and passes the text to the view model, whose validation events
 * enable or disable the send button. A tap on the enabled button swaps it for a progress bar and
 * requests an OTP. Success resets the validation state and opens the OTP flow, while each failure
 * restores the button with a retry label and shows an error or toast. Back and close both cancel
 * the view model's manual-number work before leaving.
 */
package com.sylalix.mobile.capturephonenumber.views.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.Observer
import com.sylalix.mobile.R
import com.sylalix.mobile.capturephonenumber.core.PhoneNumberAnalytics
import com.sylalix.mobile.capturephonenumber.uistates.PhoneNumberValidationEvent
import com.sylalix.mobile.databinding.FragmentCapturePhoneNumberManuallyBinding

class CapturePhoneNumberManuallyFragment :
    CapturePhoneNumberBaseFragment(R.layout.fragment_capture_phone_number_manually) {
    /**
     * Assigned in onViewCreated; every helper below reads it, so none may run before that.
     */
    private lateinit var binding: FragmentCapturePhoneNumberManuallyBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be bound before initViewListeners, which touches binding on its first line.
        binding = FragmentCapturePhoneNumberManuallyBinding.bind(view)

        initViewListeners()
    }

    private fun initViewListeners() {
        // Starts from the default label, a visible button and a hidden progress bar, whatever a
        // previous view left behind.
        resetSubmitButton()
        resetSubmitBtnAnimation()

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                resetSubmitButton()
                hideSendOtpError()
                // The return value is unused; the button changes only through the validation
                // events handled below.
                viewModel.validateAndProcessPhoneNumber(binding.etPhone.text.toString())
            }
        })

        binding.btnSendOtp.setOnClickListener {
            if (binding.btnSendOtp.isEnabled) {
                // Puts back the send label, replacing a retry label left by an earlier failure,
                // before the request starts.
                resetSubmitButton()
                callSendOtpApi()
            }
        }

        // Bound to viewLifecycleOwner, so each new view registers its own observer and it stops
        // when that view is destroyed.
        viewModel.phoneNumberValidationStateObserver().observe(
            viewLifecycleOwner,
            Observer { state ->
                handleInputCredentialValidationStates(state)
            }
        )

        binding.ivBack.setOnClickListener {
            PhoneNumberAnalytics.sendOnBackBtnEvent("phone_input", viewModel.sourcePage)

            exit()
        }

        binding.ivClose.setOnClickListener {
            PhoneNumberAnalytics.sendOnCloseEvent("phone_input",viewModel.sourcePage)

            viewModel.cancelAllProcessOnManualPhoneNumber()

            closeActivity()
        }

        binding.etPhone.requestFocus()

        // The button stays disabled until a ValidateSuccess event arrives.
        setSendOtpButtonEnabledState(false)

        showKeyboard(binding.etPhone)
    }

    private fun exit() {
        viewModel.cancelAllProcessOnManualPhoneNumber()
        // Unlike close, back also clears the validation state, so returning to this screen does
        // not replay an old event.
        viewModel.resetPhoneNumberValidationState()
        navigateUp()
    }

    private fun handleInputCredentialValidationStates(state: PhoneNumberValidationEvent?) {
        state?.let {
            when (it) {
                is PhoneNumberValidationEvent.ValidationFailure -> {
                    setSendOtpButtonEnabledState(false)
                }

                is PhoneNumberValidationEvent.ValidateSuccess -> {
                    setSendOtpButtonEnabledState(true)
                }

                is PhoneNumberValidationEvent.RequestOtpSuccess -> {
                    // Cleared before navigating, so a view observing again later does not receive
                    // this success and navigate twice.
                    viewModel.resetPhoneNumberValidationState()

                    navigateToOtpFlow()
                }

                is PhoneNumberValidationEvent.RequestOtpFailure -> {
                    // Codes -111 and -112 both show the generic message, 400 clears the field and
                    // shows the returned text, and any other code shows the returned text.
                    if(it.statusCode == -111) {
                        showSomethingWentWrongError()
                    }else if(it.statusCode == 400) {
                        // Must come before the error is shown, because clearing the field fires
                        // afterTextChanged, which hides the error and revalidates the empty text.
                        binding.etPhone.setText("")

                        showInvalidMobileNumberError(it.errorText)

                        showKeyboard(binding.etPhone)
                    }else if(it.statusCode == -112) {
                        showSomethingWentWrongError()
                    }else {
                        showSendOtpError(it.errorText)
                    }

                    // Each failure branch ends here, bringing the button back from the progress
                    // bar with the retry label.
                    resetSubmitBtnAnimation()
                    setSubmitButtonToRetry()
                }

                is PhoneNumberValidationEvent.NoNetwork -> {
                    showNetworkUnavailableToast()

                    resetSubmitBtnAnimation()
                    setSubmitButtonToRetry()
                }
            }
        }
    }

    private fun callSendOtpApi() {
        hideSendOtpError()

        hideKeyboard()

        startSubmitBtnAnimation()

        viewModel.requestOtp(false)
    }

    private fun setSendOtpButtonEnabledState(isEnabled: Boolean) {
        binding.btnSendOtp.isEnabled = isEnabled

        // Because of this call, each validation event replaces a retry label with the send label.
        resetSubmitButton()
    }

    private fun showInvalidMobileNumberError(errorText :String?) {
        showSendOtpError(errorText)
    }

    private fun showKeyboard(editText: EditText) {
        // Does nothing when the fragment has no view; SHOW_IMPLICIT lets the system decline to
        // show the keyboard.
        view?.context?.let {
            val inputMethodManager =
                it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun showSendOtpError(errorText: String?) {
        binding.tvSendOtpError.visibility = View.VISIBLE
        binding.tvSendOtpError.text = errorText
    }

    private fun hideSendOtpError() {
        // INVISIBLE keeps the error's space, so nearby views stay in place as it toggles.
        binding.tvSendOtpError.visibility = View.INVISIBLE
    }

    private fun setSubmitButtonToRetry() {
        binding.root.context?.let {
            binding.btnSendOtp.text = it.resources.getString(R.string.phone_number_account_linking_manual_btn_sendotp_retry)
        }
    }

    private fun resetSubmitButton() {
        binding.root.context?.let {
            binding.btnSendOtp.text = it.resources.getString(R.string.phone_number_account_linking_manual_btn_sendotp)
        }
    }

    private fun showSomethingWentWrongError() {
        val somethingWentWrongStr = binding.root.context
            .resources
            .getString(R.string.phone_number_account_linking_something_went_wrong)

        showSendOtpError(somethingWentWrongStr)
    }

    private fun startSubmitBtnAnimation() {
        binding.progressBar.visibility = View.VISIBLE

        // INVISIBLE keeps the button's space while the progress bar is shown;
        // resetSubmitBtnAnimation reverses both steps.
        binding.btnSendOtp.visibility = View.INVISIBLE
    }

    private fun resetSubmitBtnAnimation() {
        binding.progressBar.visibility = View.GONE

        binding.btnSendOtp.visibility = View.VISIBLE
    }

}
