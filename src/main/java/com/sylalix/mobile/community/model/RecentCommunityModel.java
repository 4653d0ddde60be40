/*
 * Gson model of recently used communities: the outer object wraps one "list" array, and each entry
 * carries an id, a community type id, a name, an image address and a position given as latitude,
 * longitude and radius.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecentCommunityModel {
    @Expose
    @SerializedName("list")
    private List<RecentCommunityList> list;

    public List<RecentCommunityList> getList() {
        return list;
    }

    public void setList(List<RecentCommunityList> list) {
        this.list = list;
    }

    /**
     * Has no setters and no constructor arguments, so its private fields are filled only by Gson's
     * reflection.
     */
    public static class RecentCommunityList {
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("communityTypeId")
        private String communityTypeId;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("imageUrl")
        private String imageUrl;
        /**
         * Latitude, longitude and radius stay strings as received; callers must parse them before
         * doing arithmetic, and a missing key leaves null.
         */
        @Expose
        @SerializedName("latitude")
        private String latitude;
        @Expose
        @SerializedName("longitude")
        private String longitude;
        @Expose
        @SerializedName("radius")
        private String radius;

        public String getId() {
            return id;
        }

        public String getCommunityTypeId() {
            return communityTypeId;
        }

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getRadius() {
            return radius;
        }
    }
}
