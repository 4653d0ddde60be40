/*
 * Shows the phone number capture options screen, where the user picks a number with the
 * credentials hint picker, goes to manual entry, or closes. onViewCreated binds the layout, then
 * initViewListeners fills texts and visibilities from Util settings and wires the three buttons,
 * then initObservers follows the view model's auto-verification events. Choosing autofill clears
 * the option state, disables the manual button and starts the picker. Its result comes back in
 * onActivityResult, which hands the picked number to the view model and shows a spinner. The
 * events that follow either close the activity or restore the buttons and show an error.
 */
package com.sylalix.mobile.capturephonenumber.views.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsApi
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.HintRequest
import com.sylalix.mobile.R
import com.sylalix.mobile.capturephonenumber.core.PhoneNumberAnalytics
import com.sylalix.mobile.capturephonenumber.uistates.AutoVerificationEvent
import com.sylalix.mobile.capturephonenumber.viewmodel.CapturePhoneNumberViewModel
import com.sylalix.mobile.databinding.FragmentCapturePhoneNumberOptionsBinding
import com.sylalix.mobile.utils.Util

class CapturePhoneNumberOptionsFragment :
    CapturePhoneNumberBaseFragment(R.layout.fragment_capture_phone_number_options) {

    /**
     * Assigned in onViewCreated before any listener or observer exists. Every helper below reads
     * it, so calling one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCapturePhoneNumberOptionsBinding

    /**
     * Reads both button labels from Util and lets setButtonText fall back to the bundled string
     * resources when a label is unset.
     */
    private fun fetchButtonText() {
        val autoFillText = Util.getAutoFillPickerButtonText()
        val manualText = Util.getManualPickerButtonText()
        setButtonText(
            autoFillText,
            binding.tvAutofill,
            R.string.phone_number_account_linking_options_btn_auto
        )
        setButtonText(
            manualText,
            binding.tvManual,
            R.string.phone_number_account_linking_options_btn_manual
        )
    }

    /**
     * Also puts the autofill label back to the default text, which undoes setAutoVerifyBtnError.
     */
    private fun hideAutoVerifiedError() {
        binding.tvAutoFillFailed.visibility = View.GONE
        resetAutoVerifyBtn()
    }

    /**
     * Undoes showAutoVerifyProgressBar: the spinner goes away and the autofill button shows again.
     */
    private fun hideAutoVerifyProgressBar() {
        binding.autoVerifyProgressBar.visibility = View.GONE
        binding.tvAutofill.visibility = View.VISIBLE
    }

    private fun initObservers() {
        // The view is the lifecycle owner, so this observer goes away with this view and a
        // recreated view adds the only one.
        viewModel.autoVerificationEvents.observe(viewLifecycleOwner, { status ->
            when {
                // A null event gets the same reset as a fresh screen: the error is hidden, the
                // autofill label is restored and manual entry is enabled.
                status == null -> {
                    hideAutoVerifiedError()
                    setManualBtnEnabled(true)
                }
                // Success leaves through closeActivityOnSuccess after a toast, so the buttons are
                // not restored.
                status is AutoVerificationEvent.Success -> {
                    showPhoneNumberVerifiedToast()
                    closeActivityOnSuccess()
                }
                status is AutoVerificationEvent.Failure -> {
                    // The manual button was disabled when autofill was tapped, so each failure
                    // code re-enables it first.
                    setManualBtnEnabled(true)

                    // -111 and 102 get a local message instead of the event's error text
                    if (status.statusCode == -111) {
                        binding.root.context?.resources?.let {
                            showAutoVerifiedError(
                                it.getString(R.string.phone_number_account_linking_something_went_wrong)
                            )
                        }
                    } else if (status.statusCode == 102) {
                        binding.root.context?.resources?.let {
                            showAutoVerifiedError(
                                it.getString(R.string.phone_number_account_linking_options_auto_pick_error)
                            )
                        }
                    } else {
                        // Any other code shows the event's own errorText. Like every branch here,
                        // it goes through showAutoVerifiedError, which also hides the spinner and
                        // sets the failed label.
                        showAutoVerifiedError(status.errorText)
                    }
                }
                // Unlike Failure, no inline error appears. onNetworkError only swaps the spinner
                // back for the autofill button.
                status is AutoVerificationEvent.NoNetwork -> {
                    setManualBtnEnabled(true)
                    showNetworkUnavailableToast()
                    onNetworkError()
                }
            }
        })
    }

    private fun initViewListeners() {
        hideKeyboard()
        // Runs before fetchButtonText, so the default label set by resetAutoVerifyBtn is then
        // replaced by any configured autofill text.
        hideAutoVerifiedError()
        hideAutoVerifyProgressBar()
        setTitleAndSubtitle()
        setHeaderIconVisibility()
        // The manual and autofill buttons are shown or hidden independently from Util flags, so
        // both can end up hidden.
        setButtonVisibility()
        fetchButtonText()
        // The state is reset and the old error cleared before the picker starts. The manual button
        // then stays disabled until a null, Failure or NoNetwork event enables it again.
        binding.tvAutofill.setOnClickListener {
            viewModel.resetPhoneNumberOptionState()
            hideAutoVerifiedError()
            openPhoneSelector()
            setManualBtnEnabled(false)
            PhoneNumberAnalytics.sendOptionPickTypeEvent(
                "autofill",
                viewModel.sourcePage
            )
        }

        binding.tvManual.setOnClickListener {
            // Clears the option state before leaving for manual entry. The analytics event is sent
            // after navigation is requested.
            viewModel.resetPhoneNumberOptionState()

            navigateToManualPhoneNumber()

            PhoneNumberAnalytics.sendOptionPickTypeEvent(
                "manual",
                viewModel.sourcePage
            )
        }
        binding.tvLater.paint?.isUnderlineText = true
        binding.tvLater.setOnClickListener {
            PhoneNumberAnalytics.sendOnCloseEvent(
                "phone_picker",
                viewModel.sourcePage
            )
            // The close is logged with source phone_picker, then the view model's pending work is
            // cancelled before the activity closes.
            viewModel.cancelAllProcessOnPhoneNumberOptions()
            closeActivity()
        }
    }

    private fun onNetworkError() {
        hideAutoVerifyProgressBar()
    }

    /**
     * Builds a hint request for phone number identifiers and asks the credentials client for the
     * picker's PendingIntent. startIntentSenderForResult routes the picker's result back to this
     * fragment's onActivityResult.
     */
    private fun openPhoneSelector() {
        try {
            val hintRequest = HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build()
            val credentialsOptions: CredentialsOptions = CredentialsOptions
                .Builder()
                .forceEnableSaveDialog()
                .build()
            val mCredentialsClient = Credentials.getClient(requireActivity(), credentialsOptions)

            val intent = mCredentialsClient.getHintPickerIntent(hintRequest)
            if (context != null && activity != null) {
                // 995: request code of the phone number hint picker
                startIntentSenderForResult(
                    intent.intentSender,
                    995, null, 0, 0, 0, Bundle()
                )
            }
        } catch (ex: Exception) {
            // Failures while building or launching the picker are only printed, and no event or
            // message follows.
            ex.printStackTrace()
        }
    }

    private fun resetAutoVerifyBtn() {
        binding.tvAutofill.text =
            resources.getString(R.string.phone_number_account_linking_options_btn_auto)
    }

    private fun setAutoVerifyBtnError() {
        binding.tvAutofill.text =
            resources.getString(R.string.phone_number_account_linking_options_btn_auto_failed)
    }

    /**
     * A null text or the literal "0" counts as unset and shows stringId instead. For example, "0"
     * gives the resource text, while "00" is shown as it is.
     */
    private fun setButtonText(text: String?, customTextView: TextView, stringId: Int) {
        if (text == null || text == "0") {
            customTextView.context?.let { context ->
                customTextView.text = context.getText(stringId)
            }
        } else {
            customTextView.text = text
        }
    }

    private fun setButtonVisibility() {
        if (Util.isManualNumberPickerButtonEnabled()) {
            binding.tvManual.visibility = View.VISIBLE
        } else {
            binding.tvManual.visibility = View.GONE
        }
        if (Util.isAutoNumberPickerButtonEnabled()) {
            binding.tvAutofill.visibility = View.VISIBLE
        } else {
            binding.tvAutofill.visibility = View.GONE
        }
    }

    /**
     * Visibility changes only when the icon view has a context. Otherwise it keeps the value from
     * the layout.
     */
    private fun setHeaderIconVisibility() {
        binding.imageView3.context?.let {
            if (Util.isPhoneNumberIconEnabled()) {
                binding.imageView3.visibility = View.VISIBLE
            } else {
                binding.imageView3.visibility = View.GONE
            }
        }
    }

    private fun setManualBtnEnabled(enable: Boolean) {
        binding.tvManual.isEnabled = enable
    }

    /**
     * Applies the same null-or-"0" fallback as setButtonText to the title and subtitle separately,
     * so one can be configured while the other keeps its default.
     */
    private fun setTitleAndSubtitle() {
        val title = Util.getPhoneNumberPickerOptionsTitle()
        if (title == null || title == "0") {
            binding.root.context?.resources?.let {
                binding.tvTitle.text = it.getString(
                    R.string.phone_number_account_linking_options_title
                )
            }
        } else {
            binding.tvTitle.text = title
        }

        val subtitle = Util.getPhoneNumberPickerOptionsSubtitle()
        if (subtitle == null || subtitle == "0") {
            binding.root.context?.resources?.let {
                binding.tvSubtitle.text = it.getString(
                    R.string.phone_number_account_linking_options_sub_title
                )
            }
        } else {
            binding.tvSubtitle.text = subtitle
        }
    }

    /**
     * Used both for picker results and for Failure events. The autofill label shows the failed
     * text until resetAutoVerifyBtn runs, and a null errorTxt leaves the error view visible but
     * empty.
     */
    private fun showAutoVerifiedError(errorTxt: String?) {
        hideAutoVerifyProgressBar()
        binding.tvAutoFillFailed.visibility = View.VISIBLE
        binding.tvAutoFillFailed.text = errorTxt
        setAutoVerifyBtnError()
    }

    /**
     * INVISIBLE rather than GONE keeps the autofill button's space, so the layout does not shift
     * while the spinner is shown.
     */
    private fun showAutoVerifyProgressBar() {
        binding.autoVerifyProgressBar.visibility = View.VISIBLE
        binding.tvAutofill.visibility = View.INVISIBLE
    }

    /**
     * Only the request code 995 set in openPhoneSelector is handled. ACTIVITY_RESULT_NO_HINTS_AVAILABLE
     * is logged as autofill_notfound and ACTIVITY_RESULT_OTHER_ACCOUNT as autofill_nonofabove. Any
     * other result code leaves the screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 995) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Reads the picked Credential from the result data. With no credential,
                    // nothing on screen changes.
                    val credential: Credential? = data?.getParcelableExtra(
                        "com.google.android.gms.credentials.Credential"
                    )
                    credential?.let {
                        // The view model is fetched with the activity as store owner.
                        val viewModel =
                            ViewModelProvider(requireActivity()).get(CapturePhoneNumberViewModel::class.java)
                        // The credential id carries the picked phone number, which the view model
                        // parses. The spinner stays until an auto-verification event replaces it.
                        val phoneNumber = it.id
                        viewModel.parseAutoDetectPhoneNumber(phoneNumber)
                        showAutoVerifyProgressBar()
                    }
                }
                CredentialsApi.ACTIVITY_RESULT_NO_HINTS_AVAILABLE -> {
                    binding.root.context?.resources?.let {
                        PhoneNumberAnalytics.sendOnFailureEvent(
                            "autofill",
                            "autofill_notfound",
                            "phone_picker",
                            null
                        )
                        // Shows the same text a Failure event with status 102 shows.
                        val errorTxt = it.getString(
                            R.string.phone_number_account_linking_options_auto_pick_error
                        )
                        showAutoVerifiedError(errorTxt)
                    }
                }
                CredentialsApi.ACTIVITY_RESULT_OTHER_ACCOUNT -> {
                    binding.root.context?.resources?.let {
                        PhoneNumberAnalytics.sendOnFailureEvent(
                            "autofill",
                            "autofill_nonofabove",
                            "phone_picker",
                            null
                        )
                        val errorTxt = it.getString(
                            R.string.phone_number_account_linking_options_auto_pick_cancel
                        )
                        showAutoVerifiedError(errorTxt)
                    }
                }
            }
        }
    }

    /**
     * Binding must come before both init calls. An event the LiveData already holds is delivered
     * once the view lifecycle is started, which is after this initial setup, so it can override
     * the reset done here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCapturePhoneNumberOptionsBinding.bind(view)
        initViewListeners()
        initObservers()
    }
}
