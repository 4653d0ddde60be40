/*
 * Two counts, posts and followers, as a parcelable bean. Both are primitive ints, so they start at
 * zero. They are written and read as plain ints, posts first.
 */
package com.sylalix.mobile.space.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Stats implements Parcelable {
    private int posts;
    private int followers;

    public int getPosts() {
        return posts;
    }

    public void setPosts(int posts) {
        this.posts = posts;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public Stats() {
    }

    protected Stats(Parcel in) {
        // Reads in the order writeToParcel writes. Swapping these two lines would swap the counts.
        this.posts = in.readInt();
        this.followers = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the two readInt calls in the constructor.
        dest.writeInt(posts);
        dest.writeInt(followers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Stats> CREATOR = new Creator<Stats>() {
        @Override
        public Stats createFromParcel(Parcel in) {
            return new Stats(in);
        }

        @Override
        public Stats[] newArray(int size) {
            return new Stats[size];
        }
    };
}
