/*
 * Collects a name and a phone number, sends both to an activity-scoped view model after every
 * edit, and enables the send-OTP button only while the observed validation state says the input is
 * complete. Tapping the enabled button hides the keyboard and opens the OTP screen, removing this
 * screen from the back stack. The binding and view model must both be set before any listener is
 * attached, because every listener reads both.
 */
package com.sylalix.mobile.paytm.linkaccount.views.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.sylalix.mobile.R
import com.sylalix.mobile.databinding.FragmentPaytmAccountDetailsBinding
import com.sylalix.mobile.paytm.linkaccount.data.PaytmAccountCredentialInputData
import com.sylalix.mobile.paytm.linkaccount.uistates.PaytmAccountCredentialsValidationState
import com.sylalix.mobile.paytm.linkaccount.viewmodel.LinkPaytmAccountViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaytmAccountDetailsFragment :
    BaseFragment(R.layout.fragment_paytm_account_details) {

    /**
     * Fetched from the hosting activity, so the same instance and its state are shared with any
     * fragment of that activity that asks for this class.
     */
    private lateinit var viewModel: LinkPaytmAccountViewModel
    private lateinit var binding: FragmentPaytmAccountDetailsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPaytmAccountDetailsBinding.bind(view)
        // Must run before initViewListeners, which observes viewModel; reading the lateinit
        // property earlier would throw.
        retainViewModel()
        initViewListeners()
    }

    private fun initViewListeners() {
        binding.etName.requestFocus()

        // Both field listeners send the full name and phone pair, so validation always sees
        // current values, whichever field changed.
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                /*NoOps*/
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                /*NoOps*/
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.processInputCredentialsAndState(
                    provideUserInputCredentials()
                )
            }

        })
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                /*NoOps*/
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                /*NoOps*/
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.processInputCredentialsAndState(
                    provideUserInputCredentials()
                )
            }

        })

        binding.btnSendOtp.setOnClickListener {
            // Navigation proceeds only while the last validation state left the button enabled.
            if (binding.btnSendOtp.isEnabled) {
                navigateToOtpFlow()
            }
        }

        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and is
        // not stacked on each recreation.
        viewModel.userCredentialsValidationStateObserver()
            .observe(viewLifecycleOwner) {
                handleInputCredentialValidationStates(it)
            }
    }

    private fun handleInputCredentialValidationStates(
        credentialsValidationState: PaytmAccountCredentialsValidationState?
    ) {
        when (credentialsValidationState) {
            PaytmAccountCredentialsValidationState.InputCredentialsIncomplete -> {
                setSendOtpButtonEnabledState(false)
            }
            PaytmAccountCredentialsValidationState.InputCredentialsCompleted -> {
                setSendOtpButtonEnabledState(true)
            }
            // No state yet is handled like incomplete input, so the button starts disabled.
            null -> {
                setSendOtpButtonEnabledState(false)
            }
        }
    }

    private fun navigateToOtpFlow() {
        hideKeyboard()
        // popUpTo with inclusive true pops this destination as well, so pressing back from the OTP
        // screen does not return here.
        findNavController().navigate(
            PaytmAccountDetailsFragmentDirections.actionAccountDetailsToOtp(),
            NavOptions.Builder()
                .setPopUpTo(
                    R.id.frag_account_details,
                    true
                ).build()
        )
    }

    /**
     * Field text is passed as typed, untrimmed, and validation is left to the view model.
     */
    private fun provideUserInputCredentials(): PaytmAccountCredentialInputData {
        val inputdata = PaytmAccountCredentialInputData(
            binding.etName.text.toString(),
            binding.etPhone.text.toString()
        )

        return inputdata
    }

    private fun retainViewModel() {
        val activityHandle = requireActivity()
        viewModel =
            ViewModelProvider(activityHandle).get(LinkPaytmAccountViewModel::class.java)
    }

    private fun setSendOtpButtonEnabledState(enabledState: Boolean) {
        binding.btnSendOtp.isEnabled = enabledState
    }
}
