/*
 * Holds one bowler's figures and lets Android carry them between components in a Parcel.
 * writeToParcel writes the fields to the Parcel, the Parcel constructor reads them back, and
 * CREATOR builds instances through that constructor. The write order and the read order must stay
 * the same.
 */
package com.sylalix.mobile.cricket;

import android.os.Parcel;
import android.os.Parcelable;

public class Bolwer implements MyParcel {

		private String id;
		private String name;
		private String economy;
		int runs;
		int overs;
		int wickets;
		int maindenOvers;

		public Bolwer() {
		}

		public String getEconomy() {
			return economy;
		}

		public String getId() {
			return id;
		}

		public int getMaindenOvers() {
			return maindenOvers;
		}

		public String getName() {
			return name;
		}

		public int getOvers() {
			return overs;
		}

		public int getRuns() {
			return runs;
		}

		public int getWickets() {
			return wickets;
		}

		public void setEconomy(String economy) {
			this.economy = economy;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setMaindenOvers(int maindenOvers) {
			this.maindenOvers = maindenOvers;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setOvers(int overs) {
			this.overs = overs;
		}

		public void setRuns(int runs) {
			this.runs = runs;
		}

		public void setWickets(int wickets) {
			this.wickets = wickets;
		}

		@Override
		public int describeContents() {
			// No file descriptors are written, so no content flags are reported.
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// This sequence is the Parcel layout: three strings (id, name, economy), then four
			// ints (runs, overs, wickets, maiden overs). Reordering a line here without the
			// matching change in the constructor swaps values between fields.
			dest.writeString(id);
			dest.writeString(name);
			dest.writeString(economy);
			dest.writeInt(runs);
			dest.writeInt(overs);
			dest.writeInt(wickets);
			dest.writeInt(maindenOvers);
		}

		/**
		 * Reads the fields in exactly the order writeToParcel wrote them.
		 */
		public Bolwer(Parcel source) {
			this();
			id = source.readString();
			name = source.readString();
			economy = source.readString();
			runs = source.readInt();
			overs = source.readInt();
			wickets = source.readInt();
			maindenOvers = source.readInt();
		}

		/**
		 * Android finds this static field by name when it rebuilds a Bolwer from a Parcel.
		 */
		public static Parcelable.Creator<Bolwer> CREATOR = new Parcelable.Creator<Bolwer>() {

			@Override
			public Bolwer createFromParcel(Parcel source) {
				return new Bolwer(source);
			}

			@Override
			public Bolwer[] newArray(int size) {
				return new Bolwer[size];
			}
		};
	}
