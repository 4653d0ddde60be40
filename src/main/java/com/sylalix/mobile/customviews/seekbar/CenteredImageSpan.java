package com.sylalix.mobile.customviews.seekbar;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * ImageSpan that centers its drawable vertically against the surrounding text
 * by adjusting the font metrics.
 */
public class CenteredImageSpan extends ImageSpan {

    private int initialDescent = 0;
    private int extraSpace = 0;
    private WeakReference<Drawable> mDrawableRef;

    public CenteredImageSpan(Drawable b) {
        this(b, ALIGN_BOTTOM);
    }

    public CenteredImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    // Caches the drawable through a weak reference
    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null) {
            d = wr.get();
        }

        // Fetches the drawable again once the weak reference has been cleared.
        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }

        return d;
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getCachedDrawable();
        final Rect rect = d.getBounds();
        if( fm != null ) {
            // Updates only when the image is at least as tall as the text. Otherwise the values
            // from the last such call are reused, which are 0 and 0 before any such call.
            if( (rect.bottom - (fm.descent - fm.ascent)) >= 0){
                // remember the descent and the space the image exceeds the text height by
                this.initialDescent = fm.descent;
                this.extraSpace = rect.bottom - (fm.descent - fm.ascent);
            }
            // Example: ascent -20, descent 5 and image bottom 35 give extraSpace 10, descent 10
            // and ascent -25. The extra height is split evenly above and below the text.
            int newFontDecent = this.initialDescent + (this.extraSpace/2);
            fm.descent = newFontDecent;
            fm.bottom = newFontDecent;
            fm.top = fm.ascent = -rect.bottom + newFontDecent;
        }
        // The span is as wide as the drawable's right bound.
        return rect.right;
    }
}
