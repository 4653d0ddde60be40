/*
 * Base bottom-sheet dialog fragment that inflates the layout passed to its constructor and themes
 * it by the stored night-mode preference. The sheet opens fully expanded, and cancelling it
 * finishes the host activity. The inflater is cloned with a day or night style before onCreateView
 * uses it, so the inflated views pick up that theme.
 */
package com.sylalix.mobile.paytm.linkaccount.views.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sylalix.mobile.BaseBottomSheetDialogFragment
import com.sylalix.mobile.R
import com.sylalix.mobile.preferences.CountrySharedPreference
import com.sylalix.mobile.utils.common.hideKeyboard

open class QuizBaseBottomSheetDialogFragment(@LayoutRes val layout: Int) : BaseBottomSheetDialogFragment() {

    override fun getTheme(): Int {
        // Transparent theme for the dialog window; the theme of the content is chosen separately
        // in onGetLayoutInflater.
        return R.style.BottomSheetTransparentDialogTheme
    }

    fun hideKeyboard() {
        // Does nothing when the fragment has no view or no context.
        view?.let { context?.hideKeyboard(it) }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling the sheet, such as with back, also closes the host activity.
        activity?.finish()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =  super.onCreateDialog(savedInstanceState)
        // Runs each time the dialog is shown and forces the sheet to its fully expanded state
        // rather than a partial height.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layout, container, true)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val contextThemeWrapper: Context = ContextThemeWrapper(requireContext(),
            if (CountrySharedPreference.getInstance().nightMode == 0) R.style.TransparentActivityDay
            else R.style.TransparentActivityNight
        )

        // The clone keeps the inflater's settings, but layouts inflated with it, including the one
        // in onCreateView, use the chosen style.
        return inflater.cloneInContext(contextThemeWrapper)
    }
}
