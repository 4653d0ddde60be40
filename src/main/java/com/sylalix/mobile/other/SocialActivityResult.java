/*
 * Read-only holder for an activity result's request code, result code, intent and a profile
 * string, so the four values travel together as one object.
 */
package com.sylalix.mobile.other;

import android.content.Intent;

public class SocialActivityResult {
    private int requestCode;
    private int resultCode;
    private Intent data;
    private String profile;

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }

    public String getProfile() {
        return profile;
    }

    /**
     * Stores each argument as given, with no null checks.
     */
    public SocialActivityResult(int requestCode, int resultCode, Intent data, String profile) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
        this.profile = profile;
    }
}
