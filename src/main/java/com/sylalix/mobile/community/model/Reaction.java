/*
 * A count of one reaction type, parsed by Gson and passed between Android components as a
 * Parcelable. Equality and hashing use only the type, so a collection finds an existing entry by
 * type and then adjusts its count with increment and decrement.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reaction implements Parcelable {
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("count")
    private int count;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Reaction(int type) {
        this.type = type;
    }

    public Reaction(int type, int count) {
        this.type = type;
        this.count = count;
    }

    public void increment() {
        count++;
    }

    /**
     * Stops at zero: decrementing a count of 0 leaves 0, and a negative count set elsewhere is
     * left unchanged.
     */
    public void decrement() {
        if (count > 0) {
            count--;
        }
    }

    /**
     * Reactions are equal by type, so a list holds one count per type.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Reaction && ((Reaction) o).type == type;
    }

    @Override
    public int hashCode() {
        // Uses the type itself as the hash, matching equals; reactions of type 3 with counts 1 and
        // 9 land in the same bucket and compare equal.
        return type;
    }

    public Reaction() {
    }

    /**
     * Reads type then count, the order writeToParcel writes them; changing one side alone swaps
     * the two values.
     */
    protected Reaction(Parcel in) {
        this.type = in.readInt();
        this.count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Reaction> CREATOR = new Creator<Reaction>() {
        @Override
        public Reaction createFromParcel(Parcel in) {
            return new Reaction(in);
        }

        @Override
        public Reaction[] newArray(int size) {
            return new Reaction[size];
        }
    };
}
