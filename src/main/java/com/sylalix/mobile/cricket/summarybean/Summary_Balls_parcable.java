/*
 * Parcelable form of one delivery, carrying the same values as Summary_Balls but with the four
 * outcome flags stored as ints. writeToParcel writes all eight strings first and then the eight
 * ints, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence. This order differs from the field declarations, so the field list is no guide to the
 * parcel layout. The no-arg constructor and the setters build an instance before it is parcelled.
 */
package com.sylalix.mobile.cricket.summarybean;

import android.os.Parcel;
import android.os.Parcelable;

public class Summary_Balls_parcable implements Parcelable {

    private String striker;
    private String nonstriker;
    private String bowler;
    private String fielder;
    private String comment;
    private int over;
    private int ball;
    private int key;
    private int runs;
    private String text;
    private String bowlerAlias;
    private String ballType;
    /**
     * isDot, isSix, isFour and isWicket are ints rather than booleans. Nothing here maps them to
     * true or false, so the meaning of their values is fixed by whichever code sets them.
     */
    private int isDot;
    private int isSix;
    private int isFour;
    private int isWicket;

    public int getBall() {
        return ball;
    }

    public String getBallType() {
        return ballType;
    }

    public String getBowler() {
        return bowler;
    }

    public String getBowlerAlias() {
        return bowlerAlias;
    }

    public String getComment() {
        return comment;
    }

    public String getFielder() {
        return fielder;
    }

    public int getIsDot() {
        return isDot;
    }

    public int getIsFour() {
        return isFour;
    }

    public int getIsSix() {
        return isSix;
    }

    public int getIsWicket() {
        return isWicket;
    }

    public int getKey() {
        return key;
    }

    public String getNonstriker() {
        return nonstriker;
    }

    public int getOver() {
        return over;
    }

    public int getRuns() {
        return runs;
    }

    public String getStriker() {
        return striker;
    }

    public String getText() {
        return text;
    }

    public void setBall(int ball) {
        this.ball = ball;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public void setBowler(String bowler) {
        this.bowler = bowler;
    }

    public void setBowlerAlias(String bowlerAlias) {
        this.bowlerAlias = bowlerAlias;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setFielder(String fielder) {
        this.fielder = fielder;
    }

    public void setIsDot(int isDot) {
        this.isDot = isDot;
    }

    public void setIsFour(int isFour) {
        this.isFour = isFour;
    }

    public void setIsSix(int isSix) {
        this.isSix = isSix;
    }

    public void setIsWicket(int isWicket) {
        this.isWicket = isWicket;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setNonstriker(String nonstriker) {
        this.nonstriker = nonstriker;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public void setStriker(String striker) {
        this.striker = striker;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * This must be a public static field named CREATOR for the framework to rebuild instances. It
     * only delegates to the Parcel constructor and allocates arrays.
     */
    public static Parcelable.Creator<Summary_Balls_parcable> CREATOR = new Parcelable.Creator<Summary_Balls_parcable>()
    {
        @Override
        public Summary_Balls_parcable createFromParcel(Parcel parcel)
        {
            return new Summary_Balls_parcable(parcel);
        }

        @Override
        public Summary_Balls_parcable[] newArray(int i)
        {
            return new Summary_Balls_parcable[i];
        }
    };

    // Parcelling starts here

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Strings go first, in this exact order: striker, nonstriker, bowler, fielder, comment,
        // text, bowlerAlias, ballType, and the constructor must read them in the same order. For
        // example, writing text before comment here without changing the reads would put the
        // commentary in text and the text in comment.
        parcel.writeString(striker);
        parcel.writeString(nonstriker);
        parcel.writeString(bowler);
        parcel.writeString(fielder);
        parcel.writeString(comment);
        parcel.writeString(text);
        parcel.writeString(bowlerAlias);
        parcel.writeString(ballType);
        // The eight ints follow the strings. A null string written above still occupies its slot,
        // so these values stay aligned.
        parcel.writeInt(over);
        parcel.writeInt(ball);
        parcel.writeInt(key);
        parcel.writeInt(runs);
        parcel.writeInt(isDot);
        parcel.writeInt(isSix);
        parcel.writeInt(isFour);
        parcel.writeInt(isWicket);
    }

    /**
     * Mirrors writeToParcel read for read, so any field added on one side must be added at the
     * same position on the other.
     */
    public Summary_Balls_parcable(Parcel parcel){

        this.striker = parcel.readString();
        this.nonstriker = parcel.readString();
        this.bowler = parcel.readString();
        this.fielder = parcel.readString();
        this.comment = parcel.readString();
        this.text = parcel.readString();
        this.bowlerAlias = parcel.readString();
        this.ballType = parcel.readString();
        this.over=parcel.readInt();
        this.ball = parcel.readInt();
        this.key = parcel.readInt();
        this.runs = parcel.readInt();
        this.isDot = parcel.readInt();
        this.isSix = parcel.readInt();
        this.isFour = parcel.readInt();
        this.isWicket = parcel.readInt();

    }

    public Summary_Balls_parcable() {
    }
}
