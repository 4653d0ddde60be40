/*
 * Channel entry with a numeric id, name, image URL and alternative label. The id is fixed at
 * construction, while name and image URL can change. altLabel has no setter and the constructor
 * skips it, so it stays null.
 */
package com.sylalix.mobile.filterbean;

public class ChannelModel {
    private int id;
    private String name;
    private String imageurl;
    private String altLabel;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getAltLabel() {
        return altLabel;
    }

    public ChannelModel(int id, String name, String imageurl) {
        this.id = id;
        this.name = name;
        this.imageurl = imageurl;
    }
}
