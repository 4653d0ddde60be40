/*
 * Carries one contest entry as a serializable bean: its question texts, answers, award details,
 * promotion start and end values, an open flag held as text, and lists of options and conditions.
 * Every value is a String except the two lists. All are set and read through plain getters and
 * setters with no checks. It holds the same data as ContestChildP plus question1Caption, and is
 * used with Java serialization rather than Android parcels.
 */
package com.sylalix.mobile.cricket.cricketbean;

import java.io.Serializable;
import java.util.ArrayList;

public class ContestChild  implements Serializable {
    private String id;
    private String name;
    private String question;
    private String question2;
    /**
     * promoStartTs and promoEndTs are stored exactly as given, as text, with no parsing here.
     */
    private String promoStartTs;
    private String promoEndTs;
    private String answer;
    private String awardDescription;
    private String imageUrl;
    private String awardName;
    private String maxValue;
    /**
     * answer2 alone is public, so it can be written directly as well as through setAnswer2.
     */
    public String answer2;
    private String open;
    private String question1Caption;
    /**
     * Java serialization of a ContestChild also writes these lists; both stay null when never set.
     */
    private ArrayList<String> options;
    private ArrayList<String> conditions;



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

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object's conditions; getOptions behaves the same way.
     */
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

    public String getQuestion1Caption() {
        return question1Caption;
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

    public void setQuestion1Caption(String question1Caption) {
        this.question1Caption = question1Caption;
    }

    public void setQuestion2(String question2) {
        this.question2 = question2;
    }
}
