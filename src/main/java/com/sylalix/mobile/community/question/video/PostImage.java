/*
 * Parcelable holder for a type string and a Uri, so the pair can travel in intents and bundles.
 */
package com.sylalix.mobile.community.question.video;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class PostImage implements Parcelable {
    private String type;
    private Uri uri;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public PostImage() {
    }

    /**
     * Fields must be read in the same order writeToParcel writes them, type then uri.
     */
    protected PostImage(Parcel in) {
        this.type = (String) in.readValue(String.class.getClassLoader());
        // readValue with a class loader restores the Uri written by writeValue, and a null field
        // comes back as null.
        this.uri = (Uri) in.readValue(PostImage.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        dest.writeValue(uri);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the contents.
        return 0;
    }

    public static final Creator<PostImage> CREATOR = new Creator<PostImage>() {
        @Override
        public PostImage createFromParcel(Parcel in) {
            return new PostImage(in);
        }

        @Override
        public PostImage[] newArray(int size) {
            return new PostImage[size];
        }
    };
}
