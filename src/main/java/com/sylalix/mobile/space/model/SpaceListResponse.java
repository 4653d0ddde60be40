/*
 * One batch of spaces with an etag, a next batch id and three integer settings named timeGap,
 * startPosition and cardInterval, flattened to and from an Android Parcel. The layout is the two
 * strings, then the three ints, then the list of Space entries. The Parcel constructor reads them
 * in exactly that sequence.
 */
package com.sylalix.mobile.space.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.List;

public class SpaceListResponse implements Parcelable {
    
    private String etag;
    private String nextBatchId;
    /**
     * The three int fields default to 0 and are carried as plain ints with no null case.
     */
    private int timeGap;
    private int startPosition;
    private int cardInterval;
    /**
     * The LinkedList default is replaced in the Parcel constructor by the list
     * createTypedArrayList returns, which is null when a null list was written.
     */
    private List<Space> list = new LinkedList<>();

    protected SpaceListResponse(Parcel in) {
        etag = in.readString();
        nextBatchId = in.readString();
        timeGap = in.readInt();
        startPosition = in.readInt();
        cardInterval = in.readInt();
        // Read last because writeToParcel writes the list after the three ints; each element is
        // built by Space.CREATOR.
        list = in.createTypedArrayList(Space.CREATOR);
    }

    public int getCardInterval() {
        return cardInterval;
    }

    public String getEtag() {
        return etag;
    }

    /**
     * Returns the held list itself, so changes made by the caller alter this response.
     */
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

    public void setCardInterval(int cardInterval) {
        this.cardInterval = cardInterval;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setList(List<Space> list) {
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

    public static final Creator<SpaceListResponse> CREATOR = new Creator<SpaceListResponse>() {
        @Override
        public SpaceListResponse createFromParcel(Parcel in) {
            return new SpaceListResponse(in);
        }

        @Override
        public SpaceListResponse[] newArray(int size) {
            return new SpaceListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(etag);
        dest.writeString(nextBatchId);
        dest.writeInt(timeGap);
        dest.writeInt(startPosition);
        dest.writeInt(cardInterval);
        // Elements are written without class names, so each comes back as a plain Space.
        dest.writeTypedList(list);
    }
}
