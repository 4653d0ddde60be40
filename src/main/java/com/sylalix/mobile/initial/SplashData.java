/*
 * Holds the content of one splash screen: two image URLs, a text, a quote with its attribution, an
 * ad image URL and a PVAd. The constructor sets every value and each setter can replace one later.
 * Nothing is checked, so any field may be null.
 */
package com.sylalix.mobile.initial;

import com.sylalix.mobile.ads.legacy.PVAd;

public class SplashData {
    private String imageUrl;
    private String imageUrlSmall;
    private String text;
    private String quote;
    private String quoteBy;
    private String adImageUrl;

    private PVAd ad;
    /**
     * Arguments are assigned in parameter order: imageUrlSmall comes second, right after imageUrl,
     * and ad comes last. Swapping two of the String arguments still compiles without warning.
     */
    public SplashData(String imageUrl, String imageUrlSmall,String text, String quote, String quoteBy, String adImageUrl, PVAd ad) {
        this.imageUrl = imageUrl;
        this.imageUrlSmall = imageUrlSmall;
        this.text = text;
        this.quote = quote;
        this.quoteBy = quoteBy;
        this.adImageUrl = adImageUrl;
        this.ad = ad;
    }

    public PVAd getAd() {
        return ad;
    }

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageUrlSmall() {
        return imageUrlSmall;
    }

    public String getQuote() {
        return quote;
    }

    public String getQuoteBy() {
        return quoteBy;
    }

    public String getText() {
        return text;
    }

    public void setAd(PVAd ad) {
        this.ad = ad;
    }

    public void setAdImageUrl(String adImageUrl) {
        this.adImageUrl = adImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageUrlSmall(String imageUrlSmall) {
        this.imageUrlSmall = imageUrlSmall;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public void setQuoteBy(String quoteBy) {
        this.quoteBy = quoteBy;
    }

    public void setText(String text) {
        this.text = text;
    }
}
