package com.sylalix.mobile.customviews.sankbar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Receives why a CookieBar was dismissed. DismissType has source retention only, so callers get a
 * plain int from 0 to 4, and nothing checks the value at run time.
 */
public interface CookieBarDismissListener {

    /**
     * Types of dismiss mechanisms
     */
    @Retention(value=RetentionPolicy.SOURCE)
    @interface DismissType {
        /**
         * When the duration of the view is completed
         */
        int DURATION_COMPLETE = 0;
        /**
         * When the user swiped to dismiss the CookieBar
         */
        int USER_DISMISS = 1;
        /**
         * When the user dismissed the CookieBar by pressing the action button.
         */
        int USER_ACTION_CLICK = 2;
        /**
         * When the CookieBar was dismissed programmatically.
         */
        int PROGRAMMATIC_DISMISS = 3;
        /**
         * When the CookieBar is dismissed to display another CookieBar
         */
        int REPLACE_DISMISS = 4;
    }

    /**
     * CookieBar has been dismissed with the given dismiss type.
     *
     * @param dismissType What caused the CookieBar to be dismissed
     */
    void onDismiss(@DismissType int dismissType);
}
