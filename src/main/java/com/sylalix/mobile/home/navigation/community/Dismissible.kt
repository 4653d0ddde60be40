/*
 * Declares the single callback DismissibleManager calls when dismissing in bulk.
 */
package com.sylalix.mobile.home.navigation.community

interface Dismissible {
    fun dismiss()
}
