/*
 * Single-digit text field that hands each backspace key event, tagged with its own index, to a
 * listener that the owner sets.
 */
package com.sylalix.mobile.paytm.linkaccount.core

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.appcompat.widget.AppCompatEditText

class OtpEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Stays -1 until the owner assigns the field's index in its row. This value is what the delete
     * listener receives.
     */
    var position:Int = -1
    /**
     * Must be set through setDeleteKeyListener before a backspace arrives, or reading it here
     * throws.
     */
    private lateinit var deleteKeyListener:SendDelKeyEvent
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val superInput = super.onCreateInputConnection(outAttrs)
        if (superInput != null) {
            // The wrapper's listener drops the pos it is given and reports this field's position,
            // so the owner knows which field saw the backspace.
            return OtpCustomInputConnection(superInput, true, object : SendDelKeyEvent{
                override fun onDeleteKeyEvent(pos: Int) {
                    deleteKeyListener.onDeleteKeyEvent(position)
                }
            })
        }
        // When the base class offers no connection, there is nothing to wrap, so none is returned.
        return null
    }

    fun setDeleteKeyListener(listener: SendDelKeyEvent) {
        deleteKeyListener = listener
    }

    companion object {
        interface SendDelKeyEvent {
            fun onDeleteKeyEvent(pos:Int)
        }
    }
}
