/*
 * RecyclerView subclass that guards two view-removal callbacks. onViewRemoved and
 * removeDetachedView each run the androidx implementation inside a try. Any Exception from that is
 * not rethrown; it becomes a RemoveDetachedViewFatalException holding a snapshot of adapter, view
 * holder and layout-manager state, and goes to removeDetachedViewFatalExceptionListener.
 */
package com.sylalix.mobile.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class RecyclerView : androidx.recyclerview.widget.RecyclerView {

    /**
     * Receives each caught removal failure; while it is null, caught exceptions are discarded with
     * no report.
     */
    var removeDetachedViewFatalExceptionListener: RemoveDetachedViewFatalExceptionListener? = null

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(
        context,
        attrs
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    )

    // Collects adapter/layout state and reports the failure to the listener instead of crashing
    private fun handleDetachedOrRemoveViewFatalException(
        viewHolder: ViewHolder?,
        cause: Exception
    ) {
        // Every value is read null-safely, so a missing adapter, layout manager or holder gives
        // null entries instead of a second exception; position may be NO_POSITION (-1) for a
        // holder no longer bound.
        val metadata = RemoveDetachedViewFatalExceptionMetadata(
            adapterName = adapter?.javaClass?.simpleName,
            viewHolderName = viewHolder?.javaClass?.simpleName,
            itemViewType = viewHolder?.itemViewType,
            position = viewHolder?.bindingAdapterPosition,
            adapterItemCount = adapter?.itemCount,
            layoutManagerName = layoutManager?.javaClass?.simpleName,
            layoutManagerChildCount = layoutManager?.childCount
        )
        removeDetachedViewFatalExceptionListener?.onFatalRemoveDetachedViewFatalException(
            RemoveDetachedViewFatalException(
                metadata,
                cause
            )
        )
    }

    override fun onViewRemoved(child: View?) {
        var viewHolder: ViewHolder? = null
        try {
            // The holder is looked up before super so it is still known if super throws; if the
            // lookup itself throws, viewHolder stays null in the report.
            viewHolder = child?.let { getChildViewHolder(it) }
            super.onViewRemoved(child)
        } catch (exception: Exception) {
            handleDetachedOrRemoveViewFatalException(viewHolder, exception)
        }
    }

    override fun removeDetachedView(child: View?, animate: Boolean) {
        var viewHolder: ViewHolder? = null
        try {
            viewHolder = child?.let { getChildViewHolder(it) }
            super.removeDetachedView(child, animate)
        } catch (exception: Exception) {
            handleDetachedOrRemoveViewFatalException(viewHolder, exception)
        }
    }
}
