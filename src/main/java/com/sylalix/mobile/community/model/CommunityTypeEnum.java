/*
 * Lists the known community types, each with a lowercase or hyphenated string. Gson matches that
 * string through @SerializedName, and getCommunityEnum matches it case-insensitively; a string
 * that matches no type maps to OTHER.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.SerializedName;

public enum CommunityTypeEnum {
    @SerializedName("country")
    COUNTRY("country"),
    @SerializedName("state")
    STATE("state"),
    @SerializedName("genre")
    GENRE("genre"),
    @SerializedName("channel")
    CHANNEL("channel"),
    @SerializedName("language")
    LANGUAGE("language"),
    @SerializedName("group")
    GROUP("group"),
    @SerializedName("question")
    QUESTION("question"),
    @SerializedName("answer")
    ANSWER("answer"),
    @SerializedName("member")
    MEMBER("member"),
    @SerializedName("district")
    DISTRICT("district"),
    @SerializedName("constituency")
    CONSTITUENCY("constituency"),
    @SerializedName("mandal")
    MANDAL("mandal"),
    @SerializedName("city")
    CITY("city"),
    @SerializedName("level2-genre")
    LEVEL2GENRE("level2-genre"),
    @SerializedName("topic")
    TOPIC("topic"),
    @SerializedName("keyword")
    KEYWORD("keyword"),
    @SerializedName("current-affairs")
    CURRENTAFFAIRS("current-affairs"),
    @SerializedName("jobs")
    JOBS("jobs"),
    @SerializedName("issues")
    ISSUES("issues"),
    @SerializedName("dynamictab")
    DYNAMICTAB("dynamictab"),
    @SerializedName("industry")
    INDUSTRY("industry"),
    @SerializedName("space")
    SPACE("space"),
    @SerializedName("company")
    COMPANY("company"),
    @SerializedName("product")
    PRODUCT("product"),
    @SerializedName("aspect")
    ASPECT("aspect"),
    @SerializedName("other")
    OTHER("other");

    private String name;

    CommunityTypeEnum(String name) {
        this.name = name;
    }

    /**
     * Scans the constants in declaration order and returns the first whose name equals the input
     * ignoring case, so "District" gives DISTRICT. A null input or an unknown value such as
     * "village" matches nothing and falls through to OTHER rather than null.
     */
    public static CommunityTypeEnum getCommunityEnum(String communityTypeId) {
        for(CommunityTypeEnum c: CommunityTypeEnum.values()){
            if (c.getName().equalsIgnoreCase(communityTypeId)) {
                return c;
            }
        }
        return OTHER;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
