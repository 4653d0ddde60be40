/*
 * Holds per-item choice state: options, rating, vote and reaction as strings, and a boolean save
 * flag. Gson fills it from the named JSON keys, and it can be passed between components as a
 * Parcelable. writeValue and readValue store each field with a type marker, so null strings
 * survive the round trip. CREATOR reads the five values back in the order writeToParcel wrote
 * them.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class You implements Parcelable {

  @Expose
  @SerializedName("options")
  private String options;

  @Expose
  @SerializedName("rating")
  private String rating;

  @Expose
  @SerializedName("vote")
  private String vote;

  @Expose
  @SerializedName("save")
  private boolean save;

  @Expose
  @SerializedName("reaction")
  private String reaction;

  public String getOptions() {
    return options;
  }

  public String getRating() {
    return rating;
  }

  public String getReaction() {
    return reaction;
  }

  public String getVote() {
    return vote;
  }

  public boolean isSave() {
    return save;
  }

  public void setOptions(String options) {
    this.options = options;
  }

  public void setRating(String rating) {
    this.rating = rating;
  }

  public void setReaction(String reaction) {
    this.reaction = reaction;
  }

  public void setSave(boolean save) {
    this.save = save;
  }

  public void setVote(String vote) {
    this.vote = vote;
  }

  @Override
  public String toString() {
    return "You{" +
            "options=" + options +
            ", rating=" + rating +
            ", vote=" + vote +
            ", save=" + save +
            ", reaction=" + reaction +
            '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Each writeValue records a type marker before the value so readValue in CREATOR can restore it;
   * these five calls must stay in the same order as the reads.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeValue(options);
    parcel.writeValue(rating);
    parcel.writeValue(vote);
    // save is boxed to Boolean here and cast back from Boolean when read.
    parcel.writeValue(save);
    parcel.writeValue(reaction);
  }

  public static final Parcelable.Creator<You> CREATOR = new Parcelable.Creator<You>() {
    @Override
    public You createFromParcel(Parcel parcel) {
      // Starts from the empty constructor, then assigns fields directly, which works because the
      // creator sits inside the class.
      You you = new You();
      you.options = (String) parcel.readValue(String.class.getClassLoader());
      you.rating = (String) parcel.readValue(String.class.getClassLoader());
      you.vote = (String) parcel.readValue(String.class.getClassLoader());
      you.save = (Boolean) parcel.readValue(boolean.class.getClassLoader());
      you.reaction = (String) parcel.readValue(String.class.getClassLoader());
      return you;
    }

    @Override
    public You[] newArray(int i) {
      return new You[i];
    }
  };

  /**
   * Sets all five fields at once; null strings are stored as given.
   */
  public You(String options, String rating, String vote, boolean save, String reaction) {
    this.options = options;
    this.rating = rating;
    this.vote = vote;
    this.save = save;
    this.reaction = reaction;
  }

  public  You() {}
}
