/*
 * Builds the toast's view in code: a centred white 14 sp label with padding, on a rounded
 * background whose colour colorFor picks from the type. The view is set on a new Toast, which the
 * caller must still show.
 */
package com.sylalix.mobile.customviews.customtoast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast with a coloured rounded background that tells its kind: type 1 is a success (green),
 * 2 a warning (amber), 3 an error (red), anything else a plain message (dark grey).
 */
public class CustomToast {

    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    private CustomToast() {
    }

    public static Toast makeText(Context context, CharSequence message, int duration, int type) {
        // Sizes are given in dp and converted to pixels by the screen density, with fractions
        // dropped by the int cast. At density 2 the padding is 32 by 20 px and the corner radius
        // is 40 px.
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        int padH = (int) (16 * density);
        int padV = (int) (10 * density);
        textView.setPadding(padH, padV, padH, padV);

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(20 * density);
        background.setColor(colorFor(type));
        textView.setBackground(background);

        // The toast is tied to the application context rather than to the caller's context.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(duration);
        toast.setView(textView);
        return toast;
    }

    private static int colorFor(int type) {
        switch (type) {
            case 1:
                return Color.parseColor("#2E7D32");
            case 2:
                return Color.parseColor("#EF6C00");
            case 3:
                return Color.parseColor("#C62828");
            // Any type other than 1, 2 or 3, including 0 and negative values, gets the plain
            // colour.
            default:
                return Color.parseColor("#424242");
        }
    }
}
