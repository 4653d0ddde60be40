/*
 * Gson model of one message: its text, an update timestamp kept as an unparsed string, and the Who
 * attached to it. ConversationDetailActivity fills its list with these from a load and appends the
 * one returned by a send.
 */
package com.sylalix.mobile.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylalix.mobile.community.model.Who;

public class Message {
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("updatedTs")
    private String updatedTs;
    @Expose
    @SerializedName("who")
    private Who who;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUpdatedTs() {
        return updatedTs;
    }

    public void setUpdatedTs(String updatedTs) {
        this.updatedTs = updatedTs;
    }

    public Who getWho() {
        return who;
    }

    public void setWho(Who who) {
        this.who = who;
    }
}
