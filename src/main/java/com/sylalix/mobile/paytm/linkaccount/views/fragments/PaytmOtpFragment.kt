/*
 * Runs the OTP step of linking an account. It sends a code when the view is created and counts
 * down 60 seconds before offering a resend, then moves to the link status screen on submit. A view
 * model scoped to the activity drives the title, the timer and the submit button through its title
 * and credential-state streams. Digits typed into the OTP boxes go back to that view model, which
 * answers with a validated or invalidated state. The timer writes into the binding, so it is
 * cancelled when the view is destroyed.
 */
package com.sylalix.mobile.paytm.linkaccount.views.fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.sylalix.mobile.R
import com.sylalix.mobile.databinding.FragmentPaytmOtpBinding
import com.sylalix.mobile.paytm.linkaccount.core.PaytmOtpViewHandler
import com.sylalix.mobile.paytm.linkaccount.core.PaytmOtpViewHandlerCallback
import com.sylalix.mobile.paytm.linkaccount.uistates.PaytmOtpUiState
import com.sylalix.mobile.paytm.linkaccount.viewmodel.LinkPaytmAccountViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaytmOtpFragment : Hilt_PaytmOtpFragment(R.layout.fragment_paytm_otp) {

    private lateinit var binding: FragmentPaytmOtpBinding

    private lateinit var viewModel: LinkPaytmAccountViewModel

    /**
     * Counts down 60 seconds in one-second ticks; both callbacks write into the binding, so the
     * timer must only run while the view exists.
     */
    private val timer: CountDownTimer = object : CountDownTimer(60000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Shows the whole seconds left after a fixed "00:" prefix, e.g. 45300 ms left gives
            // "00:45".
            binding.tvOtpCounter.text = "00:" + millisUntilFinished / 1000
        }

        override fun onFinish() {
            // When the countdown runs out, the counter is hidden and the resend action is shown
            // instead.
            showResendotpView()
        }
    }

    private fun callSendOtpApi() {
        viewModel.callSendOtpApi()
    }

    private fun initViewListeners() {
        // The fragment view is the lifecycle owner, so these observers stay active only for the
        // view's lifetime.
        viewModel.otpTitleObserver().observe(viewLifecycleOwner) {
            // Only a non-null title reaches the title view.
            if (!(it == null || it != it)) {
                setTitleText(it)
            }
        }

        viewModel.otpCredentialStateObserver().observe(viewLifecycleOwner) {
            // Submit is disabled first on every state, so only OnEnteredOtpValidated leaves it
            // enabled, and starting a new timer also disables it.
            setSubmitButtonEnabledState(false)
            when(it) {
                PaytmOtpUiState.SentOtpAndStartTimer -> {
                    startOtpTimer()
                }
                PaytmOtpUiState.OnEnteredOtpValidated -> {
                    setSubmitButtonEnabledState(true)
                }
                PaytmOtpUiState.OnEnteredOtpInValidated -> {
                    setSubmitButtonEnabledState(false)
                }
                null -> {}
            }
        }

        // On clicking Resend Otp buttion
        binding.tvActionResendOtp.setOnClickListener {
            callSendOtpApi()
        }

        // On clicking Submit Otp button
        binding.btnSubmitOtp.setOnClickListener {
            navigateToAccountLinkStatus()
        }
    }

    private fun initViews() {
        /*
        * initialize and show the countdown timer view by
        * initial status of buttons and the views
        * */
        showCountdownTimerView()

        // disabling the submit button initially
        setSubmitButtonEnabledState(false)

        // Forwards each entry from the OTP boxes to the view model, which retainViewModel has
        // already set by the time initViews runs.
        val callback : PaytmOtpViewHandlerCallback = object : PaytmOtpViewHandlerCallback {
            override fun onOtpDigitsEntered(otpDigitsArr: Array<String>) {
                viewModel.processEnteredOtpAndState(otpDigitsArr)
            }
        }
        PaytmOtpViewHandler(binding, callback).handleOtpContainerViews()
    }

    private fun navigateToAccountLinkStatus() {
        hideKeyboard()
        findNavController().navigate(
            PaytmOtpFragmentDirections.actionOtpToLinkStatus(),
            NavOptions.Builder().setPopUpTo(R.id.frag_otp, true).build()
        )
    }

    private fun retainViewModel() {
        // Scoped to the host activity, so any other fragment that requests this view model from
        // the same activity gets the same instance.
        viewModel = ViewModelProvider(requireActivity())[LinkPaytmAccountViewModel::class.java]
    }

    private fun setSubmitButtonEnabledState(isEnabled: Boolean) {
        binding.btnSubmitOtp.isEnabled = isEnabled
    }

    private fun setTitleText(text : String) {
        binding.tvTitle.text = text
    }

    private fun showCountdownTimerView() {
        binding.tvTooManyAttempts.visibility = View.INVISIBLE
        // Reset visibilities
        binding.tvActionResendOtp.visibility = View.INVISIBLE
        binding.tvOtpCounter.visibility = View.VISIBLE
        binding.tvResendOtpText.visibility = View.VISIBLE
    }

    private fun showResendotpView() {
        binding.tvTooManyAttempts.visibility = View.INVISIBLE
        // Reset visibilities
        binding.tvActionResendOtp.visibility = View.VISIBLE
        binding.tvOtpCounter.visibility = View.INVISIBLE
        binding.tvResendOtpText.visibility = View.INVISIBLE
    }

    private fun startOtpTimer() {
        // Cancelling first stops any running countdown, so the count restarts from the full 60
        // seconds.
        timer.cancel()
        timer.start()
        /*
        * reset all views, as timer timer can be started from
        * timer exhaust state as well
        * */
        showCountdownTimerView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is set first because every later step, and the timer, reads this lateinit
        // field.
        binding = FragmentPaytmOtpBinding.bind(view)

        // retain the parent activity viewmodel
        retainViewModel()

        // Initializing the views
        initViews()

        // Attach view listeners to observe data changes
        initViewListeners()

        // initiate api to send the otp for the first time
        callSendOtpApi()
    }

    override fun onDestroyView() {
        // Stops the countdown before the view is torn down, so onTick and onFinish never write
        // into a destroyed view.
        timer.cancel()
        super.onDestroyView()
    }
}
