/*
 * Bean with a name and an action string. RateUsPModel keeps a list of these.
 */
package com.sylalix.mobile.cricket.cricketbean;

public class RateUsChildPModel {
    private String name;
    private String action;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
