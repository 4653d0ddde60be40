/*
 * Gson-mapped section holding a title, an int type and a list of CompanyItem entries. The list
 * starts as an empty ArrayList, so addItem works after the title or type constructors. The list
 * constructor and setList replace that list with the caller's own reference.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylalix.mobile.space.model.CompanyItem;

import java.util.ArrayList;
import java.util.List;

public class AlternateCompany {
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("type")
    private int type;

    @Expose
    @SerializedName("list")
    private List<CompanyItem> list=new ArrayList<>();

    public AlternateCompany( String title, int type) {
        this.title = title;
        this.type = type;
    }
    public AlternateCompany( int type) {
        this.type = type;
    }
    /**
     * Only the list is set here; title stays null and type stays 0.
     */
    public AlternateCompany(List<CompanyItem> list) {
        this.list = list;
    }

    public void addItem( CompanyItem item){
        list.add(item);
    }

    public List<CompanyItem> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setList(List<CompanyItem> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
