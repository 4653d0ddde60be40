package com.sylalix.mobile.cricket.cricketbean;

import java.util.ArrayList;

/**
 * Bean for a popup with an id, title, description, popupType and a list of RateUsChildPModel
 * entries. RateUsModel extends it and adds nothing.
 */
public class RateUsPModel {
    private String id;
    private String title;
    private String description;
    private String popupType;
    /**
     * No annotation renames this field. If the bean is filled by Gson, the JSON key must be
     * rateUsChildModelArrayList, and a missing key leaves the list null.
     */
    private ArrayList<RateUsChildPModel> rateUsChildModelArrayList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPopupType() {
        return popupType;
    }

    public void setPopupType(String popupType) {
        this.popupType = popupType;
    }

    public ArrayList<RateUsChildPModel> getRateUsChildModelArrayList() {
        return rateUsChildModelArrayList;
    }

    public void setRateUsChildModelArrayList(ArrayList<RateUsChildPModel> rateUsChildModelArrayList) {
        this.rateUsChildModelArrayList = rateUsChildModelArrayList;
    }
}
