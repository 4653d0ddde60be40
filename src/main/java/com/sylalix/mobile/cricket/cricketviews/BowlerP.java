/*
 * Holds one bowler's figures, mostly as strings plus an int striker field, so they can travel
 * through an Android Parcel. Objects are built either empty and filled by setters, or rebuilt from
 * a Parcel through CREATOR. writeToParcel and the Parcel constructor share one fixed field order
 * that both must keep.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.mobile.cricket.MyParcel;

public class BowlerP implements MyParcel {
		private String id ;
		private String name;
		private String economy;
		private String overs;
		private String runs;
		private String wickets;
		private String maindenOvers;



		private int striker;
		

	

		/**
		 * Public static CREATOR is the hook the Parcel framework uses to recreate single instances
		 * and arrays.
		 */
		public static Parcelable.Creator<BowlerP> CREATOR = new Parcelable.Creator<BowlerP>(){
			public BowlerP createFromParcel(Parcel in) {
				return new BowlerP(in);
			}

			public BowlerP[] newArray(int size) {
				return new BowlerP[size];
			}
		};

		public BowlerP() {
		}
		public String getEconomy() {
			return economy;
		}
		
		public String getId() {
			return id;
		}
		public String getMaindenOvers() {
			return maindenOvers;
		}
		
		public String getName() {
			return name;
		}
		
		public String getOvers() {
			return overs;
		}


		

		public String getRuns() {
			return runs;
		}

		
		
		public int getStriker() {
			return striker;
		}
		
		public String getWickets() {
			return wickets;
		}
		
		public void setEconomy(String economy) {
			this.economy = economy;
		}
		
		public void setId(String id) {
			this.id = id;
		}
		public void setMaindenOvers(String maindenOvers) {
			this.maindenOvers = maindenOvers;
		}
		
		public void setName(String name) {
			this.name = name;
		}
		
		public void setOvers(String overs) {
			this.overs = overs;
		}


		
		public void setRuns(String runs) {
			this.runs = runs;
		}

		
		
		public void setStriker(int striker) {
			this.striker = striker;
		}
		
		public void setWickets(String wickets) {
			this.wickets = wickets;
		}
		
		
		
			// Writes the fields in the order the parcel constructor reads them
		 @Override
		 public void writeToParcel(Parcel dest, int flags) {
		
				dest.writeString(id);
				dest.writeString(name);
				// Economy is written before runs, and runs before overs, unlike the declaration
				// order. The constructor follows this sequence, so any reordering must be made in
				// both places.
				dest.writeString(economy);
				dest.writeString(runs);
				dest.writeString(overs);
				dest.writeString(wickets);
				dest.writeString(maindenOvers);
				// The single int comes last, after all seven strings. Adding a field means
				// appending it at the same position on both sides.
				dest.writeInt(striker);
				

				
		 }
		 
		 // Constructor used for recreation by CREATOR	
		 public BowlerP(Parcel in){
			
			 
			 // Each read consumes the next written value. A string read where an int was written,
			 // or the reverse, corrupts everything after it.
			 id = in.readString();
			 name = in.readString();
			 economy = in.readString();
			runs= in.readString();
			overs = in.readString();
			wickets = in.readString();
			maindenOvers = in.readString();
		
			striker=in.readInt();
		
		 }

		@Override
		public int describeContents() {
			return 0;
		}
		
}
