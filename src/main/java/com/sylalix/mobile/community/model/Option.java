/*
 * Holds one JSON-mapped choice with an id, name and image URL, three int counters and an answer
 * flag, and can be passed between Android components as a Parcelable. writeToParcel and the parcel
 * constructor handle the seven fields in the same order: strings with writeValue so nulls survive,
 * ints directly, and the boolean as a single byte. Gson uses the empty constructor, so any counter
 * missing from the JSON stays 0 and answer stays false.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Option implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("count")
    private int count;
    @Expose
    @SerializedName("result")
    private int result;
    @Expose
    @SerializedName("totalCount")
    private int totalCount;
    @Expose
    @SerializedName("answer")
    private boolean answer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public boolean isAnswer() {
        return answer;
    }

    public void setAnswer(boolean answer) {
        this.answer = answer;
    }

    public Option() {
    }

    /**
     * Reading must follow writeToParcel's order exactly; inserting a field in one method but not
     * the other shifts every later read.
     */
    protected Option(Parcel in) {
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.imageUrl = (String) in.readValue(String.class.getClassLoader());
        this.count = in.readInt();
        this.result = in.readInt();
        this.totalCount = in.readInt();
        // The flag comes back from one byte: 1 gives true, 0 false, and any other nonzero byte
        // would also read as true.
        this.answer = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(imageUrl);
        dest.writeInt(count);
        dest.writeInt(result);
        dest.writeInt(totalCount);
        // Writes 1 for true and 0 for false, matching the byte read in the constructor.
        dest.writeByte((byte) (answer ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Option> CREATOR = new Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel in) {
            return new Option(in);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };
}
