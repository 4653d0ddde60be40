/*
 * A community topic that extends the space Topic with a name, two type strings, post and view
 * counts, a keyword and the parent community's id and type id. Gson fills these fields from their
 * JSON keys, and the Parcelable methods carry both the inherited state and these fields.
 * writeToParcel lets the parent write its part first and then appends this class's fields; the
 * Parcel constructor reads in the same order, so parent state must come first on both sides.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The fully qualified parent name is needed because this class shares the simple name Topic.
 */
public class Topic extends com.sylalix.mobile.space.model.Topic implements Parcelable {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("type1")
    private String type1;
    @Expose
    @SerializedName("type2")
    private String type2;
    /**
     * Counts are ints, so a missing key leaves 0 rather than null.
     */
    @Expose
    @SerializedName("posts")
    private int posts;
    @Expose
    @SerializedName("views")
    private int views;
    @Expose
    @SerializedName("keyword")
    private String keyword;
    @Expose
    @SerializedName("parentCommunityId")
    private String parentCommunityId;
    @Expose
    @SerializedName("parentCommunityTypeId")
    private String parentCommunityTypeId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType1() {
        return type1;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public int getPosts() {
        return posts;
    }

    public void setPosts(int posts) {
        this.posts = posts;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getParentCommunityId() {
        return parentCommunityId;
    }

    public void setParentCommunityId(String parentCommunityId) {
        this.parentCommunityId = parentCommunityId;
    }

    public String getParentCommunityTypeId() {
        return parentCommunityTypeId;
    }

    public void setParentCommunityTypeId(String parentCommunityTypeId) {
        this.parentCommunityTypeId = parentCommunityTypeId;
    }

    /**
     * Calls the parent's Parcel constructor first so the read position lands on this class's
     * fields; strings go through readValue to keep nulls, counts through readInt since they cannot
     * be null.
     */
    protected Topic(Parcel in) {
        super(in);
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.type1 = (String) in.readValue(String.class.getClassLoader());
        this.type2 = (String) in.readValue(String.class.getClassLoader());
        this.posts = in.readInt();
        this.views = in.readInt();
        this.keyword = (String) in.readValue(String.class.getClassLoader());
        this.parentCommunityId = (String) in.readValue(String.class.getClassLoader());
        this.parentCommunityTypeId = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first: the constructor reads parent state before name, and reordering either
        // side misaligns every later field.
        super.writeToParcel(dest, flags);
        dest.writeValue(name);
        dest.writeValue(type1);
        dest.writeValue(type2);
        dest.writeInt(posts);
        dest.writeInt(views);
        dest.writeValue(keyword);
        dest.writeValue(parentCommunityId);
        dest.writeValue(parentCommunityTypeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };
}
