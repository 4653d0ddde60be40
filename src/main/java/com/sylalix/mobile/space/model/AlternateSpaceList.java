/*
 * Holds one batch of Space cards along with paging and placement values: an etag, the id of the
 * next batch, a time gap, a start position, a card interval and an integer type. Items are
 * appended one at a time with addItem or replaced wholesale with setList. writeToParcel and the
 * protected Parcel constructor move the etag, batch id, the three integer settings and the card
 * list, in that order.
 */
package com.sylalix.mobile.space.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.List;

public class AlternateSpaceList implements Parcelable {
    private int type;
    private String etag;
    private String nextBatchId;
    private int timeGap;
    private int startPosition;
    private int cardInterval;
    /**
     * Starts as an empty LinkedList so that addItem works on a new object. setList and the Parcel
     * constructor replace it, and getList returns the live list, so changes made through the
     * returned list show here.
     */
    private List<Space> list = new LinkedList<>();

    /**
     * The only public constructor; every value other than type starts at 0 or null.
     */
    public AlternateSpaceList(int type) {
        this.type = type;
    }

    public void addItem(Space card) {
        list.add(card);
    }

    public int getCardInterval() {
        return cardInterval;
    }

    public String getEtag() {
        return etag;
    }

    public List<Space> getList() {
        return list;
    }

    public String getNextBatchId() {
        return nextBatchId;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public int getTimeGap() {
        return timeGap;
    }

    public int getType() {
        return type;
    }


    public void setCardInterval(int cardInterval) {
        this.cardInterval = cardInterval;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setList(List<Space> list) {
        // The list is stored as given, not copied. Passing null makes a later addItem throw
        // NullPointerException.
        this.list = list;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public void setTimeGap(int timeGap) {
        this.timeGap = timeGap;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.etag);
        dest.writeString(this.nextBatchId);
        dest.writeInt(this.timeGap);
        dest.writeInt(this.startPosition);
        dest.writeInt(this.cardInterval);
        // writeTypedList writes the size and then each Space through its own writeToParcel.
        // createTypedArrayList with Space.CREATOR reads it back as an ArrayList rather than a
        // LinkedList.
        dest.writeTypedList(this.list);
    }

    protected AlternateSpaceList(Parcel in) {
        this.etag = in.readString();
        this.nextBatchId = in.readString();
        this.timeGap = in.readInt();
        this.startPosition = in.readInt();
        this.cardInterval = in.readInt();
        this.list = in.createTypedArrayList(Space.CREATOR);
    }

    public static final Parcelable.Creator<AlternateSpaceList> CREATOR = new Parcelable.Creator<AlternateSpaceList>() {
        @Override
        public AlternateSpaceList createFromParcel(Parcel source) {
            return new AlternateSpaceList(source);
        }

        @Override
        public AlternateSpaceList[] newArray(int size) {
            return new AlternateSpaceList[size];
        }
    };
}
