package com.sylalix.mobile.appdb;

import com.sylalix.mobile.filterbean.CountryModel;
import com.sylalix.mobile.filterbean.LanguageModel;
import com.sylalix.mobile.filters.Country;
import com.sylalix.mobile.filters.Genre;
import com.sylalix.mobile.myfeeds.Label;
import com.sylalix.mobile.remoteconfig.model.RemoteConfigResponse;

import java.util.HashMap;
import java.util.List;

/**
 * This is a different type from com.sylalix.mobile.filters.FilterData. Languages are looked up
 * per int country id, so a language id is read together with its country.
 */
public interface FilterData {

    public void storeRemoteConfigsInDB(RemoteConfigResponse remoteConfigResponse);

    /**
     * Remote configs come back as plain string-to-string pairs.
     */
    public HashMap<String, String> getRemoteConfigs();

    public void storeCountriesinDB(List<Country> countries);

    public void  storeGenresinDB(List<Genre> genres);

    public void  storeLablesinDB(List<Label> labels);

    public List<CountryModel> getCountriesList();

    public List<LanguageModel> getLanguagesList(int countryid);

    public LanguageModel getLangObject(int countryid,int languageId);

    public CountryModel getCountryObject(int countryid);

    public int getLanguageCount();

    public void deleteLabels();

    public List<Label> getSearchLabelsList();
}
