/*
 * Drives a row of four single-digit OTP fields and their container backgrounds from the view
 * binding. handleOtpContainerViews must run first, because every other method reads the lateinit
 * arrays it fills. Typing a digit moves focus forward. A backspace, reported through each
 * OtpEditText's delete listener, clears the previous field and moves back. Every text change,
 * including clears, sends all four values to the callback. A tap on the touch grabber sends focus
 * to the first empty field.
 */
package com.sylalix.mobile.paytm.linkaccount.core

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.sylalix.mobile.R
import com.sylalix.mobile.databinding.FragmentPaytmOtpBinding

class PaytmOtpViewHandler(
    private val binding: FragmentPaytmOtpBinding,
    private val callback: PaytmOtpViewHandlerCallback,
) {
    /**
     * Index i of this array lines up with index i of arrContainerView, so field i's highlight is
     * container i.
     */
    private lateinit var arrOtpEtView: Array<OtpEditText>
    private lateinit var arrContainerView: Array<View>

    /**
     * The arrays must be filled before any other step runs. Focus is placed on the first field
     * before the watchers are attached.
     */
    fun handleOtpContainerViews() {
        setContainerAndOtpViewArr()
        setProperties()
        applyFocusToEdittext(0)
        setTextWatchers()
        setupTouchGrabber()
    }

    private fun setContainerAndOtpViewArr() {
        binding.apply {
            arrContainerView = arrayOf(
                containerOtp1,
                containerOtp2,
                containerOtp3,
                containerOtp4
            )
            arrOtpEtView = arrayOf(
                etTop1,
                etTop2,
                etTop3,
                etTop4
            )
        }
    }

    private fun setProperties() {
        arrOtpEtView.forEachIndexed { index, editText ->
            editText.apply {
                background = null
                isCursorVisible = false
                maxEms = 1
                // This index is what the field reports on backspace, and deleteAtPosition relies
                // on it.
                position = index
                isClickable = false
                setDeleteKeyListener(sendDelKeyEvent())
            }
        }
    }

    private fun sendDelKeyEvent(): OtpEditText.Companion.SendDelKeyEvent {
        return object : OtpEditText.Companion.SendDelKeyEvent {
            override fun onDeleteKeyEvent(pos: Int) {
                deleteAtPosition(pos)
            }
        }
    }

    /**
     * Resets every container to the disabled background before highlighting one, so only one
     * container looks selected at a time.
     */
    private fun applyFocusToEdittext(index: Int) {
        resetAllContainers()
        applyBackgroundToSelectedOtpView(index)
        arrOtpEtView[index].requestFocus()
        showKeyboard(arrOtpEtView[index])
    }

    private fun applyBackgroundToSelectedOtpView(index: Int) {
        arrContainerView[index].setBackgroundResource(
            R.drawable.rectangle_paytm_account_otp_container_enabled
        )
    }

    /**
     * Worked cases: at pos 3 with the last field empty, field 2 is cleared and focused. At pos 3
     * with the last field filled, only the last field is cleared and focus stays. At pos 1 or 2,
     * the previous field is cleared and focused. At pos 0, nothing changes. Each setText here also
     * fires that field's watcher, so the callback receives the updated digits.
     */
    private fun deleteAtPosition(pos: Int) {
        if (pos == arrOtpEtView.size - 1) {
            if (arrOtpEtView.last().text.isNullOrEmpty()) {
                val previousEt = arrOtpEtView[pos - 1]
                previousEt.setText("")
                applyFocusToEdittext(pos - 1)
            } else {
                arrOtpEtView.last().setText("")
            }
        } else if (pos != 0) {
            val previousEt = arrOtpEtView[pos - 1]
            previousEt.setText("")
            applyFocusToEdittext(pos - 1)
        }
    }

    private fun setTextWatchers() {
        for (i in arrOtpEtView.indices) {
            arrOtpEtView[i].addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    index: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(index: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // When field i gains text and is not the last field, focus jumps to i+1. The
                // callback runs on every change, including one that empties a field.
                override fun afterTextChanged(s: Editable?) {
                    if (arrOtpEtView[i].text.toString().isNotEmpty()) {
                        if (i != (arrOtpEtView.size - 1)) applyFocusToEdittext(i + 1)
                    }
                    handleOtpCompletion()
                }
            })
        }
    }

    private fun handleOtpCompletion() {
        callback.onOtpDigitsEntered(getOtpDigitsArr())
    }

    /**
     * Returns one string per field in field order, with "" for a blank field, for example
     * ["4","","",""].
     */
    private fun getOtpDigitsArr(): Array<String> {
        val otpDigitsArr: Array<String> = Array(arrOtpEtView.size) { "" }
        for (index in arrOtpEtView.indices) {
            otpDigitsArr[index] = arrOtpEtView[index].text.toString()
        }
        return otpDigitsArr
    }

    private fun resetAllContainers() {
        for (cont in arrContainerView) {
            cont.setBackgroundResource(R.drawable.rectangle_paytm_account_otp_container_disabled)
        }
    }

    // Focuses the first empty digit, or the last one when all are filled.
    private fun setupTouchGrabber() {
        // If all four fields are filled, the loop finds no empty one, so focus falls back to the
        // last field.
        binding.touchGrabber.setOnClickListener {
            var selectedOnce = false
            for (i in arrOtpEtView.indices) {
                if (arrOtpEtView[i].text.isNullOrEmpty()) {
                    applyFocusToEdittext(i)
                    selectedOnce = true
                    break
                }
            }
            if (!selectedOnce) {
                applyFocusToEdittext(arrOtpEtView.size - 1)
            }
        }
    }

    private fun showKeyboard(editText: OtpEditText) {
        val imm = binding.root.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the soft keyboard as a result of focus rather than as an explicit
        // user request.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

}
