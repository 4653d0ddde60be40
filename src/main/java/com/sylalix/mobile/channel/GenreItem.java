/*
 * Represents one genre entry with an id, a label, an alternate label and an image URI, each a
 * string mapped from the JSON key of the same name. Gson fills the fields directly. The
 * no-argument constructor serves both Gson and CREATOR, which sets the fields straight after
 * unparceling. Parcelable support writes and reads the four fields in one fixed order.
 */
package com.sylalix.mobile.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenreItem implements Parcelable {

	@Expose
	@SerializedName("id")
	private String id;
	@Expose
	@SerializedName("label")
	private String label;
	@Expose
	@SerializedName("altLabel")
	private String altLabel;
	@Expose
	@SerializedName("imageUri")
	private String imageUri;
	
	public String getAltLabel() {
		return altLabel;
	}
	public String getId() {
		return id;
	}
	public String getImageUri() {
		return imageUri;
	}
	public String getLabel() {
		return label;
	}
	public void setAltLabel(String altLabel) {
		this.altLabel = altLabel;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImageUri(String imageUri) {
		this.imageUri = imageUri;
	}
	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public String toString() {
		return "GenreItem{" +
				"id='" + id + '\'' +
				", label='" + label + '\'' +
				", altLabel='" + altLabel + '\'' +
				", imageUri='" + imageUri + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue stores a type tag with each value, so null fields survive the round trip. The
		// order id, label, altLabel, imageUri must match createFromParcel exactly.
		dest.writeValue(this.id);
		dest.writeValue(this.label);
		dest.writeValue(this.altLabel);
		dest.writeValue(this.imageUri);
	}

	public GenreItem() {
	}

	public static final Parcelable.Creator<GenreItem> CREATOR = new Parcelable.Creator<GenreItem>() {
		@Override
		public GenreItem createFromParcel(Parcel source) {
			GenreItem item = new GenreItem();
			// Values come back in the order they were written and each is cast to String, so
			// reading them out of order would put values into the wrong fields.
			item.id = (String) source.readValue(String.class.getClassLoader());
			item.label = (String) source.readValue(String.class.getClassLoader());
			item.altLabel = (String) source.readValue(String.class.getClassLoader());
			item.imageUri = (String) source.readValue(String.class.getClassLoader());
			return item;
		}

		@Override
		public GenreItem[] newArray(int size) {
			return new GenreItem[size];
		}
	};
}
