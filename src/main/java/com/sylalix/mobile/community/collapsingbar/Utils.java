/*
 * Static helpers that convert dp to pixels using the context's display density, and that read
 * display metrics and text width.
 */
package com.sylalix.mobile.community.collapsingbar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.DisplayMetrics;

public class Utils {

    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi / 160 is the scale factor; for example, 10 dp at 480 dpi gives 10 * 3 = 30
        // px.
        return dp * (metrics.densityDpi / 160f);
    }

    public static int convertDpToPixelSize(float dp, Context context){
        float px = convertDpToPixel(dp, context);
        // Adds 0.5 and truncates toward zero. A nonzero px that truncates to 0, such as 0.3,
        // returns 1 or -1, so small nonzero sizes keep their sign.
        int size = (int) (px + 0.5f);
        if (size != 0)
            return size;
        if (px == 0)
            return 0;
        if (px > 0)
            return 1;
        return -1;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float getTextWidth(Paint textPaint, String text){
        return textPaint.measureText(text);
    }
}
