package com.sylalix.mobile.paytm.linkaccount.views.fragments

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.sylalix.mobile.utils.common.hideKeyboard

/**
 * Base of the Paytm linking steps: a fragment that inflates the given layout and can hide the
 * keyboard.
 */
open class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    fun hideKeyboard() {
        view?.let { context?.hideKeyboard(it) }
    }
}
