/*
 * Serializable holder for five string values of a push-notification action: an activity name and
 * its parameters, an API URL with its parameters, and a web URL, each with a plain getter and
 * setter and no validation.
 */
package com.sylalix.mobile.pushnotifications;

import java.io.Serializable;

/**
 * Its simple name matches android.app.Activity, which is why code in this package, such as
 * MagazineAdapterView, names the platform class in full.
 */
public class Activity implements Serializable {

   private String activityAPIParams;
    private String activityAPIUrl;
    private String activityName;
    private String activityParams;
    private String webUrl;


    public String getActivityAPIParams() {
        return activityAPIParams;
    }

    public String getActivityAPIUrl() {
        return activityAPIUrl;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityParams() {
        return activityParams;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setActivityAPIParams(String activityAPIParams) {
        this.activityAPIParams = activityAPIParams;
    }

    public void setActivityAPIUrl(String activityAPIUrl) {
        this.activityAPIUrl = activityAPIUrl;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityParams(String activityParams) {
        this.activityParams = activityParams;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
