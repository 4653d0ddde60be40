/*
 * Gson target of the conversation load request, holding the conversation id and its messages.
 * ConversationDetailActivity keeps the id it already has when this one is empty, and treats a null
 * list as no messages.
 */
package com.sylalix.mobile.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one conversation's messages, oldest first, as ConversationDetailActivity shows
 * them.
 */
public class ConversationDetailResponse {
    @Expose
    @SerializedName("conversationId")
    private String conversationId;
    @Expose
    @SerializedName("messages")
    private List<Message> messages;

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }
}
