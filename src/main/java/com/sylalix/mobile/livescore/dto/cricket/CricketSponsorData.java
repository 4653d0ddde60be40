/*
 * Holds a cricket sponsor's display text and image URL as public mutable fields.
 */
package com.sylalix.mobile.livescore.dto.cricket;

public class CricketSponsorData {
    public String text;
    public String imageUrl;
    public CricketSponsorData(String text, String imageUrl){
        this.text = text;
        this.imageUrl = imageUrl;
    }
}
