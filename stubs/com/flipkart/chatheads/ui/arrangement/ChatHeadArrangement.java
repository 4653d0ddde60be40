// Stand-in for the chat-heads library (com.flipkart.springyheads, not served by any registry): how the chat heads are laid out (for example minimised or maximised).
package com.flipkart.chatheads.ui.arrangement;

public abstract class ChatHeadArrangement {
}
