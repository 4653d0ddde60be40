/*
 * Holds one delivery as a mutable Serializable bean: its over and ball position, a key, runs, the
 * players involved, commentary text and four boolean outcome flags. It has only accessors and no
 * logic. Summary_Balls_parcable is its Parcelable counterpart, which stores the same flags as
 * ints.
 */
package com.sylalix.mobile.cricket.summarybean;

import java.io.Serializable;

public class Summary_Balls implements Serializable {

    private int over;
    private int ball;
    private String comment;
    /**
     * key is a plain int, and nothing here enforces uniqueness or ordering for it.
     */
    private int key;
    private int runs;
    private String striker;
    private String bowler;
    private String fielder;
    private String text;
    private String nonstriker;
    private String bowlerAlias;
    private String ballType;

    /**
     * The four outcome flags are independent booleans that default to false. Nothing here prevents
     * several from being true at once or checks them against runs.
     */
    private boolean isDot;
    private boolean isSix;
    private boolean isFour;
    private boolean isWicket;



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

    public boolean isDot() {
        return isDot;
    }

    public boolean isFour() {
        return isFour;
    }

    public boolean isSix() {
        return isSix;
    }

    public boolean isWicket() {
        return isWicket;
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

    /**
     * The flag setters are named setIsDot, setIsFour, setIsSix and setIsWicket, while the getters
     * are isDot, isFour, isSix and isWicket, so code that pairs accessors by name must use these
     * exact forms.
     */
    public void setIsDot(boolean dot) {
        isDot = dot;
    }

    public void setIsFour(boolean four) {
        isFour = four;
    }

    public void setIsSix(boolean six) {
        isSix = six;
    }

    public void setIsWicket(boolean wicket) {
        isWicket = wicket;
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
}
