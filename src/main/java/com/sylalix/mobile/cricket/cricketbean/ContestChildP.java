/*
 * Holds contest entry data in a form Android can pass between components as a Parcel.
 * writeToParcel flattens the fields in a fixed order, and the private Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two must always change together.
 * Callers fill an instance through the public no-argument constructor and the setters before
 * parcelling it. Unlike ContestChild, it has no question1Caption.
 */
package com.sylalix.mobile.cricket.cricketbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ContestChildP implements Parcelable {

    private String id;
    private String name;
    private String question;

    private String question2;
    private String promoStartTs;
    private String promoEndTs;
    private String answer;
    private String awardDescription;
    private String imageUrl;
    private String awardName;
    private String maxValue;
    private String answer2;
    private String open;
    private ArrayList<String> options;
    private ArrayList<String> conditions;
    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate typed arrays of
     * them; without this static field the class cannot be read back from a Parcel.
     */
    public static final Creator<ContestChildP> CREATOR = new Creator<ContestChildP>() {
        @Override
        public ContestChildP createFromParcel(Parcel in) {
            return new ContestChildP(in);
        }

        @Override
        public ContestChildP[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new ContestChildP[size];
        }
    };

    public String getAnswer() {
        return answer;
    }

    public String getAnswer2() {
        return answer2;
    }

    public String getAwardDescription() {
        return awardDescription;
    }

    public String getAwardName() {
        return awardName;
    }

    public ArrayList<String> getConditions() {
        return conditions;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public String getName() {
        return name;
    }

    public String getOpen() {
        return open;
    }

    public ArrayList<String> getOptions() {
        return options;
    }

    public String getPromoEndTs() {
        return promoEndTs;
    }

    public String getPromoStartTs() {
        return promoStartTs;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestion2() {
        return question2;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswer2(String answer2) {
        this.answer2 = answer2;
    }

    public void setAwardDescription(String awardDescription) {
        this.awardDescription = awardDescription;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public void setConditions(ArrayList<String> conditions) {
        this.conditions = conditions;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setOptions(ArrayList<String> options) {
        this.options = options;
    }

    public void setPromoEndTs(String promoEndTs) {
        this.promoEndTs = promoEndTs;
    }

    public void setPromoStartTs(String promoStartTs) {
        this.promoStartTs = promoStartTs;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestion2(String question2) {
        this.question2 = question2;
    }

    public ContestChildP() {
    }

    /**
     * Reads values by position only, so each readString must line up with the matching
     * writeString. Swapping two lines here without doing the same in writeToParcel would silently
     * put, say, the answer into the question field.
     */
    private ContestChildP(Parcel in) {
        id = in.readString();
        name = in.readString();
        question = in.readString();
        question2 = in.readString();
        promoStartTs = in.readString();
        promoEndTs = in.readString();
        answer = in.readString();
        answer2 = in.readString();
        imageUrl = in.readString();
        awardDescription = in.readString();
        awardName = in.readString();
        open = in.readString();
        maxValue = in.readString();
        // Both lists are read with no class loader given; a list that was written as null comes
        // back as null.
        options = in.readArrayList(null);
        conditions = in.readArrayList(null);


    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    @Override
    public int describeContents() {

        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: id, name, question, question2, promoStartTs,
        // promoEndTs, answer, answer2, imageUrl, awardDescription, awardName, open, maxValue, then
        // options and conditions. The Parcel constructor must read in exactly this order.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(question);
        dest.writeString(question2);
        dest.writeString(promoStartTs);
        dest.writeString(promoEndTs);
        dest.writeString(answer);
        dest.writeString(answer2);
        dest.writeString(imageUrl);
        dest.writeString(awardDescription);
        dest.writeString(awardName);
        dest.writeString(open);
        dest.writeString(maxValue);
        // writeList writes each element along with its type, so the lists may hold only values a
        // Parcel can write, such as Strings.
        dest.writeList(options);
        dest.writeList(conditions);
    }



    @Override
    public String toString() {
        // Builds a short text from only name, answer and answer2.
        return name+"  /n"+answer+"  /n"+answer2;
    }
}
