/*
 * Keeps a global, weakly referenced registry of Dismissible objects so they can all be dismissed
 * at once. Every operation does nothing unless Util.isDismissbleEnabled() returns true.
 */
package com.sylalix.mobile.home.navigation.community

import com.sylalix.mobile.utils.Util
import java.lang.ref.WeakReference

object DismissibleManager {
    /**
     * Weak references let registered objects be garbage collected; collected entries stay in the
     * list until dismissAll or removeAll clears it.
     */
    private val dismissibles: ArrayList<WeakReference<Dismissible>> =
        ArrayList()

    fun add(dismissible: Dismissible) {
        if (Util.isDismissbleEnabled()) {
            // Compares by equality with each live referent, so adding the same object twice keeps
            // a single entry.
            var isAlreadyAdded = false
            for (current in dismissibles) {
                if (current?.get() == dismissible) {
                    isAlreadyAdded = true
                }
            }
            if (!isAlreadyAdded) {
                dismissibles.add(WeakReference(dismissible))
            }
        }
    }

    /**
     * Dismisses each still-live entry, skipping collected ones, then empties the registry, so
     * objects must be added again to be dismissed later.
     */
    fun dismissAll() {
        if (Util.isDismissbleEnabled()) {
            for (current in dismissibles) {
                if (current == null || current.get() == null) {
                    continue
                }
                current.get()?.dismiss()
            }
            dismissibles.clear()
        }
    }

    fun remove(dismissible: Dismissible) {
        if (Util.isDismissbleEnabled()) {
            val it =
                dismissibles.iterator()
            while (it.hasNext()) {
                // Stops at the first match; add's duplicate check leaves at most one.
                if (it.next()?.get() == dismissible) {
                    it.remove()
                    return
                }
            }
        }
    }

    fun removeAll() {
        if (Util.isDismissbleEnabled()) {
            dismissibles.clear()
        }
    }
}
