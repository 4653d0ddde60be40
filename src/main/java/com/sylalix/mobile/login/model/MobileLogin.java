/*
 * Gson model of a JSON answer that carries one string, read and written under the "token" key.
 */
package com.sylalix.mobile.login.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileLogin {
    @Expose
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
