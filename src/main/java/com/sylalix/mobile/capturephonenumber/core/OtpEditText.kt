/*
 * Provides an edit text that reports delete key presses together with its own stored position.
 * Each time the keyboard opens a connection, the base connection is wrapped, and the wrapper's
 * delete signal is relayed to whatever listener was last set.
 */
package com.sylalix.mobile.capturephonenumber.core

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText

class OtpEditText : AppCompatEditText {
    private var deleteKeyListener: SendDelKeyEvent? = null
    var position: Int = -1

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        return OtpCustomInputConnection(
            target = super.onCreateInputConnection(outAttrs)!!,
            mutable = true,
            deleteKeyListener = object : SendDelKeyEvent {
                override fun onDeleteKeyEvent(pos: Int) {
                    // The incoming pos is ignored and the field's position is sent instead, so
                    // listeners get -1 until position is assigned; with no listener set, nothing
                    // happens.
                    deleteKeyListener?.onDeleteKeyEvent(position)
                }
            }
        )
    }

    fun setDeleteKeyListener(listener: SendDelKeyEvent) {
        deleteKeyListener = listener
    }

    companion object {
        interface SendDelKeyEvent {
            fun onDeleteKeyEvent(pos: Int)
        }
    }
}
