/*
 * Holds one live channel's id, two labels, a flag, an image address and two stream addresses, and
 * lets it travel between Android components as a Parcelable. writeToParcel writes the seven fields
 * in a fixed order and the Parcel constructor reads them back in that same order, so both must
 * change together whenever a field is added, removed or reordered.
 */
package com.sylalix.mobile.live;

import android.os.Parcel;
import android.os.Parcelable;

public class Channel implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor. Android looks this field up by name, so
     * it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<Channel> CREATOR = new Parcelable.Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel source) {
            return new Channel(source);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };
    private String channelId;

    private String label;

    private String altLabel;
    private boolean tagLine;
    private String imageUrl;

    private String url;

    private String altUrl;



    /**
     * Every field starts as null or false until the setters fill it in.
     */
    public Channel() {
        this.channelId = null;
        this.label = null;
        this.altLabel = null;
        this.tagLine = false;
        this.imageUrl = null;
        this.url = null;
        this.altUrl = null;

    }

    /**
     * Reads in exactly the order writeToParcel writes. A mismatch would shift every later string
     * into the wrong field.
     */
    protected Channel(Parcel in) {
        this.channelId = in.readString();
        this.label = in.readString();
        this.altLabel = in.readString();
        // The boolean travels as one byte: writeToParcel writes 1 for true and 0 for false, and
        // any non-zero byte reads back as true.
        this.tagLine = in.readByte() != 0;
        this.imageUrl = in.readString();
        this.url = in.readString();
        this.altUrl = in.readString();
    }

    public String getAltLabel() {
        return altLabel;
    }

    public String getAltUrl() {
        return altUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    public boolean isTagLine() {
        return tagLine;
    }

    public void setAltLabel(String altLabel) {
        this.altLabel = altLabel;
    }

    public void setAltUrl(String altUrl) {
        this.altUrl = altUrl;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTagLine(boolean tagLine) {
        this.tagLine = tagLine;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    @Override
    public String toString() {
        return "Channel{" +
                "channelId='" + channelId + '\'' +
                ", label='" + label + '\'' +
                ", altLabel='" + altLabel + '\'' +
                ", tagLine=" + tagLine +
                ", imageUrl='" + imageUrl + '\'' +
                ", url='" + url + '\'' +
                ", altUrl='" + altUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelId);
        dest.writeString(this.label);
        dest.writeString(this.altLabel);
        dest.writeByte(this.tagLine ? (byte) 1 : (byte) 0);
        dest.writeString(this.imageUrl);
        dest.writeString(this.url);
        dest.writeString(this.altUrl);
    }
}
