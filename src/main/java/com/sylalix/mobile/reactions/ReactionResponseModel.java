/*
 * Holds one reaction record that Gson fills from the JSON keys userId, reactions, id and type, and
 * that Android can pass between components as a Parcelable. writeToParcel and CREATOR work as a
 * pair. The four fields are written and read back in one fixed order, so both places must keep
 * that order in step.
 */
package com.sylalix.mobile.reactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylalix.mobile.community.model.Reaction;

import java.util.List;

public class ReactionResponseModel implements Parcelable{

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("reactions")
    @Expose
    private List<Reaction> reactions;

    public String getId() {
        return id;
    }

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("type")
    @Expose
    private String type;

    public List<Reaction> getReactions() {
        return reactions;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReactions(List<Reaction> reactions) {
        this.reactions = reactions;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ReactionResponseModel{" +
                "userId='" + userId + '\'' +
                ", reactions=" + reactions +
                ", id='" + id + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    /**
     * writeValue tags each value with its type before writing it, so a null field is written as
     * null and read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userId);
        dest.writeValue(reactions);
        dest.writeValue(id);
        dest.writeValue(type);
    }

    public static final Creator<ReactionResponseModel> CREATOR = new Creator<ReactionResponseModel>() {

        // Reads userId, reactions, id and type in the order writeToParcel wrote them; a different
        // order would put values in the wrong fields or fail the String casts. The reactions list
        // is cast without checking its elements.
        public ReactionResponseModel createFromParcel(Parcel in) {
            ReactionResponseModel instance = new ReactionResponseModel();
            instance.userId = ((String) in.readValue((String.class.getClassLoader())));
            instance.reactions = ((List<Reaction>) in.readValue((Reaction.class.getClassLoader())));
            instance.id = ((String) in.readValue((String.class.getClassLoader())));
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        // The framework calls this to allocate arrays of this type, for example when a list of
        // these is unparcelled.
        public ReactionResponseModel[] newArray(int size) {
            return (new ReactionResponseModel[size]);
        }
    };
}
