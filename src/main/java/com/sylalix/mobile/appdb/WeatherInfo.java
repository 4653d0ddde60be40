/*
 * Serializable holder for one weather entry, with public fields mirrored by getters and setters
 * and a toString that prints every field.
 */
package com.sylalix.mobile.appdb;

import java.io.Serializable;

public class WeatherInfo implements Serializable {
    public int id;
    /**
     * Hours are kept as text, but the database stores them in integer columns, so a value such as
     * "06" comes back as "6" after a round trip.
     */
    public String startHour;
    public String weatherType;
    public String endHour;
    public String imageUrl;
    public String defaultText;
    /**
     * Persisted as 1 or 0; only a stored 1 reads back as true.
     */
    public boolean nameRequired;

    public String getDefaultText() { return this.defaultText; }

    public String getEndHour() { return this.endHour; }

    public int getId() { return this.id; }

    public String getImageUrl() { return this.imageUrl; }

    public boolean getNameRequired() { return this.nameRequired; }

    public String getStartHour() { return this.startHour; }

    public String getWeatherType() { return this.weatherType; }

    public void setDefaultText(String defaultText) { this.defaultText = defaultText; }

    public void setEndHour(String endHour) { this.endHour = endHour; }

    public void setId(int id) { this.id = id; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public void setNameRequired(boolean nameRequired) {
        this.nameRequired = nameRequired;
    }

    public void setStartHour(String startHour) { this.startHour = startHour; }

    public void setWeatherType(String weatherType) { this.weatherType = weatherType; }

    @Override
    public String toString() { return "WeatherInfo{id=" +this.id +", startHour=\'" +this.startHour +'\'' +", weatherType=\'" +this.weatherType +'\'' +", endHour=\'" +this.endHour +'\'' +", imageUrl=\'" +this.imageUrl +'\'' +", defaultText=\'" +this.defaultText +'\'' +", nameRequired=" +this.nameRequired +'}'; }
}
