/*
 * Keeps the last drawable given in source and shows either it or a blurred copy, depending on
 * radius. The blurred copy is drawn into a bitmap whose longest side is at most MAX_SIDE. Two
 * box-blur passes run over it: horizontal into a scratch array, then vertical back. setBlur
 * re-sends source through setImageDrawable, so changing the radius always starts from the
 * unblurred image.
 */
package com.sylalix.mobile.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows a blurred copy of its image: setBlur(radius) draws the current drawable
 * into a small bitmap and blurs it with a box blur; the original drawable is left untouched.
 */
public class BlurImageView extends AppCompatImageView {

    /**
     * Caps the blur bitmap's longest side, which bounds the memory and the per-pixel blur work.
     */
    private static final int MAX_SIDE = 128;
    private Drawable source;
    private int radius;

    public BlurImageView(Context context) {
        super(context);
    }

    public BlurImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The unblurred drawable is kept so a later setBlur never blurs an already blurred image.
        source = drawable;
        // A radius of zero or below, or a null drawable, shows the drawable as given.
        if (radius > 0 && drawable != null) {
            super.setImageDrawable(blur(drawable, radius));
        } else {
            super.setImageDrawable(drawable);
        }
    }

    public void setBlur(int radius) {
        this.radius = radius;
        if (source != null) {
            // Re-applies source with the new radius; setting radius back to 0 restores the
            // original image.
            setImageDrawable(source);
        }
    }

    private Drawable blur(Drawable drawable, int radius) {
        // Drawables without an intrinsic size, which report -1, are drawn at MAX_SIDE in that
        // direction.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : MAX_SIDE;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : MAX_SIDE;
        // Example: 512x256 gives scale 128/512 = 0.25 and a 128x64 bitmap; 64x64 keeps scale 1,
        // because images are never enlarged.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(w, h));
        int bw = Math.max(1, Math.round(w * scale));
        int bh = Math.max(1, Math.round(h * scale));
        Bitmap bitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
        // The drawable's bounds are saved and restored so drawing into the bitmap does not change
        // how it is laid out elsewhere.
        Rect oldBounds = new Rect(drawable.getBounds());
        drawable.setBounds(0, 0, bw, bh);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(oldBounds);

        int[] pixels = new int[bw * bh];
        bitmap.getPixels(pixels, 0, bw, 0, 0, bw, bh);
        int[] tmp = new int[pixels.length];
        // A horizontal pass into tmp, then a vertical pass back into pixels, gives a
        // two-dimensional box blur.
        boxBlur(pixels, tmp, bw, bh, radius, true);
        boxBlur(tmp, pixels, bw, bh, radius, false);
        bitmap.setPixels(pixels, 0, bw, 0, 0, bw, bh);
        return new BitmapDrawable(getResources(), bitmap);
    }

    /** One pass of a box blur along rows (horizontal) or columns. */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        // Horizontal passes walk rows of length w; vertical passes walk columns of length h.
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts only real samples. Example: r =
                // 2 at i = 0 reads k = 0..2, so n = 3.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = horizontal ? in[line * w + k] : in[k * w + line];
                    // The unsigned shift keeps alpha in 0..255 even when the top bit is set.
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                int idx = horizontal ? line * w + i : i * w + line;
                // Each channel is the integer average over the window, so every result stays
                // within 0..255.
                out[idx] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
