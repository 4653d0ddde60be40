package com.sylalix.mobile.cricket.cricketviews;

/**
 * Callback for pushing new data and its eTag into a tab.
 */
public interface LiveCricketTabUpdater {


    /**
     * To change upadate view when there is any update
     * @param object
     * @param eTag
     */
    void Update(Object object, String eTag);



}
