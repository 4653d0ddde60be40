/*
 * Callback run when a timer ends, passing a community location.
 */
package com.sylalix.mobile.pagination;

import com.sylalix.mobile.community.model.CommunityLocation;

public interface TimeFinishListener {
    void onFinishTimer(CommunityLocation communityLocation);
}
