/*
 * Text view that scrolls its own content. The constructor turns on the vertical scroll bar and
 * installs a ScrollingMovementMethod, which moves the text on drags when it is taller than the
 * view.
 */
package com.sylalix.mobile.customviews;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text view whose long text scrolls inside its own bounds. */
public class ScrollViewText extends AppCompatTextView {

    public ScrollViewText(Context context) {
        this(context, null);
    }

    public ScrollViewText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollViewText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setVerticalScrollBarEnabled(true);
        setMovementMethod(new ScrollingMovementMethod());
    }
}
