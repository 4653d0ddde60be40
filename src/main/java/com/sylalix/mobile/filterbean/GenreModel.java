/*
 * Genre entry filled by a single ten-argument constructor and read through getters. No setters are
 * declared, so values stay as constructed.
 */
package com.sylalix.mobile.filterbean;

public class GenreModel {
    private int id;
    private String name;
    private String imageurl;
    private String altLabel;
    private String caption;
    private String keywords;
    private String designStyle;
    private String redirectPage;
    private int defaultGenre;
    private int chanlId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getAltLabel() {
        return altLabel;
    }

    public String getCaption() {
        return caption;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getDesignStyle() {
        return designStyle;
    }

    public String getRedirectPage() {
        return redirectPage;
    }

    public int getChanlId() {
        return chanlId;
    }

    /**
     * Arguments are positional. The four strings after altLabel are caption, keywords, designStyle
     * and redirectPage, and swapping any two still compiles but stores them wrongly. The two
     * trailing ints, defaultGenre and chanlId, can be swapped the same way.
     */
    public GenreModel(int id, String name, String imageurl, String altLabel, String caption, String keywords,
                      String designStyle, String redirectPage, int defaultGenre, int chanlId) {
        this.id = id;
        this.name = name;
        this.imageurl = imageurl;
        this.altLabel = altLabel;
        this.caption = caption;
        this.keywords = keywords;
        this.designStyle = designStyle;
        this.redirectPage = redirectPage;
        this.defaultGenre = defaultGenre;
        this.chanlId = chanlId;
    }
}
