/*
 * Gson model of a role: the JSON keys id and name map to the two fields, and RoleSearchAdapter
 * shows the name in its rows.
 */
package com.sylalix.mobile.profile.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Role {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
