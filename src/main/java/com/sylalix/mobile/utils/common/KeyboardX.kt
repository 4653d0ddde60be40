/*
 * Hides the soft keyboard of a view's window, as a Context extension and as a plain function that
 * Java callers reach as hideKeyboardOf; nothing happens if the input service is unavailable.
 */
package com.sylalix.mobile.utils.common

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard that the view's window shows.
 */
fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(context: Context, view: View) = context.hideKeyboard(view)
