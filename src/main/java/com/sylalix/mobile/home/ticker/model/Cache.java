/*
 * Maps a cacheable flag and an integer ttl from JSON with Gson, and can be written to and read
 * from a Parcel. The flag travels as one byte, 1 for true and 0 for false, and reading treats any
 * nonzero byte as true. ttl is written after the flag and must be read after it too.
 */
package com.sylalix.mobile.home.ticker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cache implements Parcelable {
    @SerializedName("cacheable")
    @Expose
    public boolean cacheable;
    @SerializedName("ttl")
    @Expose
    private int ttl;

    protected Cache(Parcel in) {
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        cacheable = in.readByte() != 0;
        ttl = in.readInt();
    }

    public static final Creator<Cache> CREATOR = new Creator<Cache>() {
        @Override
        public Cache createFromParcel(Parcel in) {
            return new Cache(in);
        }

        @Override
        public Cache[] newArray(int size) {
            return new Cache[size];
        }
    };

    public int getTtl() {
        return ttl;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    @Override
    public String toString() {
        return "Cache{" +
                "cacheable=" + cacheable +
                ", ttl=" + ttl +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor: flag byte first, then ttl.
        dest.writeByte((byte) (cacheable ? 1 : 0));
        dest.writeInt(ttl);
    }
}
