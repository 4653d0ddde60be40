/*
 * Holds one ticker entry as read from JSON by Gson and carries it between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel handle the fields in one fixed order, so
 * they must change together. Each instance also keeps a weak link to the View showing it. bind
 * swaps that link and clears the model tag on the previously bound view, and getView reads the
 * link back. equals and hashCode rest on id alone, so a fresh copy of an item matches the older
 * instance it replaces.
 */
package com.sylalix.mobile.home.ticker.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylalix.mobile.R;
import com.sylalix.mobile.model.Experiment;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class TickerItemObj implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("position")
    private int position;
    @Expose
    @SerializedName("format")
    private String format;
    @Expose
    @SerializedName("subFormat")
    private String subFormat;
    @Expose
    @SerializedName("uiType")
    private String uiType;
    @Expose
    @SerializedName("viewOrder")
    private int viewOrder;
    @Expose
    @SerializedName("createdDate")
    private String createdDate;
    @Expose
    @SerializedName("updatedDate")
    private String updatedDate;
    @Expose
    @SerializedName("tickerType")
    private String tickerType;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("jsonFormatData")
    private String jsonFormatData;
    @Expose
    @SerializedName("experiment")
    private Experiment experiment;
    @Expose
    @SerializedName("tickerHeight")
    private int tickerHeight;
    @Expose
    @SerializedName("contentBaseUrl")
    private String contentBaseUrl;
    @Expose
    @SerializedName("allowPadding")
    private boolean allowPadding;
    @Expose
    @SerializedName("tickerDataType")
    private String tickerDataType;
    @Expose
    @SerializedName("contentGroupId")
    private String contentGroupId;
    @Expose
    @SerializedName("hardwareAccelerated")
    private boolean hardwareAccelerated;
    @Expose
    @SerializedName("pollable")
    private boolean pollable;
    @Expose
    @SerializedName("pollInterval")
    private int pollInterval;

    /**
     * Transient, so Gson skips it, and it is not written to the Parcel, so an unparceled copy
     * starts with no bound view. It is weak so that a held item does not keep a discarded page
     * view alive.
     */
    private transient WeakReference<View> viewWeakReference;

    /**
     * The framework uses this to rebuild instances from a Parcel through the protected Parcel
     * constructor, and to create typed arrays.
     */
    public static final Creator<TickerItemObj> CREATOR = new Creator<TickerItemObj>() {
        @Override
        public TickerItemObj createFromParcel(Parcel in) {
            return new TickerItemObj(in);
        }

        @Override
        public TickerItemObj[] newArray(int size) {
            return new TickerItemObj[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel has no field
     * names, so reordering or adding a field on one side shifts every later read. Booleans come
     * back from a single byte, and any nonzero value means true.
     */
    protected TickerItemObj(Parcel in) {
        id = in.readString();
        position = in.readInt();
        format = in.readString();
        subFormat = in.readString();
        uiType = in.readString();
        viewOrder = in.readInt();
        createdDate = in.readString();
        updatedDate = in.readString();
        tickerType = in.readString();
        content = in.readString();
        jsonFormatData = in.readString();
        // Read as a nested Parcelable with Experiment's class loader; a null written by
        // writeParcelable reads back as null.
        experiment = in.readParcelable(Experiment.class.getClassLoader());
        tickerHeight = in.readInt();
        contentBaseUrl = in.readString();
        allowPadding = in.readByte() != 0;
        tickerDataType = in.readString();
        contentGroupId = in.readString();
        hardwareAccelerated = in.readByte() != 0;
        pollable = in.readByte() != 0;
        pollInterval = in.readInt();
    }

    /**
     * Leaves every field at its Java default: null strings, zero numbers and false flags.
     */
    public TickerItemObj() {

    }

    public String getContent() {
        return content;
    }

    public String getContentBaseUrl() {
        return contentBaseUrl;
    }

    public String getContentGroupId() {
        return contentGroupId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Experiment getExperiment() {
        return experiment;
    }

    public String getFormat() {
        return format;
    }

    public String getId() {
        return id;
    }

    public String getJsonFormatData() {
        return jsonFormatData;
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

    public String getTickerDataType() {
        return tickerDataType;
    }

    public int getTickerHeight() {
        return tickerHeight;
    }

    public String getTickerType() {
        return tickerType;
    }

    public String getUiType() {
        return uiType;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public int getViewOrder() {
        return viewOrder;
    }

    public boolean isAllowPadding() {
        return allowPadding;
    }

    public boolean isHardwareAccelerated() {
        return hardwareAccelerated;
    }

    public boolean isPollable() {
        return pollable;
    }

    public void setAllowPadding(boolean allowPadding) {
        this.allowPadding = allowPadding;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentBaseUrl(String contentBaseUrl) {
        this.contentBaseUrl = contentBaseUrl;
    }

    public void setContentGroupId(String contentGroupId) {
        this.contentGroupId = contentGroupId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setExperiment(Experiment experiment) {
        this.experiment = experiment;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setHardwareAccelerated(boolean hardwareAccelerated) {
        this.hardwareAccelerated = hardwareAccelerated;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJsonFormatData(String jsonFormatData) {
        this.jsonFormatData = jsonFormatData;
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

    public void setTickerDataType(String tickerDataType) {
        this.tickerDataType = tickerDataType;
    }

    public void setTickerHeight(int tickerHeight) {
        this.tickerHeight = tickerHeight;
    }

    public void setTickerType(String tickerType) {
        this.tickerType = tickerType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setViewOrder(int viewOrder) {
        this.viewOrder = viewOrder;
    }

    /**
     * Records view as the one now showing this item. If a view was bound before and is still
     * alive, its MODEL_TAG is cleared first, even when it is the same view, so an old page no
     * longer points back at this model. Setting MODEL_TAG on the new view is left to the caller,
     * as PageViewHolder.bind does right after calling this.
     */
    public void bind(View view) {
        // Remove model from view
        if (viewWeakReference != null) {
            View itemView = viewWeakReference.get();
            if (itemView != null) {
                itemView.setTag(R.id.MODEL_TAG, null);
            }
        }
        viewWeakReference = new WeakReference<>(view);
    }

    /**
     * Returns null both when no view was ever bound and when the bound view has been garbage
     * collected.
     */
    public View getView() {
        return viewWeakReference == null ? null : viewWeakReference.get();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeInt(position);
        parcel.writeString(format);
        parcel.writeString(subFormat);
        parcel.writeString(uiType);
        parcel.writeInt(viewOrder);
        parcel.writeString(createdDate);
        parcel.writeString(updatedDate);
        parcel.writeString(tickerType);
        parcel.writeString(content);
        parcel.writeString(jsonFormatData);
        parcel.writeParcelable(experiment, i);
        parcel.writeInt(tickerHeight);
        parcel.writeString(contentBaseUrl);
        parcel.writeByte((byte) (allowPadding ? 1 : 0));
        parcel.writeString(tickerDataType);
        parcel.writeString(contentGroupId);
        parcel.writeByte((byte) (hardwareAccelerated ? 1 : 0));
        parcel.writeByte((byte) (pollable ? 1 : 0));
        parcel.writeInt(pollInterval);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // The exact class is compared, so a subclass instance never equals a TickerItemObj. Ids
        // are compared with Objects.equals, so two null ids are equal. Every other field is
        // ignored, which lets the adapter's setList find the new copy of an item through indexOf
        // and contains.
        if (obj == null || TickerItemObj.class != obj.getClass()) {
            return false;
        } else {
            TickerItemObj that = (TickerItemObj) obj;

            return Objects.equals(this.id, that.id);
        }
    }

    @Override
    public int hashCode() {
        // Hashes only id, which keeps it consistent with equals; a null id hashes without error.
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        // Lists every persisted field; the bound view is left out.
        return "TickerItemObj{" +
                "id='" + id + '\'' +
                ", position=" + position +
                ", format='" + format + '\'' +
                ", subFormat='" + subFormat + '\'' +
                ", uiType='" + uiType + '\'' +
                ", viewOrder=" + viewOrder +
                ", createdDate='" + createdDate + '\'' +
                ", updatedDate='" + updatedDate + '\'' +
                ", tickerType='" + tickerType + '\'' +
                ", content='" + content + '\'' +
                ", jsonFormatData='" + jsonFormatData + '\'' +
                ", experiment=" + experiment +
                ", tickerHeight=" + tickerHeight +
                ", contentBaseUrl='" + contentBaseUrl + '\'' +
                ", allowPadding=" + allowPadding +
                ", tickerDataType='" + tickerDataType + '\'' +
                ", contentGroupId='" + contentGroupId + '\'' +
                ", hardwareAccelerated=" + hardwareAccelerated +
                ", pollable=" + pollable +
                ", pollInterval=" + pollInterval +
                '}';
    }
}
