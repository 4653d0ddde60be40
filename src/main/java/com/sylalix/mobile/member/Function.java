/*
 * Gson-mapped id and name pair under the JSON keys "id" and "name". Its one constructor takes both
 * values, so code that builds one by hand sets them together; the setters can change either later.
 */
package com.sylalix.mobile.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Function {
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

    public Function(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
