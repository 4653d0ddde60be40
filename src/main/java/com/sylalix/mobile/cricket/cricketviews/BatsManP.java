/*
 * Holds one batsman's scoring line, mostly as strings plus two int fields, out and striker, so it
 * can be passed through an Android Parcel. Setters fill it in field by field. writeToParcel
 * flattens it and the Parcel constructor rebuilds it, which CREATOR calls. Those two must handle
 * the same fields in the same order, with matching types.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.mobile.cricket.MyParcel;

public class BatsManP implements MyParcel {
		private String id ;
		private String name;
		private String balls;
		private String fours;
		private String sixes;

		private String runs;
		private String strikerate;
		private int out;

		private int striker;
		private String outType;

		private String dismissedAt;



		/**
		 * The Parcel framework looks up this public static CREATOR field to rebuild objects and
		 * typed arrays when unparcelling.
		 */
		public static Parcelable.Creator<BatsManP> CREATOR = new Parcelable.Creator<BatsManP>(){
			public BatsManP createFromParcel(Parcel in) {
				return new BatsManP(in);
			}

			public BatsManP[] newArray(int size) {
				return new BatsManP[size];
			}
		};

		/**
		 * Leaves every field null or 0, so it is filled only through the setters.
		 */
		public BatsManP() {
		}
		public String getBalls() {
			return balls;
		}
		
		public String getDismissedAt() {
			return dismissedAt;
		}



		public String getFours() {
			return fours;
		}
		
		public String getId() {
			return id;
		}
		
		public String getName() {
			return name;
		}
		
		public int getOut() {
			return out;
		}

		public String getOutType() {
			return outType;
		}


		public String getRuns() {
			return runs;
		}

		
		public String getSixes() {
			return sixes;
		}


		public int getStriker() {
			return striker;
		}
		
		public String getStrikerate() {
			return strikerate;
		}
		
		public void setBalls(String balls) {
			this.balls = balls;
		}
		
		public void setDismissedAt(String dismissedAt) {
			this.dismissedAt = dismissedAt;
		}
		
		public void setFours(String fours) {
			this.fours = fours;
		}
		
		public void setId(String id) {
			this.id = id;
		}
		
		public void setName(String name) {
			this.name = name;
		}
		
		public void setOut(int out) {
			this.out = out;
		}

		public void setOutType(String outType) {
			this.outType = outType;
		}

		
		public void setRuns(String runs) {
			this.runs = runs;
		}
		
		public void setSixes(String sixes) {
			this.sixes = sixes;
		}
		
		public void setStriker(int striker) {
			this.striker = striker;
		}
		
		public void setStrikerate(String strikerate) {
			this.strikerate = strikerate;
		}
			// Writes the fields in the order the parcel constructor reads them
		 @Override
		 public void writeToParcel(Parcel dest, int flags) {
		
				// The write order differs from the field declaration order: strikerate comes
				// before runs and balls. Any new field must be added at the same position here and
				// in the Parcel constructor.
				dest.writeString(id);
				dest.writeString(name);
				dest.writeString(strikerate);
				dest.writeString(runs);
				dest.writeString(balls);
				dest.writeString(fours);
				dest.writeString(sixes);
				// The two ints sit between the strings. Read them with readInt at exactly this
				// point, or every later value shifts.
				dest.writeInt(out);
				dest.writeInt(striker);
				dest.writeString(outType);
				dest.writeString(dismissedAt);

				
		 }
		 
		 // Constructor used for recreation by CREATOR	
		 public BatsManP(Parcel in){
			
			 
			 // Reads must mirror writeToParcel exactly. Swapping two string reads would not fail,
			 // but would silently put values in the wrong fields.
			 id = in.readString();
			 name = in.readString();
			 strikerate = in.readString();
			runs= in.readString();
			balls = in.readString();
			fours = in.readString();
			sixes = in.readString();
			out=in.readInt();
			striker=in.readInt();
			outType=in.readString();
			dismissedAt=in.readString();
		 }

		@Override
		public int describeContents() {
			// No file descriptors are written, so no special content flags are reported.
			return 0;
		}
		
}
