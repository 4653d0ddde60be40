/*
 * Gson-mapped section of PeopleModel entries with a title and an int type. It also implements
 * Sponsorable, so an AdEntity can be attached to it. The list starts empty for the title and type
 * constructors, and is replaced by the caller's list in the list constructor and setList.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity;
import com.sylalix.mobile.ads.engine.domain.entity.Sponsorable;

import java.util.ArrayList;
import java.util.List;

public class AlternatePeople  implements Sponsorable{

    public static final String DEFAULT_CARD_TYPE = "PEOPLE_CAROUSEL";

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("type")
    private int type;


    /**
     * Transient, so Gson's default settings and Java serialization skip it; it stays null until
     * setSponsorableAd is called.
     */
    public transient AdEntity sponsorableAd;

    @Expose
    @SerializedName("list")
    private  List<PeopleModel> list=new ArrayList<>();

    public AlternatePeople( String title, int type) {
        this.title = title;
        this.type = type;
    }
    public AlternatePeople( int type) {
        this.type = type;
    }
    public AlternatePeople(List<PeopleModel> list) {
        this.list = list;
    }

    public void addItem( PeopleModel item){
        list.add(item);
    }

    public List<PeopleModel> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setList(List<PeopleModel> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns exactly what setSponsorableAd stored, or null if nothing was set.
     */
    @Override
    public AdEntity getSponsorableAd() {
        return sponsorableAd;
    }

    @Override
    public void setSponsorableAd(AdEntity ad) {
        sponsorableAd = ad;
    }
}
