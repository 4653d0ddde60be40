// Stand-in for the chat-heads library (com.flipkart.springyheads, not served by any registry): one floating chat head, as the in-tree ChatHeadListener and ChatHeadViewAdapter name it.
package com.flipkart.chatheads.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.Serializable;

public class ChatHead<T extends Serializable> extends ImageView {

    public ChatHead(Context context) {
        super(context);
    }

    public ChatHead(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
