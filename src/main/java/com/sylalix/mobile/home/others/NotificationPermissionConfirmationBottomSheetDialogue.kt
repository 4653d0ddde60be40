/*
 * Shows a bottom sheet that cannot be cancelled, asking the user to enable notifications, with a
 * subtitle picked from the system rationale flag and two stored preference flags. show() stores
 * the yes and no callbacks before the fragment is added. Enable runs yes, while Close, or any
 * other teardown of the view, runs no. isUserDismissedInitiated keeps a button press from also
 * firing no in onDestroyView. The sheet registers with DismissibleManager when its Dialog is built
 * and unregisters on dismiss, on view destruction and on button presses.
 */
package com.sylalix.mobile.home.others

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager

import com.sylalix.mobile.BaseBottomSheetDialogFragment
import com.sylalix.mobile.R
import com.sylalix.mobile.appbase.ThrowableX
import com.sylalix.mobile.databinding.NotificationPermissionConfirmationDialogueBinding
import com.sylalix.mobile.home.navigation.community.Dismissible
import com.sylalix.mobile.home.navigation.community.DismissibleManager
import com.sylalix.mobile.preferences.CountrySharedPreference

class NotificationPermissionConfirmationBottomSheetDialogue : BaseBottomSheetDialogFragment(),
    Dismissible {
    private lateinit var viewBinding: NotificationPermissionConfirmationDialogueBinding
    /**
     * Restored from the "post.position.in.list" argument in onCreate; it stays 0 when arguments
     * are missing, because Bundle.getInt returns 0 for an absent key.
     */
    private var playPosition: Int = 0
    /**
     * Set by either button before dismissing; while it is false, onDestroyView treats the teardown
     * as a decline and runs noCallback.
     */
    private var isUserDismissedInitiated:Boolean = false
    private var yesCallback: (() -> Unit)? = null
    private var noCallback: (() -> Unit)? = null

    companion object {
        /**
         * The position goes into the arguments Bundle rather than a field, so it survives
         * recreation of the fragment.
         */
        fun newInstance(playPosition: Int): NotificationPermissionConfirmationBottomSheetDialogue {
            val dialog = NotificationPermissionConfirmationBottomSheetDialogue()
            val args = Bundle()
            args.putInt("post.position.in.list", playPosition)
            dialog.arguments = args
            return dialog
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun dismiss() {
        DismissibleManager.remove(this)
        super.dismiss()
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
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = NotificationPermissionConfirmationDialogueBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    /**
     * For example, if the host finishes while the sheet is open, the flag is still false and
     * noCallback runs once; after Close, the click handler has already run noCallback and the flag
     * stops a second call.
     */
    override fun onDestroyView() {
        if(isUserDismissedInitiated.not()){
            noCallback?.invoke()
        }
        DismissibleManager.remove(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This returns true after the user has denied the permission without blocking further
        // prompts, and false both before any request and after a permanent denial, so the stored
        // flags below are used to tell those false cases apart.
        val showRequestPermission: Boolean = ActivityCompat.shouldShowRequestPermissionRationale(
            requireActivity(),
            Manifest.permission.POST_NOTIFICATIONS
        )

        // With the rationale flag false, isFirstTimePermissionRequest and
        // isPermissionDeniedRequest both true select sub_title1; every other combination in this
        // branch selects sub_title.
        if (!showRequestPermission) {
            if (CountrySharedPreference.getInstance().isFirstTimePermissionRequest) {
                if (CountrySharedPreference.getInstance().isPermissionDeniedRequest) {
                    viewBinding.tvSubtitle.setText(
                        resources.getText(R.string.notification_permission_hint_sub_title1)
                    )
                } else {
                        viewBinding.tvSubtitle.setText(
                            resources.getText(R.string.notification_permission_hint_sub_title)
                        )
                }
            } else {
                viewBinding.tvSubtitle.setText(resources.getText(R.string.notification_permission_hint_sub_title))
            }

        } else {
            // The rationale is true in this branch, so the default subtitle is set.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                viewBinding.tvSubtitle.setText(resources.getText(R.string.notification_permission_hint_sub_title))
            }
        }

        // Close counts as a decline: it marks the dismissal as user-initiated, so onDestroyView
        // does not call noCallback again, then calls it here.
        viewBinding.ivClose.setOnClickListener {
            isUserDismissedInitiated = true
            dismissAllowingStateLoss()
            DismissibleManager.remove(this@NotificationPermissionConfirmationBottomSheetDialogue)
            noCallback?.invoke()
        }

        // Setting the flag before dismissing keeps onDestroyView from also firing noCallback after
        // yesCallback.
        viewBinding.tvEnable.setOnClickListener {
            isUserDismissedInitiated = true
            dismissAllowingStateLoss()
            DismissibleManager.remove(this@NotificationPermissionConfirmationBottomSheetDialogue)
            yesCallback?.invoke()
        }
    }

    /**
     * The callbacks are stored even if the show is skipped; a skipped sheet never creates a view,
     * so neither callback ever fires.
     */
    fun show(manager: FragmentManager, tag: String?, yesCallback: (() -> Unit)? = null, noCallback: (() -> Unit)? = null) {
        this.yesCallback = yesCallback
        this.noCallback = noCallback

        try {
            // Skips a destroyed FragmentManager; an exception from showing is passed to
            // ThrowableX.printStackTraceIfDebug and not rethrown.
            if (!manager.isDestroyed) {
                super.show(manager, tag)
            }
        } catch (e: Exception) {
            ThrowableX.printStackTraceIfDebug(e)
        }
    }
}
