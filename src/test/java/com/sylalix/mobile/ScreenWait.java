package com.sylalix.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

/** Test helper: waits, at most about 10 s of real time, for background work while running the main looper; finds shown texts. */
public final class ScreenWait {

    private ScreenWait() {
    }

    public static boolean await(BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    public static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
