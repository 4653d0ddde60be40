/*
 * Static helper that draws a rounded-corner copy of a bitmap and leaves the source untouched.
 */
package com.sylalix.mobile.newsticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class ImageHelper {

    /**
     * A copy of the bitmap with its corners rounded by the given radius in pixels.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
        // The output has the source's size and uses ARGB_8888, so the cut corners can be fully
        // transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(new RectF(rect), pixels, pixels, paint);
        // SRC_IN keeps source pixels only where the rounded rectangle was drawn, leaving the
        // corners transparent. The mask must therefore be drawn before this mode is set.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
