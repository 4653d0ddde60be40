/*
 * Wraps an input connection so that a backspace key press is sent to a delete listener, which the
 * text field uses to move back through the digit fields.
 */
package com.sylalix.mobile.paytm.linkaccount.core

import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

class OtpCustomInputConnection(
    val target: InputConnection, private val mutable: Boolean,
    val deleteKeyListener: OtpEditText.Companion.SendDelKeyEvent,
) : InputConnectionWrapper(
    target,
    mutable
) {
    // Backspace presses go to the listener instead of the default handling.
    override fun sendKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
            // The -1 is a placeholder, because the listener created in OtpEditText ignores this
            // argument and passes its own position instead.
            deleteKeyListener.onDeleteKeyEvent(-1)
            // Returning without calling super keeps the key-down from reaching the wrapped
            // connection, so the default deletion does not run. The matching key-up still passes
            // through below.
            return false
        }
        return super.sendKeyEvent(event)
    }

}
