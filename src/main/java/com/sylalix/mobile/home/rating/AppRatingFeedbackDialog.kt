/*
 * Shows a bottom sheet that cannot be cancelled and stays fully expanded, where the user types app
 * feedback and, optionally, a phone number, then POSTs it as JSON. The host calls show with a
 * close callback and an optional submit callback. The listeners set up in onViewCreated drive
 * submission, and the request's success or error handler finishes the flow. The
 * isUserDismissedInitiated flag is shared by the buttons, the submit paths and onDestroyView, so
 * closeCallback fires on teardown only when nothing else already ended the dialog. Each instance
 * adds itself to DismissibleManager when its dialog is created and removes itself on every closing
 * path.
 */
package com.sylalix.mobile.home.rating

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sylalix.mobile.R
import com.sylalix.mobile.analytics.AnalyticsHelper
import com.sylalix.mobile.appbase.AppContext
import com.sylalix.mobile.customviews.customtoast.CustomToast
import com.sylalix.mobile.databinding.AppRatingFeedbackBinding
import com.sylalix.mobile.home.navigation.community.Dismissible
import com.sylalix.mobile.home.navigation.community.DismissibleManager
import com.sylalix.mobile.preferences.CountrySharedPreference
import com.sylalix.mobile.utils.Util
import com.sylalix.mobile.utils.VolleyJsonObjectRequest
import com.sylalix.mobile.utils.common.hideKeyboard
import com.sylalix.mobile.utils.typeface.TypefaceUtils
import org.json.JSONObject
import timber.log.Timber
import java.util.Locale

class AppRatingFeedbackDialog : BottomSheetDialogFragment(),Dismissible {
    private lateinit var viewBinding: AppRatingFeedbackBinding
    private var closeCallback: (() -> Unit)? = null
    private var submitCallback: (() -> Unit)? = null
    /**
     * Set true by back, close and every path that ends a submit. If it is still false in
     * onDestroyView, the teardown came from elsewhere, and closeCallback is invoked there instead.
     */
    private var isUserDismissedInitiated = false

    companion object {
        fun newInstance(): AppRatingFeedbackDialog {
            return AppRatingFeedbackDialog()
        }
    }

    /**
     * The three rating fields are fixed at "0" and overall at "-1", so only userId, comments and
     * mobileNo vary between requests. The phone number is sent as typed, even when
     * isValidPhoneNumber would reject it.
     */
    private fun createParams(
        etFeedback: EditText,
        phoneNumber: String
    ): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        val userId = AppContext.getCurrentUserId()
        map["userId"] = userId
        map["easeOfUse"] = "0"
        map["availInfo"] = "0"
        map["lookFeel"] = "0"
        map["overall"] = (-1).toString()
        map["comments"] = etFeedback.text.toString()
        map["mobileNo"] = phoneNumber
        return map
    }

    private fun hideKeyboard() {
        viewBinding.root.context?.let { hideKeyboard(it, viewBinding.root) }
    }

    private fun initListener() {
        viewBinding.appFeedbackLayout.setOnClickListener {
            hideKeyboard()
        }

        viewBinding.ivBack.setOnClickListener {
            // Back closes without calling closeCallback, and setting the flag first keeps
            // onDestroyView from calling it either.
            isUserDismissedInitiated = true
            dismissAllowingStateLoss()
            hideKeyboard()
        }

        viewBinding.ivClose.setOnClickListener {
            isUserDismissedInitiated = true
            dismissAllowingStateLoss()
            hideKeyboard()
            // Close calls closeCallback itself, so the flag set above is what keeps onDestroyView
            // from calling it a second time.
            closeCallback?.invoke()
        }

        viewBinding.etFeedback.typeface = TypefaceUtils.getFontRegular(requireContext(), null)
        viewBinding.etFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Enables submit only when the feedback text is at least 10 characters long.
                viewBinding.btnSubmitFeedback.isEnabled = (s?.length ?: 0) >= 10
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        viewBinding.btnSubmitFeedback.setOnClickListener {
            hideKeyboard()
            submitFeedback(
                viewBinding.etFeedback,
                viewBinding.etPhone.text.toString()
            )
        }
    }

    private fun initUi() {
        viewBinding.progressBar.visibility = View.INVISIBLE

        // When this is false the phone field is not made visible here, and submit passes whatever
        // text etPhone holds.
        if (Util.isAppFeedbackOptionalNumberVisible()) {
            viewBinding.etPhone.visibility = View.VISIBLE
            viewBinding.etPhone.typeface = TypefaceUtils.getFontRegular(requireContext(), null)
        }

        // The feedback field gets focus and the keyboard as soon as the view is ready.
        showKeyboard(viewBinding.etFeedback)

        AnalyticsHelper.getInstance().logEvent("trk_rating_feedback_popup", null)
    }

    /**
     * Requires exactly ten digits starting with 6, 7, 8 or 9, and the lookahead rejects ten copies
     * of one digit. For example, "9876543210" passes, "9999999999" fails the lookahead, and
     * "5123456789" fails on its first digit.
     */
    private fun isValidPhoneNumber(phone: String): Boolean {
        return phone.length == 10 && phone.matches("^(?!(\\d)\\1{9})[6789]\\d{9}$".toRegex())
    }

    /**
     * The dialog stays open: the progress bar is hidden and the submit button is shown again so
     * the user can retry, though submitCallback still fires.
     */
    private fun showFeedbackFailed(error: VolleyError?) {
        Timber.tag("app_rating_feedback").e(error)
        viewBinding.progressBar.visibility = View.INVISIBLE
        viewBinding.btnSubmitFeedback.visibility = View.VISIBLE
        submitCallback?.invoke()
        context?.let { ctx ->
            CustomToast.makeText(
                ctx,
                ctx.resources?.getString(R.string.errsubmitfeedback),
                Toast.LENGTH_SHORT,
                3
            ).show()
        }
    }

    private fun showFeedbackSuccess(etFeedback: EditText, phoneNumber: String) {
        viewBinding.progressBar.visibility = View.INVISIBLE
        onResponse(etFeedback, phoneNumber)
    }

    private fun showKeyboard(etFeedback: EditText) {
        etFeedback.requestFocus()
        viewBinding.root.context?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Focus must be requested first so the implicit keyboard request has a target field.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }
    }

    private fun submitFeedback(etFeedback: EditText, phoneNumber: String) {
        val isOnline = Util.isConnectedToNetwork(requireContext())
        // The request is skipped only when the device is offline and the phone number is invalid.
        // For example, offline with "" closes the dialog with a network toast, while offline with
        // "9876543210" still goes to the request branch.
        if (!isOnline && !isValidPhoneNumber(phoneNumber)) {
            isUserDismissedInitiated = true
            submitCallback?.invoke()
            dismissAllowingStateLoss()
            // dismissAllowingStateLoss does not pass through the dismiss override below, so
            // removal from the manager is done by hand here and in onResponse.
            DismissibleManager.remove(this@AppRatingFeedbackDialog)
            CustomToast.makeText(
                requireContext(),
                requireContext().resources?.getString(R.string.please_connect_to_network),
                Toast.LENGTH_SHORT,
                3
            ).show()
        } else {
            // Hiding the button while the progress bar shows keeps the user from sending the same
            // feedback twice before a response arrives.
            viewBinding.btnSubmitFeedback.visibility = View.INVISIBLE
            viewBinding.progressBar.visibility = View.VISIBLE
            val map = createParams(etFeedback, phoneNumber)
            val USER_VER = 1509
            val urlParams = String.format(Locale.US, "?version=%d&devicetype=2", USER_VER)
            val url = "https://api.newsfeed.example/pvrest-2/restapi/v3/companyinfo/feedback/add/$urlParams"
            val reqUrl = Util.appendApiKey(url)

            // JSONObject built from the string map sends every value, including the
            // numeric-looking ratings, as a JSON string.
            val objdata = JSONObject(map)
            val request = VolleyJsonObjectRequest(
                Request.Method.POST, reqUrl, objdata,
                { response ->
                    showFeedbackSuccess(etFeedback, phoneNumber)
                },
                { error: VolleyError ->
                    showFeedbackFailed(error)
                }
            )
            request.fireOneTime()
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * Only a direct dismiss call comes through here; the other closing paths use
     * dismissAllowingStateLoss and remove themselves.
     */
    override fun dismiss() {
        DismissibleManager.remove(this)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Together with setCanceledOnTouchOutside below, this means the back key and outside taps
        // cannot close the sheet, so only the explicit buttons or a submit end it.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        DismissibleManager.add(this)
        // Forcing the expanded state and turning off dragging stops the sheet from opening
        // half-collapsed or being swiped away, which would skip the flag-setting paths.
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
        }
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // viewBinding is lateinit and first assigned here, so any helper that reads it before
        // onCreateView would throw.
        viewBinding = AppRatingFeedbackBinding.inflate(layoutInflater, container, false)

        return viewBinding.root
    }

    override fun onDestroyView() {
        if(!isUserDismissedInitiated) {
            closeCallback?.invoke()
        }
        DismissibleManager.remove(this@AppRatingFeedbackDialog)
        super.onDestroyView()
    }

    /**
     * On success it logs an analytics event carrying the feedback text and phone number, shows a
     * thank-you toast, and records that feedback was given. If any step throws, for example
     * requireContext when the fragment is detached, the catch block still sets the flag, fires
     * submitCallback and closes the dialog.
     */
    fun onResponse(feedback: EditText, phoneNumber: String) {
        try {
            val bundle = Bundle()
            bundle.putString("feedback_text", feedback.text.toString())
            bundle.putString("phone_number", phoneNumber)
            AnalyticsHelper.getInstance().logEvent("trk_rating_feedback_successful", bundle)

            CustomToast.makeText(
                requireContext(),
                requireContext().resources?.getString(R.string.thanks_feedback),
                Toast.LENGTH_SHORT,
                1
            ).show()
            CountrySharedPreference.getInstance().setAppFeedbackGiven(true)
            isUserDismissedInitiated = true
            submitCallback?.invoke()
            dismissAllowingStateLoss()
            DismissibleManager.remove(this@AppRatingFeedbackDialog)
        } catch (e: Exception) {
            isUserDismissedInitiated = true
            submitCallback?.invoke()
            dismissAllowingStateLoss()
            DismissibleManager.remove(this@AppRatingFeedbackDialog)

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initUi()
    }

    /**
     * The callbacks are stored before showing, so they are set by the time any listener can run.
     * If the manager is destroyed or showing throws, the callbacks remain stored but no dialog
     * appears and neither callback is called.
     */
    fun show(
        manager: FragmentManager,
        tag: String?,
        submitCallback: (() -> Unit)? = null,
        closeCallback: () -> Unit
    ) {
        this.closeCallback = closeCallback
        this.submitCallback = submitCallback
        try {
            if (!manager.isDestroyed) {
                @Suppress("DEPRECATION")
                super.show(manager, tag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
