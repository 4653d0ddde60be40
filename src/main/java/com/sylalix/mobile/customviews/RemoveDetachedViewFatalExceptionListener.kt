/*
 * Callback that RecyclerView invokes instead of throwing when a view removal fails.
 */
package com.sylalix.mobile.customviews

interface RemoveDetachedViewFatalExceptionListener {

    fun onFatalRemoveDetachedViewFatalException(removeDetachedViewFatalException : RemoveDetachedViewFatalException)
}
