/*
 * Shows a bottom sheet that cannot be cancelled and asks whether the user likes the app, with Yes,
 * No and close controls whose handlers run callbacks passed to show. The dialog adds itself to
 * DismissibleManager when its dialog is created, and removes itself on dismiss, on Yes or close,
 * and on view teardown. Every button sets a flag, and onDestroyView reads it to decide whether the
 * close callback still has to run.
 */
package com.sylalix.mobile.home.rating

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sylalix.mobile.R
import com.sylalix.mobile.customviews.VerticalCenteredImageSpan
import com.sylalix.mobile.databinding.AppRatingDialogBinding
import com.sylalix.mobile.home.navigation.community.Dismissible
import com.sylalix.mobile.home.navigation.community.DismissibleManager
import com.sylalix.mobile.utils.typeface.TypefaceUtils

class AppRatingDialog : BottomSheetDialogFragment(), Dismissible {

    private lateinit var viewBinding: AppRatingDialogBinding
    private var btnYesCallBack: (() -> Unit)? = null
    private var btnNoCallback: (() -> Unit)? = null
    private var closeBottomSheetCallback: (() -> Unit)? = null
    private var isUserDismissedInitiated: Boolean = false

    /**
     * Draws the drawable in place of the first two characters of text at its intrinsic size, so
     * text needs at least two characters or setSpan throws.
     */
    private fun createSpannableString(text: CharSequence, drawableId: Int): SpannableString {
        val combinedText = SpannableString(text)
        val drawable = ContextCompat.getDrawable(requireActivity(), drawableId)!!
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

        // ImageSpan.ALIGN_CENTER exists only from API 29, so older versions use
        // VerticalCenteredImageSpan.
        val imageSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ImageSpan(drawable, ImageSpan.ALIGN_CENTER)
        } else {
            VerticalCenteredImageSpan(drawable)
        }

        combinedText.setSpan(imageSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return combinedText
    }

    /**
     * Unregisters before the framework dismisses the sheet; an exception from either step is
     * printed and swallowed, not passed to the caller.
     */
    override fun dismiss() {
        try {
            DismissibleManager.remove(this)
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            DismissibleManager.add(this@AppRatingDialog)
            // The back key and outside touches do not close the sheet, so it ends through its
            // buttons or a dismissal from code.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = AppRatingDialogBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Dismissed without a button press: still notify the close callback
        if (!isUserDismissedInitiated) {
            closeBottomSheetCallback?.let { it() }
        }
        // This runs on every teardown, so the manager drops the sheet even when it was closed from
        // outside.
        DismissibleManager.remove(this)
        super.onDestroyView()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.root.context?.let { context ->
            context.resources?.let { resource ->
                viewBinding.btnYes.text =
                    createSpannableString(resource.getString(R.string.yes_loving_it), R.drawable.ic_smile)
                viewBinding.btnNo.text =
                    createSpannableString(resource.getString(R.string.no_can_be_better), R.drawable.ic_sad)
                TypefaceUtils.setFontSemiBold(viewBinding.btnYes, context)
                TypefaceUtils.setFontSemiBold(viewBinding.btnNo, context)
            }
        }
        viewBinding.btnYes.setOnClickListener {
            // Set before dismissing, so the onDestroyView that follows does not fire the close
            // callback as well.
            isUserDismissedInitiated = true
            dismissAllowingStateLoss()
            DismissibleManager.remove(this@AppRatingDialog)
            btnYesCallBack?.let { it() }
        }

        viewBinding.btnNo.setOnClickListener {
            // Only records the press and runs the callback; the sheet stays open unless that
            // callback closes it.
            isUserDismissedInitiated = true
            btnNoCallback?.invoke()
        }
        viewBinding.icClose.setOnClickListener {
            isUserDismissedInitiated = true
            dismissAllowingStateLoss()
            DismissibleManager.remove(this@AppRatingDialog)
            closeBottomSheetCallback?.let { it() }

        }
    }

    /**
     * Displays the app rating bottom sheet fragment.
     */
    fun show(
        manager: FragmentManager, tag: String?,
        btnYesCallback: (() -> Unit)? = null,
        btnNoCallback: (() -> Unit)? = null,
        closeBottomSheetCallback: (() -> Unit)? = null
    ) {
        // The callbacks are plain fields, not saved state, so a sheet that the framework recreates
        // has none. They are stored even when the manager is destroyed and nothing is shown.
        this.btnYesCallBack = btnYesCallback
        this.btnNoCallback = btnNoCallback
        this.closeBottomSheetCallback = closeBottomSheetCallback
        try {
            if (!manager.isDestroyed) {
                super.show(manager, tag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun newInstance() = AppRatingDialog()
    }
}
