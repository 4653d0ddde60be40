/*
 * Models one data entry of the ticker reply, mapped by Gson from JSON, including the list of
 * ticker items and nested day and night background options. TickerRefreshHandler uses only the
 * items of the first entry. The class is Parcelable: writeToParcel and the Parcel constructor walk
 * the fields in one fixed order. That order is four strings, two boolean bytes, pollInterval, the
 * two nested options, position, the followEnabled byte, items, cardType, depth and historyIds.
 * Both lists start empty when an object is built through the no-arg constructor, and the getters
 * hand out the stored lists themselves.
 */
package com.sylalix.mobile.home.ticker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TickerDataResponse implements Parcelable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("format")
    @Expose
    private String format;
    @SerializedName("uiType")
    @Expose
    private String uiType;
    @SerializedName("subFormat")
    @Expose
    private String subFormat;
    @SerializedName("pollable")
    @Expose
    private boolean pollable;
    @SerializedName("hardwareAccelerated")
    @Expose
    private boolean hardwareAccelerated;
    @SerializedName("pollInterval")
    @Expose
    private int pollInterval;
    @SerializedName("backgroundOption")
    @Expose
    private BackgroundOption backgroundOption;
    @SerializedName("backgroundOptionNight")
    @Expose
    private BackgroundOptionNight backgroundOptionNight;
    @SerializedName("position")
    @Expose
    private int position;
    @SerializedName("followEnabled")
    @Expose
    private boolean followEnabled;
    @SerializedName("items")
    @Expose
    private List<TickerItemObj> items = new ArrayList<>();
    @SerializedName("cardType")
    @Expose
    private String cardType;
    @SerializedName("depth")
    @Expose
    private int depth;
    @SerializedName("historyIds")
    @Expose
    private List<String> historyIds = new ArrayList<>();


    /**
     * Must read exactly what writeToParcel writes, in the same order. A new field goes into the
     * same slot in both methods.
     */
    protected TickerDataResponse(Parcel in) {
        id = in.readString();
        format = in.readString();
        uiType = in.readString();
        subFormat = in.readString();
        pollable = in.readByte() != 0;
        hardwareAccelerated = in.readByte() != 0;
        pollInterval = in.readInt();
        // writeParcelable stores the class name before the contents, and a null option is written
        // as a null marker and read back as null.
        backgroundOption = in.readParcelable(BackgroundOption.class.getClassLoader());
        backgroundOptionNight = in.readParcelable(BackgroundOptionNight.class.getClassLoader());
        position = in.readInt();
        followEnabled = in.readByte() != 0;
        // Returns null if a null list was written and an empty list if an empty one was; the
        // entries are rebuilt with the item type's CREATOR.
        items = in.createTypedArrayList(TickerItemObj.CREATOR);
        cardType = in.readString();
        depth = in.readInt();
        historyIds = in.createStringArrayList();
    }

    /**
     * Used by Gson, and it keeps the empty-list initializers for items and historyIds.
     */
    public TickerDataResponse() {
    }


    public static final Creator<TickerDataResponse> CREATOR = new Creator<TickerDataResponse>() {
        @Override
        public TickerDataResponse createFromParcel(Parcel in) {
            return new TickerDataResponse(in);
        }

        @Override
        public TickerDataResponse[] newArray(int size) {
            return new TickerDataResponse[size];
        }
    };

    public BackgroundOption getBackgroundOption() {
        return backgroundOption;
    }

    public BackgroundOptionNight getBackgroundOptionNight() {
        return backgroundOptionNight;
    }

    public String getCardType() {
        return cardType;
    }

    public int getDepth() {
        return depth;
    }

    public String getFormat() {
        return format;
    }

    /**
     * Returns the stored list, so changes made by the caller show up in this object.
     */
    public List<String> getHistoryIds() {
        return historyIds;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself; TickerRefreshHandler passes it to listeners as is.
     */
    public List<TickerItemObj> getItems() {
        return items;
    }

    public int getPollInterval() {
        return pollInterval;
    }

    public int getPosition() {
        return position;
    }

    public String getSubFormat() {
        return subFormat;
    }

    public String getUiType() {
        return uiType;
    }

    public boolean isFollowEnabled() {
        return followEnabled;
    }

    public boolean isHardwareAccelerated() {
        return hardwareAccelerated;
    }

    public boolean isPollable() {
        return pollable;
    }

    public void setBackgroundOption(BackgroundOption backgroundOption) {
        this.backgroundOption = backgroundOption;
    }

    public void setBackgroundOptionNight(BackgroundOptionNight backgroundOptionNight) {
        this.backgroundOptionNight = backgroundOptionNight;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setFollowEnabled(boolean followEnabled) {
        this.followEnabled = followEnabled;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setHardwareAccelerated(boolean hardwareAccelerated) {
        this.hardwareAccelerated = hardwareAccelerated;
    }

    public void setHistoryIds(List<String> historyIds) {
        this.historyIds = historyIds;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the given reference, which may be null; later reads see the caller's list.
     */
    public void setItems(List<TickerItemObj> items) {
        this.items = items;
    }

    public void setPollInterval(int pollInterval) {
        this.pollInterval = pollInterval;
    }

    public void setPollable(boolean pollable) {
        this.pollable = pollable;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSubFormat(String subFormat) {
        this.subFormat = subFormat;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    @Override
    public String toString() {
        return "TickerDataResponse{" +
                "id='" + id + '\'' +
                ", format='" + format + '\'' +
                ", uiType='" + uiType + '\'' +
                ", subFormat='" + subFormat + '\'' +
                ", pollable=" + pollable +
                ", hardwareAccelerated=" + hardwareAccelerated +
                ", pollInterval=" + pollInterval +
                ", backgroundOption=" + backgroundOption +
                ", backgroundOptionNight=" + backgroundOptionNight +
                ", position=" + position +
                ", followEnabled=" + followEnabled +
                ", items=" + items +
                ", cardType='" + cardType + '\'' +
                ", depth=" + depth +
                ", historyIds=" + historyIds +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(format);
        dest.writeString(uiType);
        dest.writeString(subFormat);
        // Booleans are written as one byte each, 1 or 0, matching the != 0 reads in the Parcel
        // constructor.
        dest.writeByte((byte) (pollable ? 1 : 0));
        dest.writeByte((byte) (hardwareAccelerated ? 1 : 0));
        dest.writeInt(pollInterval);
        dest.writeParcelable(backgroundOption, flags);
        dest.writeParcelable(backgroundOptionNight, flags);
        dest.writeInt(position);
        dest.writeByte((byte) (followEnabled ? 1 : 0));
        // Writes the size, then each item through its own writeToParcel; a null list is written as
        // a null marker.
        dest.writeTypedList(items);
        dest.writeString(cardType);
        dest.writeInt(depth);
        // Read back with createStringArrayList, which keeps null and empty lists distinct.
        dest.writeStringList(historyIds);
    }
}
