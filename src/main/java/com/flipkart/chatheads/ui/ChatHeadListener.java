package com.flipkart.chatheads.ui;

import com.flipkart.chatheads.ui.arrangement.ChatHeadArrangement;
import com.flipkart.chatheads.ui.views.ChatHead;

import java.io.Serializable;

/**
 * The two animate methods declare their own T, which shadows this interface's T.
 */
public interface ChatHeadListener<T> {
    void onChatHeadAdded(T t);

    <T extends Serializable> void onChatHeadAnimateEnd(ChatHead<T> chatHead);

    <T extends Serializable> void onChatHeadAnimateStart(ChatHead chatHead);

    void onChatHeadArrangementChanged(ChatHeadArrangement chatHeadArrangement,
            ChatHeadArrangement chatHeadArrangement2);

    void onChatHeadRemoved(T t, boolean z);
}
