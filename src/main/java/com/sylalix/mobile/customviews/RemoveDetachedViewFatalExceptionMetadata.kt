/*
 * Snapshot of RecyclerView state at a failed view removal; every field is nullable because each
 * source may be absent.
 */
package com.sylalix.mobile.customviews

data class RemoveDetachedViewFatalExceptionMetadata(
    val adapterName : String?,
    val viewHolderName : String?,
    val itemViewType : Int?,
    val position : Int?,
    val adapterItemCount : Int?,
    val layoutManagerName : String?,
    val layoutManagerChildCount : Int?,
    var screenName : String? = null
) {
    /**
     * Recomputed on every read, so it includes a later screenName; itemViewType is left out.
     */
    val localizedMessage: String get() = "adapter - $adapterName, viewHolder - $viewHolderName, position - $position, adapterItemCount - $adapterItemCount, layoutManagerName - $layoutManagerName, layoutManagerChildCount - $layoutManagerChildCount, screen - $screenName"
}
