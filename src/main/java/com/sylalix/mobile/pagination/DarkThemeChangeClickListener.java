/*
 * Callback a click uses to ask the listener to apply a theme.
 */
package com.sylalix.mobile.pagination;

public interface DarkThemeChangeClickListener {
    void setTheme();
}
