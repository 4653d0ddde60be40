/*
 * Shows a bottom sheet that cannot be cancelled, asking the user to delete or keep their account,
 * then logs the choice to analytics and runs a caller-supplied callback. Callbacks are handed over
 * in show() before the fragment is added. The sheet registers with DismissibleManager when its
 * Dialog is built and unregisters on dismiss, on view destruction and on every button press.
 */
package com.sylalix.mobile.home.others

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.sylalix.mobile.BaseBottomSheetDialogFragment
import com.sylalix.mobile.R
import com.sylalix.mobile.analytics.AnalyticsHelper
import com.sylalix.mobile.appbase.ThrowableX
import com.sylalix.mobile.databinding.AccountDeleteConfirmationDialogueBinding
import com.sylalix.mobile.home.navigation.community.Dismissible
import com.sylalix.mobile.home.navigation.community.DismissibleManager

class DeleteAccountConfirmationBottomSheetDialogue : BaseBottomSheetDialogFragment(), Dismissible {
    private lateinit var viewBinding: AccountDeleteConfirmationDialogueBinding
    /**
     * Set only through show() and held as plain fields, not arguments, so a fragment the system
     * recreates has both callbacks null and its buttons only dismiss and log.
     */
    private var deleteCallback: (() -> Unit)? = null
    private var keepCallback: (() -> Unit)? = null

    companion object {
        fun newInstance(): DeleteAccountConfirmationBottomSheetDialogue {
            return DeleteAccountConfirmationBottomSheetDialogue()
        }
    }

    /**
     * True logs the delete event and false logs the keep event; both send an empty Bundle.
     */
    private fun trackEvents(buttonClicked: Boolean) {
        val bundle = Bundle()
        if (buttonClicked) {
            AnalyticsHelper.getInstance().logEvent("trk_delete_account_click", bundle)
        } else {
            AnalyticsHelper.getInstance().logEvent("trk_delete_account_keep_click", bundle)
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Unregisters before the normal dismiss; the button handlers call dismissAllowingStateLoss,
     * which skips this override, so they remove the sheet themselves.
     */
    override fun dismiss() {
        DismissibleManager.remove(this)
        super.dismiss()
    }

    /**
     * Registration happens each time the Dialog is built; with cancel and outside-touch disabled,
     * back presses and taps outside do nothing, so the buttons are left to close the sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        DismissibleManager.add(this)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = AccountDeleteConfirmationDialogueBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    /**
     * Also unregisters when the view is torn down without going through dismiss(), such as when
     * the host is destroyed.
     */
    override fun onDestroyView() {
        DismissibleManager.remove(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dismiss is requested first, then the event is logged and the callback runs.
        viewBinding.clickKeep.setOnClickListener {
            dismissAllowingStateLoss()
            DismissibleManager.remove(this@DeleteAccountConfirmationBottomSheetDialogue)
            trackEvents(false)
            keepCallback?.invoke()
        }

        viewBinding.clickDelete.setOnClickListener {
            dismissAllowingStateLoss()
            DismissibleManager.remove(this@DeleteAccountConfirmationBottomSheetDialogue)
            trackEvents(true)
            deleteCallback?.invoke()
        }

        // Close only dismisses and unregisters: no analytics event is logged and neither callback
        // runs.
        viewBinding.closeBt.setOnClickListener {
            dismissAllowingStateLoss()
            DismissibleManager.remove(this)
        }
    }

    /**
     * The callbacks are stored even when the show is skipped or throws.
     */
    fun show(manager: FragmentManager, tag: String?, deleteCallback: (() -> Unit)? = null, keepCallback: (() -> Unit)? = null) {
        this.deleteCallback = deleteCallback
        this.keepCallback = keepCallback
        try {
            // Skips a destroyed FragmentManager; any exception from showing, such as adding after
            // state is saved, goes to ThrowableX.printStackTraceIfDebug and is otherwise
            // swallowed.
            if (!manager.isDestroyed) {
                super.show(manager, tag)
            }
        } catch (e: Exception) {
            ThrowableX.printStackTraceIfDebug(e)
        }
    }
}
