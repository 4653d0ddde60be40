/*
 * Gson-mapped section of Topic entries with a title, an int type and a DEFAULT_CARD_TYPE constant.
 * The list starts empty for the title and type constructors.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AlternateTopics {

    public static final String DEFAULT_CARD_TYPE = "TOPICS_CAROUSEL";

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("type")
    private int type;

    /**
     * Topic here resolves to this package's own Topic, not the space-model Topic that
     * AlternateSpaceTopic uses.
     */
    @Expose
    @SerializedName("list")
    private  List<Topic> list=new ArrayList<>();

    public AlternateTopics( String title, int type) {
        this.title = title;
        this.type = type;
    }

    public AlternateTopics( int type) {
        this.type = type;
    }
    public AlternateTopics(List<Topic> list) {
        this.list = list;
    }

    public void addItem( Topic item){
        list.add(item);
    }

    public List<Topic> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setList(List<Topic> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
