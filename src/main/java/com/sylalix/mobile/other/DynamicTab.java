/*
 * Serializable description of one dynamically configured tab. The id and name are set at
 * construction, and the destination fields (activity, params, web URL, API URL and API params) are
 * optional and set later through setters.
 */
package com.sylalix.mobile.other;

import java.io.Serializable;

public class DynamicTab implements Serializable {
    /**
     * Serialized tabs stay readable only while this value is unchanged. Field changes that break
     * compatibility need a new value.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String name;
    private String activityParams;
    private String activity;
    private String webUrl;
    private String activityAPIUrl;
    private String activityAPIParams;

    public DynamicTab(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getActivity() {
        return activity;
    }

    public String getActivityAPIParams() {
        return activityAPIParams;
    }

    public String getActivityAPIUrl() {
        return activityAPIUrl;
    }

    public String getActivityParams() {
        return activityParams;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setActivityAPIParams(String activityAPIParams) {
        this.activityAPIParams = activityAPIParams;
    }

    public void setActivityAPIUrl(String activityAPIUrl) {
        this.activityAPIUrl = activityAPIUrl;
    }

    public void setActivityParams(String activityParams) {
        this.activityParams = activityParams;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
