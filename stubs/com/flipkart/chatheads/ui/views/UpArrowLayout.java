// Stand-in for the chat-heads library (com.flipkart.springyheads, not served by any registry): the container that holds the pointer arrow above an open chat head.
package com.flipkart.chatheads.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UpArrowLayout extends FrameLayout {

    public UpArrowLayout(Context context) {
        super(context);
    }

    public UpArrowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpArrowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
