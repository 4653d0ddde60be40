/*
 * Contract for clearing, listing and inserting weather entries and looking up the one that applies
 * now.
 */
package com.sylalix.mobile.appdb;

import java.util.List;

public interface WeatherDatabaseConnectionManager {
    public void deleteData();

    public List<WeatherInfo> getList();

    public WeatherInfo getWeatherInfo();

    public void insert(WeatherInfo weatherInfo);
}
