/*
 * Summary of one conversation: an id, a message string, an update timestamp string and a Who, read
 * from JSON by Gson and passed between components as a Parcelable. The Parcel constructor must
 * read the four values in the same order writeToParcel writes them: id, message, updatedTs, then
 * who.
 */
package com.sylalix.mobile.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylalix.mobile.community.model.Who;

public class ConversationsModel implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("updatedTs")
    private String updatedTs;
    @Expose
    @SerializedName("who")
    private Who who;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    /**
     * Gson uses this no-argument constructor; the fields stay null until JSON or the setters fill
     * them.
     */
    public ConversationsModel() {
    }

    protected ConversationsModel(Parcel in) {
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.message = (String) in.readValue(String.class.getClassLoader());
        this.updatedTs = (String) in.readValue(String.class.getClassLoader());
        // readValue can rebuild who only if Parcel knows Who's type, as it knows a Parcelable; it
        // looks the class up through the loader that loaded ConversationsModel.
        this.who = (Who) in.readValue(ConversationsModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(message);
        dest.writeValue(updatedTs);
        // Written last, so it must also be read last; a null who is stored and restored as null.
        dest.writeValue(who);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static, final
     * and named CREATOR.
     */
    public static final Creator<ConversationsModel> CREATOR = new Creator<ConversationsModel>() {
        @Override
        public ConversationsModel createFromParcel(Parcel in) {
            return new ConversationsModel(in);
        }

        @Override
        public ConversationsModel[] newArray(int size) {
            return new ConversationsModel[size];
        }
    };
}
