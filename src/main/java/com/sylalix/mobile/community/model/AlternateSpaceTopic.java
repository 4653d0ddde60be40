/*
 * Gson-mapped section of space-model Topic entries with a title and an int type. The list starts
 * empty for the title and type constructors, and the caller's list replaces it otherwise.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AlternateSpaceTopic {
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("type")
    private int type;

    /**
     * Fully qualified because this package has its own Topic type, used by AlternateTopics; an
     * unqualified Topic here would resolve to that one.
     */
    @Expose
    @SerializedName("list")
    private  List<com.sylalix.mobile.space.model.Topic> list=new ArrayList<>();

    public AlternateSpaceTopic( String title, int type) {
        this.title = title;
        this.type = type;
    }
    public AlternateSpaceTopic( int type) {
        this.type = type;
    }

    public AlternateSpaceTopic(List<com.sylalix.mobile.space.model.Topic> list) {
        this.list = list;
    }


    public void addItem( com.sylalix.mobile.space.model.Topic item){
        list.add(item);
    }

    public List<com.sylalix.mobile.space.model.Topic> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setList(List<com.sylalix.mobile.space.model.Topic> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
