/*
 * Reads page-tracking values (pageName, originPrevious, sourceClick) from the activity behind a
 * view or from a given Context. Each lookup tests the context against three activity base classes
 * and reads the property of the same name from whichever matches. A null view, a null context or
 * any other context type gives null. The view's context is used exactly as returned and is never
 * unwrapped, so a view whose context only wraps one of these activities also gives null. The
 * discover helpers build on getSourceClick and look for the substring "dc_".
 */
package com.sylalix.mobile.utils

import android.content.Context
import android.view.View

object SourceOriginResolver {
    fun getOriginName(anyView: View?): String? {
        if(anyView == null ) return null
        if(anyView.context == null) return null

        val context = anyView.context as? Context

        // `when` takes the first branch that matches, so if one of these base classes extends
        // another, the one listed earlier wins.
        return when (context) {
            is com.sylalix.mobile.BaseAppCompatActivity -> {
                context.pageName
            }
            is com.sylalix.mobile.BaseActivity -> {
                context.pageName
            }
            is com.sylalix.mobile.BaseFragmentActivity -> {
                context.pageName
            }
            else -> {
                null
            }
        }
    }

    fun getOriginPrevious(anyView: View?): String? {
        if(anyView == null ) return null
        if(anyView.context == null) return null

        val context = anyView.context as? Context

        return when (context) {
            is com.sylalix.mobile.BaseAppCompatActivity -> {
                context?.originPrevious
            }
            is com.sylalix.mobile.BaseActivity -> {
                context?.originPrevious
            }
            is com.sylalix.mobile.BaseFragmentActivity -> {
                context?.originPrevious
            }
            else -> {
                null
            }
        }
    }

    fun getSourceClick(anyView: View?): String? {
        if(anyView == null ) return null
        if(anyView.context == null) return null

        val context = anyView.context as? Context

        return when (context) {
            is com.sylalix.mobile.BaseAppCompatActivity -> {
                context?.sourceClick
            }
            is com.sylalix.mobile.BaseActivity -> {
                context?.sourceClick
            }
            is com.sylalix.mobile.BaseFragmentActivity -> {
                context?.sourceClick
            }
            else -> {
                null
            }
        }
    }

    /**
     * Returns sourceClick unchanged when it contains "dc_" anywhere, not just at the start:
     * "home_dc_feed" is returned, and "home" or null gives null.
     */
    fun getSourceClickIfFromDiscover(anyView: View?): String? {
        val sourceClick = getSourceClick(anyView)
        return if(sourceClick?.contains("dc_") == true)
            sourceClick
        else null
    }

    /**
     * Same test as getSourceClickIfFromDiscover, reduced to a Boolean, so a null view or a
     * non-matching context gives false.
     */
    fun isFromDiscover(anyView: View?): Boolean {
        val sourceClick = getSourceClick(anyView)
        return if (sourceClick?.contains("dc_") == true)
            true
        else false
    }


    /**
     * This overload does the same class test on a Context passed in directly, skipping the view
     * step.
     */
    fun getOriginPrevious(context: Context?): String? {
        if(context == null) return null
        return when (context) {
            is com.sylalix.mobile.BaseAppCompatActivity -> {
                context?.originPrevious
            }
            is com.sylalix.mobile.BaseActivity -> {
                context?.originPrevious
            }
            is com.sylalix.mobile.BaseFragmentActivity -> {
                context?.originPrevious
            }
            else -> {
                null
            }
        }
    }

    fun getSourceClick(context: Context?): String? {
        if(context == null) return null
        return when (context) {
            is com.sylalix.mobile.BaseAppCompatActivity -> {
                context?.sourceClick
            }
            is com.sylalix.mobile.BaseActivity -> {
                context?.sourceClick
            }
            is com.sylalix.mobile.BaseFragmentActivity -> {
                context?.sourceClick
            }
            else -> {
                null
            }
        }
    }
}
