package com.sylalix.mobile.cricket;

/**
 * Single-method callback that receives an arbitrary object and a type string.
 */
public interface SummaryUpdater {
    void Updater(Object obj , String type);
}
