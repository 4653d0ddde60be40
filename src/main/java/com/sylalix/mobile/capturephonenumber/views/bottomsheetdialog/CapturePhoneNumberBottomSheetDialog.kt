/*
 * A bottom sheet that hosts the phone number navigation graph and cannot be dismissed by the user.
 * onCreate marks it non-cancelable, onCreateDialog expands and locks the sheet once it is shown,
 * and onGetLayoutInflater picks a day or night theme for the inflated views. After the view
 * exists, onViewCreated installs the graph with its start destination and then a key listener that
 * swallows the back key, so leaving the flow is left to the hosted fragments.
 */
package com.sylalix.mobile.capturephonenumber.views.bottomsheetdialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sylalix.mobile.R
import com.sylalix.mobile.databinding.FragmentCapturePhoneNumberBottomSheetBinding
import com.sylalix.mobile.preferences.CountrySharedPreference

/**
 * Bottom sheet dialog contains nav graph which launches phone number fetch flow
 */
class CapturePhoneNumberBottomSheetDialog : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentCapturePhoneNumberBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    /**
     * If a cancel does happen, the host activity is finished as well, so it is not left open with
     * no sheet inside.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        activity?.finish()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            // Looks up the sheet container by the material library's id; the cast throws if that
            // view is missing or is not a FrameLayout.
            val frameLayout = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val bottomSheet = BottomSheetBehavior.from(frameLayout)
            // Fully expanded and not draggable, so the user cannot swipe the sheet down or resize
            // it.
            bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheet.isDraggable = false
        }
        // Tapping the dimmed area outside the sheet does not close it.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetTransparentDialogTheme
    }

    /**
     * Set the bottom sheet theme as per the current dark mode.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflaterTemp = super.onGetLayoutInflater(savedInstanceState)
        // A nightMode of 0 selects the day theme; any other value selects the night theme.
        val contextThemeWrapper = ContextThemeWrapper(
            requireContext(),
            if (CountrySharedPreference.getInstance().nightMode == 0)
                R.style.TransparentActivityDay
            else R.style.TransparentActivityNight
        )
        return layoutInflaterTemp.cloneInContext(contextThemeWrapper)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(
            R.layout.fragment_capture_phone_number_bottom_sheet,
            container,
            true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCapturePhoneNumberBottomSheetBinding.bind(view)
        navigateToPhoneNumberOptions()
        setupBackPressListener()
    }

    /**
     * Launch the Nav Graph for fetching phone numbers
     */
    private fun navigateToPhoneNumberOptions() {
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The graph is built in code so its start destination is always
        // frag_choose_add_number_options, whatever the XML graph declares; the nav_host_fragment
        // cast throws if the layout lacks that NavHostFragment.
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.capture_phone_number_nav_graph)
        graph.setStartDestination(R.id.frag_choose_add_number_options)
        navHostFragment.navController.graph = graph
    }

    /**
     * Disable back press; since back press needs to be blocked
     * even from the fragments, this view consumes the back key
     */
    private fun setupBackPressListener() {
        // The root view must be focusable and focused to receive key events. The listener returns
        // true for back, which consumes it, and false for any other key.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    true
                }
                else -> false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
