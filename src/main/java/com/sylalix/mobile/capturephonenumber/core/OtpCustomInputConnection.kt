/*
 * Wraps an input connection so that pressing delete is reported to a listener instead of editing
 * the text.
 */
package com.sylalix.mobile.capturephonenumber.core

import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

class OtpCustomInputConnection(
    val target: InputConnection,
    private val mutable: Boolean,
    val deleteKeyListener: OtpEditText.Companion.SendDelKeyEvent
) : InputConnectionWrapper(target, mutable) {

    override fun sendKeyEvent(event: KeyEvent): Boolean {
        val keyCode: Int = event.keyCode
        // Only the key-down of delete is caught and kept from the wrapped connection; key-up and
        // all other keys pass through unchanged.
        return if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            deleteKeyListener.onDeleteKeyEvent(-1)
            false
        } else super.sendKeyEvent(event)
    }
}
