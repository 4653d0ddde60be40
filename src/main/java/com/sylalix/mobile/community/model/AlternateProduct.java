/*
 * Gson-mapped section of ProductItem entries with a title and an int type, plus a
 * DEFAULT_CARD_TYPE string constant. The list starts as an empty ArrayList, so addItem works after
 * the title or type constructors. The list constructor and setList swap in the caller's list
 * reference instead.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylalix.mobile.space.model.ProductItem;

import java.util.ArrayList;
import java.util.List;

public class AlternateProduct {

    public static final String DEFAULT_CARD_TYPE = "LEADER_CAROUSEL";

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("type")
    private int type;

    @Expose
    @SerializedName("list")
    private  List<ProductItem> list=new ArrayList<>();

    public AlternateProduct( String title, int type) {
        this.title = title;
        this.type = type;
    }
    public AlternateProduct( int type) {
        this.type = type;
    }
    /**
     * Only the list is set; title stays null and type stays 0.
     */
    public AlternateProduct(List<ProductItem> list) {
        this.list = list;
    }

    public void addItem( ProductItem item){
        list.add(item);
    }

    public List<ProductItem> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setList(List<ProductItem> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
