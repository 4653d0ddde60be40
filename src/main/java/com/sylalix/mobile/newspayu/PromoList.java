/*
 * Gson-mapped reply holding an etag and the list of Promo items; list stays null when the JSON has
 * no list key.
 */
package com.sylalix.mobile.newspayu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromoList {
    @Expose
    @SerializedName("etag")
    private String etag;
    @Expose
    @SerializedName("list")
    private List<Promo> list;

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public List<Promo> getList() {
        return list;
    }

    public void setList(List<Promo> list) {
        this.list = list;
    }
}
