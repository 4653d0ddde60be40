/*
 * Holds five string attributes of a ticker placement: id, card position, depth, type and tags.
 * Gson maps them from snake_case JSON keys, and the object moves between Android components as a
 * Parcelable. The field names match the JSON keys, so the accessors carry the underscores too.
 */
package com.sylalix.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Experiment implements Parcelable {

    @SerializedName("ticker_id")
    @Expose
    private String ticker_id;
    @SerializedName("card_position")
    @Expose
    private String card_position;
    @SerializedName("depth")
    @Expose
    private String depth;
    @SerializedName("ticker_type")
    @Expose
    private String ticker_type;
    /**
     * Kept as a single String as received; nothing here splits it into parts.
     */
    @SerializedName("ticker_tags")
    @Expose
    private String ticker_tags;

    public String getCard_position() {
        return card_position;
    }

    public String getDepth() {
        return depth;
    }

    public String getTicker_id() {
        return ticker_id;
    }

    public String getTicker_tags() {
        return ticker_tags;
    }

    public String getTicker_type() {
        return ticker_type;
    }

    public void setCard_position(String card_position) {
        this.card_position = card_position;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public void setTicker_id(String ticker_id) {
        this.ticker_id = ticker_id;
    }

    public void setTicker_tags(String ticker_tags) {
        this.ticker_tags = ticker_tags;
    }

    public void setTicker_type(String ticker_type) {
        this.ticker_type = ticker_type;
    }

    @Override
    public String toString() {
        return "Experiment{" +
                "ticker_id='" + ticker_id + '\'' +
                ", card_position='" + card_position + '\'' +
                ", depth='" + depth + '\'' +
                ", ticker_type='" + ticker_type + '\'' +
                ", ticker_tags='" + ticker_tags + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These five writes fix the layout that the Parcel constructor reads back. Inserting a
        // field in one method but not the other shifts every later value by one slot.
        dest.writeString(this.ticker_id);
        dest.writeString(this.card_position);
        dest.writeString(this.depth);
        dest.writeString(this.ticker_type);
        dest.writeString(this.ticker_tags);
    }

    /**
     * Mirrors writeToParcel value by value. For example, if depth were read before card_position,
     * an entry with card_position "3" and depth "1" would come back reversed, with no error
     * raised.
     */
    protected Experiment(Parcel in) {
        this.ticker_id = in.readString();
        this.card_position = in.readString();
        this.depth = in.readString();
        this.ticker_type = in.readString();
        this.ticker_tags = in.readString();
    }

    /**
     * CREATOR is the static field Android locates to recreate an Experiment from a Parcel.
     * newArray only allocates, leaving every entry null.
     */
    public static final Creator<Experiment> CREATOR = new Creator<Experiment>() {
        @Override
        public Experiment createFromParcel(Parcel source) {
            return new Experiment(source);
        }

        @Override
        public Experiment[] newArray(int size) {
            return new Experiment[size];
        }
    };
}
