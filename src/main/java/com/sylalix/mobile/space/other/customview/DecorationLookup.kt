package com.sylalix.mobile.space.other.customview

/**
 * Queried per item; itemCount lets implementations recognise edge positions such as the last.
 */
interface DecorationLookup {
    /**
     * @return true if the decoration applies to the item at [position].
     */
    fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean
}
