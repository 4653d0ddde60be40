package com.sylalix.mobile.capturephonenumber.core

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.sylalix.mobile.R
import com.sylalix.mobile.databinding.FragmentOtpInputBinding

class OtpViewHandler(private val binding: FragmentOtpInputBinding, private val callback: OtpViewHandlerCallback) {

    /**
     * Both arrays are set by handleOtpContainerViews; calling resetViews before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var arrContainerView: Array<View?>
    private lateinit var arrOtpEtView: Array<OtpEditText?>

    // Applies the background for the selected OTP view
    private fun applyBackgroundToSelectedOtpView(index: Int) {
        arrContainerView[index]?.setBackgroundResource(R.drawable.rectangle_account_otp_container_enabled)
    }

    // Handles applying focus and background when editing text in OTP input
    private fun applyFocusToEdittext(index: Int) {
        // An index past the last field is ignored, leaving focus and backgrounds unchanged.
        if (index < arrContainerView.size) {
            resetAllContainers()
            applyBackgroundToSelectedOtpView(index)
            arrOtpEtView[index]?.requestFocus()
            showKeyboard(arrOtpEtView[index])
        }
    }

    // Handles the deletion of a character from OTP input
    private fun deleteAtPosition(pos: Int) {
        // Delete clears the field before pos, not pos itself, and moves focus there; e.g. pos 3
        // clears and focuses field 2. The last field is the exception: it clears itself if filled.
        when {
            pos == arrOtpEtView.size - 1 -> { // Handle last character deletion
                val lastEtView = arrOtpEtView.last()
                if (lastEtView?.text.isNullOrEmpty()) {
                    arrOtpEtView[pos - 1]?.setText("") // Clear the previous field
                    applyFocusToEdittext(pos - 1) // Shift focus to previous field
                } else {
                    arrOtpEtView.last()?.setText("") // Clear the last field
                }
            }
            pos == 0 -> return // If it's the first field, do nothing
            else -> {
                arrOtpEtView[pos - 1]?.setText("") // Clear the previous field
                applyFocusToEdittext(pos - 1)
            }
        }
    }

    // Collects the entered OTP digits and returns them as an array
    private fun getOtpDigitsArr(): Array<String> {
        // Fields are read in order, so index 0 is the first digit; unfilled fields give empty
        // strings.
        return Array(arrOtpEtView.size) { arrOtpEtView[it]?.text.toString() }
    }

    // Reports the current OTP digits to the callback
    private fun handleOtpCompletion() {
        callback.onOtpDigitsEntered(getOtpDigitsArr())
    }

    // Resets background of all OTP containers to the default state
    private fun resetAllContainers() {
        for (containerView in arrContainerView) {
            containerView?.setBackgroundResource(R.drawable.rectangle_account_otp_container_disabled)
        }
    }

    // Event listener for OTP deletion
    private fun sendDelKeyEvent(): OtpEditText.Companion.SendDelKeyEvent {
        return object : OtpEditText.Companion.SendDelKeyEvent {
            override fun onDeleteKeyEvent(pos: Int) {
                deleteAtPosition(pos)
            }
        }
    }

    // Sets up the arrays of OTP views
    private fun setContainerAndOtpViewArr() {
        // This order defines the digit order and the position given to each field.
        arrContainerView = arrayOf(
            binding.containerOtp1,
            binding.containerOtp2,
            binding.containerOtp3,
            binding.containerOtp4,
            binding.containerOtp5,
            binding.containerOtp6
        )

        arrOtpEtView = arrayOf(
            binding.etTop1,
            binding.etTop2,
            binding.etTop3,
            binding.etTop4,
            binding.etTop5,
            binding.etTop6
        )
    }

    // Applies properties to OTP edit text fields
    private fun setProperties() {
        for (i in arrOtpEtView.indices) {
            arrOtpEtView[i]?.apply {
                background = null
                isClickable = false
                isCursorVisible = false
                maxEms = 1
                // Links the field to its index so deleteAtPosition knows which field fired.
                position = i
                setDeleteKeyListener(sendDelKeyEvent())
            }
        }
    }

    // Adds TextWatchers to handle input for OTP fields
    private fun setTextWatchers() {
        for (i in arrOtpEtView.indices) {
            arrOtpEtView[i]?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                // Advances focus after a non-empty change, except on the last field. The callback
                // runs on every change, including clears from deleteAtPosition and resetViews, so
                // it also receives partial input.
                override fun afterTextChanged(s: Editable?) {
                    if (arrOtpEtView[i]?.text.toString().isNotEmpty()) {
                        if (i != arrOtpEtView.size - 1) {
                            applyFocusToEdittext(i + 1)
                        }
                    }
                    handleOtpCompletion()
                }
            })
        }
    }

    // Sets up OTP touch grabbing behavior
    private fun setupTouchGrabber() {
        binding.touchGrabber.setOnClickListener {
            var foundEmptyView = false
            // Focuses the first empty field; if all are filled, the last one.
            for (i in arrOtpEtView.indices) {
                if (arrOtpEtView[i]?.text.isNullOrEmpty()) {
                    applyFocusToEdittext(i)
                    foundEmptyView = true
                    break
                }
            }
            if (!foundEmptyView) {
                applyFocusToEdittext(arrOtpEtView.size - 1)
            }
        }
    }

    // Shows keyboard for input focus
    private fun showKeyboard(editText: OtpEditText?) {
        val context = editText?.context ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    // Initializes OTP container views and sets text watchers and properties
    fun handleOtpContainerViews() {
        // The arrays must be filled first, because every later step reads them.
        setContainerAndOtpViewArr()
        setProperties()
        applyFocusToEdittext(0)
        setTextWatchers()
        setupTouchGrabber()
    }

    // Resets the views to their initial state
    fun resetViews() {
        for (editText in arrOtpEtView) {
            editText?.setText("")
        }
        applyFocusToEdittext(0)
    }
}
