/*
 * Names an analytics event and carries its parameters as a map. Gson reads and writes it under the
 * keys eventName and bundle, and it can pass between Android components as a Parcelable.
 */
package com.sylalix.mobile.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Event implements Parcelable {

    /**
     * The SerializedName values fix the JSON keys, so renaming the fields leaves the JSON
     * unchanged.
     */
    @SerializedName("eventName")
    private String eventName;
    @SerializedName("bundle")
    private Map<String,Object> bundle;

    /**
     * Reads only the name, in step with writeToParcel. The map is not parceled, so bundle comes
     * back null.
     */
    public Event(Parcel in) {
        eventName = in.readString();
    }

    public Event(){}

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    public Map<String, Object> getBundle() {
        return bundle;
    }

    public String getEventName() {
        return eventName;
    }

    public void setBundle(Map<String, Object> bundle) {
        this.bundle = bundle;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventName);
    }
}
