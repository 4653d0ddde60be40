/*
 * Single no-argument callback method, so a lambda can implement it.
 */
package com.sylalix.mobile.customviews.sankbar;

public interface OnActionClickListener {
    void onClick();
}
