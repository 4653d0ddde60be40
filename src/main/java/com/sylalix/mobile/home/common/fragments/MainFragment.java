/*
 * Base class for home tab fragments. It keeps the attached Context and the app-wide AppContext,
 * and stamps the creation time in onCreate. It also supplies "default" as the page and screen
 * name, plus do-nothing hooks for subclasses to override. DefaultTabFragment reads context for its
 * tab titles and getPageName for analytics.
 */
package com.sylalix.mobile.home.common.fragments;

import android.content.Context;
import android.os.Bundle;

import com.sylalix.mobile.BaseFragment;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.utils.Util;

import org.joda.time.DateTime;

public class MainFragment extends BaseFragment {
    /**
     * Assigned in onAttach and null before the fragment is attached.
     */
    public Context context;
    public AppContext appContext;
    /**
     * createdTs and updatedTs are set in onCreate; previousLoadTs is set only through its setter.
     */
    public DateTime createdTs, previousLoadTs, updatedTs;

    public DateTime getCreatedTs() {
        return createdTs;
    }

    public DateTime getPreviousLoadTs() {
        return previousLoadTs;
    }

    public DateTime getUpdatedTs() {
        return updatedTs;
    }

    public void setCreatedTs(DateTime createdTs) {
        this.createdTs = createdTs;
    }

    public void setPreviousLoadTs(DateTime previousLoadTs) {
        this.previousLoadTs = previousLoadTs;
    }

    public void setUpdatedTs(DateTime updatedTs) {
        this.updatedTs = updatedTs;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = AppContext.getInstance();

        // Capture fragment level timestamp info
        setCreatedTs(Util.getCurrentUTCDateTime());
        // The updated time starts equal to the creation time.
        setUpdatedTs(getCreatedTs());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hook for subclasses; returns null here.
     */
    public Object getCurrentObject() {
        return null;
    }

    /**
     * Hook for subclasses; does nothing here.
     */
    public void locationUpdate(String addressUtf8, String areaCode) {

    }

    @Override
    public String getPageName() {
        return "default";
    }

    @Override
    public String getScreenName() {
        return "default";
    }
}
