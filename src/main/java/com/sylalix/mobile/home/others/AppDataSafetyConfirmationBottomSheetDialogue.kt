/*
 * Shows a bottom sheet that cannot be cancelled, asking a yes/no question tied to a list position,
 * and reports the answer through callbacks and an analytics event. Callers build it with
 * newInstance and then call show with the two callbacks. onCreate reads the position back from the
 * arguments. The dialog adds itself to DismissibleManager when it is created and removes itself on
 * each exit path, while isUserDismissedInitiated links the button handlers to onDestroyView so
 * that a teardown without a button press still reports a "no".
 */
package com.sylalix.mobile.home.others

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sylalix.mobile.R
import com.sylalix.mobile.analytics.AnalyticsHelper
import com.sylalix.mobile.databinding.AppDataSafetySelectionConfirmationDialogueBinding
import com.sylalix.mobile.home.navigation.community.Dismissible
import com.sylalix.mobile.home.navigation.community.DismissibleManager

class AppDataSafetyConfirmationBottomSheetDialogue: BottomSheetDialogFragment(), Dismissible {

    val PAGE_NAME = "app_data_safety_bottom_sheet"
    /**
     * Read from the arguments in onCreate and sent as text with each analytics event, so position
     * 4 is logged as "4".
     */
    private var playPosition = 0

    private lateinit var viewBinding: AppDataSafetySelectionConfirmationDialogueBinding
    /**
     * Held only in this instance and not in the arguments bundle, so a fragment recreated by the
     * system has both callbacks null.
     */
    private var yesCallback: (() -> Unit)? = null
    private var noCallback: (() -> Unit)? = null

    /**
     * Set by either button before dismissing, so onDestroyView knows the answer was already
     * delivered and does not invoke noCallback a second time.
     */
    private var isUserDismissedInitiated = false

    companion object {
        fun newInstance(playPosition: Int): AppDataSafetyConfirmationBottomSheetDialogue {
            val fragment = AppDataSafetyConfirmationBottomSheetDialogue()

            val args = Bundle()
            args.putInt("post.position.in.list", playPosition)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * True logs the yes event and false logs the no event, both with the same post_position
     * parameter.
     */
    private fun trackEvents(buttonClicked: Boolean) {
        val bundle = Bundle()
        bundle.putString("post_position", playPosition.toString())
        if(buttonClicked) {
            AnalyticsHelper.getInstance().logEvent("trk_app_data_safety_bottomsheet_yes", bundle)
        } else {
            AnalyticsHelper.getInstance().logEvent("trk_app_data_safety_bottomsheet_no", bundle)
        }
    }

    override fun dismiss() {
        DismissibleManager.remove(this)
        super.dismiss()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            playPosition = it.getInt("post.position.in.list")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        DismissibleManager.add(this)
        // With both flags off, back presses and outside touches do not close the sheet, which
        // leaves the two buttons as the user's way out.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewBinding = AppDataSafetySelectionConfirmationDialogueBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Any teardown not started by a button, such as a dismissal from elsewhere, counts as a
        // "no".
        if(isUserDismissedInitiated.not()) {
            noCallback?.invoke()
        }
        DismissibleManager.remove(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.clickNo.setOnClickListener {
            isUserDismissedInitiated = true
            this@AppDataSafetyConfirmationBottomSheetDialogue.dismissAllowingStateLoss()
            DismissibleManager.remove(this)
            trackEvents(false)
            noCallback?.invoke()
        }

        viewBinding.clickYes.setOnClickListener {
            isUserDismissedInitiated = true
            this@AppDataSafetyConfirmationBottomSheetDialogue.dismissAllowingStateLoss()
            DismissibleManager.remove(this)
            trackEvents(true)
            yesCallback?.invoke()
        }

    }

    /**
     * Stores the callbacks before showing. If the manager is already destroyed, nothing appears
     * and neither callback runs, and any exception thrown while showing is printed and swallowed.
     */
    fun show(
        manager: FragmentManager,
        tag: String?,
        yesCallback: (() -> Unit)? = null,
        noCallback: (() -> Unit)? = null
    ) {
        this.yesCallback = yesCallback
        this.noCallback = noCallback

        try {
            if (!manager.isDestroyed) {
                super.show(manager, tag)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
