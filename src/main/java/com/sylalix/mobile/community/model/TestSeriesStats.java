/*
 * Gson model of test series results as four string sets under "total", "correct", "wrong" and
 * "pending", each with a getter and setter; a set drops repeated entries from the JSON array.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

public class TestSeriesStats {
    @Expose
    @SerializedName("total")
    private Set<String> total;
    @Expose
    @SerializedName("correct")
    private Set<String> correct;
    @Expose
    @SerializedName("wrong")
    private Set<String> wrong;
    @Expose
    @SerializedName("pending")
    private Set<String> pending;

    public Set<String> getTotal() {
        return total;
    }

    public void setTotal(Set<String> total) {
        this.total = total;
    }

    public Set<String> getCorrect() {
        return correct;
    }

    public void setCorrect(Set<String> correct) {
        this.correct = correct;
    }

    public Set<String> getWrong() {
        return wrong;
    }

    public void setWrong(Set<String> wrong) {
        this.wrong = wrong;
    }

    public Set<String> getPending() {
        return pending;
    }

    public void setPending(Set<String> pending) {
        this.pending = pending;
    }
}
