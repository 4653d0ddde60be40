/*
 * Tag is a PostTypeTagModel that adds constructors filling the inherited fields through its
 * setters, and its own Parcelable CREATOR so a Parcel rebuilds a Tag rather than the parent type.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;

public class Tag extends PostTypeTagModel {
    public Tag() {
    }

    /**
     * The short form sets only id and label name; every other inherited field keeps its default.
     */
    public Tag(String id, String labelName) {
        setId(id);
        setLabelName(labelName);
    }

    public Tag(String id, String communityTypeId, String communityId, String labelName, String altLabelName) {
        setId(id);
        setCommunityTypeId(communityTypeId);
        setCommunityId(communityId);
        setLabelName(labelName);
        setAltLabelName(altLabelName);
    }

    protected Tag(Parcel in) {
        super(in);
    }

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel in) {
            return new Tag(in);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}
