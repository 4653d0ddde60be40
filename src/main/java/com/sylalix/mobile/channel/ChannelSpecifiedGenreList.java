/*
 * Models a response holding an etag and a list of GenreItem. Gson maps it from JSON through the
 * serialized names, and it can be passed between Android components as a Parcelable. writeToParcel
 * writes the etag and then the list, and CREATOR reads them back in that same order into a new
 * instance made with the empty constructor.
 */
package com.sylalix.mobile.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChannelSpecifiedGenreList implements Parcelable {

	@Expose
	@SerializedName("etag")
	private String etag;
	@Expose
	@SerializedName("items")
	private List<GenreItem> items;

	public String getEtag() {
		return etag;
	}

	public List<GenreItem> getItems() {
		return items;
	}

	public void setEtag(String etag) {
		this.etag = etag;
	}

	public void setItems(List<GenreItem> items) {
		this.items = items;
	}

	@Override
	public String toString() {
		return "ChannelSpecifiedGenreList{" +
				"etag='" + etag + '\'' +
				", items=" + items +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// createFromParcel reads the etag first and the list second, so a change to either side
		// must be matched on the other.
		dest.writeValue(this.etag);
		dest.writeList(this.items);
	}

	public ChannelSpecifiedGenreList() {
	}

	public static final Parcelable.Creator<ChannelSpecifiedGenreList> CREATOR = new Parcelable.Creator<ChannelSpecifiedGenreList>() {
		@Override
		public ChannelSpecifiedGenreList createFromParcel(Parcel source) {
			// items is set to a fresh ArrayList that readList fills in place, so the list is never
			// null after unparceling. GenreItem's class loader lets each element be rebuilt
			// through its own CREATOR.
			ChannelSpecifiedGenreList list = new ChannelSpecifiedGenreList();
			list.etag = (String) source.readValue(String.class.getClassLoader());
			list.items = new ArrayList<GenreItem>();
			source.readList(list.items, GenreItem.class.getClassLoader());
			return list;
		}

		@Override
		public ChannelSpecifiedGenreList[] newArray(int size) {
			return new ChannelSpecifiedGenreList[size];
		}
	};
}
