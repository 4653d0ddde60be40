/*
 * Gson-mapped section whose list holds mixed objects: buckets, posts or any single item, in the
 * order they were added. Readers of getList must check each element's type, because nothing here
 * restricts what goes in.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylalix.mobile.detailed.BucketModel;

import java.util.ArrayList;
import java.util.List;

public class AlternateFeed {
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("type")
    private int type;

    @Expose
    @SerializedName("list")
    private  List<Object> list=new ArrayList<>();

    public AlternateFeed( String title, int type) {
        this.title = title;
        this.type = type;
    }
    public AlternateFeed( int type) {
        this.type = type;
    }
    public AlternateFeed(List<Object> list) {
        this.list = list;
    }

    /**
     * Appends after the existing entries, so calling addBuckets then addPosts gives all buckets
     * first and then all posts.
     */
    public void addBuckets(List<BucketModel> list){
        this.list.addAll( list);
    }
    public void addItem( Object item){
        list.add(item);
    }

    public void addPosts(List<CommunityPost> list){
        this.list.addAll( list);
    }

    public List<Object> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
