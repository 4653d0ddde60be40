/*
 * Holds one page of conversations from a server response, along with an etag and a nextBatchId
 * string. Gson fills the fields from the JSON keys named in SerializedName. The class also
 * implements Parcelable so the page can be passed between Android components. The parcel
 * constructor must read in exactly the order writeToParcel writes: etag, then nextBatchId, then
 * the typed conversation list. Changing one order without the other would misread the parcel.
 */
package com.sylalix.mobile.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessagesResponse implements Parcelable {

    /**
     * Expose matters only when Gson is built to exclude fields without it, and all three fields
     * here carry it.
     */
    @Expose
    @SerializedName("conversations")
    private List<ConversationsModel> conversations;
    @Expose
    @SerializedName("etag")
    private String etag;
    @Expose
    @SerializedName("nextBatchId")
    private String nextBatchId;

    protected MessagesResponse(Parcel in) {
        etag = in.readString();
        nextBatchId = in.readString();
        // The list is rebuilt through ConversationsModel.CREATOR. A null list that writeTypedList
        // wrote reads back as null, not as an empty list.
        conversations = in.createTypedArrayList(ConversationsModel.CREATOR);
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a parcel.
     */
    public static final Creator<MessagesResponse> CREATOR = new Creator<MessagesResponse>() {
        @Override
        public MessagesResponse createFromParcel(Parcel in) {
            return new MessagesResponse(in);
        }

        @Override
        public MessagesResponse[] newArray(int size) {
            return new MessagesResponse[size];
        }
    };

    public List<ConversationsModel> getConversations() {
        return conversations;
    }

    public String getEtag() {
        return etag;
    }

    public String getNextBatchId() {
        return nextBatchId;
    }

    public void setConversations(List<ConversationsModel> conversations) {
        this.conversations = conversations;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }

    @Override
    public String toString() {
        return "MessagesResponse{" +
                "etag='" + etag + '\'' +
                ", nextBatchId='" + nextBatchId + '\'' +
                ", conversations=" + conversations +
                '}';
    }

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(etag);
        dest.writeString(nextBatchId);
        dest.writeTypedList(conversations);
    }
}
