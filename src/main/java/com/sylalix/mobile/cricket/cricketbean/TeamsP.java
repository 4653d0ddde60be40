/*
 * Holds a team's id, name and alias with a list of OversP, and implements Parcelable so the whole
 * team, overs included, can travel in one Parcel. writeToParcel writes the three strings and then
 * the list, and the private constructor reads them back in that same order.
 */
package com.sylalix.mobile.cricket.cricketbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TeamsP implements Parcelable {

   private String id;
   private String name;
   private String alias;

   public String getAlias() {
      return alias;
   }

   public String getId() {
      return id;
   }

   public ArrayList<OversP> getListovers() {
      return listovers;
   }

   private ArrayList<OversP> listovers;

   public String getName() {
      return name;
   }

   public void setAlias(String alias) {
      this.alias = alias;
   }

   public void setId(String id) {
      this.id = id;
   }

   public void setListovers(ArrayList<OversP> listovers) {
      this.listovers = listovers;
   }

   public void setName(String name) {
      this.name = name;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.id);
      dest.writeString(this.name);
      dest.writeString(this.alias);
      dest.writeList(this.listovers);
   }

   public TeamsP() {
   }

   private TeamsP(Parcel in) {
      this.id = in.readString();
      this.name = in.readString();
      this.alias = in.readString();
      // readArrayList needs a class loader that can find OversP so that each element is rebuilt
      // through OversP's CREATOR. A list written as null comes back as null.
      this.listovers = in.readArrayList(OversP.class.getClassLoader());
   }

   public static final Creator<TeamsP> CREATOR = new Creator<TeamsP>() {
      @Override
      public TeamsP createFromParcel(Parcel source) {
         return new TeamsP(source);
      }

      @Override
      public TeamsP[] newArray(int size) {
         return new TeamsP[size];
      }
   };
}
