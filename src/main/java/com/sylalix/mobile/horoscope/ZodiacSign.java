/*
 * Gson-mapped holder for one zodiac sign: its name, date range text, description and image URL,
 * each a JSON string read from the key named in @SerializedName. The accessors only read or assign
 * the fields, and @Expose marks every field for a Gson built to serialize only exposed fields.
 */
package com.sylalix.mobile.horoscope;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZodiacSign {
    @Expose
    @SerializedName("sign")
    private String sign;
    @Expose
    @SerializedName("daterange")
    private String daterange;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getDaterange() {
        return daterange;
    }

    public void setDaterange(String daterange) {
        this.daterange = daterange;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
