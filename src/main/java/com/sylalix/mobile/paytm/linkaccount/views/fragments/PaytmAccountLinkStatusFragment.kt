/*
 * Shows the result of linking a Paytm account by switching between processing, failed and success
 * view groups as the activity-scoped view model emits linking states. onCreate fetches that view
 * model and at once asks it to start verification, so the view model exists before onViewCreated
 * subscribes to its state. A VerifyAccountFromServer state shows a loading GIF and starts the
 * server check. Success animates in, then closes the activity with RESULT_OK two seconds after the
 * icon's zoom ends. Failure animates in a button that closes the activity.
 */
package com.sylalix.mobile.paytm.linkaccount.views.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.sylalix.mobile.R
import com.sylalix.mobile.databinding.FragmentPaytmAccountLinkStatusBinding
import com.sylalix.mobile.paytm.linkaccount.uistates.PaytmAccountLinkingStatusState
import com.sylalix.mobile.paytm.linkaccount.viewmodel.LinkPaytmAccountViewModel
import com.sylalix.mobile.preferences.CountrySharedPreference
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaytmAccountLinkStatusFragment : Hilt_PaytmAccountLinkStatusFragment(R.layout.fragment_paytm_account_link_status) {

    private lateinit var binding: FragmentPaytmAccountLinkStatusBinding
    /**
     * Taken from the hosting activity, so every screen in the linking flow shares the same state;
     * set in onCreate, before any view exists.
     */
    private lateinit var viewModel: LinkPaytmAccountViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPaytmAccountLinkStatusBinding.bind(view)
        // All three groups start hidden, so nothing shows until the first state arrives.
        hideAllViews()
        initListeners()
    }

    private fun animateFailedViews() {
        val fadeInAnimationExtra = AnimationUtils.loadAnimation(context, R.anim.fade_in_extra)
        val animFall = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down)
        // The icon falls in while the texts and the button fade in together, sharing one Animation
        // instance.
        binding.ivFailed.startAnimation(animFall)
        binding.tvFailedTitle.startAnimation(fadeInAnimationExtra)
        binding.tvFailedSubtitle.startAnimation(fadeInAnimationExtra)
        binding.btnTryAgain.startAnimation(fadeInAnimationExtra)
    }

    private fun animateSuccessViews() {
        val zoomInAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_scale_grow_1300)
        val fadeInAnimationExtra = AnimationUtils.loadAnimation(context, R.anim.fade_in_extra)
        // The exit is tied to the end of the icon's zoom, so the activity closes only after that
        // animation plus the timer's delay.
        zoomInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {}

            override fun onAnimationEnd(p0: Animation?) {
                exitAccountlinkingActivity()
            }

            override fun onAnimationRepeat(p0: Animation?) {}

        })
        binding.ivSuccess.startAnimation(zoomInAnimation)
        binding.tvSuccessTitle.startAnimation(fadeInAnimationExtra)
        binding.tvSuccessSubtitle.startAnimation(fadeInAnimationExtra)
    }

    private fun exitAccountlinkingActivity() {
        // Close the linking screen with a success result after a short delay
        val timer = object : CountDownTimer(2000, 1000) {
            // Only expiry matters: after 2000 ms onFinish runs, and the 1000 ms ticks do nothing.
            override fun onTick(p0: Long) {}
            override fun onFinish() {
                // activity is null-checked because the fragment may be detached by the time the
                // timer fires.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
        timer.start()
    }

    private fun hideAllViews() {
        with(binding) {
            groupProcessing.isVisible = false
            groupFailed.isVisible = false
            groupSuccess.isVisible = false
        }
    }

    @SuppressLint("RestrictedApi")
    private fun initListeners() {
        // Uses the activity as lifecycle owner rather than the fragment's view, and skips null
        // values through let.
        viewModel.accountLinkingStateobserver().observe(requireActivity()) {
            it?.let {
                when (it) {
                    PaytmAccountLinkingStatusState.VerificationSuccess -> showVerificationSuccessView()
                    PaytmAccountLinkingStatusState.VerificationFailed -> showVerificationFailedView()
                    // Only this state starts the server call, after the loading view is shown.
                    PaytmAccountLinkingStatusState.VerifyAccountFromServer -> {
                        showAccountVerifyingView()
                        verifyAccountFromServer()
                    }
                }
            }
        }

        // Try again does not retry here; it closes the activity without setting a result.
        binding.btnTryAgain.setOnClickListener { activity?.finish() }
    }

    private fun retainViewModel() {
        viewModel = ViewModelProvider(requireActivity())[LinkPaytmAccountViewModel::class.java]
        startAccountVerification()
    }

    private fun showAccountVerifyingView() {
        binding.groupFailed.isVisible = false
        binding.groupSuccess.isVisible = false
        binding.groupProcessing.isVisible = true
        // A nightMode of 0 picks the day GIF; any other value picks the night one.
        val isDayMode = CountrySharedPreference.getInstance().nightMode == 0
        val source = if (isDayMode)
            R.raw.loading_grey_day
        else R.raw.loading_grey_night
        // Glide decodes the raw resource as an animated GIF into the processing image.
        Glide.with(binding.root.context).asGif()
            .load(source)
            .into(binding.ivProcessing)
    }

    /**
     * Each show method hides the other two groups first, so only one group is ever visible.
     */
    private fun showVerificationFailedView() {
        binding.groupProcessing.isVisible = false
        binding.groupSuccess.isVisible = false
        binding.groupFailed.isVisible = true
        animateFailedViews()
    }

    private fun showVerificationSuccessView() {
        binding.groupProcessing.isVisible = false
        binding.groupFailed.isVisible = false
        binding.groupSuccess.isVisible = true
        animateSuccessViews()
    }

    /**
     * Runs from onCreate, before the observer in initListeners is registered.
     */
    private fun startAccountVerification() = viewModel.startAccountVerificationState()
    private fun verifyAccountFromServer() = viewModel.verifyAccountFromServer()
}
