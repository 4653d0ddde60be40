/*
 * A shared base for the screens of the phone number flow, giving them a themed inflater,
 * navigation helpers and ways to close the host activity. Each instance registers itself with
 * DismissibleManager once its view exists, and unregisters when it navigates up, closes the
 * activity, or its view is destroyed. A dismiss coming through that manager closes the whole
 * activity. The ViewModel is scoped to the activity, so every fragment in the flow and the
 * activity itself share one CapturePhoneNumberViewModel.
 */
package com.sylalix.mobile.capturephonenumber.views.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.sylalix.mobile.R
import com.sylalix.mobile.appbase.AppContext
import com.sylalix.mobile.capturephonenumber.viewmodel.CapturePhoneNumberViewModel
import com.sylalix.mobile.customviews.customtoast.CustomToast
import com.sylalix.mobile.home.navigation.community.Dismissible
import com.sylalix.mobile.home.navigation.community.DismissibleManager
import com.sylalix.mobile.preferences.CountrySharedPreference
import com.sylalix.mobile.utils.common.hideKeyboard

/**
 * Base class for fetch number bottom sheet fragments
 */
open class CapturePhoneNumberBaseFragment(layoutRes: Int) : Fragment(layoutRes), Dismissible {

    /**
     * This is set in onViewCreated, so subclasses must call super.onViewCreated before reading it;
     * an earlier read throws.
     */
    lateinit var viewModel: CapturePhoneNumberViewModel
        private set

    /**
     * Override set the layout inflater with bottom sheet dark mode theme
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflaterTemp = super.onGetLayoutInflater(savedInstanceState)
        val contextThemeWrapper = ContextThemeWrapper(
            requireContext(),
            if (CountrySharedPreference.getInstance().nightMode == 0) R.style.AppMainTheme else R.style.AppMainThemeNight
        )
        return layoutInflaterTemp.cloneInContext(contextThemeWrapper)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DismissibleManager.add(this)
        initViewModel()
    }

    /**
     * Closes the whole activity rather than popping only this fragment.
     */
    override fun dismiss() {
        closeActivity()
    }

    /**
     * Method to get a subtitle color for phone verification.
     */
    fun getThemedSubtitleColor(): Int {
        // A nightMode of 0 gives the day color; any other value gives the night color.
        return if (CountrySharedPreference.getInstance().nightMode == 0) {
            R.color.color_phone_number_account_linking_resend_otp_text_day
        } else {
            R.color.color_phone_number_account_linking_resend_otp_text_night
        }
    }

    /**
     * Function used to hide keyboard
     */
    fun hideKeyboard() {
        view?.let { view -> context?.let { co -> co.hideKeyboard(view) } }
    }

    /**
     * Navigate to enter phone number manually screen
     */
    fun navigateToManualPhoneNumber() {
        findNavController().let {
            // The action is valid only from the options screen. A repeated call, made after the
            // flow has already moved on, finds another destination and does nothing, so navigate
            // never fails with an unknown action.
            if (it.currentDestination?.id == R.id.frag_choose_add_number_options) {
                val action =
                    CapturePhoneNumberOptionsFragmentDirections.actionAddNumberOptionsToAddNumberManually()
                it.navigate(action)
            }
        }
    }

    /**
     * Navigate to OTP screen
     */
    fun navigateToOtpFlow() {
        findNavController().let {
            // Only moves to the OTP screen from the manual entry screen; from any other
            // destination this call does nothing.
            if (it.currentDestination?.id == R.id.frag_enter_phone_number_manually) {
                val action =
                    CapturePhoneNumberManuallyFragmentDirections.actionPhoneNumberToOtp()
                it.navigate(action)
            }
        }
    }

    /**
     * Show network unavailable message
     */
    fun showNetworkUnavailableToast() {
        context?.let {
            Toast.makeText(
                it,
                it.resources.getString(R.string.not_connected_to_internet),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Navigate Up in the current navigation menu.
     */
    fun navigateUp() {
        // Unregisters before popping, so the manager no longer holds a fragment that is leaving.
        DismissibleManager.remove(this)
        findNavController().navigateUp()
    }

    /**
     * Close current activity
     */
    fun closeActivity() {
        DismissibleManager.remove(this)
        hideKeyboard()
        // A plain close reports RESULT_OK, whereas closeActivityOnSuccess reports 9003, which lets
        // the caller tell the two outcomes apart.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * Close current activity with phone number verified success.
     */
    fun closeActivityOnSuccess() {
        DismissibleManager.remove(this)
        hideKeyboard()
        activity?.setResult(9003)
        activity?.finish()
    }

    private fun initViewModel() {
        // requireActivity scopes the ViewModel to the host activity, giving the same instance the
        // activity created and holding its sourcePage; this throws if the fragment is not
        // attached.
        viewModel =
            ViewModelProvider(this.requireActivity()).get(CapturePhoneNumberViewModel::class.java)
    }

    /**
     * Show toast if phone number is verified successfully..
     */
    fun showPhoneNumberVerifiedToast() {
        // The toast uses the application context, but resources.getString still needs an attached
        // fragment. Any exception from building or showing the toast is printed and dropped, so
        // the caller continues.
        try {
            CustomToast.makeText(
                AppContext.getInstance(),
                resources.getString(R.string.phone_number_account_linking_success_text),
                CustomToast.LENGTH_LONG, 1
            )
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        // Unregisters before the view is torn down, so the manager cannot dismiss a fragment whose
        // view is gone.
        DismissibleManager.remove(this)
        super.onDestroyView()
    }
}
