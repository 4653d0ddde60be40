/*
 * Declares two callbacks that signal when a fragment becomes visible or invisible.
 */
package com.sylalix.mobile.video;

public interface FragmentPageChangeListener {

    void onFragmentVisible();

    void onFragmentInvisible();
}
