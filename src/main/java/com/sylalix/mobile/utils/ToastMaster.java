/*
 * Keeps at most one toast on screen: storing a new toast first cancels the one stored before it.
 * Shared static state makes this apply across the whole app.
 */
package com.sylalix.mobile.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastMaster {
    private static Toast sToast;

    private ToastMaster() {
    }

    public static void cancelToast() {
        if (sToast != null) sToast.cancel();
        sToast = null;
    }

    public static void setToast(Toast toast) {
        if (sToast != null) sToast.cancel();
        sToast = toast;
    }

    public static void showToast(Context context, String message, int duration) {
        // A null context makes the call do nothing, and the stored toast stays untouched.
        if (context == null) return;
        Toast toast;
        toast = Toast.makeText(context, message, duration);
        ToastMaster.setToast(toast);
        toast.show();
    }
}
